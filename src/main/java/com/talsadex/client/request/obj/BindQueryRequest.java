package com.talsadex.client.request.obj;

/**
 * 249 绑定设备列表.
 */
public class BindQueryRequest extends NameTypePageRequest {
}
