/*
 * Holds the summary of one examination record: nine string fields and a list of ADVICESRes
 * entries, each exposed through a plain getter and setter. Every value, AGE included, is kept as
 * text exactly as supplied, with no parsing or defaulting, so an unset value reads back as null.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQuanMinExaminationResponse {
    private String NAME;//姓名
    private String AGE;//年龄
    private String RN;//卡号
    private String EXAMINATIONID;//体检编号
    private String DATETIME;//时间
    private String ORG;//机构
    private String MEMBER_ID;//体检号
    private String EXAM_TYPE;//体检类型
    private String GENDER;//性别
    /**
     * Unlike the appending list wrappers in this package, this list is replaced wholesale by
     * setADVICES and stays null until set.
     */
    private ArrayList<ADVICESRes> ADVICES;

    public String getEXAM_TYPE() {
        return EXAM_TYPE;
    }

    public void setEXAM_TYPE(String EXAM_TYPE) {
        this.EXAM_TYPE = EXAM_TYPE;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's advice list.
     */
    public ArrayList<ADVICESRes> getADVICES() {
        return ADVICES;
    }

    public void setADVICES(ArrayList<ADVICESRes> ADVICES) {
        this.ADVICES = ADVICES;
    }

    public String getEXAMINATIONID() {
        return EXAMINATIONID;
    }

    public void setEXAMINATIONID(String EXAMINATIONID) {
        this.EXAMINATIONID = EXAMINATIONID;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public void setDATETIME(String DATETIME) {
        this.DATETIME = DATETIME;
    }

    public String getORG() {
        return ORG;
    }

    public void setORG(String ORG) {
        this.ORG = ORG;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }
}
