/*
 * Holds a blood-sugar statistics reply: three summary strings plus four lists for the pie chart,
 * the before-meal and after-meal lines, and the archive history. Each list setter adds a single
 * element per call and creates its list on the first non-null element, so the lists grow in call
 * order and stay null if nothing was added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 血糖统计响应
 */
public class JkxBloodSugarStatisticResponse extends JkxResponseBase
{

    /**
     * Stored verbatim as strings; nothing here checks or converts them.
     */
    private String HEIGHT;
    private String NORMAL;
    private String FLAT;
    private ArrayList<PieDataResponse> PIEList;// 饼图数据
    private ArrayList<LineDataAFTERResponse> AFTERList;// 餐后数据
    private ArrayList<LineDataBeforeResponse> BEFOREList;// 餐前数据
    private ArrayList<HISTORYResponse> HISTORYList; // 血糖归档信息

    public String getHEIGHT()
    {
        return HEIGHT;
    }

    public void setHEIGHT(String hEIGHT)
    {
        HEIGHT = hEIGHT;
    }

    public String getNORMAL()
    {
        return NORMAL;
    }

    public void setNORMAL(String nORMAL)
    {
        NORMAL = nORMAL;
    }

    public String getFLAT()
    {
        return FLAT;
    }

    public void setFLAT(String fLAT)
    {
        FLAT = fLAT;
    }

    public ArrayList<PieDataResponse> getPIEList()
    {
        return PIEList;
    }

    /**
     * Appends one pie entry; null is ignored, so a reply with no pie data leaves getPIEList
     * returning null rather than an empty list.
     */
    public void setPIEList(PieDataResponse pIEList)
    {
        if (pIEList != null)
        {
            if (PIEList == null)
            {
                PIEList = new ArrayList<PieDataResponse>();
            }
            PIEList.add(pIEList);
        }
    }

    /**
     * Returns the list itself, so edits made by the caller are visible here.
     */
    public ArrayList<LineDataBeforeResponse> getBEFOREList()
    {
        return BEFOREList;
    }

    /**
     * Appends like setPIEList; the list keeps duplicates and insertion order.
     */
    public void setBEFOREList(LineDataBeforeResponse bEFOREList)
    {
        if (bEFOREList != null)
        {
            if (BEFOREList == null)
            {
                BEFOREList = new ArrayList<LineDataBeforeResponse>();
            }
            BEFOREList.add(bEFOREList);
        }
    }

    public ArrayList<LineDataAFTERResponse> getAFTERList()
    {
        return AFTERList;
    }

    /**
     * Same rule: one element is added per non-null call and nothing is ever removed.
     */
    public void setAFTERList(LineDataAFTERResponse aFTERList)
    {
        if (aFTERList != null)
        {
            if (AFTERList == null)
            {
                AFTERList = new ArrayList<LineDataAFTERResponse>();
            }
            AFTERList.add(aFTERList);
        }
    }

    public ArrayList<HISTORYResponse> getHISTORYList()
    {
        return HISTORYList;
    }

    /**
     * A null argument leaves HISTORYList untouched, including leaving it null.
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
