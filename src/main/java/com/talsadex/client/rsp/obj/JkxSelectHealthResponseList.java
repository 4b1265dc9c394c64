/*
 * Collects JkxQueryBrChildResponse items into one list. setmListJg appends one per call and skips
 * null, and it creates the list lazily, so getmList returns null while nothing has been added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSelectHealthResponseList extends JkxResponseBase {
    private ArrayList<JkxQueryBrChildResponse> mList;

    public ArrayList<JkxQueryBrChildResponse> getmList() {
        return mList;
    }

    public void setmListJg(JkxQueryBrChildResponse healthData) {
        if (healthData != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.add(healthData);
        }
    }
}
