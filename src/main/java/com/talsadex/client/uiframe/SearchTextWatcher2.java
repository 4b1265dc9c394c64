/*
 * Text watcher bound to SearchHospitalView that acts only after an edit has been applied.
 */
package com.talsadex.client.uiframe;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索医院输入框的监听：内容被清空时（包括点了清除按钮）重新请求全部医院。
 */
class SearchTextWatcher2 implements TextWatcher {

	final SearchHospitalView view;

	SearchTextWatcher2(SearchHospitalView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any edit that leaves the box empty triggers a reload, including deleting the last
		// character by hand.
		if (s.length() == 0) {
			// 搜索框内容为空时，请求全部
			view.reloadHospitals();
		}
	}
}
