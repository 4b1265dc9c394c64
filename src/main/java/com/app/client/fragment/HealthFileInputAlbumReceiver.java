/*
 * On any received intent, asks the album fragment's AlbumView to refresh its grid; neither the
 * context nor the intent is read.
 */
package com.app.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talsadex.client.uiframe.AlbumView;

class HealthFileInputAlbumReceiver extends BroadcastReceiver {
	final JkxHealthFileInputAlbumFragment fragment;

	HealthFileInputAlbumReceiver(JkxHealthFileInputAlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
            ((AlbumView)this.fragment.uiFrame).refreshGrid();
	}
}
