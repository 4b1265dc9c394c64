/*
 * Each intent is handled on the IntentService worker thread. onHandleIntent checks the Url extra,
 * picks a target directory and hands the trimmed URL to download, which streams the response body
 * into one fixed file. The package installer is launched only when download reports success and
 * type is 1.
 */
package com.talsadex.client.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载启动页提示的新版本安装包：Intent 的 "Url" 是服务器给出的地址，"type" 为 1 表示应用更新。
 * 下载完成后打开安装界面。
 */
public class DownloadService extends IntentService {

	private static final String TAG = "DownloadService";

	public DownloadService() {
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String url = intent.getStringExtra("Url");
		// A missing type extra counts as 1, so callers that omit it still get the installer.
		int type = intent.getIntExtra("type", 1);
		if (url == null || url.trim().length() < 1) {
			return;
		}
		// getExternalFilesDir returns null when app external storage is unavailable, and internal
		// storage is used instead.
		File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null) {
			dir = getFilesDir();
		}
		// Every download reuses the same file name, so a new download overwrites the previous
		// package.
		File apk = new File(dir, "jkx_update.apk");
		if (download(url.trim(), apk) && type == 1) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(install);
			} catch (Exception e) {
				Log.w(TAG, "no installer for " + apk, e);
			}
		}
	}

	private boolean download(String url, File target) {
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			// Any status other than 200 is treated as failure before the target file is opened, so
			// nothing is written.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.w(TAG, "download failed: HTTP " + conn.getResponseCode());
				return false;
			}
			in = conn.getInputStream();
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return true;
		} catch (Exception e) {
			Log.w(TAG, "download failed: " + url, e);
			return false;
		} finally {
			// Streams and the connection are released on every path, success or failure, and close
			// errors are ignored.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
