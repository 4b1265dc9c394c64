/*
 * Static state shared by the photo-picking pages, plus two file helpers: loadBitmap decodes a
 * downscaled bitmap and readSize reports a file's length. Both throw FileNotFoundException for a
 * null or missing path.
 */
package com.bramerel.client.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的图片，各页面共用。selectedPhotos、photos、selectedImages 是同一个列表：
 * 拍照、相册选图和上传看的都是它。
 */
public class AlbumSelection {

	/** 解码后的边长上限（像素），大图按 2 的幂缩小 */
	private static final int MAX_SIDE = 1000;

	/**
	 * photos and selectedImages below are set to this same instance, so adding or clearing through
	 * any of the three names affects all of them.
	 */
	public static ArrayList<Photo> selectedPhotos = new ArrayList<Photo>();

	public static ArrayList<Photo> photos = selectedPhotos;

	public static ArrayList<Photo> selectedImages = selectedPhotos;

	/** 相册里的文件夹 */
	public static List<PhotoFolder> folders = new ArrayList<PhotoFolder>();

	/** 已选张数，随列表清空和删除一起调整 */
	public static int selectedCount = 0;

	/** 网格已显示到第几张 */
	public static int loadedCount = 0;

	private AlbumSelection() {
	}

	/**
	 * 按边长不超过 MAX_SIDE 缩小后解码。
	 */
	public static Bitmap loadBitmap(String path) throws IOException {
		if (path == null || !new File(path).exists()) {
			throw new FileNotFoundException(path);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The factor doubles until both sides fit: for a 4000x3000 image it goes 1, 2, 4, which
		// decodes 1000x750. If the bounds pass fails, the sizes are -1, the loop stays at 1, and
		// the null result below raises IOException.
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			throw new IOException("无法解码图片: " + path);
		}
		return bitmap;
	}

	/**
	 * 文件字节数。
	 */
	public static long readSize(String path) throws IOException {
		File file = path == null ? null : new File(path);
		if (file == null || !file.exists()) {
			throw new FileNotFoundException(path);
		}
		return file.length();
	}
}
