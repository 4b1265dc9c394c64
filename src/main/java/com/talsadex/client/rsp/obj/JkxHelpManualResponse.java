/*
 * Pairs a question text with a URL, both set through the constructor and changeable afterwards.
 */
package com.talsadex.client.rsp.obj;

public class JkxHelpManualResponse {
    private String QUESTION;
    private String URL;
    public JkxHelpManualResponse(String question,String url) {
        this.QUESTION = question;
        this.URL = url;}
    /**
     * The TITLE accessors read and write the QUESTION field, so title and question are one value.
     */
    public String getTITLE() {
        return QUESTION;
    }
    public void setTITLE(String value) {
        this.QUESTION = value;
    }
    public String getURL() {
        return URL;
    }
    public void setURL(String value) {
        this.URL = value;
    }

}
