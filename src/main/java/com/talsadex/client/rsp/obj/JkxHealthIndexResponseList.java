/*
 * Gathers index entries into a list that is created on the first non-null add.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxHealthIndexResponseList extends JkxResponseBase{
    private ArrayList<JkxHealthIndexResponse> mList;
    public ArrayList<JkxHealthIndexResponse> getmList() {
        return mList;
    }
    /**
     * Appends rather than replaces, and ignores null. Adding the same object twice stores it
     * twice, and getmList stays null until a first entry arrives.
     */
    public void setmListJg(JkxHealthIndexResponse jkxHealthIndexResponse) {
        if(jkxHealthIndexResponse != null){
            if(mList == null){
                mList = new ArrayList<>();
            }
            mList.add(jkxHealthIndexResponse);
        }

    }

}
