/*
 * Builds a serializable list of bracelet devices, one entry at a time, through setmList.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 手环设备列表响应实体类
 */
public class JkxBraceletDeviceResponseList implements Serializable
{

    private static final long serialVersionUID = 5560878246080965795L;

    private ArrayList<JkxBraceletDeviceResponse> mList;// 设备列表

    public ArrayList<JkxBraceletDeviceResponse> getmList()
    {
        return mList;
    }

    /**
     * Adds the device rather than replacing the list; null is ignored, and the list is created
     * only when the first real device arrives, so getmList can return null.
     */
    public void setmList(JkxBraceletDeviceResponse mList)
    {
        if (mList != null)
        {
            if (this.mList == null)
                this.mList = new ArrayList<JkxBraceletDeviceResponse>();
            this.mList.add(mList);
        }
    }
}
