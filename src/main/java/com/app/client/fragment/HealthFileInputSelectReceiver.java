/*
 * Refreshes the photo-selection fragment's AllPhotosView whenever any intent reaches this
 * receiver. Neither the context nor the intent contents are used, so which broadcasts trigger it
 * depends only on where it is registered.
 */
package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talsadex.client.uiframe.AllPhotosView;

class HealthFileInputSelectReceiver extends BroadcastReceiver {
	final JkxHealthFileInputSelectFileImageFragment fragment;

	HealthFileInputSelectReceiver(
			JkxHealthFileInputSelectFileImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        ((AllPhotosView)this.fragment.uiFrame).refresh();
	}
}
