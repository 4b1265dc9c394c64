/*
 * Collects JkxUserEvaluationNewResponse items in MVALUATION, which setMVALUATION fills one item
 * per call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxUserEvaluationDataResponse extends JkxResponseBase{
    private List<JkxUserEvaluationNewResponse> MVALUATION;

    public List<JkxUserEvaluationNewResponse> getMVALUATION() {
        return MVALUATION;
    }

    /**
     * Appends rather than replaces. Null is ignored and the list is created on the first add, so
     * getMVALUATION returns null when none were added. Because the parameter shares the field's
     * name, this.MVALUATION refers to the field.
     */
    public void setMVALUATION( JkxUserEvaluationNewResponse MVALUATION) {
        if(MVALUATION!=null){
            if(this.MVALUATION==null){
                this.MVALUATION=new ArrayList<>();
            }
            this.MVALUATION.add(MVALUATION);
        }
    }
}
