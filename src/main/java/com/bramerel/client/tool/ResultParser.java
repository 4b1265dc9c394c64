/*
 * Turns JSON text from speech services into plain strings. parseIatResult joins the first
 * candidate word of every segment, and parseTransResult reads one field of the translation object.
 * Both catch any error, print it and return what was built so far.
 */
package com.bramerel.client.tool;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 讯飞语音听写结果（JSON文本）的解析。
 */
public class ResultParser {

	private ResultParser() {
	}

	/**
	 * 听写结果：把 ws 里每个词的第一个候选 cw[0].w 依次连起来。解析失败时返回已拼出的部分。
	 */
	public static String parseIatResult(String json) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONObject joResult = new JSONObject(new JSONTokener(json));
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				// 转写结果词，默认使用第一个结果
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				// Only candidate 0 is taken. An empty cw array throws and ends the loop, keeping
				// the words joined before it.
				JSONObject obj = items.getJSONObject(0);
				ret.append(obj.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}

	/**
	 * 翻译结果：trans_result 里 key（"src" 原文、"dst" 译文）的值；没有时返回空串。
	 */
	public static String parseTransResult(String json, String key) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONObject resultJson = new JSONObject(new JSONTokener(json));
			// optJSONObject gives null when the field is missing or is not an object, and
			// optString gives "" for a missing key, so neither case throws.
			JSONObject transResult = resultJson.optJSONObject("trans_result");
			if (transResult != null) {
				ret.append(transResult.optString(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
