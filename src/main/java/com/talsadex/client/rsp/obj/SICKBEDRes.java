/*
 * Holds five JT_-prefixed strings, each with its own getter and setter. The accessors are written
 * in a different order from the field declarations, which changes nothing because each pair works
 * only on its own field.
 */
package com.talsadex.client.rsp.obj;

/**
 * sickbed.
 */
public class SICKBEDRes {

    private String JT_AGENCY;
    /**
     * JT_DATE and JT_JCDATE are plain strings, so no date format is parsed or enforced when they
     * are set.
     */
    private String JT_DATE;
    private String JT_JCDATE;
    private String JT_MEDICA;
    private String JT_REASON;


    public String getJT_AGENCY() {
        return JT_AGENCY;
    }


    public void setJT_AGENCY(String value) {
        this.JT_AGENCY = value;
    }


    public String getJT_REASON() {
        return JT_REASON;
    }


    public void setJT_REASON(String value) {
        this.JT_REASON = value;
    }


    public String getJT_MEDICA() {
        return JT_MEDICA;
    }


    public void setJT_MEDICA(String value) {
        this.JT_MEDICA = value;
    }


    public String getJT_DATE() {
        return JT_DATE;
    }


    public void setJT_DATE(String value) {
        this.JT_DATE = value;
    }


    public String getJT_JCDATE() {
        return JT_JCDATE;
    }


    public void setJT_JCDATE(String value) {
        this.JT_JCDATE = value;
    }

}
