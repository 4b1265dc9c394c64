/*
 * Holds a single result string for a cancellation reply; unlike the neighbouring response types,
 * it does not extend JkxResponseBase.
 */
package com.talsadex.client.rsp.obj;

/**
 * 返回退约信息实体
 */
public class JkxCancelSignResponse {
    private String RESULT;// 执行结果

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String rESULT) {
        RESULT = rESULT;
    }

}
