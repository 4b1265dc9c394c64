/*
 * Holds one entry of the signed-doctor list as plain strings named after the keys listed below: a
 * doctor, the resident paired with that doctor, and the latest message between them. No field is
 * parsed, converted or validated here, and every field is null until its setter runs. Each getter
 * returns exactly what was stored. JkxSignedDoctorResponseList gathers these entries for one
 * resident.
 */
package com.talsadex.client.rsp.obj;

/*
 {
"LAST_CONTENT":"最新的消息",
"MSG_AUDIOLENGTH":"音频时长",
"DOCTOR_NAME":"医生名",
"BASEAGENCY_NAME":"机构名称",
"MSG_LATITUDE":"纬度",
"MSG_ADDR":"对话日志文件",
"DOCTOR_IMG":"医生图像",
"RESIDENT_IMG":"住户或模拟住户图像",
"MSG_LONGITUDE":"经度",
"MSG_FILEAME":"视图文件名",
"MSG_TYPE":"info",
"DISTANCE":"离住户距离",
"MSG_SENDTIME":"最新消息接收时间",
"DOCTOR_ID":"医生ID(手机IMEI)",
"MSG_FROM":"发送方",
"DOCTOR_MOBILE":"手机备注名",
"RESIDENT_NAME":"住户或模拟住户名称",
"RESIDENT_ID":"住户ID(住户或模拟住户手机IMEI)",
"MSG_TO":"接收方",
"MSG_URL":"视图路径地址"
}
 */

//签约医生集合

public class JkxSignedDoctorResponse extends JkxResponseBase {
    /**
     * Doctor-side fields; DOCTOR_ID is the value that links this entry to a doctor's detail.
     */
    private String DOCTOR_ID;
    private String DOCTOR_NAME;
    private String DOCTOR_IMG;
    private String BASEAGENCY_NAME;
    /**
     * DISTANCE is text, so ordering entries by distance needs each value parsed first; nothing
     * here does that.
     */
    private String DISTANCE;
    private String DOCTOR_MOBILE;
    /**
     * Resident-side fields of the pair, set independently of the doctor fields.
     */
    private String RESIDENT_IMG;
    private String RESIDENT_NAME;
    private String RESIDENT_ID;
    /**
     * The message fields describe a single message only, so this class holds no history and a
     * newer message overwrites them.
     */
    private String MSG_TO;
    private String MSG_FROM;
    private String LAST_CONTENT;
    private String MSG_TYPE;
    private String MSG_URL;
    private String MSG_FILEAME;
    /**
     * Audio length and the coordinates below are strings with no numeric or range check, so
     * callers must parse them and handle null or malformed text.
     */
    private String MSG_AUDIOLENGTH;
    private String MSG_LONGITUDE;
    private String MSG_LATITUDE;
    private String MSG_ADDR;
    /**
     * MSG_SENDTIME is kept as received text, and nothing here turns it into a time value or
     * compares it.
     */
    private String MSG_SENDTIME;

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }

    public String getDOCTOR_IMG() {
        return DOCTOR_IMG;
    }

    public void setDOCTOR_IMG(String DOCTOR_IMG) {
        this.DOCTOR_IMG = DOCTOR_IMG;
    }

    public String getBASEAGENCY_NAME() {
        return BASEAGENCY_NAME;
    }

    public void setBASEAGENCY_NAME(String BASEAGENCY_NAME) {
        this.BASEAGENCY_NAME = BASEAGENCY_NAME;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getDOCTOR_MOBILE() {
        return DOCTOR_MOBILE;
    }

    public void setDOCTOR_MOBILE(String DOCTOR_MOBILE) {
        this.DOCTOR_MOBILE = DOCTOR_MOBILE;
    }

    public String getRESIDENT_IMG() {
        return RESIDENT_IMG;
    }

    public void setRESIDENT_IMG(String RESIDENT_IMG) {
        this.RESIDENT_IMG = RESIDENT_IMG;
    }

    public String getRESIDENT_ID() {
        return RESIDENT_ID;
    }

    public void setRESIDENT_ID(String RESIDENT_ID) {
        this.RESIDENT_ID = RESIDENT_ID;
    }

    public String getMSG_TO() {
        return MSG_TO;
    }

    public void setMSG_TO(String MSG_TO) {
        this.MSG_TO = MSG_TO;
    }

    public String getMSG_FROM() {
        return MSG_FROM;
    }

    public void setMSG_FROM(String MSG_FROM) {
        this.MSG_FROM = MSG_FROM;
    }

    public String getLAST_CONTENT() {
        return LAST_CONTENT;
    }

    public void setLAST_CONTENT(String LAST_CONTENT) {
        this.LAST_CONTENT = LAST_CONTENT;
    }

    public String getMSG_TYPE() {
        return MSG_TYPE;
    }

    public void setMSG_TYPE(String MSG_TYPE) {
        this.MSG_TYPE = MSG_TYPE;
    }

    public String getMSG_URL() {
        return MSG_URL;
    }

    public void setMSG_URL(String MSG_URL) {
        this.MSG_URL = MSG_URL;
    }

    public String getMSG_FILEAME() {
        return MSG_FILEAME;
    }

    public void setMSG_FILEAME(String MSG_FILEAME) {
        this.MSG_FILEAME = MSG_FILEAME;
    }

    public String getMSG_AUDIOLENGTH() {
        return MSG_AUDIOLENGTH;
    }

    public void setMSG_AUDIOLENGTH(String MSG_AUDIOLENGTH) {
        this.MSG_AUDIOLENGTH = MSG_AUDIOLENGTH;
    }

    public String getMSG_LONGITUDE() {
        return MSG_LONGITUDE;
    }

    public void setMSG_LONGITUDE(String MSG_LONGITUDE) {
        this.MSG_LONGITUDE = MSG_LONGITUDE;
    }

    public String getMSG_LATITUDE() {
        return MSG_LATITUDE;
    }

    public void setMSG_LATITUDE(String MSG_LATITUDE) {
        this.MSG_LATITUDE = MSG_LATITUDE;
    }

    public String getMSG_ADDR() {
        return MSG_ADDR;
    }

    public void setMSG_ADDR(String MSG_ADDR) {
        this.MSG_ADDR = MSG_ADDR;
    }

    public String getMSG_SENDTIME() {
        return MSG_SENDTIME;
    }

    public void setMSG_SENDTIME(String MSG_SENDTIME) {
        this.MSG_SENDTIME = MSG_SENDTIME;
    }

    /**
     * This accessor pair sits after the message accessors, out of field order, but works like
     * every other pair.
     */
    public String getRESIDENT_NAME() {
        return RESIDENT_NAME;
    }

    public void setRESIDENT_NAME(String RESIDENT_NAME) {
        this.RESIDENT_NAME = RESIDENT_NAME;
    }
}
