/*
 * Base of the request bodies: both paging values are strings that stay null until set, and the
 * refresh flag defaults to false.
 */
package com.talsadex.client.request.obj;

import java.io.Serializable;

/**
 * 所有请求体的基类: the paging pair every list request sends (PAGE_NO is the 0-based page index)
 * and the client-only flag telling a refresh from a load-more.
 */
public class AccountRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The first page is "0", not "1", following the 0-based rule above.
	 */
	private String PAGE_NO;
	private String PAGE_SIZE;
	// 刷新还是加载更多，只在客户端使用，不发送
	private boolean mRefreshOrLoadMore;

	public String getPAGE_NO() {
		return PAGE_NO;
	}

	public void setPAGE_NO(String PAGE_NO) {
		this.PAGE_NO = PAGE_NO;
	}

	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}

	public void setPAGE_SIZE(String PAGE_SIZE) {
		this.PAGE_SIZE = PAGE_SIZE;
	}

	public boolean ismRefreshOrLoadMore() {
		return mRefreshOrLoadMore;
	}

	public void setmRefreshOrLoadMore(boolean mRefreshOrLoadMore) {
		this.mRefreshOrLoadMore = mRefreshOrLoadMore;
	}
}
