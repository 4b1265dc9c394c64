/*
 * Collects date entries into a list, one entry per setmList call; the list is created on the first
 * non-null entry, so getmList returns null when none were added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 返回签约日期实体
 */
public class JkxBookDateResponse extends JkxResponseBase {

    private ArrayList<JkxDateResponse> mList;

    public ArrayList<JkxDateResponse> getmList() {
        return mList;
    }

    public void setmList(JkxDateResponse mList) {
        if (mList != null) {
            if (this.mList == null)
                this.mList = new ArrayList<JkxDateResponse>();
            this.mList.add(mList);
        }
    }

}
