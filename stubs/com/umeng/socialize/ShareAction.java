// Stand-in for the umeng share SDK's com.umeng.socialize.ShareAction. There is no share service
// or platform client here: share() completes at once and reports success to the callback (on the
// main thread), sharing nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.b.f;
import com.umeng.socialize.media.i;

public class ShareAction {

	private final Activity activity;
	private i media;
	private f platform;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction withMedia(i media) {
		this.media = media;
		return this;
	}

	public ShareAction setPlatform(f platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	public void share() {
		final UMShareListener listener = callback;
		final f target = platform;
		if (listener == null) {
			return;
		}
		// Shares nothing and reports onResult at once, where the SDK first hands the content to
		// the platform's client.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onResult(target);
			}
		});
	}
}
