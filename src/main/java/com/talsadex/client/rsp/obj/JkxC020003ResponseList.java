/*
 * Gathers detail records into a lazily created list, one record per setmList call; null records
 * are skipped, and getmList returns null until one is added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 我的详情响应实体集合
 */
public class JkxC020003ResponseList extends JkxResponseBase
{
    private ArrayList<JkxC020003Response> mList;

    public ArrayList<JkxC020003Response> getmList()
    {
        return mList;
    }

    public void setmList(JkxC020003Response mList)
    {
        if (mList != null)
        {
            if (this.mList == null)
                this.mList = new ArrayList<JkxC020003Response>();
            this.mList.add(mList);
        }
    }

}
