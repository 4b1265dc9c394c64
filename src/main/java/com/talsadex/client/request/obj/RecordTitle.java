package com.talsadex.client.request.obj;

/**
 * 236 胎心历史.
 */
public class RecordTitle extends MemberHistoryRequest {
}
