/*
 * Holds EMOTION and EMOTION_S as independent Strings with plain accessors; neither setter touches
 * the other value.
 */
package com.talsadex.client.rsp.obj;

public class AGEDEMOTIONRes {
    private String EMOTION;
    private String EMOTION_S;

    public String getEMOTION_S() {
        return EMOTION_S;
    }

    public void setEMOTION_S(String EMOTION_S) {
        this.EMOTION_S = EMOTION_S;
    }

    public String getEMOTION() {
        return EMOTION;
    }

    public void setEMOTION(String EMOTION) {
        this.EMOTION = EMOTION;
    }
}
