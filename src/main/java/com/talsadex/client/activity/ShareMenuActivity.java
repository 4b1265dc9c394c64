/*
 * Builds a vertical column of share buttons in code, one for each index of the two parallel
 * arrays, plus a cancel button that closes the activity. Each button sets its keyword on a new h
 * and passes that to boardListener. Share results arrive at shareListener, which shows a toast for
 * each outcome and closes the activity only on success.
 */
package com.talsadex.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.b.f;
import com.umeng.socialize.shareboard.h;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享菜单：列出分享面板的按钮，点击后交给 ShareMenuListener，分享结果由 shareListener 提示。
 */
public class ShareMenuActivity extends JkxParentActivity {

	/**
	 * The two arrays are matched by index, so they must keep the same length and order; the loop
	 * bound comes from BUTTON_NAMES alone.
	 */
	private static final String[] BUTTON_NAMES = { "微信好友", "微信朋友圈", "复制文本", "复制链接" };
	private static final String[] BUTTON_KEYWORDS = { "umeng_sharebutton_weixin",
			"umeng_sharebutton_weixin_circle", "umeng_sharebutton_copy", "umeng_sharebutton_copyurl" };

	ShareBoardlistener boardListener = new ShareMenuListener(this);

	UMShareListener shareListener = new UMShareListener() {

		@Override
		public void onResult(f platform) {
			Toast.makeText(ShareMenuActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
			// Only success closes the menu; after an error or a cancel it stays open for another
			// choice.
			finish();
		}

		@Override
		public void onError(f platform, Throwable error) {
			Toast.makeText(ShareMenuActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(f platform) {
			Toast.makeText(ShareMenuActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout board = new LinearLayout(this);
		board.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < BUTTON_NAMES.length; i++) {
			// A new h is made for each pass of the loop, so every click handler captures its own
			// keyword.
			final h platform = new h();
			platform.b = BUTTON_KEYWORDS[i];
			Button button = new Button(this);
			button.setText(BUTTON_NAMES[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boardListener.a(platform, null);
				}
			});
			board.addView(button);
		}
		Button cancel = new Button(this);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		board.addView(cancel);
		setContentView(board);
	}
}
