/*
 * A lazily created singleton that reads image rows from the external MediaStore, newest first, and
 * groups them into folders keyed by bucket name, in the order each bucket is first seen. init must
 * supply a ContentResolver before the first read, otherwise the read finds no folders. photoMap
 * survives across reads, so a re-read updates name and size on the existing Photo objects instead
 * of creating new ones.
 */
package com.bramerel.client.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册帮助类：从系统媒体库读出所有图片，按所在文件夹分组。
 * 同一路径的照片始终是同一个 Photo 对象，已选列表（AlbumSelection）用 contains 判断是否选中。
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver resolver;

	/** 文件夹名 -> 文件夹，按第一次出现的顺序 */
	private LinkedHashMap<String, PhotoFolder> folderMap = new LinkedHashMap<String, PhotoFolder>();

	/** 路径 -> 照片，重新读取时沿用已有对象 */
	private HashMap<String, Photo> photoMap = new HashMap<String, Photo>();

	private boolean loaded = false;

	private AlbumHelper() {
	}

	public static AlbumHelper getInstance() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		// Only the first Context's resolver is kept; later init calls change nothing.
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * 取相册文件夹列表；refresh 为 true 或还没读过时重新读取媒体库。
	 */
	public List<PhotoFolder> getAlbumList(boolean refresh) {
		// Without refresh, the folders from the previous read are reused, even if that read found
		// nothing.
		if (refresh || !loaded) {
			buildFolders();
		}
		// A fresh copy of the values, so callers can reorder or trim their list without touching
		// folderMap; the PhotoFolder objects themselves are shared.
		return new ArrayList<PhotoFolder>(folderMap.values());
	}

	/**
	 * 读取媒体库里的图片，新拍的在前。
	 */
	private void buildFolders() {
		folderMap.clear();
		// loaded is set before the resolver check. A call before init therefore also counts as a
		// read, and later calls without refresh return that empty result.
		loaded = true;
		if (resolver == null) {
			return;
		}
		String[] columns = new String[] { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.SIZE };
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor == null) {
				return;
			}
			int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
			int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
			while (cursor.moveToNext()) {
				// getColumnIndex returns -1 for a missing column, so every read is guarded. Rows
				// without a path are skipped because the path is the photo's key.
				String path = dataIndex < 0 ? null : cursor.getString(dataIndex);
				if (path == null || path.length() == 0) {
					continue;
				}
				String bucket = bucketIndex < 0 ? null : cursor.getString(bucketIndex);
				if (bucket == null || bucket.length() == 0) {
					bucket = folderNameOf(path);
				}
				Photo photo = photoMap.get(path);
				if (photo == null) {
					photo = new Photo();
					photo.setPath(path);
					photoMap.put(path, photo);
				}
				photo.setName(nameIndex < 0 ? null : cursor.getString(nameIndex));
				if (sizeIndex >= 0) {
					photo.setSize(cursor.getLong(sizeIndex));
				}
				PhotoFolder folder = folderMap.get(bucket);
				if (folder == null) {
					folder = new PhotoFolder();
					folder.title = bucket;
					folder.photos = new ArrayList<Photo>();
					folderMap.put(bucket, folder);
				}
				folder.photos.add(photo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// 媒体库没给文件夹名时取上一级目录名，例如 /sdcard/DCIM/Camera/a.jpg 得 Camera。
	private static String folderNameOf(String path) {
		int end = path.lastIndexOf('/');
		// With no slash, or only a leading one, the folder name is empty: "a.jpg" and "/a.jpg"
		// both give "". For "a/b.jpg" start is -1, so the result is "a".
		if (end <= 0) {
			return "";
		}
		int start = path.lastIndexOf('/', end - 1);
		return path.substring(start + 1, end);
	}
}
