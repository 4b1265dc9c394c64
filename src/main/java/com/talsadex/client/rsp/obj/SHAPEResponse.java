/*
 * Serializable holder for five independent strings: FAT_WEIGHTADJUST, HEIGHT_IDEALWEIGHT,
 * FAT_FATADJUST, MINFAT_SHAPE and FAT_MUSCLEADJUST. Each stays null until its setter is called and
 * comes back exactly as stored. No value is computed from another here, so any adjustment or ideal
 * figure must already be in the string when it is set.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class SHAPEResponse implements Serializable {
    private String FAT_WEIGHTADJUST;
    private String HEIGHT_IDEALWEIGHT;
    private String FAT_FATADJUST;
    private String MINFAT_SHAPE;
    private String FAT_MUSCLEADJUST;


    public String getFAT_WEIGHTADJUST() {
        return FAT_WEIGHTADJUST;
    }


    public void setFAT_WEIGHTADJUST(String value) {
        this.FAT_WEIGHTADJUST = value;
    }


    public String getHEIGHT_IDEALWEIGHT() {
        return HEIGHT_IDEALWEIGHT;
    }


    public void setHEIGHT_IDEALWEIGHT(String value) {
        this.HEIGHT_IDEALWEIGHT = value;
    }


    public String getFAT_FATADJUST() {
        return FAT_FATADJUST;
    }


    public void setFAT_FATADJUST(String value) {
        this.FAT_FATADJUST = value;
    }


    public String getMINFAT_SHAPE() {
        return MINFAT_SHAPE;
    }


    public void setMINFAT_SHAPE(String value) {
        this.MINFAT_SHAPE = value;
    }


    public String getFAT_MUSCLEADJUST() {
        return FAT_MUSCLEADJUST;
    }


    public void setFAT_MUSCLEADJUST(String value) {
        this.FAT_MUSCLEADJUST = value;
    }

}
