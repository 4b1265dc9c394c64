/*
 * Shows a title bar over a JavaScript-enabled web view whose file requests are answered through an
 * option dialog. The chrome client gets this page as its FileChooserCallback, and chooseFile or
 * chooseFiles stores the pending single or multi-file callback and opens the dialog. The dialog's
 * choice leaves as an event through ChooserOptionListener. Later, handleCameraResult or
 * handleImagePath gives the stored callback a file Uri, or null, and then clears it. Cancelling
 * the dialog answers any pending callback with null. initJkxData must run before setTitleAndLoad
 * or the result handlers, because it looks up the web view.
 */
package com.talsadex.client.uiframe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.webchrome.ActivityIntents;
import com.talsadex.client.webchrome.FileChooserChromeClient;
import com.talsadex.client.webchrome.FileChooserChromeClient.FileChooserCallback;

import java.io.File;

public class ChooserPage extends BaseJkxFragment implements View.OnClickListener,FileChooserCallback{

	WebView webView;
	/**
	 * Pending callback for a single-file request; set by chooseFile and set back to null once it
	 * has been answered.
	 */
	private ValueCallback<Uri> uploadCallback;
	/**
	 * Pending callback for a multi-file request; set by chooseFiles. If both callbacks are set,
	 * the result handlers answer the single-file one first.
	 */
	private ValueCallback<Uri[]> uploadCallbacks;
	private Intent cameraIntent;

	public ChooserPage(Context context, EventCallback cb) {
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
		webView.setWebChromeClient(new FileChooserChromeClient(this));
		webView.setWebViewClient(new ChooserWebViewClient());
		webView.setOnKeyListener(new ChooserBackKeyListener(this));
		ensureCacheDir();
	}

	public void initLeftButton() {
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
	}

	public void setTitleAndLoad(String title, String url) {
		TextView jkxTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkxTitle.setText(title);
		// A null or whitespace-only URL changes only the title and leaves the current page loaded.
		if (url != null && url.trim().length() > 0) {
			webView.loadUrl(url);
		}
	}
	
	/**
	 * Resolves the camera result to an image path through ActivityIntents, then delivers it the
	 * same way handleImagePath does; when no callback is pending, nothing happens.
	 */
	public void handleCameraResult(Intent data){
		try{
			if (uploadCallback != null || uploadCallbacks !=null) {
				String imageUrl = ActivityIntents.getImagePath(mContext, cameraIntent, data);
				// An empty path, or one whose file does not exist, shows a toast and answers with
				// null, so the page still gets a reply.
				if (!TextUtils.isEmpty(imageUrl) && new File(imageUrl).exists()) {
					Uri imgPath = Uri.fromFile(new File(imageUrl));
					if(uploadCallback!=null){
						uploadCallback.onReceiveValue(imgPath);
						// Nulling the field means each request is answered once; a second result
						// finds no pending callback and is ignored.
						uploadCallback = null;
					}else{						
						uploadCallbacks.onReceiveValue(new Uri[]{imgPath});
						uploadCallbacks = null;
					}
				} else {
					Toast.makeText(mContext, "图片有误", Toast.LENGTH_SHORT).show();
					if(uploadCallback!=null){
						uploadCallback.onReceiveValue(null);
						uploadCallback = null;
					}else{						
						uploadCallbacks.onReceiveValue(null);
						uploadCallbacks = null;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps a known path as a file Uri, or as a one-element Uri array for the multi-file callback,
	 * and answers whichever callback is pending.
	 */
	public void handleImagePath(String imagePath){
		try{
			if (uploadCallback != null || uploadCallbacks !=null) {
				if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
					Uri imgPath = Uri.fromFile(new File(imagePath));
					if(uploadCallback!=null){						
						uploadCallback.onReceiveValue(imgPath);
						uploadCallback = null;
					}else{						
						uploadCallbacks.onReceiveValue(new Uri[]{imgPath});
						uploadCallbacks = null;
					}
				} else {
					Toast.makeText(mContext, "图片有误", Toast.LENGTH_SHORT).show();
					if(uploadCallback!=null){
						uploadCallback.onReceiveValue(null);
						uploadCallback = null;
					}else{						
						uploadCallbacks.onReceiveValue(null);
						uploadCallbacks = null;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void chooseFile(ValueCallback<Uri> uploadMsg, String acceptType) {
		// A new request replaces any stored single-file callback before the dialog opens.
		this.uploadCallback = uploadMsg;
		showChooseDialog();
	}

	/**
	 * Creates the directory returned by ActivityIntents.getCacheDir, including its parents, when
	 * it does not exist yet.
	 */
	private void ensureCacheDir() {
		String dir = ActivityIntents.getCacheDir();
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	
	/**
	 * Lists the items of R.array.options. A click goes to ChooserOptionListener, and dismissing
	 * the dialog without a choice goes to CancelChooserListener.
	 */
	public void showChooseDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_TRADITIONAL);
		builder.setOnCancelListener(new CancelChooserListener());
		builder.setTitle(R.string.options);
		
		File imageFile = new File(ActivityIntents.getTempImagePath());
		// Removes any leftover file at the temp image path before a new choice is made; if there
		// is no file, delete just returns false.
		imageFile.delete();
		
		builder.setItems(R.array.options, new ChooserOptionListener(this));
		
		builder.show();
	}

	/**
	 * On cancel, answers both pending callbacks with null and clears them, so neither request
	 * stays open.
	 */
	private class CancelChooserListener implements DialogInterface.OnCancelListener{

		@Override
		public void onCancel(DialogInterface dialog) {
			if(uploadCallback!=null){				
				uploadCallback.onReceiveValue(null);
				uploadCallback = null;
			}
			if(uploadCallbacks!=null){
				uploadCallbacks.onReceiveValue(null);
				uploadCallbacks = null;
			}
		}
		
	}

	public void bindHandler(Handler handler) {
		View leftButton = mJkxView.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.attachHandler(leftButton, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// The title's left button only raises event 1; unlike WebPage, it does not step back
			// through the history first.
			mEventCallBack.onEvent2(1, null);
			break;
		}
	}

	@Override
	public void chooseFiles(ValueCallback<Uri[]> filePathCallback) {
		this.uploadCallbacks = filePathCallback;
		showChooseDialog();
	}
	
	private class ChooserWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Every link is loaded in this same web view.
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The loading indicator appears at each page start and is hidden again in
			// onPageFinished.
			ViewHandlerUtil.showLoading(mContext);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			ViewHandlerUtil.hideLoading();
		}

	}
}
