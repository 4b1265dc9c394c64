/*
 * Holds one health-record entry as plain strings: name, age, avatar, a user ID, a blood-sugar
 * value, a StartDate to EndDate range and a series of further coded D506 fields. Each getter
 * returns its field unchanged and each setter overwrites it with no validation, parsing or
 * defaulting, so unset fields read as null. It extends JkxResponseBase and is serializable under a
 * fixed serialVersionUID.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 健康档案返回的实体
 */
public class JkxC020015Response extends JkxResponseBase implements Serializable
{
    /**
     * Fixed at 1L; changing it breaks deserialization of instances already serialized with this
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String D504_02; // 姓名
    private String D504_03; // 年龄
    private String D504_09; // 头像
    /**
     * D506_19 and the other uncommented coded fields are stored verbatim, and nothing in this
     * class gives them a meaning beyond their code names.
     */
    private String D506_19;
    private String D506_03; // 用户ID
    private String D506_24; // 血糖值
    private String D506_26;
    /**
     * D506_128 through D506_137, along with D506_77, D506_153 and D506_152, follow the same
     * pattern: one string each, with no relationship enforced among them.
     */
    private String D506_128;
    private String D506_129;
    private String D506_130;
    private String D506_131;
    private String D506_132;
    private String D506_32;
    private String D506_133;
    private String D506_77;
    private String D506_134;
    private String D506_135;
    private String D506_136;
    private String D506_137;
    private String D506_153;
    private String D506_152;
    /**
     * The date range is two independent strings; nothing ensures that StartDate comes before
     * EndDate or that either parses as a date.
     */
    private String StartDate;
    private String EndDate;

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
     * Accessors are grouped differently from the field declarations, so locate them by name rather
     * than by position.
     */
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

    public String getD506_128()
    {
        return D506_128;
    }

    public void setD506_128(String d506_128)
    {
        D506_128 = d506_128;
    }

    public String getD506_129()
    {
        return D506_129;
    }

    public void setD506_129(String d506_129)
    {
        D506_129 = d506_129;
    }

    public String getD506_03()
    {
        return D506_03;
    }

    public void setD506_03(String d506_03)
    {
        D506_03 = d506_03;
    }

    public String getD506_130()
    {
        return D506_130;
    }

    public void setD506_130(String d506_130)
    {
        D506_130 = d506_130;
    }

    public String getD506_19()
    {
        return D506_19;
    }

    public void setD506_19(String d506_19)
    {
        D506_19 = d506_19;
    }

    public String getD506_131()
    {
        return D506_131;
    }

    public void setD506_131(String d506_131)
    {
        D506_131 = d506_131;
    }

    public String getD506_132()
    {
        return D506_132;
    }

    public void setD506_132(String d506_132)
    {
        D506_132 = d506_132;
    }

    public String getD506_32()
    {
        return D506_32;
    }

    public void setD506_32(String d506_32)
    {
        D506_32 = d506_32;
    }

    public String getD506_133()
    {
        return D506_133;
    }

    public void setD506_133(String d506_133)
    {
        D506_133 = d506_133;
    }

    public String getD506_77()
    {
        return D506_77;
    }

    public void setD506_77(String d506_77)
    {
        D506_77 = d506_77;
    }

    public String getD506_134()
    {
        return D506_134;
    }

    public void setD506_134(String d506_134)
    {
        D506_134 = d506_134;
    }

    public String getD506_135()
    {
        return D506_135;
    }

    public void setD506_135(String d506_135)
    {
        D506_135 = d506_135;
    }

    public String getD506_136()
    {
        return D506_136;
    }

    public void setD506_136(String d506_136)
    {
        D506_136 = d506_136;
    }

    public String getD506_137()
    {
        return D506_137;
    }

    public void setD506_137(String d506_137)
    {
        D506_137 = d506_137;
    }

    public String getD506_153()
    {
        return D506_153;
    }

    /**
     * D506_153's accessors come before D506_152's, the reverse of numeric order, matching the
     * field declarations.
     */
    public void setD506_153(String d506_153)
    {
        D506_153 = d506_153;
    }

    public String getD506_152()
    {
        return D506_152;
    }

    public void setD506_152(String d506_152)
    {
        D506_152 = d506_152;
    }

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
}
