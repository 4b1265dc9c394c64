/*
 * Shows one prescription: its drug list or, when it has no drugs, a QR code of the recipe number,
 * plus times, doctor, advice, pharmacy name and an optional voice recording with play, pause and
 * seeking. Requests go out through the event callback: requestDetail sends the stored recipe id as
 * event 1, and showDetail fills the views from a response and keeps the pharmacy coordinates and
 * names that the scan click later packs into a navigation map. setRecipeId must come before
 * requestDetail or the apply button, and bindViews, run from initJkxData, must come before
 * showDetail.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talsadex.client.R;
import com.talsadex.client.GlobalState;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxPurchaseDrugsResponse;
import com.talsadex.client.rsp.obj.JkxPurchaseRecipeDetailResponse;
import com.bramerel.client.tool.AudioPlayer;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class PrescriptionDetailView extends BaseView implements View.OnClickListener,AudioPlayer.PlaybackListener{

	private LinearLayout recipeLayout;
	private LinearLayout recipeDetailLayout;
	private LinearLayout recipeHintLayout;
	private TextView verificationTimeView;
	private TextView healthCenterView;
	private TextView effectiveTimeView;
	private TextView numberView;
	private TextView doctorView;
	private TextView recipeTimeView;
	private TextView addressView;
	private TextView adviceView;
	private View lineView;
	private ImageView qrImageView;
	private ImageView playButton;
	private TextView currentTimeView;
	private TextView totalTimeView;
	private SeekBar seekBar;
	private AudioPlayer player;
	private boolean paused = false;
	
	private RelativeLayout playDisplay;
	
	private DrugAdapter drugAdapter;
	private String recipeId;
	private ArrayList<JkxPurchaseDrugsResponse> drugs;
	
	private String endName;
	private String endAddress;
	private String startName;
	/**
	 * Rebuilt on each scan click; it holds the navigation keys sent with event 3.
	 */
	private HashMap<String,String> navParams;
	
	/**
	 * Kept from the last showDetail response as strings and sent unchanged in navParams.
	 */
	private String longitude;
	private String latitude;
	
	public PrescriptionDetailView(Context context, EventCallback callback) {
		
		super(context, callback);

	}

	@Override
	protected void createJkxLayout() {
		
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_purchase_recipe_detail_view, null);

	}

	@Override
	protected void initJkxData() {
		
		initTitleBar();
		bindViews();
	}
	
	/**
	 * Resolves every view the class writes to later and wires the scan text, play button and seek
	 * bar to their listeners. The drug list shares the drugs field through DrugAdapter, which
	 * reports zero rows until showDetail creates that list.
	 */
	private void bindViews(){
		
		recipeLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_recipe);
		recipeDetailLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_recipe_detail);
		recipeHintLayout = (LinearLayout) mJkxView.findViewById(R.id.ll_recipe_hint);
		verificationTimeView = (TextView) mJkxView.findViewById(R.id.tv_verification_time);
		healthCenterView = (TextView) mJkxView.findViewById(R.id.health_center);
		effectiveTimeView = (TextView) mJkxView.findViewById(R.id.effective_time);
		numberView = (TextView) mJkxView.findViewById(R.id.tv_number);
		lineView = mJkxView.findViewById(R.id.line);
		doctorView = (TextView) mJkxView.findViewById(R.id.tv_doctor);
		recipeTimeView = (TextView) mJkxView.findViewById(R.id.tv_recipe_time);
		addressView = (TextView) mJkxView.findViewById(R.id.tv_address);
		adviceView = (TextView) mJkxView.findViewById(R.id.doctor_advices);
		qrImageView = (ImageView) mJkxView.findViewById(R.id.qr_result);
		
		TextView scanView = (TextView) mJkxView.findViewById(R.id.scan);
		scanView.setOnClickListener(this);
		
		ListViewForScrollView listView = (ListViewForScrollView) mJkxView.findViewById(R.id.lv_recipe_detail);
		drugAdapter = new DrugAdapter();
		listView.setAdapter(drugAdapter);
		
		playButton = (ImageView) mJkxView.findViewById(R.id.play);
		playButton.setOnClickListener(this);
		currentTimeView = (TextView) mJkxView.findViewById(R.id.current_play_time);
		totalTimeView = (TextView) mJkxView.findViewById(R.id.sum_play_time);
		seekBar = (SeekBar) mJkxView.findViewById(R.id.seekbar);
		seekBar.setOnSeekBarChangeListener(new ProgressChangeListener());
		
		playDisplay = (RelativeLayout) mJkxView.findViewById(R.id.play_display);
	}
	
	private void initTitleBar(){
		
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		
		TextView centerText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerText.setText(mContext.getResources().getString(R.string.medicine_prescribe));
		
		Button rightButton = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		rightButton.setText(mContext.getResources().getString(R.string.apply_dan));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
	}
	
	public void setTitleHandler(Handler handler){
	
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**
	 * Event codes: 0 for back, 2 for apply with a Bundle carrying the recipe id under "ID", and 3
	 * for navigation with the map of coordinates and start and end names.
	 */
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.jkx_title_left_btn:
			
			mEventCallBack.onEvent2(0, null);
			break;
		case R.id.play:
			
			// Toggles on the player's own state: when it is not playing it starts and shows the
			// stop icon, and when it is playing it pauses and shows the play icon. The player
			// exists only after showDetail has seen a recording; otherwise the play area is
			// hidden.
			if(!player.isPlaying()){
				
				if(paused){
					
					 paused = false;
					 
				}
				
				player.start();
				playButton.setBackgroundResource(R.drawable.icon_txjh_stop);
				
			}else{
				
				player.pause();
				playButton.setBackgroundResource(R.drawable.icon_txjh_bofang);
			}
			break;
		case R.id.jkx_title_right_btn:
			
			Bundle bundle = new Bundle();
			bundle.putString("ID", recipeId);
			mEventCallBack.onEvent2(2, bundle);
			break;
			
		case R.id.scan:
			
			navParams = new HashMap<String,String>();
			// startName changes only when a city name is known; otherwise it keeps the value from
			// an earlier click, which is null on the first.
			if(GlobalState.cityName != null){
				
				startName = GlobalState.cityName;
			}
			
			navParams.put("Shop_Lng", longitude);
			navParams.put("Shop_Lat", latitude);
			navParams.put("MapStart", startName);
			// mCity is an inherited field, passed through as is.
			navParams.put("mCity", mCity);
			navParams.put("MapEndName", endName);
			navParams.put("MapEndAdress", endAddress);
			mEventCallBack.onEvent2(3, navParams);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Does nothing when no player exists or when it is not playing, so callers can invoke it
	 * without first checking for a recording.
	 */
	public void pausePlayback(){
		
		if(player != null && player.isPlaying()){
			
			player.pause();
			playButton.setBackgroundResource(R.drawable.icon_txjh_bofang);
		}
	}
	
	/**
	 * Sends an ApplyPurchaseRequest holding the current recipe id as event 1; the id is null
	 * unless setRecipeId ran first.
	 */
	public void requestDetail(){
		
		ApplyPurchaseRequest request = new ApplyPurchaseRequest();
		request.setRecipeId(recipeId);
		mEventCallBack.onEvent2(1, request);
	}
	
	
	/**
	 * The drugs list is created lazily and refilled in place, so the adapter, which reads the same
	 * field, sees the new rows after notifyDataSetChanged.
	 */
	public void showDetail(JkxPurchaseRecipeDetailResponse response){
		
		if(drugs == null){
			
			drugs = new ArrayList<JkxPurchaseDrugsResponse>();
		}
		
		// A non-empty drug list shows the list, its divider and the detail section and hides the
		// hint. An empty one does the reverse and shows the recipe number as a 300 by 300 QR code
		// instead.
		if(response.getDRUGS().size() > 0){
			
			recipeLayout.setVisibility(View.VISIBLE);
			recipeDetailLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			recipeHintLayout.setVisibility(View.GONE);
			
			drugs.clear();
			drugs.addAll(response.getDRUGS());
			drugAdapter.notifyDataSetChanged();
			
			// A null or empty recording path hides the player area. Otherwise a new AudioPlayer is
			// built on the shared seek bar, button and time labels for the parsed URI, replacing
			// any player from an earlier call.
			if(response.getRECORDING_FILE() == null||"".equals(response.getRECORDING_FILE())){
				
				playDisplay.setVisibility(View.GONE);
				
			}else{
				
				playDisplay.setVisibility(View.VISIBLE);
				Uri uri = Uri.parse(response.getRECORDING_FILE());
				player = new AudioPlayer(mContext, seekBar, playButton, currentTimeView,
						totalTimeView, uri);
				player.setPlaybackListener(this);
			}
			
		}else{
			
			recipeLayout.setVisibility(View.GONE);
			recipeDetailLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			recipeHintLayout.setVisibility(View.VISIBLE);
			
			Bitmap qrBitmap = createQrBitmap(response.getRECIPE_NUMBER(), 300, 300);
			qrImageView.setImageBitmap(qrBitmap);
		}
		
		// Saved for the scan click: the agency name becomes the navigation end name and the
		// drugstore name becomes its end address.
		longitude = response.getLONGITUDE();
		latitude = response.getLATITUDE();
		endName = response.getBASEAGENCY_NAME();
		endAddress = response.getDRUGSTORE_NAME();
		
		verificationTimeView.setText(mContext.getResources().getString(R.string.vertify_time) + "： " + response.getVTIME());
		healthCenterView.setText(response.getBASEAGENCY_NAME());
		effectiveTimeView.setText(mContext.getResources().getString(R.string.validate_time) + "： " + response.getVALID_TIME());
		numberView.setText(response.getRECIPE_NUMBER());
		doctorView.setText(response.getDOCTOR_NAME());
		recipeTimeView.setText(response.getCTIME());
		adviceView.setText(response.getADVICE());
		addressView.setText(response.getDRUGSTORE_NAME());
		
	}
	
	
	/**
	 * Adapter over the outer drugs field; getItem returns null only while that list has not been
	 * created.
	 */
	class DrugAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			
			return drugs == null ? 0 : drugs.size();
		}

		@Override
		public Object getItem(int position) {
			
			return drugs == null ? null : drugs.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			DrugHolder holder;
			// Reuses a recycled row through the holder kept in its tag, so findViewById runs only
			// once per inflated row.
			if(convertView == null){
				
				holder = new DrugHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_purchase_recipe_detail_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.drug_name);
				holder.directionView = (TextView) convertView.findViewById(R.id.tv_direction);
				holder.packView = (TextView) convertView.findViewById(R.id.pack);
				holder.totalView = (TextView) convertView.findViewById(R.id.total);
				
				convertView.setTag(holder);
				
			}else{
				
				holder = (DrugHolder) convertView.getTag();
			}
			
			JkxPurchaseDrugsResponse response = drugs.get(position);
			holder.nameView.setText(response.getTRADE_NAME());
			holder.packView.setText(mContext.getResources().getString(R.string.guige)+": " + response.getPACK());
			holder.directionView.setText(mContext.getResources().getString(R.string.yongfa)+": " + response.getUSAGE());
			// The total is the dosage followed directly by the unit name with no space; for
			// example, dosage "10" and unit "mg" give "10mg".
			holder.totalView.setText(mContext.getResources().getString(R.string.zongliang)+": " + response.getDOSAGE() + response.getUNIT_NAME());
			
			return convertView;
		}
		
		public class DrugHolder{
			
			TextView nameView;
			TextView packView;
			TextView directionView;
			TextView totalView;
		}
	}
	
	public void setRecipeId(String recipeId){
		
		this.recipeId = recipeId;
		
	}
	
	/**
	 * Returns null for null or empty content, or when encoding throws; otherwise it returns a
	 * black-on-white bitmap. The MARGIN hint of 1 asks zxing for a one-module quiet zone, so the
	 * code itself fills more of the 300-pixel image.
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
	                hints.put(EncodeHintType.MARGIN,1);
	                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
	                // Row-major buffer: pixel (x, y) is at y * width + x, so in a 300-wide image
	                // (10, 3) is index 910.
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
	
	/**
	 * Converts the bar position to milliseconds while the thumb moves and seeks only when the
	 * touch ends, so dragging does not issue one seek per step.
	 */
	class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener{
		
		int seekPosition;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean arg2) {
			
			if (player.mediaPlayer != null) {
				// Multiplies before dividing so that integer division keeps precision: a 60000 ms
				// track at progress 25 of max 100 gives 60000 * 25 / 100 = 15000.
				seekPosition = player.mediaPlayer.getDuration() * progress / seekBar.getMax();
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			
			if (player.mediaPlayer != null) {
				player.mediaPlayer.seekTo(seekPosition);
			}
		}
		
	}

	@Override
	public void onPlaybackComplete() {
		
		paused = true;
	}
}
