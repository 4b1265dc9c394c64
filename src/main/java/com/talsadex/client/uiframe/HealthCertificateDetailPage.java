/*
 * Shows the details of one health certificate. The caller sets the id with setCertificateId,
 * requestCertificateDetail sends it as event 1, and the response is passed to showDetail.
 * showDetail fills the text views, renders the certificate number as a QR code sized to three
 * quarters of the screen width, and picks a status badge. The back button sends event 0.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.CertificateDetailRequest;
import com.talsadex.client.rsp.obj.JkxHealthCertificateDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.Hashtable;

public class HealthCertificateDetailPage extends BaseJkxFragment implements
		View.OnClickListener {

	private TextView serviceTypeText, lifeStyleText, bagNameText, useTimeText,
			createTimeText, usePeopleText, validTimeText, numberText,
			priceText, contentText;
	private ImageView statusImage, qrImage;
	/**
	 * Sent as-is by requestCertificateDetail, so setCertificateId must be called first or the
	 * request carries null.
	 */
	private String certificateId;
	private LinearLayout useTimeLayout;
	private JkxHealthCertificateDetailResponse detailResponse;

	public HealthCertificateDetailPage(Context context, EventCallback listener) {
		super(context, listener);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_certificate_detail, null);
	}

	@Override
	protected void initJkxData() {
		setupTitleBar();

		bindViews();
	}

	private void setupTitleBar() {
		Button backButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView titleTextView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleTextView.setText(mContext.getResources().getString(
				R.string.health_certificate));
	}

	private void bindViews() {
		serviceTypeText = (TextView) mJkxView.findViewById(R.id.gongwei_name);
		lifeStyleText = (TextView) mJkxView.findViewById(R.id.life_style);
		bagNameText = (TextView) mJkxView.findViewById(R.id.bag_name);
		useTimeText = (TextView) mJkxView.findViewById(R.id.use_time);
		createTimeText = (TextView) mJkxView.findViewById(R.id.quan_time);
		usePeopleText = (TextView) mJkxView.findViewById(R.id.shiyong_people);
		validTimeText = (TextView) mJkxView.findViewById(R.id.valid_time);
		qrImage = (ImageView) mJkxView.findViewById(R.id.img);
		numberText = (TextView) mJkxView.findViewById(R.id.quan_numbers);
		priceText = (TextView) mJkxView.findViewById(R.id.price);
		contentText = (TextView) mJkxView.findViewById(R.id.content);
		useTimeLayout = (LinearLayout) mJkxView.findViewById(R.id.use_time_layout);
		statusImage = (ImageView) mJkxView.findViewById(R.id.quan_status);
	}

	public void attachHandler(Handler handler) {
		ViewHandlerUtil.attachHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * Returns null for a null or empty string, and also when encoding or bitmap creation throws,
	 * so callers can pass the result straight to setImageBitmap.
	 */
	public Bitmap createQrBitmap(String str, int width, int height) {
		Bitmap bitmap = null;
		try {
			if (str == null || "".equals(str) || str.length() < 1) {
				return null;
			}
			// The character-set hint makes the encoder treat the text as UTF-8, so non-ASCII
			// certificate numbers encode consistently.
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

			BitMatrix matrix = new QRCodeWriter().encode(str,
					BarcodeFormat.QR_CODE, width, height, hst);
			// 二维矩阵转为一维像素数组,也就是一直横着排了
			int[] pixels = new int[width * height];
			// The matrix is flattened row by row: pixel (x, y) lands at y * width + x, so with
			// width 300 the cell (5, 2) goes to index 605. Set modules become opaque black and all
			// others opaque white.
			for (int y = 0; y < height; y++) {

				for (int x = 0; x < width; x++) {

					if (matrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					}

					else {

						pixels[y * width + x] = 0xffffffff;

					}
				}

			}

			// ARGB_8888 keeps the full alpha byte, so the 0xff-prefixed colors stay fully opaque.
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			// 通过像素数组生成bitmap
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		} catch (Exception e) {

			e.printStackTrace();
			bitmap = null;

		}

		return bitmap;

	}

	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
		}
	}
	
	public void requestCertificateDetail(){
		CertificateDetailRequest detailRequest = new CertificateDetailRequest();
		detailRequest.setCertificateId(certificateId);
		mEventCallBack.onEvent2(1, detailRequest);
	}
	
	/**
	 * Replaces null or "" with the zan_wu string resource; only the service content uses it.
	 */
	private String defaultIfEmpty(String str){
		if((str == null) ||"".equals(str)){
			return mContext.getResources().getString(R.string.zan_wu);
		}
		return str;
	}
	
	public void showDetail(JkxHealthCertificateDetailResponse detail){
		serviceTypeText.setText(detail.getSERVICE_TYPE());
		lifeStyleText.setText(detail.getNAME());
		bagNameText.setText(detail.getBAG_NAME());
		priceText.setText("￥"+detail.getPRICE());
		numberText.setText(detail.getNUMBER());
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// Integer math gives a square code; for a 1080-pixel-wide screen, 1080 * 3 / 4 = 810, so
		// an 810 x 810 bitmap is built.
		qrImage.setImageBitmap(createQrBitmap(detail.getNUMBER(), dm.widthPixels*3/4, dm.widthPixels*3/4));
		createTimeText.setText(detail.getCTIME());
		validTimeText.setText(detail.getVALID_TIME());
		usePeopleText.setText(detail.getSERVICE_OBJECT());
		contentText.setText(defaultIfEmpty(detail.getSERVICE_CONTENT()));
		useTimeText.setText(detail.getUTIME());
		// An expired flag of "1" takes precedence over STATUS, so an expired certificate never
		// shows the used badge. STATUS "2" shows the used badge and the use-time row, and every
		// other case hides that row.
		if("1".equals(detail.getIS_INVALIDATION())){
			statusImage.setBackgroundResource(R.drawable.img_ygq);
			useTimeLayout.setVisibility(View.GONE);
		}else if("2".equals(detail.getSTATUS())){
			statusImage.setBackgroundResource(R.drawable.img_ysy);
			useTimeLayout.setVisibility(View.VISIBLE);
		}else{
			useTimeLayout.setVisibility(View.GONE);
		}
	}

	public void setCertificateId(String certificateId){
		this.certificateId = certificateId;
	}
}
