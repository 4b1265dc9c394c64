/*
 * Adds one URL string to what JkxResponseBase provides; the URL is stored and returned unchanged.
 */
package com.talsadex.client.rsp.obj;

/**
 * 注册使用条款的响应对象。
 */
public class RegistTermsResponse extends JkxResponseBase {
    private String URL;


    public String getURL() {
        return URL;
    }


    public void setURL(String value) {
        this.URL = value;
    }

}
