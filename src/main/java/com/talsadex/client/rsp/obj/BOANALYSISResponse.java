/*
 * Serializable holder for a timed record: start and end time, a single BO_OXYGEN value, a second
 * count, and the BO_OXYGENLIST and BO_BPMLIST series. All are Strings with plain accessors.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BOANALYSISResponse implements Serializable {
    private String BO_STARTTIME;
    private String BO_OXYGEN;
    /**
     * Each list field is a single String, so splitting it into samples is left to the caller.
     * Nothing checks that the oxygen and bpm lists have equal lengths or agree with
     * BO_SECONDCOUNT.
     */
    private String BO_OXYGENLIST;
    private String BO_ENDTIME;
    private String BO_SECONDCOUNT;
    private String BO_BPMLIST;

    public String getBO_BPMLIST() {
        return BO_BPMLIST;
    }

    public void setBO_BPMLIST(String BO_BPMLIST) {
        this.BO_BPMLIST = BO_BPMLIST;
    }

    public String getBO_STARTTIME() {
        return BO_STARTTIME;
    }

    public void setBO_STARTTIME(String BO_STARTTIME) {
        this.BO_STARTTIME = BO_STARTTIME;
    }

    public String getBO_OXYGEN() {
        return BO_OXYGEN;
    }

    public void setBO_OXYGEN(String BO_OXYGEN) {
        this.BO_OXYGEN = BO_OXYGEN;
    }

    public String getBO_OXYGENLIST() {
        return BO_OXYGENLIST;
    }

    public void setBO_OXYGENLIST(String BO_OXYGENLIST) {
        this.BO_OXYGENLIST = BO_OXYGENLIST;
    }

    public String getBO_ENDTIME() {
        return BO_ENDTIME;
    }

    public void setBO_ENDTIME(String BO_ENDTIME) {
        this.BO_ENDTIME = BO_ENDTIME;
    }

    public String getBO_SECONDCOUNT() {
        return BO_SECONDCOUNT;
    }

    public void setBO_SECONDCOUNT(String BO_SECONDCOUNT) {
        this.BO_SECONDCOUNT = BO_SECONDCOUNT;
    }
}
