/*
 * Extends JkxResponseBase with one URL string, read and written as given.
 */
package com.talsadex.client.rsp.obj;

public class JkxMainFindResponse extends JkxResponseBase{
    private String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String value) {
        this.URL = value;
    }

}
