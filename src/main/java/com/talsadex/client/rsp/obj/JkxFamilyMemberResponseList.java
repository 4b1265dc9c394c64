/*
 * Wraps a PAGE list of JkxFamilyMemberResponses; setPAGE stores the given list reference itself,
 * replacing any previous one.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxFamilyMemberResponseList {
    private ArrayList<JkxFamilyMemberResponses> PAGE;

    public ArrayList<JkxFamilyMemberResponses> getPAGE() {
        return PAGE;
    }

    public void setPAGE(ArrayList<JkxFamilyMemberResponses> value) {
        this.PAGE = value;
    }
}
