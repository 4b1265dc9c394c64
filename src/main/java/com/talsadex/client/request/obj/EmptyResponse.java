package com.talsadex.client.request.obj;

/**
 * 248 发现: no keys.
 */
public class EmptyResponse extends AccountRequest {
}
