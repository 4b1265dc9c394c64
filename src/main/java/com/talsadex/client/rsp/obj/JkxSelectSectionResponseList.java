/*
 * Collects top-level section entries. setmListJg appends one per call, skips null and creates the
 * list lazily, so getmList returns null while nothing has been added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSelectSectionResponseList extends JkxResponseBase {
    private ArrayList<JkxSelectSectionResponse> mList;

    public ArrayList<JkxSelectSectionResponse> getmList() {
        return mList;
    }

    public void setmListJg(JkxSelectSectionResponse section) {
        if (section != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.add(section);
        }
    }
}
