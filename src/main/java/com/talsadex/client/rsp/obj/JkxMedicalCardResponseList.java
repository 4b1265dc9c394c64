/*
 * Wraps a PAGE list of medical card entries, and setPAGE keeps the given reference. getPAGE
 * returns null until it is set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxMedicalCardResponseList{
    private ArrayList<JkxMedicalCardResponse> PAGE;
    public ArrayList<JkxMedicalCardResponse> getPAGE() {
        return PAGE;
    }
    public void setPAGE(ArrayList<JkxMedicalCardResponse> PAGE) {
        this.PAGE = PAGE;
    }

}
