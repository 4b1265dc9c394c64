/*
 * Shows the user's name, a sex label and a QR code image on a screen with a title bar, and passes
 * its two title buttons on to the event callback. The base class inflates the layout in
 * createJkxLayout and then calls initJkxData, which binds the views through initViews. showInfo
 * must run only after that, because it writes to the bound views. The QR bitmap is built here with
 * zxing from the base URL joined to a relative path.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;

import java.util.Hashtable;

public class MyQrCodeView extends BaseView implements View.OnClickListener{

	private ImageView qrImage;
	private TextView nameView;
	private TextView infoView;
	
	public MyQrCodeView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_qrcode_view, null);

	}

	@Override
	protected void initJkxData() {
	
		 initViews();
	}
	
	
	/**
	 * A sex code of "1" gives the first label, and any other non-null code gives the second; a
	 * null code leaves the info text as it was. The QR text is NetClient.BASE_URL, a slash, then
	 * relativePath, drawn at 600 by 600 pixels.
	 */
	public void showInfo(String relativePath,UserInfo userInfo){
		
		nameView.setText(userInfo.userName);
		if(userInfo.sex != null){
			
			String sex = "";
			if(userInfo.sex.equals("1")){
				
				sex = "男";
			}else{
				
				sex = "女";
			}
			infoView.setText(sex);
			
		}
		
		Bitmap qrBitmap = createQrBitmap(NetClient.BASE_URL + "/" + relativePath, 600, 600);
		qrImage.setImageBitmap(qrBitmap);
		
	}
	
	/**
	 * The back button sends event 1 and the right title button sends event 3, both with no
	 * payload.
	 */
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right_btn:
			
			mEventCallBack.onEvent2(3, null);
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Returns null when content is null or empty, or when encoding throws. Otherwise it returns an
	 * opaque black-on-white ARGB bitmap of width by height, filled row by row so that pixel (x, y)
	 * lands at index y * width + x; for example, (5, 2) in a 600-wide image is index 1205.
	 */
	public Bitmap createQrBitmap(String content, int width, int height) {

	    try {
	            
	            Bitmap bitmap = null;
	            if (content != null && !"".equals(content)) {
	                if (content.length() < 1) {
	                    return bitmap;
	                }

	                Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
	                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
	                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
	                int[] pixels = new int[width * height];
	                for (int y = 0; y < height; y++) {
	                    for (int x = 0; x < width; x++) {
	                        if (bitMatrix.get(x, y)){
	                            pixels[y * width + x] = 0xff000000;// 特征点部分  
	                        }else {
	                            // 空白部分  
	                            pixels[y * width + x] = 0xffffffff;
	                        }

	                    }
	                }

	                // 图像产生  
	                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	            }
	            return bitmap;
	        } catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        }

	}
	
	public void initViews(){
		
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		
		TextView centerText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerText.setText("我的二维码");
		
		Button rightButton = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("签约列表");
		rightButton.setOnClickListener(this);
		
		qrImage = (ImageView) mJkxView.findViewById(R.id.iv_result);
		nameView = (TextView) mJkxView.findViewById(R.id.patient_userName);
		infoView = (TextView) mJkxView.findViewById(R.id.patient_info);
		
	}
}
