/*
 * Collects evaluation items into MVALUATION on top of JkxResponseBase.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxMyEvaluationDataResponse extends JkxResponseBase{
    private List<JkxMyEvaluationItemResponse> MVALUATION ;
    public List<JkxMyEvaluationItemResponse> getMVALUATION() {
        return MVALUATION;
    }
    /**
     * Appends one item rather than replacing the list. The list is created on the first non-null
     * item, null is ignored, and getMVALUATION returns null until an item is added.
     */
    public void setMVALUATION(JkxMyEvaluationItemResponse mVALUATION) {
        if(mVALUATION != null){
            if(MVALUATION == null){
                MVALUATION = new ArrayList<>();
            }
            MVALUATION.add(mVALUATION);
        }
    }

}
