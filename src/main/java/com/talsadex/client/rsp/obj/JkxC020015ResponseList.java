/*
 * Gathers health-record entries into a lazily created list, one per setmList call; null entries
 * are skipped, and getmList returns null until one is added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 *  健康档案返回集合
 */
public class JkxC020015ResponseList extends JkxResponseBase
{
    private ArrayList<JkxC020015Response> mList;

    public ArrayList<JkxC020015Response> getmList()
    {
        return mList;
    }

    public void setmList(JkxC020015Response mList)
    {
        if (mList != null)
        {
            if (this.mList == null)
                this.mList = new ArrayList<JkxC020015Response>();
            this.mList.add(mList);
        }
    }

}
