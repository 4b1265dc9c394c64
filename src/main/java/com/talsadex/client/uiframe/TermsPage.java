/*
 * Shows one of three terms screens chosen by the index passed to showTerms. Index 1 shows the
 * registration terms and index 2 the statement text, both from string resources in a scroll view.
 * Index 3 loads a signing agreement in a JavaScript-enabled web view, and any other index leaves
 * the screen unchanged. The back button reports event 1. The inner web client keeps links in the
 * web view and shows a loading indicator while each page loads.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.net.NetClient;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 条款页面，根据类型显示：
 * 1.注册协议内容
 * 2.声明内容
 * 3.网页形式的签约协议
 */

public class TermsPage extends BaseView implements View.OnClickListener {

	public TermsPage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}
	
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_regist_terms_view, null);
	}

	@Override
	protected void initJkxData() {
		initBackButton();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void showTerms(int index, String articleAddr) {
		ScrollView scrollView = (ScrollView) mJkxView.findViewById(R.id.scrollview);
		TextView titleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		TextView contentText = (TextView) mJkxView.findViewById(R.id.tx_sm);
		switch (index) {
			case 1 :
				scrollView.setVisibility(View.VISIBLE);
				titleText.setText(R.string.regist_term_title);
				contentText.setText(R.string.regist_term);
				break;
			case 2 :
				scrollView.setVisibility(View.VISIBLE);
				titleText.setText(R.string.regist_term_title_mz);
				contentText.setText(R.string.mz_sm);
				break;
			case 3 :
				WebView webView = (WebView) mJkxView.findViewById(R.id.webview);
				webView.setVisibility(View.VISIBLE);
				titleText.setText(mContext.getResources().getString(R.string.sign_agreement));
				webView.getSettings().setJavaScriptEnabled(true);
				// articleAddr is appended as given, so "abc" yields baseUrl + "/?id=abc".
				String url = NetClient.baseUrl + "/?id=" + articleAddr;
				Log.e("url", url);
				webView.loadUrl(url);
				webView.setWebViewClient(new TermsWebViewClient());
				break;
			default :
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jkx_title_left_btn :
				// The back button reports event 1 with no payload.
				mEventCallBack.onEvent2(1, null);
				break;
			default :
				break;
		}
	}
	
	public void initBackButton() {
		Button leftBackButton = (Button) (mJkxView.findViewById(R.id.jkx_title_left_btn));
		leftBackButton.setVisibility(View.VISIBLE);
		leftBackButton.setOnClickListener(this);
		leftBackButton.setBackgroundResource(R.drawable.bt_back);
	}
	
	@SuppressWarnings("deprecation")
	private class TermsWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link loads in this same web view; returning true tells the web view the app
			// handled the navigation.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Shown on each page start and hidden in onPageFinished, so each redirect and link
			// load shows it again.
			ViewHandlerUtil.showLoading(mContext);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			ViewHandlerUtil.hideLoading();
		}
	}
}
