/*
 * Holds one article item: an ID, a title, three image strings, a URL, an int TYPE and content. It
 * is Serializable so it can be passed as a whole. JkxSystemMessageResponse uses it both for its
 * single messageTwo and for each element of messageThreeList.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

//第二层及第三层

public class JkxSystemMessageChildResponse implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing a field makes previously serialized instances fail to load.
     */
    private String ARTICLE_ID;
    private String ARTICLE_TITLE;
    /**
     * Three separate image fields stand in for a list, and any slot not supplied stays null.
     */
    private String ARTICLE_IMAGE;
    private String ARTICLE_IMAGE1;
    private String ARTICLE_IMAGE2;
    private String URL;
    /**
     * TYPE is a primitive int, so it reads 0 until set and can never be null, unlike the string
     * fields.
     */
    private int TYPE;
    private String ARTICLE_CONTENT;

    public String getARTICLE_ID() {
        return ARTICLE_ID;
    }

    public void setARTICLE_ID(String ARTICLE_ID) {
        this.ARTICLE_ID = ARTICLE_ID;
    }

    public String getARTICLE_TITLE() {
        return ARTICLE_TITLE;
    }

    public void setARTICLE_TITLE(String ARTICLE_TITLE) {
        this.ARTICLE_TITLE = ARTICLE_TITLE;
    }

    public String getARTICLE_IMAGE() {
        return ARTICLE_IMAGE;
    }

    public void setARTICLE_IMAGE(String ARTICLE_IMAGE) {
        this.ARTICLE_IMAGE = ARTICLE_IMAGE;
    }

    public String getARTICLE_IMAGE1() {
        return ARTICLE_IMAGE1;
    }

    public void setARTICLE_IMAGE1(String ARTICLE_IMAGE1) {
        this.ARTICLE_IMAGE1 = ARTICLE_IMAGE1;
    }

    public String getARTICLE_IMAGE2() {
        return ARTICLE_IMAGE2;
    }

    public void setARTICLE_IMAGE2(String ARTICLE_IMAGE2) {
        this.ARTICLE_IMAGE2 = ARTICLE_IMAGE2;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getARTICLE_CONTENT() {
        return ARTICLE_CONTENT;
    }

    public void setARTICLE_CONTENT(String ARTICLE_CONTENT) {
        this.ARTICLE_CONTENT = ARTICLE_CONTENT;
    }
}
