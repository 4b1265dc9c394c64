/*
 * Holds one past-history record for a person: name, age, avatar and region, a StartDate to EndDate
 * range, and coded blood-sugar, blood-pressure and weight readings. Every value is a String with
 * no parsing, range checks or unit handling, so a caller that compares readings or dates must
 * convert them first. Getters and setters simply read and write the matching field, and the class
 * is serializable with a fixed serialVersionUID.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 既往病史返回的实体
 */
public class JkxC020007Response extends JkxResponseBase implements Serializable
{
    /**
     * Fixed at 1L; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as raw strings; nothing here checks that StartDate precedes EndDate or that either one
     * is a well-formed date.
     */
    private String StartDate;
    private String EndDate;
    private String D504_02; // 客户姓名
    private String D504_03; // 客户年龄
    private String D504_09; // 客户头像
    private String D504_13; // 客户归属地

    /**
     * D506_17 and the other uncommented coded fields are stored verbatim, and nothing in this
     * class gives them a meaning beyond their code names.
     */
    private String D506_17;
    private String D506_03; // 用户ID

    /* 血糖信息 */
    private String D506_19;
    private String D506_24; // 血糖值
    private String D506_25; // 血糖归档
    private String D506_26;
    private String D506_92;
    private String D506_57;
    private String D506_32;

    /* 血压信息 */
    private String D506_105;
    /**
     * Systolic, diastolic and pulse are independent strings; setting one leaves the others
     * unchanged, and none is checked against the others.
     */
    private String D506_58; // 收缩压
    private String D506_59; // 舒张压
    private String D506_60; // 脉搏
    private String D506_29; // 血压归档

    /* 体重信息 */
    private String D506_149; // 目前体重
    /**
     * Current and ideal weight are both strings with no unit attached, so any difference between
     * them must be computed by the caller after parsing.
     */
    private String D506_150; // 理想体重

    public String getStartDate()
    {
        return StartDate;
    }

    public void setStartDate(String startDate)
    {
        StartDate = startDate;
    }

    public String getEndDate()
    {
        return EndDate;
    }

    public void setEndDate(String endDate)
    {
        EndDate = endDate;
    }

    public String getD504_02()
    {
        return D504_02;
    }

    public void setD504_02(String d504_02)
    {
        D504_02 = d504_02;
    }

    public String getD504_03()
    {
        return D504_03;
    }

    public void setD504_03(String d504_03)
    {
        D504_03 = d504_03;
    }

    public String getD504_09()
    {
        return D504_09;
    }

    public void setD504_09(String d504_09)
    {
        D504_09 = d504_09;
    }

    /**
     * Like every accessor in this class, these read or write the field directly; a null written
     * here comes back as null.
     */
    public String getD506_17()
    {
        return D506_17;
    }

    public void setD506_17(String d506_17)
    {
        D506_17 = d506_17;
    }

    public String getD506_03()
    {
        return D506_03;
    }

    public void setD506_03(String d506_03)
    {
        D506_03 = d506_03;
    }

    public String getD506_19()
    {
        return D506_19;
    }

    public void setD506_19(String d506_19)
    {
        D506_19 = d506_19;
    }

    public String getD506_24()
    {
        return D506_24;
    }

    public void setD506_24(String d506_24)
    {
        D506_24 = d506_24;
    }

    public String getD506_26()
    {
        return D506_26;
    }

    public void setD506_26(String d506_26)
    {
        D506_26 = d506_26;
    }

    /**
     * The accessors are not in field order; D504_13 and D506_25 sit here among the blood-sugar
     * accessors, so find them by name.
     */
    public String getD504_13()
    {
        return D504_13;
    }

    public void setD504_13(String d504_13)
    {
        D504_13 = d504_13;
    }

    public String getD506_25()
    {
        return D506_25;
    }

    public void setD506_25(String d506_25)
    {
        D506_25 = d506_25;
    }

    public String getD506_92()
    {
        return D506_92;
    }

    public void setD506_92(String d506_92)
    {
        D506_92 = d506_92;
    }

    public String getD506_57()
    {
        return D506_57;
    }

    public void setD506_57(String d506_57)
    {
        D506_57 = d506_57;
    }

    public String getD506_32()
    {
        return D506_32;
    }

    public void setD506_32(String d506_32)
    {
        D506_32 = d506_32;
    }

    public String getD506_105()
    {
        return D506_105;
    }

    public void setD506_105(String d506_105)
    {
        D506_105 = d506_105;
    }

    public String getD506_58()
    {
        return D506_58;
    }

    public void setD506_58(String d506_58)
    {
        D506_58 = d506_58;
    }

    public String getD506_59()
    {
        return D506_59;
    }

    public void setD506_59(String d506_59)
    {
        D506_59 = d506_59;
    }

    public String getD506_60()
    {
        return D506_60;
    }

    public void setD506_60(String d506_60)
    {
        D506_60 = d506_60;
    }

    public String getD506_29()
    {
        return D506_29;
    }

    public void setD506_29(String d506_29)
    {
        D506_29 = d506_29;
    }

    public String getD506_149()
    {
        return D506_149;
    }

    public void setD506_149(String d506_149)
    {
        D506_149 = d506_149;
    }

    public String getD506_150()
    {
        return D506_150;
    }

    public void setD506_150(String d506_150)
    {
        D506_150 = d506_150;
    }

}
