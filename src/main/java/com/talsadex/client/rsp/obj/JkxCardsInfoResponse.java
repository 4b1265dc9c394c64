/*
 * Holds one membership card's code, type, review status and status name, along with its make and
 * expiry dates, all as strings.
 */
package com.talsadex.client.rsp.obj;

/**
 * 会员卡信息响应实体类
 */
public class JkxCardsInfoResponse extends JkxResponseBase
{
    /**
     * Four fields carry an m prefix, so their accessors are named getmCODE, setmSTATUS and so on,
     * while MAKEDATE and EXPDATE use plain names.
     */
    private String mCODE;// 卡号
    private String mTYPE;// 卡类别
    private String mSTATUS;// 审核状态
    /**
     * mSTATUS_NAME and mSTATUS are set independently, and nothing here keeps them in step.
     */
    private String mSTATUS_NAME;
    /**
     * Dates are kept as unparsed strings; nothing here compares EXPDATE with MAKEDATE or with the
     * current date.
     */
    private String MAKEDATE;// 制卡日期
    private String EXPDATE;// 到期日期

    public String getMAKEDATE()
    {
        return MAKEDATE;
    }

    public void setMAKEDATE(String mAKEDATE)
    {
        MAKEDATE = mAKEDATE;
    }

    public String getEXPDATE()
    {
        return EXPDATE;
    }

    public void setEXPDATE(String eXPDATE)
    {
        EXPDATE = eXPDATE;
    }

    public String getmCODE()
    {
        return mCODE;
    }

    public void setmCODE(String mCODE)
    {
        this.mCODE = mCODE;
    }

    public String getmTYPE()
    {
        return mTYPE;
    }

    public void setmTYPE(String mTYPE)
    {
        this.mTYPE = mTYPE;
    }

    public String getmSTATUS()
    {
        return mSTATUS;
    }

    public void setmSTATUS(String mSTATUS)
    {
        this.mSTATUS = mSTATUS;
    }

    public String getmSTATUS_NAME()
    {
        return mSTATUS_NAME;
    }

    public void setmSTATUS_NAME(String mSTATUS_NAME)
    {
        this.mSTATUS_NAME = mSTATUS_NAME;
    }
}
