/*
 * Carries one blood-sugar reading and the person it belongs to as nine strings, exposed through
 * getters only.
 */
package com.talsadex.client.rsp.obj;

/**
 * 血糖数据
 */
public class JkxBloodSugarResponse {

    /**
     * Fields are package-private and have no setters, so only code in this package or reflection
     * can fill them; unset fields read as null.
     */
    String MEMBER_ID; // 随访人ID
    String ID;
    String NAME; // 随访人姓名
    String AGE; // 随访人年龄
    String TIME; // 测量日期
    String SEX; // 随访人性别
    String VALUE;// 血糖值
    String DESC;// 血糖归类
    String STATUS;

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getAGE() {
        return AGE;
    }

    public String getTIME() {
        return TIME;
    }

    public String getSEX() {
        return SEX;
    }

    public String getVALUE() {
        return VALUE;
    }

    public String getDESC() {
        return DESC;
    }

    public String getSTATUS() {
        return STATUS;
    }

}
