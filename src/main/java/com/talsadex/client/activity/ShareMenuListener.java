/*
 * Handles a choice on the Umeng share board. The two entries whose b field is
 * umeng_sharebutton_copy or umeng_sharebutton_copyurl only show a toast. Any other choice shares a
 * web item to the chosen platform, built from QrShareView.DOWNLOAD_URL, the app name, the resident
 * logo bitmap and the download tip. The activity's shareListener receives the outcome.
 */
package com.talsadex.client.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.talsadex.client.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享菜单监听类
 *
 */
class ShareMenuListener implements ShareBoardlistener {

	final ShareMenuActivity activity;

	ShareMenuListener(ShareMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.umeng.socialize.shareboard.h platform, com.umeng.socialize.b.f media) {
		if (platform.b.equals("umeng_sharebutton_copy")) {
			Toast.makeText(activity, "复制文本按钮", Toast.LENGTH_LONG).show();
		} else if (platform.b.equals("umeng_sharebutton_copyurl")) {
			Toast.makeText(activity, "复制链接按钮", Toast.LENGTH_LONG).show();
		} else {
			
			// The logo bitmap is decoded from resources again on every share.
			Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_resident_logo);
			com.umeng.socialize.media.g image = new com.umeng.socialize.media.g(activity.getApplicationContext(), bmp);
			com.umeng.socialize.media.i web = new com.umeng.socialize.media.i(com.talsadex.client.uiframe.QrShareView.DOWNLOAD_URL);
			web.b(activity.getResources().getString(R.string.app_name));
			web.a(image);
			web.a(activity.getResources().getString(R.string.download_tip));
			new ShareAction(activity).withMedia(web)
					.setPlatform(media)
					.setCallback(activity.shareListener)
					.share();
		}
	}
}
