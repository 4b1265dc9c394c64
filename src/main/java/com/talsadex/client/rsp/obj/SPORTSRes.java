/*
 * Holds four independent strings, ETIME, EMODE, ITIME and EXERCISE. Each is null until set and is
 * returned exactly as stored, with no parsing of time or count values.
 */
package com.talsadex.client.rsp.obj;

/**
 * sport.
 */
public class SPORTSRes {

    private String ETIME;
    private String EMODE;
    private String ITIME;
    private String EXERCISE;


    public String getETIME() {
        return ETIME;
    }


    public void setETIME(String value) {
        this.ETIME = value;
    }


    public String getEMODE() {
        return EMODE;
    }


    public void setEMODE(String value) {
        this.EMODE = value;
    }


    public String getITIME() {
        return ITIME;
    }


    public void setITIME(String value) {
        this.ITIME = value;
    }


    public String getEXERCISE() {
        return EXERCISE;
    }


    public void setEXERCISE(String value) {
        this.EXERCISE = value;
    }

}
