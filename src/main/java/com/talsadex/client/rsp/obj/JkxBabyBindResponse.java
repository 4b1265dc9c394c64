/*
 * Carries one bound child's name, age, gender, image and birthday as independent Strings on top of
 * JkxResponseBase, with setters that store their argument unchanged.
 */
package com.talsadex.client.rsp.obj;

public class JkxBabyBindResponse extends JkxResponseBase {

    /**
     * These are the same child properties as in JkxBabyInfoResponse, without its ID.
     */
    private String CHILD_NAME;
    /**
     * Age is plain text; this class neither parses it nor checks its unit, so any arithmetic needs
     * a parse by the caller.
     */
    private String CHILD_AGE;
    private String CHILD_GENDER;
    private String CHILD_IMG;
    private String CHILD_BIRTHDAY;
    public String getCHILD_NAME() {
        return CHILD_NAME;
    }

    public void setCHILD_NAME(String CHILD_NAME) {
        this.CHILD_NAME = CHILD_NAME;
    }
    public String getCHILD_AGE() {
        return CHILD_AGE;
    }

    public void setCHILD_AGE(String CHILD_AGE) {
        this.CHILD_AGE = CHILD_AGE;
    }
    public String getCHILD_GENDER() {
        return CHILD_GENDER;
    }

    public void setCHILD_GENDER(String CHILD_GENDER) {
        this.CHILD_GENDER = CHILD_GENDER;
    }
    public String getCHILD_IMG() {
        return CHILD_IMG;
    }

    public void setCHILD_IMG(String CHILD_IMG) {
        this.CHILD_IMG = CHILD_IMG;
    }
    public String getCHILD_BIRTHDAY() {
        return CHILD_BIRTHDAY;
    }

    public void setCHILD_BIRTHDAY(String CHILD_BIRTHDAY) {
        this.CHILD_BIRTHDAY = CHILD_BIRTHDAY;
    }
}
