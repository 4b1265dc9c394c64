/*
 * Shows a title bar and a JavaScript-enabled web view that loads a given URL and keeps all link
 * navigation inside itself. Both the title's left button and the Back key step back through the
 * page history first. Only the left button, once the history is empty, raises event 1 so the host
 * can leave the page. A loading indicator covers each page from start to finish. initJkxData must
 * run before setTitleAndLoad, because it looks up the web view.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;

public class WebPage extends BaseJkxFragment implements View.OnClickListener {

	WebView webView;

	public WebPage(Context context, EventCallback cb) {
		super(context, cb);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_webview_content, null);
	}

	@Override
	protected void initJkxData() {
		initLeftButton();
		this.webView = (WebView) mJkxView.findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPageViewClient());
		webView.setOnKeyListener(new WebPageBackKeyListener(this));
	}

	public void initLeftButton() {
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
	}

	public void setTitleAndLoad(String title, String url) {
		TextView jkxTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkxTitle.setText(title);
		// A null or whitespace-only URL changes only the title and leaves the loaded page as it
		// is.
		if (url != null && url.trim().length() > 0) {
			webView.loadUrl(url);
		}
	}

	/**
	 * Attaches the given handler to the title's left button through ViewHandlerUtil.
	 */
	public void bindHandler(Handler handler) {
		View leftButton = mJkxView.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.attachHandler(leftButton, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// The history is used up first; only after that does the button report event 1 to
			// close the page.
			if (webView.canGoBack()) {				
				webView.goBack();
			} else {				
				mEventCallBack.onEvent2(1, null);
			}
			break;
		}
	}

	private class WebPageViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Returning true marks the URL as handled here, because it has just been loaded into
			// this same view.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			ViewHandlerUtil.showLoading(mContext);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			ViewHandlerUtil.hideLoading();
		}

	}
}
