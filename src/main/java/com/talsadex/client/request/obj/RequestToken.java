package com.talsadex.client.request.obj;

/**
 * Two strings stored as given. Secondary may be set without primary, and the other way round.
 */
public class RequestToken extends AccountRequest {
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
}
