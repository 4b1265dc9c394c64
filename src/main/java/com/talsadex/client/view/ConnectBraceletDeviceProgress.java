/*
 * A themed progress dialog whose content is a custom layout with a frame animation that is started
 * when the dialog is created.
 */
package com.talsadex.client.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.talsadex.client.R;

public class ConnectBraceletDeviceProgress extends ProgressDialog{

	public ConnectBraceletDeviceProgress(Context context) {
		super(context, R.style.LoadingDialog); 	// 定义Dialog的主题
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jkx_connect_bracelet_device_progress);
		// Touches outside the dialog do not dismiss it. The back key still follows the dialog's
		// cancelable setting.
		this.setCanceledOnTouchOutside(false);  // 设置外界不可点击dismiss
		ImageView imageView = (ImageView) findViewById(R.id.ios_progressbar);
		// The image's background in this layout must be an AnimationDrawable, or the cast fails.
		// It is started only here, on first creation.
		AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground(); // 开始播图片动画
		drawable.start();
	}
}
