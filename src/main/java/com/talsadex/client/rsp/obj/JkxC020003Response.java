/*
 * Holds one person's detail record together with the assigned service worker's name, phone and
 * avatar, all as plain strings under coded field names. It extends JkxResponseBase and is
 * serializable with a fixed serialVersionUID.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 我的详情响应实体
 */
public class JkxC020003Response extends JkxResponseBase implements Serializable
{
    /**
     * Fixed at 1L so that serialized forms stay readable across compatible field changes; changing
     * it breaks deserialization of data already stored.
     */
    private static final long serialVersionUID = 1L;

    private String D504_01;// 客户ID
    private String D504_09;// 客户头像
    private String D504_02;// 客户姓名
    private String D504_03;// 客户年龄
    private String D504_05;// 所属服务人员姓名
    /**
     * The only field here with the D101 prefix; it is stored as a string with no format check,
     * like the rest.
     */
    private String D101_02;// 服务人员电话
    private String D504_11;// 服务人员头像

    public String getD504_01()
    {
        return D504_01;
    }

    public void setD504_01(String d504_01)
    {
        D504_01 = d504_01;
    }

    public String getD504_09()
    {
        return D504_09;
    }

    public void setD504_09(String d504_09)
    {
        D504_09 = d504_09;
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

    public String getD504_05()
    {
        return D504_05;
    }

    public void setD504_05(String d504_05)
    {
        D504_05 = d504_05;
    }

    public String getD504_11()
    {
        return D504_11;
    }

    public void setD504_11(String d504_11)
    {
        D504_11 = d504_11;
    }

    public String getD101_02()
    {
        return D101_02;
    }

    public void setD101_02(String d101_02)
    {
        D101_02 = d101_02;
    }

}
