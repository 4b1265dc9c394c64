/*
 * Blood-sugar query results for a JkxResponseBase subtype. setmList appends one non-null record
 * per call and creates the list lazily, so getmList is null before any append.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryBloodSugarResponseList extends JkxResponseBase {
    private ArrayList<JkxQueryBloodSugarResponse> mList;

    public ArrayList<JkxQueryBloodSugarResponse> getmList() {
        return mList;
    }

    public void setmList(JkxQueryBloodSugarResponse bean) {
        if (bean != null) {
            if (mList == null) {
                mList = new ArrayList<JkxQueryBloodSugarResponse>();
            }
            mList.add(bean);
        }
    }
}
