/*
 * A shared instance that forwards to BitmapFactory.decodeFileDescriptor with no padding rect. With
 * inJustDecodeBounds set, the call returns null and only fills the size fields.
 */
package com.bramerel.client.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * 从文件描述符解码图片（ImageUtil 先只读尺寸，再按缩放值解码）。
 */
public class BitmapDecoder {

	private static final BitmapDecoder instance = new BitmapDecoder();

	public static BitmapDecoder getInstance() {
		return instance;
	}

	public Bitmap decode(FileDescriptor fd, BitmapFactory.Options options) {
		return BitmapFactory.decodeFileDescriptor(fd, null, options);
	}
}
