/*
 * Extends AccountRequest with six String properties and reads three of them back under task names.
 * The team id comes from the reference property, the request id from subject and the cancel reason
 * from status.
 */
package com.talsadex.client.request.obj;

public class RequestDetail extends AccountRequest {
    /**
     * Backing fields do not match accessor names: the reference property lives in field subject,
     * category in field reference and subject in field category. Change a field and its accessors
     * together.
     */
    private String reference;
    private String category;
    private String status;
    private String summary;
    private String owner;
    private String subject;

    public String getReference() {
        return subject;
    }

    public void setReference(String subject) {
        this.subject = subject;
    }

    public String getCategory() {
        return reference;
    }

    public void setCategory(String reference) {
        this.reference = reference;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getSubject() {
        return category;
    }

    public void setSubject(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // 181 取消签约: the team id, the request id and the reason; no location is taken on this page.

    public String getTeamId() {
        return getReference();
    }

    public String getId() {
        return getSubject();
    }

    public String getCancelReason() {
        return getStatus();
    }

    public String getLongitude() {
        return null;
    }

    public String getLatitude() {
        return null;
    }
}
