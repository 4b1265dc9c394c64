/*
 * Holds EVALUATE and four numbered companions, EVALUATE_A1 to EVALUATE_A4, all as Strings with a
 * getter and setter each.
 */
package com.talsadex.client.rsp.obj;

public class ASSESSMENTRes {
    private String EVALUATE;
    /**
     * The numbered values are separate fields, not a list, so a fifth one needs a new field and
     * accessor pair. Nothing keeps them consistent with EVALUATE.
     */
    private String EVALUATE_A1;
    private String EVALUATE_A2;
    private String EVALUATE_A3;
    private String EVALUATE_A4;

    public String getEVALUATE_A1() {
        return EVALUATE_A1;
    }

    public void setEVALUATE_A1(String EVALUATE_A1) {
        this.EVALUATE_A1 = EVALUATE_A1;
    }

    public String getEVALUATE_A2() {
        return EVALUATE_A2;
    }

    public void setEVALUATE_A2(String EVALUATE_A2) {
        this.EVALUATE_A2 = EVALUATE_A2;
    }

    public String getEVALUATE() {
        return EVALUATE;
    }

    public void setEVALUATE(String EVALUATE) {
        this.EVALUATE = EVALUATE;
    }

    public String getEVALUATE_A3() {
        return EVALUATE_A3;
    }

    public void setEVALUATE_A3(String EVALUATE_A3) {
        this.EVALUATE_A3 = EVALUATE_A3;
    }

    public String getEVALUATE_A4() {
        return EVALUATE_A4;
    }

    public void setEVALUATE_A4(String EVALUATE_A4) {
        this.EVALUATE_A4 = EVALUATE_A4;
    }
}
