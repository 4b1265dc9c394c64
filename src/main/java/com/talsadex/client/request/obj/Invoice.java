package com.talsadex.client.request.obj;

/**
 * 208 绑定健康卡.
 */
public class Invoice extends AccountBindRequest {
}
