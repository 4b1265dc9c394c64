/*
 * Department query results for a JkxResponseBase subtype. setmList appends each non-null
 * JkxDepartmentResponse and creates the list on first use, so getmList is null until then.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryDepartmentResponseList extends JkxResponseBase {
    private ArrayList<JkxDepartmentResponse> mList;

    public ArrayList<JkxDepartmentResponse> getmList() {
        return mList;
    }

    public void setmList(JkxDepartmentResponse bean) {
        if (bean != null) {
            if (mList == null) {
                mList = new ArrayList<JkxDepartmentResponse>();
            }
            mList.add(bean);
        }
    }
}
