/*
 * Holds the file entries a RequestPacket carries; NetConnection turns any non-null list, even an
 * empty one, into a multipart body.
 */
package com.talsadex.client.net;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 上传的文件：每一项是 名称 → 本地文件路径（如 IMG1、RATT、IMG、MP3），NetConnection 把它们作为
 * multipart 的文件部分发送，部分名就是这一项的名称。
 */
public class RequestParams {

	private List<NameValuePair> mParams = new ArrayList<NameValuePair>();

	public void setParams(List<? extends NameValuePair> params) {
		// Replaces the list rather than appending to it; null leaves an empty list.
		mParams = new ArrayList<NameValuePair>();
		if (params != null) {
			mParams.addAll(params);
		}
	}

	public List<NameValuePair> getParams() {
		return mParams;
	}
}
