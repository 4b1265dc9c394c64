package com.talsadex.client.request.obj;

/**
 * 166/254: paging only.
 */
public class PageRequest extends PageRequest2 {
}
