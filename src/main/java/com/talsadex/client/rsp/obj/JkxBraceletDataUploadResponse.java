/*
 * Wraps a single result string from an upload reply, stored and returned unchanged with no
 * interpretation.
 */
package com.talsadex.client.rsp.obj;

/**
 * 数据上传响应实体类
 */
public class JkxBraceletDataUploadResponse extends JkxResponseBase
{
    private String RESULT;// 服务端执行结果

    public String getRESULT()
    {
        return RESULT;
    }

    public void setRESULT(String rESULT)
    {
        RESULT = rESULT;
    }

}
