/*
 * Extends AccountRequest with five generic String fields, each with a plain getter and setter, and
 * reads them back as area id, area level, keyword, latitude and longitude. Only the generic
 * setters exist, so callers fill kind, source, target, flag and mode to drive those readers.
 */
package com.talsadex.client.request.obj;

public class RequestStatus extends AccountRequest {
    private String kind;
    private String source;
    private String target;
    private String mode;
    private String flag;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    // 209 优惠商家: kind and source are the area id and level, target the keyword, flag and mode
    // the location.

    public String getAreaId() {
        return kind;
    }

    public String getAreaLevel() {
        return source;
    }

    public String getKeyword() {
        return target;
    }

    /**
     * Latitude is read from flag and longitude from mode; both are plain Strings, so setting them
     * the other way round silently swaps the coordinates.
     */
    public String getLatitude() {
        return flag;
    }

    public String getLongitude() {
        return mode;
    }
}
