/*
 * Pairs one doctor's JkxSignedDoctorDetailedResponse with a list of JkxEvaluationResponse entries.
 * The list is built one item at a time through setmList, while the detail object is set whole.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

//签约医生详情

public class JkxSignedDoctorDetailedResponseList extends JkxResponseBase {
    private ArrayList<JkxEvaluationResponse> mList;

    private JkxSignedDoctorDetailedResponse mDetailedResponse;

    public ArrayList<JkxEvaluationResponse> getmList() {
        return mList;
    }

    /**
     * Appends rather than replaces. A null item is skipped and the list is created lazily, so
     * getmList returns null when nothing was added.
     */
    public void setmList( JkxEvaluationResponse mResponse) {
        if(mResponse!=null){
            if(mList==null){
                mList=new ArrayList<>();
            }
            mList.add(mResponse);
        }
    }

    public JkxSignedDoctorDetailedResponse getmDetailedResponse() {
        return mDetailedResponse;
    }

    public void setmDetailedResponse(JkxSignedDoctorDetailedResponse mDetailedResponse) {
        this.mDetailedResponse = mDetailedResponse;
    }
}
