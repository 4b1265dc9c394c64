/*
 * Holds one measurement upload together with advisor details and any number of
 * DoctorAdviceResponse entries. The string fields are package-private, so classes in this package
 * can read and write them directly and bypass the accessors, including the defaulting in getAGE.
 * Advice entries are added one at a time through setmList, which appends and ignores null; the
 * private list is created on the first append.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxQueryBloodSugarResponse implements Serializable {

    private static final long serialVersionUID = -8043869266223939771L;
    String TEST_TYPE;//测量内容
    String MEMBER_ID;//用户ID
    String ID;//ID
    String NAME;//姓名
    String TIME;//上传时间
    String AGE;//年龄
    /**
     * Held as one string; splitting and parsing its parts is left to the caller.
     */
    String VALUE;//测量值三个值用逗号分开
    String DESC;//描述
    String STATUS;//状态
    String D_ID;//医生id
    String ADVICE;//建议
    String E_STATUS;//处理状态
    String D_NAME;//(顾问名称)
    String D_IMG;//(顾问头像)
    String SEX;//(顾问性别)
    String SEND_STATUS;
    /**
     * If entries are added only through setmList, getmList returns either null or a list with at
     * least one entry; it is never an empty list.
     */
    private ArrayList<DoctorAdviceResponse> mList;

    public ArrayList<DoctorAdviceResponse> getmList() {
        return mList;
    }

    public void setmList(DoctorAdviceResponse bean) {
        if (bean != null) {
            if (mList == null) {
                mList = new ArrayList<DoctorAdviceResponse>();
            }
            mList.add(bean);
        }
    }

    public String getSEND_STATUS() {
        return SEND_STATUS;
    }

    public void setSEND_STATUS(String SEND_STATUS) {
        this.SEND_STATUS = SEND_STATUS;
    }

    public String getTEST_TYPE() {
        return TEST_TYPE;
    }

    public void setTEST_TYPE(String TEST_TYPE) {
        this.TEST_TYPE = TEST_TYPE;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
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

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    /**
     * Normalises AGE before returning it: null or an empty string becomes "0" and is written back
     * into the field, so after the first call the field itself also holds "0". For example, AGE =
     * "" returns "0", while AGE = " " has length 1 and is returned unchanged.
     */
    public String getAGE() {
        if (AGE == null) {
            AGE = "0";
        } else if (AGE.length() <= 0) {
            AGE = "0";
        }
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getDESC() {
        return DESC;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getD_ID() {
        return D_ID;
    }

    public void setD_ID(String D_ID) {
        this.D_ID = D_ID;
    }

    public String getADVICE() {
        return ADVICE;
    }

    public void setADVICE(String ADVICE) {
        this.ADVICE = ADVICE;
    }

    public String getE_STATUS() {
        return E_STATUS;
    }

    public void setE_STATUS(String E_STATUS) {
        this.E_STATUS = E_STATUS;
    }

    public String getD_NAME() {
        return D_NAME;
    }

    public void setD_NAME(String D_NAME) {
        this.D_NAME = D_NAME;
    }

    public String getD_IMG() {
        return D_IMG;
    }

    public void setD_IMG(String D_IMG) {
        this.D_IMG = D_IMG;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }
}
