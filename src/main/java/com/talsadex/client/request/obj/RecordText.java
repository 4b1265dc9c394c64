package com.talsadex.client.request.obj;

/**
 * 183 血压记录.
 */
public class RecordText extends MemberPageRequest {
}
