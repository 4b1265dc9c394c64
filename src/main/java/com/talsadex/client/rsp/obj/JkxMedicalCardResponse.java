/*
 * Pairs a patient name with a card number as plain strings, with no validation.
 */
package com.talsadex.client.rsp.obj;

public class JkxMedicalCardResponse {
    private String PATIENT_NAME;//就诊人姓名
    /**
     * Kept as text, so leading zeros in a card number are preserved.
     */
    private String PATIENT_CARD;//就诊卡号
    public String getPATIENT_CARD() {
        return PATIENT_CARD;
    }
    public void setPATIENT_CARD(String value) {
        this.PATIENT_CARD = value;
    }
    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }
    public void setPATIENT_NAME(String value) {
        this.PATIENT_NAME = value;
    }

}
