/*
 * Shows the Discover tab in a WebView whose address comes from the server. refresh asks the owning
 * fragment, through event 1, to fetch the address, and the fragment passes the result back through
 * loadUrl. initJkxData must have created the WebView before either call is used.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.EmptyResponse;

/**
 * 发现页（底部菜单“发现”）：发现页地址由服务器下发（248），页面用 WebView 打开它。
 */
public class MainFindView extends BaseJkxFragment {

	WebView webView;

	public MainFindView(Context context, EventCallback cb) {
		super(context, cb);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_webview_content, null);
	}

	@Override
	protected void initJkxData() {
		// 底部菜单的根页面，没有返回按钮
		mJkxView.findViewById(R.id.jkx_title_left_btn).setVisibility(View.GONE);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.find_title);
		webView = (WebView) mJkxView.findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new FindViewClient());
	}

	/**
	 * 请求发现页地址，回来后由 loadUrl 打开
	 */
	public void refresh() {
		// An EmptyResponse is the payload of the request event; the view does not wait for the
		// reply.
		mEventCallBack.onEvent2(1, new EmptyResponse());
	}

	/**
	 * 空地址不加载
	 */
	public void loadUrl(String url) {
		// Null or blank addresses are ignored, so an empty reply leaves the current page in place.
		if (url != null && url.trim().length() > 0) {
			webView.loadUrl(url);
		}
	}

	private class FindViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 页面内的链接仍在本页打开
			view.loadUrl(url);
			// Returning true after loading the link in the same view keeps navigation inside this
			// WebView instead of handing the link to another app.
			return true;
		}
	}
}
