/*
 * Bitmap-cache callback that puts a loaded bitmap into its ImageView only when the path in the
 * first extra argument still equals the view's tag; otherwise it logs the mismatch.
 */
package com.talsadex.client.uiframe;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bramerel.client.tool.BitmapCache;

class BitmapLoadCallback implements
BitmapCache.BitmapCallback {

	final AlbumGridView.GridAdapter adapter;
	
	BitmapLoadCallback(AlbumGridView.GridAdapter parent) {
		
		adapter = parent;
	}

	@Override
	public void onBitmapLoaded(ImageView iv, Bitmap bitmap,
			Object... objects) {
		if (iv == null || bitmap == null) {
			Log.e(adapter.logTag, "callback, bmp null");
			return;
		}

		String path = (String) objects[0];
		// A recycled grid cell may have been retagged for another photo while loading, and then
		// the late bitmap is dropped.
		if (path != null && path.equals((String) iv.getTag())) {
			iv.setImageBitmap(bitmap);
		} else {
			Log.e(adapter.logTag, "callback, bmp not match");
		}
	}
}
