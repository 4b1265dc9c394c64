package com.talsadex.client.request.obj;

/**
 * Three optional strings on top of AccountRequest. Each stays null until set, and no setter
 * validates its input.
 */
public class RequestHeader extends AccountRequest {
    private String code;
    private String label;
    private String note;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }
}
