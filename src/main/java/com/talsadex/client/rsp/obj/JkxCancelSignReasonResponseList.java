/*
 * Gathers cancellation reasons into a lazily created list, one per setmList call; null reasons are
 * skipped, and getmList stays null until the first one arrives.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 退约原因响应集合
 */
public class JkxCancelSignReasonResponseList extends JkxResponseBase {
    private ArrayList<JkxCancelSignReasonResponse> mList;

    public ArrayList<JkxCancelSignReasonResponse> getmList() {
        return mList;
    }

    public void setmList(JkxCancelSignReasonResponse mList) {
        if (mList != null) {
            if (this.mList == null)
                this.mList = new ArrayList<JkxCancelSignReasonResponse>();
            this.mList.add(mList);
        }
    }
}
