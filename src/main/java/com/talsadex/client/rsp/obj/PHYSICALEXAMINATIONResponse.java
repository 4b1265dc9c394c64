/*
 * Serializable holder for ten FAT_-prefixed strings, each with its own getter and setter and no
 * link between them. Nothing is summed, checked or derived here: a value read back is exactly the
 * string last passed to its setter, or null if that setter was never called. Every field is a
 * String, so Java serialization of an instance needs no other Serializable types.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class PHYSICALEXAMINATIONResponse implements Serializable {
    /**
     * Fields come in FAT and MUSCLE pairs per name stem, for example FAT_ZUOBIFAT with
     * FAT_ZUOBIMUSCLE. The two members of a pair are stored and set separately.
     */
    private String FAT_YOUTUIFAT;
    private String FAT_YOUBIFAT;
    private String FAT_QUGANMUSCLE;
    private String FAT_ZUOBIFAT;
    private String FAT_ZUOBIMUSCLE;
    private String FAT_QUGANFAT;
    private String FAT_YOUBIMUSCLE;
    private String FAT_YOUTUIMUSCLE;
    private String FAT_ZUOTUIMUSCLE;
    private String FAT_ZUOTUIFAT;


    public String getFAT_YOUTUIFAT() {
        return FAT_YOUTUIFAT;
    }


    /**
     * Overwrites the earlier value and leaves every other field as it was.
     */
    public void setFAT_YOUTUIFAT(String value) {
        this.FAT_YOUTUIFAT = value;
    }


    public String getFAT_YOUBIFAT() {
        return FAT_YOUBIFAT;
    }


    public void setFAT_YOUBIFAT(String value) {
        this.FAT_YOUBIFAT = value;
    }


    public String getFAT_QUGANMUSCLE() {
        return FAT_QUGANMUSCLE;
    }


    public void setFAT_QUGANMUSCLE(String value) {
        this.FAT_QUGANMUSCLE = value;
    }


    public String getFAT_ZUOBIFAT() {
        return FAT_ZUOBIFAT;
    }


    public void setFAT_ZUOBIFAT(String value) {
        this.FAT_ZUOBIFAT = value;
    }


    public String getFAT_ZUOBIMUSCLE() {
        return FAT_ZUOBIMUSCLE;
    }


    public void setFAT_ZUOBIMUSCLE(String value) {
        this.FAT_ZUOBIMUSCLE = value;
    }


    public String getFAT_QUGANFAT() {
        return FAT_QUGANFAT;
    }


    public void setFAT_QUGANFAT(String value) {
        this.FAT_QUGANFAT = value;
    }


    public String getFAT_YOUBIMUSCLE() {
        return FAT_YOUBIMUSCLE;
    }


    public void setFAT_YOUBIMUSCLE(String value) {
        this.FAT_YOUBIMUSCLE = value;
    }


    public String getFAT_YOUTUIMUSCLE() {
        return FAT_YOUTUIMUSCLE;
    }


    public void setFAT_YOUTUIMUSCLE(String value) {
        this.FAT_YOUTUIMUSCLE = value;
    }


    public String getFAT_ZUOTUIMUSCLE() {
        return FAT_ZUOTUIMUSCLE;
    }


    public void setFAT_ZUOTUIMUSCLE(String value) {
        this.FAT_ZUOTUIMUSCLE = value;
    }


    /**
     * Returns null until setFAT_ZUOTUIFAT has been called.
     */
    public String getFAT_ZUOTUIFAT() {
        return FAT_ZUOTUIFAT;
    }


    public void setFAT_ZUOTUIFAT(String value) {
        this.FAT_ZUOTUIFAT = value;
    }

}
