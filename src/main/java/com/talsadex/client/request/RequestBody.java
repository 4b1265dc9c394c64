/*
 * Stores one id through setText into dcId, read back by getDcId, beside the inherited paging
 * fields.
 */
package com.talsadex.client.request;

import com.talsadex.client.request.obj.AccountRequest;

/**
 * 删除我的评价（156）的请求体：只带要删除的评价id，作为DC_ID发送。
 */
public class RequestBody extends AccountRequest {

	private static final long serialVersionUID = 1L;

	// 评价id
	private String dcId;

	public void setText(String dcId) {
		this.dcId = dcId;
	}

	public String getDcId() {
		return dcId;
	}
}
