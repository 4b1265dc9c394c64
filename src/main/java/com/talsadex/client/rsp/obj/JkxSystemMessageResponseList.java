/*
 * Collects JkxSystemMessageResponse items into a list built one element per setmList call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSystemMessageResponseList extends JkxResponseBase {
    private ArrayList<JkxSystemMessageResponse> mList;

    public ArrayList<JkxSystemMessageResponse> getmList() {
        return mList;
    }

    /**
     * Appends instead of replacing. Null is ignored and the list is created lazily, so getmList is
     * null until the first add.
     */
    public void setmList( JkxSystemMessageResponse messageResponse) {
        if(messageResponse!=null){
            if(mList==null){
                mList=new ArrayList<>();
            }
            mList.add(messageResponse);
        }
    }
}
