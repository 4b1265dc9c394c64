/*
 * Wraps the banner entries in PAGE; setPAGE keeps the caller's list reference as given and accepts
 * null.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 *
 * @ClassName: JkxBannerResponseList
 * @Description: (Banner接口返回数据格式的封装宿主) 
 */
public class JkxBannerResponseList extends JkxResponseBase {

	private ArrayList<JkxBannerResponse> PAGE;

	public ArrayList<JkxBannerResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxBannerResponse> value) {
		this.PAGE = value;
	}

}
