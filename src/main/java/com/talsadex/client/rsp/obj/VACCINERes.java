/*
 * Holds three JZ_-prefixed strings, each null until its setter runs. JZ_VDATE is kept as text, so
 * no date format is checked.
 */
package com.talsadex.client.rsp.obj;

/**
 * vaccine.
 */
public class VACCINERes {

    private String JZ_AGENCY;
    private String JZ_VDATE;
    private String JZ_YNAME;


    public String getJZ_AGENCY() {
        return JZ_AGENCY;
    }


    public void setJZ_AGENCY(String value) {
        this.JZ_AGENCY = value;
    }


    public String getJZ_VDATE() {
        return JZ_VDATE;
    }


    public void setJZ_VDATE(String value) {
        this.JZ_VDATE = value;
    }


    public String getJZ_YNAME() {
        return JZ_YNAME;
    }


    public void setJZ_YNAME(String value) {
        this.JZ_YNAME = value;
    }

}
