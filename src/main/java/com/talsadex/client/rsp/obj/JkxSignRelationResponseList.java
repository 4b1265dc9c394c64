/*
 * Collects JkxSignRelationResponse entries into one list, which setmList fills one element per
 * call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignRelationResponseList extends JkxResponseBase {
    private ArrayList<JkxSignRelationResponse> mList;

    public ArrayList<JkxSignRelationResponse> getmList() {
        return mList;
    }

    /**
     * Appends rather than replaces. Null is ignored and the list is created on the first real add,
     * so getmList stays null until then.
     */
    public void setmList( JkxSignRelationResponse JkxSignRelationResponse) {
        if(JkxSignRelationResponse!=null){
            if(mList==null){
                mList=new ArrayList<>();
            }
            mList.add(JkxSignRelationResponse);
        }
    }
}
