/*
 * Holds the result of placing an order as seven string fields, from ORDER_ID to NS_NAME. Each has
 * a plain getter and setter, and values start null and are stored unchecked.
 */
package com.talsadex.client.rsp.obj;

public class JkxMakeOrderResponse {
    private String ORDER_ID;
    private String RECEIVE_NAME;
    /**
     * RECEIVE_TIME and TIME_POINT are separate texts; this class neither parses them nor keeps
     * them consistent.
     */
    private String RECEIVE_TIME;
    private String TIME_POINT;
    private String HOS_NAME;
    private String PCATE_NAME;
    private String NS_NAME;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String value) {
        ORDER_ID = value;
    }

    public String getRECEIVE_NAME() {
        return RECEIVE_NAME;
    }

    public void setRECEIVE_NAME(String value) {
        RECEIVE_NAME = value;
    }

    public String getRECEIVE_TIME() {
        return RECEIVE_TIME;
    }

    public void setRECEIVE_TIME(String value) {
        RECEIVE_TIME = value;
    }

    public String getTIME_POINT() {
        return TIME_POINT;
    }

    public void setTIME_POINT(String value) {
        TIME_POINT = value;
    }

    public String getHOS_NAME() {
        return HOS_NAME;
    }

    public void setHOS_NAME(String value) {
        HOS_NAME = value;
    }

    public String getPCATE_NAME() {
        return PCATE_NAME;
    }

    public void setPCATE_NAME(String value) {
        PCATE_NAME = value;
    }

    public String getNS_NAME() {
        return NS_NAME;
    }

    public void setNS_NAME(String value) {
        NS_NAME = value;
    }
}
