/*
 * Holds seven text fields plus a list of ADVICEResponse entries that is built up one entry at a
 * time. setADVICEList appends rather than replaces, so the list grows with each non-null call, and
 * getADVICEList returns that same list object rather than a copy.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class HISTORYResponse
{
    private String MEMBER_ID;
    private String IS_POPUPOUT;
    private String TIME_SCOPE;
    private String ID;
    private String DATE_TYPE;
    private String TEST_TYPE;
    private String TYPE;
    /**
     * Stays null until the first non-null entry is added, so a caller of the getter must treat
     * null as an empty list.
     */
    private ArrayList<ADVICEResponse> ADVICEList = null;
	
    public String getMEMBER_ID()
    {
        return this.MEMBER_ID;
    }
    public void setMEMBER_ID(String ln){
        this.MEMBER_ID = ln;
    }

    public String getIS_POPUPOUT()
    {
        return this.IS_POPUPOUT;
    }
    public void setIS_POPUPOUT(String ln){
        this.IS_POPUPOUT = ln;
    }

    public String getTIME_SCOPE()
    {
        return this.TIME_SCOPE;
    }
    public void setTIME_SCOPE(String ln){
        this.TIME_SCOPE = ln;
    }

    public String getID()
    {
        return this.ID;
    }
    public void setID(String ln){
        this.ID = ln;
    }

    public String getDATE_TYPE()
    {
        return this.DATE_TYPE;
    }
    public void setDATE_TYPE(String ln){
        this.DATE_TYPE = ln;
    }

    public String getTEST_TYPE()
    {
        return this.TEST_TYPE;
    }
    public void setTEST_TYPE(String ln){
        this.TEST_TYPE = ln;
    }

    public String getTYPE()
    {
        return this.TYPE;
    }
    public void setTYPE(String ln){
        this.TYPE = ln;
    }

    public ArrayList<ADVICEResponse> getADVICEList()
    {
        return this.ADVICEList;
    }

    /**
     * Calling this with A and then B leaves [A, B]; a null argument is ignored and does not create
     * the list.
     */
    public void setADVICEList (ADVICEResponse ln){
        if (ln != null){
            if (this.ADVICEList == null){
                this.ADVICEList = new ArrayList<ADVICEResponse>();
			}
            this.ADVICEList.add(ln);
        }
    }
}
