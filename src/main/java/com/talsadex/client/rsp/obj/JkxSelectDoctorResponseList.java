/*
 * Collects doctor entries into one list. setmListJg appends one entry per call and ignores null,
 * and it creates the list on the first add, so getmList returns null until then.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSelectDoctorResponseList extends JkxResponseBase {
    private ArrayList<JkxSelectDoctorResponse> mList;

    public ArrayList<JkxSelectDoctorResponse> getmList() {
        return mList;
    }

    public void setmListJg(JkxSelectDoctorResponse doctor) {
        if (doctor != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.add(doctor);
        }
    }
}
