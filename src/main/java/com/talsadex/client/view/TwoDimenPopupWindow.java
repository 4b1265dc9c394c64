/*
 * Shows a popup holding a QR code built from a response's CODING value, with name and address
 * lines and a refresh button tied to a five-minute countdown. setAdapter renders the code at three
 * quarters of the screen width through createQRImage, which turns the ZXing bit matrix into black
 * and white pixels. Tapping refresh calls runSeconds, whose MyThread posts one message per second
 * to a Handler that shows the remaining seconds and keeps the button disabled until zero, and then
 * calls the TransmitData callback. Tapping the translucent backdrop dismisses the popup.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxTwoDimenResponse;

import java.util.Hashtable;

public class TwoDimenPopupWindow extends PopupWindow implements View.OnClickListener,OnItemClickListener {
	private Context context;
	//再次生成二维码等
	TextView refresh;	
	//二维码图片
	private ImageView img;
	private TextView name;
	private TextView address;
	//二维码刷新信息
	TextView refresh_text;
	/**
	 *  回传二维码引用
	 */
	private TransmitData method;
	
	/**
	 * Inflates the layout and wires refresh, the full-screen backdrop and the centre panel to
	 * onClick; the centre panel has no case there, so taps on it fall through without dismissing.
	 */
	public TwoDimenPopupWindow(Context context) {
		super(context);
		this.context = context;
		method=null;
		View view=LayoutInflater.from(this.context).inflate(R.layout.jkx_twodimen_view, null);
		name=(TextView) view.findViewById(R.id.name);
		address=(TextView) view.findViewById(R.id.address);
		img=(ImageView)view.findViewById(R.id.img); 
		refresh=(TextView)view.findViewById(R.id.refresh); 
		refresh.setOnClickListener(this);
		
		refresh_text=(TextView)view.findViewById(R.id.refresh_text); 
		view.findViewById(R.id.all_screen).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.center_screen)).setOnClickListener(this);
		setContentView(view);
		initUI(view);
		// A non-null background, together with outside-touchable and focusable, lets the popup
		// close on outside touches and the back key.
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
		setOutsideTouchable(true);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	
	/**
    * 生成二维码Bitmap
    * @param content   //二维码内容
    * @param widthPix  //二维码宽
    * @param heightPix//二维码高
    * @return 二维码bitmap
*/
    public static Bitmap createQRImage(String content, int widthPix, int heightPix){
		Bitmap bitmap = null;
		try {
			// Null or empty content returns null before any encoding is attempted.
			if (content == null || "".equals(content)||content.length()<1) {  
                return null;  
            }  
 
            // 配置参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();  
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");  
            
            // 图像数据转换，使用了矩阵转换  
            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);  
            // Row-major buffer: pixel (x, y) sits at y * widthPix + x, so with widthPix 4 the
            // module at x 1, y 2 lands at index 9; set modules become opaque black and the rest
            // opaque white.
            int[] pixels = new int[widthPix * heightPix];  
            // 下面这里按照二维码的算法，逐个生成二维码的图片，  
            // 两个for循环是图片横列扫描的结果  
            for (int y = 0; y < heightPix; y++) {  
                for (int x = 0; x < widthPix; x++) {  
                    if (bitMatrix.get(x, y)) {  
                        pixels[y * widthPix + x] = 0xff000000;  
                    } else {  
                        pixels[y * widthPix + x] = 0xffffffff;  
                    }  
                }  
            }  
  
            // 生成二维码图片的格式，使用ARGB_8888  
            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);  
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix); 
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}
        return bitmap;  
    }
	
	/**
	 * Returns the placeholder text for null or empty values, so missing fields show placeholder
	 * text instead of a blank label.
	 */
	private String zanwu(String word){
		if(word==null||"".equals(word)){
			return "暂无";
		}
		return word;
	}
	public void setAdapter(JkxTwoDimenResponse data){
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		// Both sides are three quarters of the display width, so a 1080-pixel-wide screen gives an
		// 810 by 810 code; a null or empty CODING yields a null bitmap.
		img.setImageBitmap(createQRImage(data.getCODING(), dm.widthPixels*3/4, dm.widthPixels*3/4));
		name.setText(zanwu(data.getNAME()));
		address.setText(zanwu(data.getADDRESS()));
	}
	
	/** 初始化UI. */
	private void initUI(View view) {
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		dismiss();

	}	
	/** 构建对象时 回传数据并回调 方法
	 * @param method 回调
	 */
	public void setTransmitData(TransmitData method){
		this.method=method;
	}
	
	public interface TransmitData{
		void TransmitStringData();
	}
	
	/**
	 * Replaces the current MyThread reference with a new thread and starts it; the new thread's
	 * flag is false, so its countdown loop runs.
	 */
	public void runSeconds(){
		if(thread!=null){
			thread.flag=true;
			thread=null;
		}
		if(thread==null){
			thread=new MyThread();
			thread.flag=false;
			thread.start();
		}
	}
	
	  private MyThread thread = null;  
	  class MyThread extends Thread {  
	        private boolean flag = false;  
	        @Override  
	        public void run() {  
	            if(!flag){               	
		                // Counts 299 down to 0 with a one-second sleep after each message, 300
		                // ticks in all, matching the five-minute validity shown in the text.
		                for(int i=299;i>=0;i--){  
		                    Message message = new Message();  
		                    message.what = i;  
		                    handler.sendMessage(message);  
		                    try {  
		                        Thread.sleep(1000L);  //休眠1秒  
		                    } catch (InterruptedException e) {  
		                        e.printStackTrace();  
		                     }  
		                }     
	            }  	           
	        }         
	        /**
	         * Created in the field initializer, so it binds to the Looper of the thread
	         * constructing MyThread, the one calling runSeconds from onClick, which lets
	         * handleMessage update the views there.
	         */
	        final Handler handler = new Handler() {  
	            @Override  
	            public void handleMessage(Message msg) {  
	            	refresh.setText(msg.what+"秒");
	            	refresh_text.setText("二维码有效时间5分钟");
	            	refresh.setEnabled(false);
	                // Only the final tick, 0, re-enables the button and marks the code as expired.
	                if(msg.what<1){  
	                    refresh.setText("刷新");
	                    refresh_text.setText("二维码已失效");
	                    refresh.setEnabled(true);
	                }  
	                super.handleMessage(msg);  
	            }  
	        };  
	    };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popupwindowClose://关闭
			dismiss();
			break;
		case R.id.all_screen://整个半透明窗口
			dismiss();
			break;
			//刷新按钮
		case R.id.refresh:
			// Requires setTransmitData to have been called first, since method is invoked without
			// a null check.
			runSeconds();
				method.TransmitStringData();//回调方法
			break;

		default:
			break;
		}
		
	}

}
