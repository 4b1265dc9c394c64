/*
 * Extends SignTypeRequest with a key/value pair read back crosswise: value is the signing id and
 * key the type, so setValue fills the id.
 */
package com.talsadex.client.request.obj;

public class RequestPaging extends SignTypeRequest {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // 256: value is the signing id, key the type.

    public String getSignedId() {
        return value;
    }

    public String getType() {
        return key;
    }
}
