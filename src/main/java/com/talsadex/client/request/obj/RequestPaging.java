package com.talsadex.client.request.obj;

/**
 * One key and one value, both stored as given. Null leaves that entry unset.
 */
public class RequestPaging extends AccountRequest {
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
}
