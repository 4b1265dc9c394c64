/*
 * Renders a view into an ARGB bitmap over a white background and writes it as PNG. A view with no
 * size yet is first measured and laid out at screen width. It returns false for null arguments, a
 * size that stays zero, or a write failure, and recycles the bitmap on every path after it is
 * created.
 */
package com.bramerel.client.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图工具：把页面上的一个视图画成图片，以PNG格式保存到指定文件（胎心监护结束时保存监护曲线）。
 */
public class ScreenshotUtil {

	private ScreenshotUtil() {
	}

	/**
	 * 把view按当前大小画到位图并写入file，文件所在目录不存在时先创建。view还没有大小时按窗口宽度重新测量。
	 * @return 保存成功返回true
	 */
	public static boolean capture(Activity activity, View view, File file) {
		if (view == null || file == null) {
			return false;
		}
		int width = view.getWidth();
		int height = view.getHeight();
		if (width <= 0 || height <= 0) {
			int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
			// An exact screen width with an unspecified height lets the view take its full content
			// height, for example a chart taller than the screen.
			view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			width = view.getMeasuredWidth();
			height = view.getMeasuredHeight();
			// layout gives the view bounds to draw into at the measured size.
			view.layout(0, 0, width, height);
		}
		// A size that is still zero means there is nothing to draw, and createBitmap does not
		// accept a zero size.
		if (width <= 0 || height <= 0) {
			return false;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Without this fill, areas the view does not paint would stay transparent in the PNG.
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			// The result is not checked. If the directory cannot be made, the FileOutputStream
			// below throws FileNotFoundException, which is an IOException, and false is returned.
			dir.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Runs only after compress has finished with the bitmap, on every path, and frees its
			// pixels at once.
			bitmap.recycle();
		}
	}
}
