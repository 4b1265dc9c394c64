/*
 * All the work happens in onCreate, and the activity finishes at once. It resolves a frame path,
 * loads the file with BitmapFactory and passes the bitmap to decode. Any text found is then
 * published through ActivityIntents, the optional WiseBind preferences and the result Intent.
 */
package com.talsadex.client.twodimcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talsadex.client.webchrome.ActivityIntents;

/**
 * 扫一扫：用 zxing 从一帧图像里识别二维码，结果放在返回 Intent 的 "result" 里。
 * 这里没有摄像头，帧来自一张图片文件：路径取 Intent 的 "frame"，没有时取系统属性
 * "jkx.capture.frame"。识别不到时提示并以 RESULT_CANCELED 返回。Intent 的 "Type" 为 "1" 时（设备绑定页），
 * 识别到的内容作为 DEVICE_ID（连同 TYPE）存入 SharedPreferences "WiseBind"。
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String framePath = getIntent().getStringExtra("frame");
		if (framePath == null) {
			framePath = System.getProperty("jkx.capture.frame");
		}
		// A missing path and an unreadable file both end up as null text: decodeFile gives null
		// for a file it cannot decode, and decode returns null at once.
		String text = framePath == null ? null : decode(BitmapFactory.decodeFile(framePath));
		if (text == null) {
			Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
		} else {
			ActivityIntents.setQrScanResult(text);
			// 绑定页（Type 为 "1"）扫到的设备号留在 WiseBind 里，绑定页回到前台时读取并绑定
			String type = getIntent().getStringExtra("Type");
			if ("1".equals(type)) {
				// commit writes synchronously, so the values are stored before finish runs.
				getSharedPreferences("WiseBind", MODE_PRIVATE).edit()
						.putString("DEVICE_ID", text).putString("TYPE", type).commit();
			}
			Intent result = new Intent();
			result.putExtra("result", text);
			setResult(RESULT_OK, result);
		}
		finish();
	}

	/**
	 * 识别一帧图像中的二维码，没有或识别失败时返回 null。
	 */
	static String decode(Bitmap frame) {
		if (frame == null) {
			return null;
		}
		int width = frame.getWidth();
		int height = frame.getHeight();
		// Pixels are copied row by row into an ARGB array of width times height. For example, 640
		// by 480 gives 307200 entries, which RGBLuminanceSource turns into luminance.
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(width, height, pixels)));
		try {
			Result result = new QRCodeReader().decode(bitmap);
			return result.getText();
		} catch (Exception e) {
			return null;
		}
	}
}
