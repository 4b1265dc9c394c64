/*
 * Binding records gathered for a JkxResponseBase subtype. setmList appends each non-null record
 * and creates the list on first use, so getmList may return null.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryBindResponseList extends JkxResponseBase {
    private ArrayList<JkxQueryBindResponse> mList;

    public ArrayList<JkxQueryBindResponse> getmList() {
        return mList;
    }

    public void setmList(JkxQueryBindResponse bean) {
        if (bean != null) {
            if (mList == null) {
                mList = new ArrayList<JkxQueryBindResponse>();
            }
            mList.add(bean);
        }
    }
}
