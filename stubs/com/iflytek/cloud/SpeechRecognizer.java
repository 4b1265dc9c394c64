// Stand-in for the iflytek MSC SDK's com.iflytek.cloud.SpeechRecognizer. It only keeps the
// parameters it is given; the recognition itself is done by the stand-in RecognizerDialog, which
// answers the text a setting supplies.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

	private final Map<String, String> parameters = new HashMap<String, String>();

	private SpeechRecognizer() {
	}

	/** 创建识别对象；初始化结果（总是成功）异步回调给 listener */
	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
		return recognizer;
	}

	/** value 为 null 时清除该参数；key 为 "params" 且 value 为 null 时清除全部参数 */
	public boolean setParameter(String key, String value) {
		if (key == null) {
			return false;
		}
		if (value == null) {
			if ("params".equals(key)) {
				parameters.clear();
			} else {
				parameters.remove(key);
			}
			return true;
		}
		parameters.put(key, value);
		return true;
	}
}
