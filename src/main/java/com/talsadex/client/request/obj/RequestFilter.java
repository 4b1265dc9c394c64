/*
 * Extends StatusChangeRequest with five generic String fields, each with a plain getter and
 * setter, and exposes them again under the names id, status, reason, longitude and latitude. The
 * named readers have no setters of their own, so values must be filled through setApex, setBase,
 * setCrest, setDome and setEave.
 */
package com.talsadex.client.request.obj;

public class RequestFilter extends StatusChangeRequest {
    private String apex;
    private String base;
    private String crest;
    private String dome;
    private String eave;

    public String getDome() {
        return dome;
    }

    public void setDome(String dome) {
        this.dome = dome;
    }

    public String getEave() {
        return eave;
    }

    public void setEave(String eave) {
        this.eave = eave;
    }

    public String getApex() {
        return apex;
    }

    public void setApex(String apex) {
        this.apex = apex;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getCrest() {
        return crest;
    }

    public void setCrest(String crest) {
        this.crest = crest;
    }

    // 222 确认服务: apex is the service id, base the status, crest the reason, dome and eave the
    // location.

    public String getId() {
        return apex;
    }

    public String getStatus() {
        return base;
    }

    public String getReason() {
        return crest;
    }

    /**
     * Coordinates stay Strings, with no parsing or range check, and an unset dome or eave reads as
     * null.
     */
    public String getLongitude() {
        return dome;
    }

    public String getLatitude() {
        return eave;
    }
}
