/*
 * Holds one binding record as eleven string fields with plain getters and setters. The class is
 * Serializable, so an instance can be written out with standard Java serialization; every field is
 * a String, which is itself serializable.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxQueryBindResponse implements Serializable {

    /**
     * Fixing serialVersionUID lets previously serialized instances still be read after compatible
     * edits to the class; changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1084639761301777433L;
    //    DEVICE_ID	设备id
//    SFCODE	身份证
//    NAME	姓名
//    AGE	年龄
//    SEX	性别
//    TYPE	机器类型
//    MOBILE	手机号
//    TIME	绑定时间
//    RECEIVE_NAME	机构
    private String ID;//ID
    private String NAME;//姓名
    private String SEX;//性别
    private String AGE;//年龄
    /**
     * URL, like ID, is not in the field list in the block comment above; both are extra values
     * stored the same way as the rest.
     */
    private String URL;//图像
    private String SFCODE;//身份证
    private String DEVICE_ID;//设备名
    private String MOBILE;//手机号
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String TIME;//	绑定时间
    private String TYPE;//	机器类型
    private String RECEIVE_NAME;//机构名称 RECEIVE_NAME

    /**
     * Each getter returns the stored string unchanged, and each setter overwrites it, null
     * included.
     */
    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getSFCODE() {
        return SFCODE;
    }

    public void setSFCODE(String SFCODE) {
        this.SFCODE = SFCODE;
    }

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public void setDEVICE_ID(String DEVICE_ID) {
        this.DEVICE_ID = DEVICE_ID;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getRECEIVE_NAME() {
        return RECEIVE_NAME;
    }

    public void setRECEIVE_NAME(String RECEIVE_NAME) {
        this.RECEIVE_NAME = RECEIVE_NAME;
    }
}
