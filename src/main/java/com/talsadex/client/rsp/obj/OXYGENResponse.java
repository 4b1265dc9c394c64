/*
 * Serializable holder for the three strings ECG_HR, BO_OXYGEN and TEMPERATURE_TEMPERATURE. Values
 * are kept as text with no parsing, so any numeric meaning or unit is left to the caller.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class OXYGENResponse implements Serializable {
    private String ECG_HR;
    private String BO_OXYGEN;
    private String TEMPERATURE_TEMPERATURE;


    public String getECG_HR() {
        return ECG_HR;
    }


    public void setECG_HR(String value) {
        this.ECG_HR = value;
    }


    public String getBO_OXYGEN() {
        return BO_OXYGEN;
    }


    public void setBO_OXYGEN(String value) {
        this.BO_OXYGEN = value;
    }


    public String getTEMPERATURE_TEMPERATURE() {
        return TEMPERATURE_TEMPERATURE;
    }


    public void setTEMPERATURE_TEMPERATURE(String value) {
        this.TEMPERATURE_TEMPERATURE = value;
    }

}
