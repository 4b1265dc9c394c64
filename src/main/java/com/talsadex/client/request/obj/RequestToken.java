package com.talsadex.client.request.obj;

/**
 * Two strings stored as given. Secondary may be set without primary, and the other way round.
 */
public class RequestToken extends CollectRequest {
    private String primary;
    private String secondary;

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    // 225-227 收藏与关注: primary is the department or doctor id, secondary the type ("1"
    // department, "2" doctor).

    public String getCollectId() {
        return primary;
    }

    public String getType() {
        return secondary;
    }
}
