/*
 * Pairs a bracelet device object with a string selection flag in a serializable holder.
 */
package com.talsadex.client.rsp.obj;

import com.watchdata.sharkey.sdk.Sharkey;

import java.io.Serializable;

/**
 * 手环设备响应实体类
 */
public class JkxBraceletDeviceResponse implements Serializable
{

    private static final long serialVersionUID = 5762821528957143504L;

    private String IFSELECTED;// 是否是默认设备 0否 1是

    /**
     * Serialization throws NotSerializableException unless the Sharkey instance held here is
     * itself serializable.
     */
    private Sharkey devicekey;// 设备信息

    public Sharkey getDevicekey()
    {
        return devicekey;
    }

    public void setDevicekey(Sharkey devicekey)
    {
        this.devicekey = devicekey;
    }

    public String getIFSELECTED()
    {
        return IFSELECTED;
    }

    public void setIFSELECTED(String iFSELECTED)
    {
        IFSELECTED = iFSELECTED;
    }

}
