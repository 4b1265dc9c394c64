/*
 * Gathers past-history records into a lazily created list, one per setmList call; null records are
 * skipped, and getmList returns null until one is added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 *  既往病史返回集合
 */
public class JkxC020007ResponseList extends JkxResponseBase
{
    private ArrayList<JkxC020007Response> mList;

    public ArrayList<JkxC020007Response> getmList()
    {
        return mList;
    }

    public void setmList(JkxC020007Response mList)
    {
        if (mList != null)
        {
            if (this.mList == null)
                this.mList = new ArrayList<JkxC020007Response>();
            this.mList.add(mList);
        }
    }

}
