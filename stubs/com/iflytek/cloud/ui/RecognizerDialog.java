// Stand-in for the iflytek MSC SDK's com.iflytek.cloud.ui.RecognizerDialog. There is no
// microphone or speech service: show() "hears" the text a setting supplies and hands it to the
// listener as one final result, in the SDK's JSON result format
// ({"sn":1,"ls":true,"ws":[{"bg":0,"cw":[{"sc":0,"w":"..."}]}]}), on the main thread.
//
// Settings (system properties):
//   iflytek.speech.text         the recognized text; unset or empty answers error 10118
//                               ("您好像没有说话哦.", no speech heard)
//   iflytek.speech.translation  when set, the result also carries
//                               "trans_result":{"src":<text>,"dst":<this>} (translation mode)
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {

	/** 没有检测到说话（SDK 的 ERROR_NO_MATCH 之类，10118） */
	static final int ERROR_NO_SPEECH = 10118;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private RecognizerDialogListener listener;
	private Runnable pending;

	public RecognizerDialog(Context context, final InitListener initListener) {
		if (initListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					initListener.onInit(0);
				}
			});
		}
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		dismiss();
		pending = new Runnable() {
			@Override
			public void run() {
				pending = null;
				deliver();
			}
		};
		handler.post(pending);
	}

	public void dismiss() {
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}

	private void deliver() {
		if (listener == null) {
			return;
		}
		String text = System.getProperty("iflytek.speech.text");
		if (text == null || text.length() == 0) {
			listener.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦."));
			return;
		}
		try {
			JSONObject word = new JSONObject();
			word.put("sc", 0);
			word.put("w", text);
			JSONObject ws = new JSONObject();
			ws.put("bg", 0);
			ws.put("cw", new JSONArray().put(word));
			JSONObject result = new JSONObject();
			result.put("sn", 1);
			result.put("ls", true);
			result.put("bg", 0);
			result.put("ed", 0);
			result.put("ws", new JSONArray().put(ws));
			String translation = System.getProperty("iflytek.speech.translation");
			if (translation != null) {
				JSONObject trans = new JSONObject();
				trans.put("src", text);
				trans.put("dst", translation);
				result.put("trans_result", trans);
			}
			listener.onResult(new RecognizerResult(result.toString()), true);
		} catch (JSONException e) {
			listener.onError(new SpeechError(ERROR_NO_SPEECH, e.getMessage()));
		}
	}
}
