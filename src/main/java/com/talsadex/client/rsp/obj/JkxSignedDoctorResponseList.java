/*
 * Holds one resident's ID together with the JkxSignedDoctorResponse entries for that resident. The
 * entries are appended one at a time through setmList, and the ID is set separately.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignedDoctorResponseList extends JkxResponseBase{
    private String RESIDENT_ID;
    private ArrayList<JkxSignedDoctorResponse> mList;

    public String getRESIDENT_ID() {
        return RESIDENT_ID;
    }

    public void setRESIDENT_ID(String RESIDENT_ID) {
        this.RESIDENT_ID = RESIDENT_ID;
    }

    public ArrayList<JkxSignedDoctorResponse> getmList() {
        return mList;
    }

    /**
     * Adds to the list rather than replacing it. Null arguments are dropped and the list is
     * created on the first add, so getmList returns null for an empty result rather than an empty
     * list.
     */
    public void setmList( JkxSignedDoctorResponse mResponse) {
        if(mResponse!=null){
            if(mList==null){
                mList=new ArrayList<>();
            }
            mList.add(mResponse);
        }
    }


}
