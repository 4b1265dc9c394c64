/*
 * Holds one flat record that mixes several groups of data in a single object. These are six
 * general fields in lower camel case, a group of HT_ fields, a group of D_ fields, four ARCHIVES_
 * fields, SOURCE, URL and SERVICE_ID. Because it extends JkxResponseBase, it also carries whatever
 * that base class defines. Every value here is a string with a plain getter and setter, no
 * validation and no link to any other field. Which groups are filled depends on whoever populates
 * the object, and any field left unset reads back as null.
 */
package com.talsadex.client.rsp.obj;

/**
 * Unlike the list wrappers beside it, each instance is a single record, so a result with several
 * rows needs several instances.
 */
public class JkxQueryBrChildResponse extends JkxResponseBase {

    /**
     * These six lower camel case fields get standard bean accessors (getSfcode, getCheckdate). The
     * upper-case fields below keep their names verbatim after get and set, as in getHT_VW.
     */
    private String sfcode;
    private String name;
    private String type;
    /**
     * Kept as raw text; no date parsing or ordering is done on it.
     */
    private String checkdate;
    private String hospital;
    private String department;
//    ONAME	体征
//    HT_VW	血糖单位
//    HT_SYMPTOM	血糖症状
//    HT_SIGNS	血糖体征
//    HT_GUIDE	血糖指导
//    HT_MD	健康监实施方法
//    HT_MUE	血糖药物应用
//    HT_FTYPE	血糖服药方式
//    HT_PS	血糖用法
//    HT_TT	频次
//    HT_NFDATE	血糖下次复查
//    HT_FDOCTOR	血糖复查医生
//    D_FDATE	血糖复查日期
//    D_VW	血糖单位
//    D_SYMPTOM	血糖症状
//    D_SIGNS	血糖血压
//    D_GUIDE	血糖指导
//    D_AE	血糖心率
//    D_MD	血糖实施方法
//    D_MUE	血糖药物应用
//    D_RHG	血糖建议
//    D_FTYPE	血糖服药方式
//    D_PS	血糖用法
//    D_TT	频次
//    D_NFDATE	血糖下次复查
//    D_FDOCTOR	血糖下次复诊医生

//    ARCHIVES_TYPE	检查类别
//    ARCHIVES_DATE	 体检日期
//    ARCHIVES_NAME 文件名称
//    ARCHIVES_URL	文件地址

    private String ONAME;
    /**
     * The HT_ group starts here, and each HT_ suffix also appears in the D_ group. The two groups
     * are stored and set separately, so filling one never fills the other.
     */
    private String HT_VW;
    private String HT_SYMPTOM;
    private String HT_SIGNS;
    private String HT_GUIDE;
    private String HT_MD;
    private String HT_MUE;
    private String HT_FTYPE;
    private String HT_PS;
    private String HT_TT;
    private String HT_NFDATE;
    private String HT_FDOCTOR;
    /**
     * D_FDATE, D_AE and D_RHG have no HT_ counterpart, so code that handles both groups by shared
     * suffix must treat these three as special cases.
     */
    private String D_FDATE;
    private String D_VW;
    private String D_SYMPTOM;
    private String D_SIGNS;
    private String D_GUIDE;
    private String D_AE;
    private String D_MD;
    private String D_MUE;
    private String D_RHG;
    private String D_FTYPE;
    private String D_PS;
    private String D_TT;
    private String D_NFDATE;
    private String D_FDOCTOR;

    /**
     * The ARCHIVES_ fields form their own group; ARCHIVES_URL and the separate URL field are
     * independent strings, and setting one leaves the other untouched.
     */
    private String ARCHIVES_TYPE;
    private String ARCHIVES_DATE;
    private String ARCHIVES_URL;
    private String ARCHIVES_NAME;
    /**
     * SOURCE is not named in the block comment above; it is set and read like every other field.
     */
    private String SOURCE;

    //url  高血压糖尿病糖化血红蛋白
    private String URL;//糖化血红蛋白
    /**
     * URL and SERVICE_ID share the note above, but in code they are unrelated: each has its own
     * setter, and neither is derived from the other.
     */
    private String SERVICE_ID;//高血压

    /**
     * Every getter returns the stored string, and every setter overwrites it, null included, so a
     * later set replaces an earlier value without merging.
     */
    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getONAME() {
        return ONAME;
    }

    public void setONAME(String ONAME) {
        this.ONAME = ONAME;
    }

    /**
     * The HT_ accessors follow the field order and carry no logic; a value set here shows up only
     * through the matching HT_ getter.
     */
    public String getHT_VW() {
        return HT_VW;
    }

    public void setHT_VW(String HT_VW) {
        this.HT_VW = HT_VW;
    }

    public String getHT_SYMPTOM() {
        return HT_SYMPTOM;
    }

    public void setHT_SYMPTOM(String HT_SYMPTOM) {
        this.HT_SYMPTOM = HT_SYMPTOM;
    }

    public String getHT_SIGNS() {
        return HT_SIGNS;
    }

    public void setHT_SIGNS(String HT_SIGNS) {
        this.HT_SIGNS = HT_SIGNS;
    }

    public String getHT_GUIDE() {
        return HT_GUIDE;
    }

    public void setHT_GUIDE(String HT_GUIDE) {
        this.HT_GUIDE = HT_GUIDE;
    }

    public String getHT_MD() {
        return HT_MD;
    }

    public void setHT_MD(String HT_MD) {
        this.HT_MD = HT_MD;
    }

    public String getHT_MUE() {
        return HT_MUE;
    }

    public void setHT_MUE(String HT_MUE) {
        this.HT_MUE = HT_MUE;
    }

    public String getHT_FTYPE() {
        return HT_FTYPE;
    }

    public void setHT_FTYPE(String HT_FTYPE) {
        this.HT_FTYPE = HT_FTYPE;
    }

    public String getHT_PS() {
        return HT_PS;
    }

    public void setHT_PS(String HT_PS) {
        this.HT_PS = HT_PS;
    }

    public String getHT_TT() {
        return HT_TT;
    }

    public void setHT_TT(String HT_TT) {
        this.HT_TT = HT_TT;
    }

    public String getHT_NFDATE() {
        return HT_NFDATE;
    }

    public void setHT_NFDATE(String HT_NFDATE) {
        this.HT_NFDATE = HT_NFDATE;
    }

    public String getHT_FDOCTOR() {
        return HT_FDOCTOR;
    }

    public void setHT_FDOCTOR(String HT_FDOCTOR) {
        this.HT_FDOCTOR = HT_FDOCTOR;
    }

    /**
     * The D_ accessors mirror the HT_ ones one for one, plus the three D_-only fields.
     */
    public String getD_FDATE() {
        return D_FDATE;
    }

    public void setD_FDATE(String D_FDATE) {
        this.D_FDATE = D_FDATE;
    }

    public String getD_VW() {
        return D_VW;
    }

    public void setD_VW(String D_VW) {
        this.D_VW = D_VW;
    }

    public String getD_SYMPTOM() {
        return D_SYMPTOM;
    }

    public void setD_SYMPTOM(String D_SYMPTOM) {
        this.D_SYMPTOM = D_SYMPTOM;
    }

    public String getD_SIGNS() {
        return D_SIGNS;
    }

    public void setD_SIGNS(String D_SIGNS) {
        this.D_SIGNS = D_SIGNS;
    }

    public String getD_GUIDE() {
        return D_GUIDE;
    }

    public void setD_GUIDE(String D_GUIDE) {
        this.D_GUIDE = D_GUIDE;
    }

    public String getD_AE() {
        return D_AE;
    }

    public void setD_AE(String D_AE) {
        this.D_AE = D_AE;
    }

    public String getD_MD() {
        return D_MD;
    }

    public void setD_MD(String D_MD) {
        this.D_MD = D_MD;
    }

    public String getD_MUE() {
        return D_MUE;
    }

    public void setD_MUE(String D_MUE) {
        this.D_MUE = D_MUE;
    }

    public String getD_RHG() {
        return D_RHG;
    }

    public void setD_RHG(String D_RHG) {
        this.D_RHG = D_RHG;
    }

    public String getD_FTYPE() {
        return D_FTYPE;
    }

    public void setD_FTYPE(String D_FTYPE) {
        this.D_FTYPE = D_FTYPE;
    }

    public String getD_PS() {
        return D_PS;
    }

    public void setD_PS(String D_PS) {
        this.D_PS = D_PS;
    }

    public String getD_TT() {
        return D_TT;
    }

    public void setD_TT(String D_TT) {
        this.D_TT = D_TT;
    }

    public String getD_NFDATE() {
        return D_NFDATE;
    }

    public void setD_NFDATE(String D_NFDATE) {
        this.D_NFDATE = D_NFDATE;
    }

    public String getD_FDOCTOR() {
        return D_FDOCTOR;
    }

    public void setD_FDOCTOR(String D_FDOCTOR) {
        this.D_FDOCTOR = D_FDOCTOR;
    }

    public String getSERVICE_ID() {
        return SERVICE_ID;
    }

    public void setSERVICE_ID(String SERVICE_ID) {
        this.SERVICE_ID = SERVICE_ID;
    }

    /**
     * getName reads the lower-case name field; this class has no upper-case NAME field.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSfcode() {
        return sfcode;
    }

    public void setSfcode(String sfcode) {
        this.sfcode = sfcode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * The ARCHIVES_ accessors and getSOURCE close the class; ARCHIVES_DATE is not parsed, and
     * ARCHIVES_URL is not checked in any way.
     */
    public String getARCHIVES_TYPE() {
        return ARCHIVES_TYPE;
    }

    public void setARCHIVES_TYPE(String ARCHIVES_TYPE) {
        this.ARCHIVES_TYPE = ARCHIVES_TYPE;
    }

    public String getARCHIVES_DATE() {
        return ARCHIVES_DATE;
    }

    public void setARCHIVES_DATE(String ARCHIVES_DATE) {
        this.ARCHIVES_DATE = ARCHIVES_DATE;
    }

    public String getARCHIVES_URL() {
        return ARCHIVES_URL;
    }

    public void setARCHIVES_URL(String ARCHIVES_URL) {
        this.ARCHIVES_URL = ARCHIVES_URL;
    }

    public String getARCHIVES_NAME() {
        return ARCHIVES_NAME;
    }

    public void setARCHIVES_NAME(String ARCHIVES_NAME) {
        this.ARCHIVES_NAME = ARCHIVES_NAME;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }
}
