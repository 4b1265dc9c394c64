/*
 * Routes speech-recognition dialog callbacks to PurchaseApplyView. Errors are shown as toasts.
 * When owner.translateEnabled is set, results go to translation checking; otherwise they are
 * appended as recognized text.
 */
package com.talsadex.client.uiframe;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.bramerel.client.tool.ToastUtil;

class SpeechResultListener implements RecognizerDialogListener {
	final PurchaseApplyView owner;

	SpeechResultListener(PurchaseApplyView parent) {
		
		owner = parent;
	}


	@Override
	// 识别回调错误.
	public void onError(SpeechError error) {
		// Only with translation on, error code 14002 adds a line asking the user to confirm the
		// translation feature is enabled.
		if(owner.translateEnabled&&error.getErrorCode()==14002){
			ToastUtil.show(owner.mContext, error.getPlainDescription(true)+"\n请确认是否已开通翻译功能", 0);
		}else{
			ToastUtil.show(owner.mContext, error.getPlainDescription(true), 0);
		}
	}
	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		// isLast is ignored, so every partial result takes the same path.
		if (owner.translateEnabled) {
			owner.checkTranslationResult(results);
		} else {
			owner.appendRecognizedText(results);
		}

	}

	
}
