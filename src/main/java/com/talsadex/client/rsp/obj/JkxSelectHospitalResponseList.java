/*
 * Collects hospital search entries into one list. setmListJg appends one per call and ignores
 * null, and it creates the list on the first add, so getmList returns null until a non-null
 * hospital is added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSelectHospitalResponseList extends JkxResponseBase {
    private ArrayList<JkxSelectHospitalResponse> mList;

    public ArrayList<JkxSelectHospitalResponse> getmList() {
        return mList;
    }

    public void setmListJg(JkxSelectHospitalResponse hospital) {
        if (hospital != null) {
            if (mList == null) {
                mList = new ArrayList<JkxSelectHospitalResponse>();
            }
            mList.add(hospital);
        }
    }
}
