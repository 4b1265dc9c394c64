/*
 * Holds five text fields of one record, each read and written through a plain getter and setter
 * with no checks, so every value starts null and is returned exactly as it was last set.
 */
package com.talsadex.client.rsp.obj;

public class JkxHealthDzblResponse {
    /**
     * C_CTIME is stored as text, and nothing here parses it or checks it as a time.
     */
    private String C_CTIME;
    private String C_NAME;
    private String C_SOURCE;
    private String C_STATUS;
    private String C_URL;
    public String getC_SOURCE() {
        return C_SOURCE;
    }
    public void setC_SOURCE(String value) {
        this.C_SOURCE = value;
    }
    public String getC_STATUS() {
        return C_STATUS;
    }
    public void setC_STATUS(String value) {
        this.C_STATUS = value;
    }
    public String getC_NAME() {
        return C_NAME;
    }
    public void setC_NAME(String value) {
        this.C_NAME = value;
    }
    public String getC_CTIME() {
        return C_CTIME;
    }
    public void setC_CTIME(String value) {
        this.C_CTIME = value;
    }
    public String getC_URL() {
        return C_URL;
    }
    public void setC_URL(String value) {
        this.C_URL = value;
    }

}
