package com.talsadex.client.request.obj;

/**
 * 275 证明列表.
 */
public class Birthday extends MemberOrderPageRequest {
}
