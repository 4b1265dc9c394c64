/*
 * Wraps a PAGE list of JkxGetConfirmServiceListResponse entries; setPAGE keeps the passed
 * reference, and getPAGE is null until it is set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxGetConfirmServiceResponseList {
    private ArrayList<JkxGetConfirmServiceListResponse> PAGE;

    public ArrayList<JkxGetConfirmServiceListResponse> getPAGE() {
        return PAGE;
    }

    public void setPAGE(ArrayList<JkxGetConfirmServiceListResponse> value) {
        this.PAGE = value;
    }
}
