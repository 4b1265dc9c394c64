/*
 * Adds the PAGE list to the base response fields; getPAGE returns null when the response carries
 * no PAGE key.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 签约机构列表（170）。作为Gson目标类使用，PAGE对应返回中的PAGE数组。
 */
public class hospitalResponseList extends JkxResponseBase {
	private ArrayList<hospitalResponse> PAGE;

	public ArrayList<hospitalResponse> getPAGE() {
		return PAGE;
	}
}
