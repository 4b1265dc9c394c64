package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Groups three result objects, BPCURVE, BPMEASURE and BPASSESSMENT, behind plain getters and
 * setters that store and return them unchanged. It implements Serializable, and serializing an
 * instance also requires each non-null field's class to be serializable.
 */
public class JkxSelfHelpBPResponse implements Serializable {
    private BPCURVEResponse BPCURVE;
    private BPMEASUREResponse BPMEASURE;
    private BPASSESSMENTResponse BPASSESSMENT;

    public BPASSESSMENTResponse getBPASSESSMENT() {
        return BPASSESSMENT;
    }

    public void setBPASSESSMENT(BPASSESSMENTResponse BPASSESSMENT) {
        this.BPASSESSMENT = BPASSESSMENT;
    }

    public BPCURVEResponse getBPCURVE() {
        return BPCURVE;
    }

    public void setBPCURVE(BPCURVEResponse BPCURVE) {
        this.BPCURVE = BPCURVE;
    }

    public BPMEASUREResponse getBPMEASURE() {
        return BPMEASURE;
    }

    public void setBPMEASURE(BPMEASUREResponse BPMEASURE) {
        this.BPMEASURE = BPMEASURE;
    }
}
