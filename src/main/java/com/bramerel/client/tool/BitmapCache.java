/*
 * Keeps decoded thumbnails in an LruCache bounded by byte size. On a miss it starts a new thread
 * that decodes the file, caches any non-null result and posts the callback to the main thread.
 * Cache hits and empty paths call back at once on the caller's thread.
 */
package com.bramerel.client.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

/**
 * 相册缩略图缓存：在后台线程按路径解码缩略图，缓存在内存里，解码完成后在主线程回调。
 */
public class BitmapCache {

	/** 缩略图边长上限（像素） */
	private static final int THUMB_SIDE = 256;

	/**
	 * 缩略图取到后的回调。objects[0] 是请求的图片路径，失败时 bitmap 为 null。
	 */
	public interface BitmapCallback {
		void onBitmapLoaded(ImageView iv, Bitmap bitmap, Object... objects);
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final LruCache<String, Bitmap> cache;

	public BitmapCache() {
		// 用可用内存的八分之一，按字节计
		int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
		cache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Bytes, the same unit as maxSize, so eviction tracks memory: a 256x256 ARGB_8888
				// bitmap counts as 262144.
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	/**
	 * 显示 path 的缩略图：缓存里有就直接回调，没有就在后台解码。
	 * 调用方把 path 设为 iv 的 tag，回调里据此丢弃过期的结果。
	 */
	public void displayBitmap(final ImageView iv, final String path,
			final BitmapCallback callback) {
		if (path == null || path.length() == 0) {
			if (callback != null) {
				callback.onBitmapLoaded(iv, null, path);
			}
			return;
		}
		Bitmap cached = cache.get(path);
		if (cached != null) {
			if (callback != null) {
				callback.onBitmapLoaded(iv, cached, path);
			}
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decodeThumbnail(path);
				if (bitmap != null) {
					cache.put(path, bitmap);
				}
				// Posted even when decoding failed, so every request gets exactly one callback,
				// with a null bitmap on failure.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onBitmapLoaded(iv, bitmap, path);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * 按边长不超过 THUMB_SIDE 取 2 的幂缩小解码；文件不存在或不是图片时返回 null。
	 */
	static Bitmap decodeThumbnail(String path) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			// A missing file or a non-image leaves the sizes at -1.
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				return null;
			}
			int sample = 1;
			// The factor doubles while both halved sides stay at least THUMB_SIDE: 4000x3000 goes
			// 2, 4, 8 and stops because 250 < 256, which decodes 500x375.
			while (options.outWidth / (sample * 2) >= THUMB_SIDE
					&& options.outHeight / (sample * 2) >= THUMB_SIDE) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
