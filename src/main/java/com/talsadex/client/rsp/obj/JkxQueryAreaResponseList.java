/*
 * Area query results as a JkxResponseBase subtype. setmList appends each non-null
 * JkxSelectProvinceResponse, and the list is created on first use, so getmList may return null.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryAreaResponseList extends JkxResponseBase {
    private ArrayList<JkxSelectProvinceResponse> mList;

    public ArrayList<JkxSelectProvinceResponse> getmList() {
        return mList;
    }

    public void setmList(JkxSelectProvinceResponse bean) {
        if (bean != null) {
            if (mList == null) {
                mList = new ArrayList<JkxSelectProvinceResponse>();
            }
            mList.add(bean);
        }
    }
}
