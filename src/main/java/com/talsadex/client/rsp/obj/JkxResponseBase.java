/*
 * Subclasses inherit four independent paging strings. Nothing here parses them or checks that they
 * agree; a COUNT of 45 with PAGE_SIZE 10 implies TOTAL_PAGE 5, but any mismatch is kept as
 * received.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 所有返回数据的基类。分页列表的解析器把 COUNT、PAGE_NO、PAGE_SIZE、TOTAL_PAGE 原样以字符串存在这里。
 */
public class JkxResponseBase implements Serializable {

	// 总条数
	private String mCount;
	// 当前页（从0开始）
	private String mPageNo;
	// 每页条数
	private String mPageSize;
	// 总页数
	private String mTotalPage;

	public String getmCount() {
		return mCount;
	}

	public void setmCount(String mCount) {
		this.mCount = mCount;
	}

	public String getmPageNo() {
		return mPageNo;
	}

	public void setmPageNo(String mPageNo) {
		this.mPageNo = mPageNo;
	}

	public String getmPageSize() {
		return mPageSize;
	}

	public void setmPageSize(String mPageSize) {
		this.mPageSize = mPageSize;
	}

	public String getmTotalPage() {
		return mTotalPage;
	}

	public void setmTotalPage(String mTotalPage) {
		this.mTotalPage = mTotalPage;
	}
}
