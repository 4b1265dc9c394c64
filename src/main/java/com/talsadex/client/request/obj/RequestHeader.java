/*
 * Extends SignTerminateRequest with three String fields whose getters are reused as the signing
 * id, termination id and remarks; fill them through setCode, setLabel and setNote.
 */
package com.talsadex.client.request.obj;

public class RequestHeader extends SignTerminateRequest {
    private String code;
    private String label;
    private String note;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }

    // 255 解约: code is the signing id, label the reason id, note the remarks.

    public String getSignedId() {
        return code;
    }

    public String getTerminationId() {
        return label;
    }

    public String getRemarks() {
        return note;
    }
}
