/*
 * Collects examination summaries into PAGE one at a time through setmList. Despite its name,
 * setmList appends rather than replaces, and it skips null beans.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQuanMinExaminationResponseList {
    private ArrayList<JkxQuanMinExaminationResponse> PAGE;

    public ArrayList<JkxQuanMinExaminationResponse> getPAGE() {
        return PAGE;
    }

    public void setmList(JkxQuanMinExaminationResponse bean) {
        if (bean != null) {
            if (PAGE == null) {
                PAGE = new ArrayList<JkxQuanMinExaminationResponse>();
            }
            PAGE.add(bean);
        }
    }
}
