/*
 * Appointment-time results as a JkxResponseBase subtype. setmList appends one non-null entry per
 * call, creating the list lazily, so getmList returns null before the first append and keeps
 * duplicates in call order.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryAppointmentTimeResponseList extends JkxResponseBase {
    private ArrayList<JkxQueryAppointmentTimeResponse> mList;

    public ArrayList<JkxQueryAppointmentTimeResponse> getmList() {
        return mList;
    }

    public void setmList(JkxQueryAppointmentTimeResponse bean) {
        if (bean != null) {
            if (mList == null) {
                mList = new ArrayList<JkxQueryAppointmentTimeResponse>();
            }
            mList.add(bean);
        }
    }
}
