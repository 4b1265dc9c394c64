/*
 * Holds the high pressure, low pressure and pulse readings as three unparsed Strings. It
 * implements Serializable, and every field is a String, so an instance can go through Java object
 * serialization.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BLOODPRESSUREResponse implements Serializable {
    /**
     * High and low are stored independently; nothing checks that the high reading exceeds the low
     * one, so "80" as high and "120" as low are accepted.
     */
    private String BLOODPRESSURE_HIGHPRESSURE;
    private String BLOODPRESSURE_LOWPRESSURE;
    private String BLOODPRESSURE_PULSE;

    public String getBLOODPRESSURE_LOWPRESSURE() {
        return BLOODPRESSURE_LOWPRESSURE;
    }

    public void setBLOODPRESSURE_LOWPRESSURE(String BLOODPRESSURE_LOWPRESSURE) {
        this.BLOODPRESSURE_LOWPRESSURE = BLOODPRESSURE_LOWPRESSURE;
    }

    public String getBLOODPRESSURE_PULSE() {
        return BLOODPRESSURE_PULSE;
    }

    public void setBLOODPRESSURE_PULSE(String BLOODPRESSURE_PULSE) {
        this.BLOODPRESSURE_PULSE = BLOODPRESSURE_PULSE;
    }

    public String getBLOODPRESSURE_HIGHPRESSURE() {
        return BLOODPRESSURE_HIGHPRESSURE;
    }

    public void setBLOODPRESSURE_HIGHPRESSURE(String BLOODPRESSURE_HIGHPRESSURE) {
        this.BLOODPRESSURE_HIGHPRESSURE = BLOODPRESSURE_HIGHPRESSURE;
    }
}
