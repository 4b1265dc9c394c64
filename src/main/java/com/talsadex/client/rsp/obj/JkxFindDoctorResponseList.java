/*
 * Wraps a PAGE list of JkxFindDoctorResponse entries; setPAGE keeps the passed list reference, and
 * getPAGE returns null before it is set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxFindDoctorResponseList {
    private ArrayList<JkxFindDoctorResponse> PAGE;

    public ArrayList<JkxFindDoctorResponse> getPAGE() {
        return PAGE;
    }

    public void setPAGE(ArrayList<JkxFindDoctorResponse> value) {
        this.PAGE = value;
    }
}
