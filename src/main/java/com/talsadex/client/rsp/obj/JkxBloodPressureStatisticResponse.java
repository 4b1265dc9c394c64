/*
 * Holds a blood-pressure statistics reply: three lists of chart and archive entries, plus two
 * parallel groups of seven string values, one unprefixed and one prefixed SAT_. The list setters
 * append one element per call instead of replacing the list, so a parser that calls them once per
 * array element builds each list in arrival order. Each list stays null until its first non-null
 * element arrives, so readers must check for null before iterating.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 血压统计响应实体类
 */
public class JkxBloodPressureStatisticResponse extends JkxResponseBase
{
    private ArrayList<LineDataAFTERResponse> DBPList;// 需要显示的舒张压数据
    private ArrayList<LineDataBeforeResponse> SBPList;// 需要显示的收缩压数据
    private ArrayList<HISTORYResponse> HISTORYList; // 血压归档信息

    /**
     * Seven plain strings with no parsing or validation; FLAT, CAUSE, NORMAL and the HEIGHT series
     * are stored and returned as-is, and any conversion is left to the caller.
     */
    private String FLAT;
    private String CAUSE;
    private String NORMAL;
    private String HEIGHT;
    private String HEIGHT1;
    private String HEIGHT2;
    private String HEIGHT3;

    /**
     * Mirrors the group above field for field under a SAT_ prefix; the two groups are independent,
     * so setting one never changes the other.
     */
    private String SAT_FLAT;
    private String SAT_CAUSE;
    private String SAT_NORMAL;
    private String SAT_HEIGHT;
    private String SAT_HEIGHT1;
    private String SAT_HEIGHT2;
    private String SAT_HEIGHT3;

    public String getFLAT()
    {
        return FLAT;
    }

    public void setFLAT(String fLAT)
    {
        FLAT = fLAT;
    }

    public String getCAUSE()
    {
        return CAUSE;
    }

    public void setCAUSE(String cAUSE)
    {
        CAUSE = cAUSE;
    }

    public String getNORMAL()
    {
        return NORMAL;
    }

    public void setNORMAL(String nORMAL)
    {
        NORMAL = nORMAL;
    }

    public String getHEIGHT()
    {
        return HEIGHT;
    }

    public void setHEIGHT(String hEIGHT)
    {
        HEIGHT = hEIGHT;
    }

    public String getHEIGHT1()
    {
        return HEIGHT1;
    }

    public void setHEIGHT1(String hEIGHT1)
    {
        HEIGHT1 = hEIGHT1;
    }

    public String getHEIGHT2()
    {
        return HEIGHT2;
    }

    public void setHEIGHT2(String hEIGHT2)
    {
        HEIGHT2 = hEIGHT2;
    }

    public String getHEIGHT3()
    {
        return HEIGHT3;
    }

    public void setHEIGHT3(String hEIGHT3)
    {
        HEIGHT3 = hEIGHT3;
    }

    public String getSAT_FLAT()
    {
        return SAT_FLAT;
    }

    public void setSAT_FLAT(String sAT_FLAT)
    {
        SAT_FLAT = sAT_FLAT;
    }

    public String getSAT_CAUSE()
    {
        return SAT_CAUSE;
    }

    public void setSAT_CAUSE(String sAT_CAUSE)
    {
        SAT_CAUSE = sAT_CAUSE;
    }

    public String getSAT_NORMAL()
    {
        return SAT_NORMAL;
    }

    public void setSAT_NORMAL(String sAT_NORMAL)
    {
        SAT_NORMAL = sAT_NORMAL;
    }

    public String getSAT_HEIGHT()
    {
        return SAT_HEIGHT;
    }

    public void setSAT_HEIGHT(String sAT_HEIGHT)
    {
        SAT_HEIGHT = sAT_HEIGHT;
    }

    public String getSAT_HEIGHT1()
    {
        return SAT_HEIGHT1;
    }

    public void setSAT_HEIGHT1(String sAT_HEIGHT1)
    {
        SAT_HEIGHT1 = sAT_HEIGHT1;
    }

    public String getSAT_HEIGHT2()
    {
        return SAT_HEIGHT2;
    }

    public void setSAT_HEIGHT2(String sAT_HEIGHT2)
    {
        SAT_HEIGHT2 = sAT_HEIGHT2;
    }

    public String getSAT_HEIGHT3()
    {
        return SAT_HEIGHT3;
    }

    public void setSAT_HEIGHT3(String sAT_HEIGHT3)
    {
        SAT_HEIGHT3 = sAT_HEIGHT3;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this object; returns
     * null if setSBPList never received a non-null element.
     */
    public ArrayList<LineDataBeforeResponse> getSBPList()
    {
        return SBPList;
    }

    /**
     * Appends rather than assigns: calling it with a and then b leaves SBPList as [a, b]. A null
     * argument is ignored, so this method cannot clear or replace the list, and duplicates are
     * kept.
     */
    public void setSBPList(LineDataBeforeResponse sBPList)
    {
        if (sBPList != null)
        {
            if (SBPList == null)
            {
                SBPList = new ArrayList<LineDataBeforeResponse>();
            }
            SBPList.add(sBPList);
        }
    }

    public ArrayList<LineDataAFTERResponse> getDBPList()
    {
        return DBPList;
    }

    /**
     * Same append-only rule as setSBPList, but fills DBPList, whose elements are
     * LineDataAFTERResponse.
     */
    public void setDBPList(LineDataAFTERResponse dBPList)
    {
        if (dBPList != null)
        {
            if (DBPList == null)
            {
                DBPList = new ArrayList<LineDataAFTERResponse>();
            }
            DBPList.add(dBPList);
        }
    }

    public ArrayList<HISTORYResponse> getHISTORYList()
    {
        return HISTORYList;
    }

    /**
     * Same append-only rule; a null argument is a no-op and does not create an empty list.
     */
    public void setHISTORYList(HISTORYResponse hISTORYList)
    {
        if (hISTORYList != null)
        {
            if (HISTORYList == null)
            {
                HISTORYList = new ArrayList<HISTORYResponse>();
            }
            HISTORYList.add(hISTORYList);
        }
    }

}
