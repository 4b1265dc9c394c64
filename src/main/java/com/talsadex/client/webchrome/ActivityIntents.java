/*
 * Static helpers for the web pages' camera, gallery and QR-scan flows: they build the Intents to
 * start, name the file a photo is saved to, and turn a picked image back into a file path. The
 * scan result sits in a static field shared by every caller in the process; the scanning screen
 * writes it and the page reads it afterwards.
 */
package com.talsadex.client.webchrome;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * 网页（JkxWebChromeFragment / ChooserPage）用到的拍照、相册、扫码 Intent 和图片路径。
 */
public class ActivityIntents {

	private static final String CAPTURE_ACTIVITY = "com.talsadex.client.twodimcode.CaptureActivity";

	/**
	 * 最近一次扫码得到的内容，由 CaptureActivity 写入。
	 */
	private static String qrScanResult;

	/**
	 * 图片缓存目录：外部存储下的 talsadex/cache/。
	 */
	public static String getCacheDir() {
		// Rebuilt on each call from the external storage root; this method does not create the
		// directory.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/talsadex/cache/";
	}

	/**
	 * 拍照图片的临时文件。
	 */
	public static String getTempImagePath() {
		// The same fixed name every time, so each photo replaces the previous one.
		return getCacheDir() + "temp_image.jpg";
	}

	public static Intent getAlbumIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		return intent;
	}

	public static Intent getQrScanIntent() {
		Intent intent = new Intent();
		// An explicit component in the app's own package, so the scanner starts without needing
		// any intent filter.
		intent.setClassName("com.talsadex.client", CAPTURE_ACTIVITY);
		return intent;
	}

	public static String getQrScanResult() {
		return qrScanResult;
	}

	public static void setQrScanResult(String result) {
		qrScanResult = result;
	}

	/**
	 * 相册返回的 Uri 换成文件路径；没有 Uri 时是拍照，照片在临时文件里。
	 */
	public static String getImagePath(Context context, Intent cameraIntent, Intent data) {
		Uri uri = data == null ? null : data.getData();
		// No Uri in the result means the camera flow, where the photo was written to the temp file
		// instead of being returned.
		if (uri == null) {
			return getTempImagePath();
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// Content Uris are looked up through the media store's DATA column; the result stays null
		// when the query gives no cursor or no row.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
