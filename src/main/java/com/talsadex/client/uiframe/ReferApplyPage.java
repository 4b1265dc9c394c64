/*
 * Runs the referral appointment form. It inflates the layout, wires the selectors, the phone
 * field, the photo grid and the photo-source popup, and turns validated clicks into event codes
 * sent through mEventCallBack. The host fills in the hospital, department, patient, phone and date
 * through setters, then reads everything back with buildAppointmentRequest. Photos live in the
 * static AlbumSelection.selectedPhotos, capped at three. refreshPhotoGrid starts PhotoSyncRunnable
 * on a worker thread that posts code-1 messages, and AdapterRefreshHandler turns each one into a
 * redraw of photoAdapter. Views exist only after initJkxData has run, and most setters dereference
 * them without a null check.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.request.obj.AppointmentRequest;
import com.talsadex.client.rsp.obj.JkxDateResponse;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.AppConfig;
import com.bramerel.client.tool.AppInitializer;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.Photo;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.view.DatePopupWindow;

import java.util.ArrayList;

public class ReferApplyPage extends JkxBaseView implements
		View.OnClickListener, DatePopupWindow.TransmitData{
	private TextView hospitalName;
	private TextView departName;
	private TextView userName;
	private TextView userIdInput;
	private EditText phoneInput;
	private EditText referDesc;

	/**
	 * Raw ID number, kept apart from the formatted text shown in userIdInput;
	 * buildAppointmentRequest prefers it over the text on screen.
	 */
	private String sfCode;
	/**
	 * Raw phone number; phoneInput shows DateUtil.formatPhone of it, which is why the typed text
	 * is compared against that formatted form.
	 */
	private String phoneNumber;

	private DatePopupWindow datePopup;
	private LinearLayout dateLayout;
	
	private TextView birthdayText;

	/**
	 * Package-private so that the grid listener and the popup button listeners can show and
	 * dismiss it.
	 */
	PopupWindow popupWindow; 
	LinearLayout popupLayout; 

	/**
	 * Package-private so that AdapterRefreshHandler can redraw it when the photo sync thread posts
	 * a message.
	 */
	PhotoGridAdapter photoAdapter;

	private GridView photoGrid;
	
	public ReferApplyPage(Context context, EventCallback eventCallBack){
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_book_refer_view, null);
	}
	
	/**
	 * Reads the current form state into a new request. The date text D becomes "D 08:00-17:00" as
	 * the referral time, and the coordinates come from the base view's getters, turned into
	 * strings by concatenation.
	 */
	public AppointmentRequest buildAppointmentRequest(String hospitalCode, 
			String departCode, String doctorCode){
		AppointmentRequest request = new AppointmentRequest();
		request.setHospitalCode(hospitalCode);
		request.setDepartCode(departCode);
		request.setDoctorCode(doctorCode);
		request.setReferTime(birthdayText.getText() + " " + "08:00-17:00");
		request.setUserName(userName.getText().toString());
		// The typed phone is used while no raw number is stored or when phoneInput no longer
		// shows the stored number.
		String typedPhone = phoneInput.getText().toString();
		// A typed value also overwrites the stored phoneNumber, so later calls compare the field
		// against the typed number instead of the host's original.
		if(TextUtils.isEmpty(phoneNumber) || !typedPhone.equals(DateUtil.formatPhone(phoneNumber))){
			phoneNumber = typedPhone;
		}
		request.setPhone(phoneNumber);
		// When no raw ID was stored, the displayed ID text is uppercased and kept in sfCode, so
		// later calls reuse it instead of rereading the field.
		if(TextUtils.isEmpty(sfCode)){
			sfCode = userIdInput.getText().toString().toUpperCase();
		}
		request.setSfCode(sfCode.toUpperCase());
		request.setDescription(referDesc.getText().toString());
		request.setLongitude(getLongtitude()+ "");
		request.setLatitude(getLattitude() + "");
		return request;
	}

	@Override
	protected void initJkxData() {
		initViews();
	}

	public void setHospitalName(String name){
		hospitalName.setText(name);
	}
	
	public void setDepartName(String name){
		departName.setText(name);
	}
	
	/**
	 * Shows formatted versions of the ID and phone while keeping the raw values for
	 * buildAppointmentRequest.
	 */
	public void setUserInfo(String name, String sfcode, String phoneNum){
		userName.setText(name);
		userIdInput.setText(DateUtil.formatIdNumber(sfcode));
		this.sfCode = sfcode;
		phoneInput.setText(DateUtil.formatPhone(phoneNum));
		this.phoneNumber = phoneNum;
	}
	
	
	public void onDoctorSelected(String docName){
	}

	/**
	 * Must run before any setter that touches views. It finds every form field, registers this
	 * page as the click listener for the title, submit, selector rows and phone icon, and then
	 * builds the popup and the photo grid.
	 */
	private void initViews(){
		Button titleLeft = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		titleLeft.setVisibility(View.VISIBLE);
		titleLeft.setOnClickListener(this);
		TextView titleText = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleText.setText("预约转诊申请");
		Button submitBtn = (Button) mJkxView.findViewById(R.id.btn_submit_apply);
		submitBtn.setOnClickListener(this);
		
		LinearLayout hosLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_select_hospital);
		hosLayout.setOnClickListener(this);
		
		LinearLayout deptLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_select_dept);
		deptLayout.setOnClickListener(this);
		
		dateLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_select_date);
		dateLayout.setOnClickListener(this);
		
		LinearLayout personLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_select_person);
		personLayout.setOnClickListener(this);
		
		birthdayText = (TextView) mJkxView.findViewById(R.id.add_birthday);
		
		ImageView selPhone = (ImageView) mJkxView.findViewById(R.id.select_phone);
		selPhone.setOnClickListener(this);
		phoneInput = (EditText) mJkxView.findViewById(R.id.input_tell);
		
		hospitalName = (TextView) mJkxView.findViewById(R.id.add_hospital_name);
		departName = (TextView)mJkxView.findViewById(R.id.add_depart_name);
		userName = (TextView) mJkxView.findViewById(R.id.user_name);
		userIdInput = (TextView) mJkxView.findViewById(R.id.user_sfcode);
		referDesc = (EditText) mJkxView
				.findViewById(R.id.refer_desc);
		
		AppConfig.selectionMode = 1;
		initPopupWindow();
		AppInitializer.init(mContext);
	}
	
	/**
	 * Creates the date popup only on the first call and registers this page to receive the chosen
	 * date. Later calls only replace its data, and the date row opens nothing until this has run
	 * once.
	 */
	public void showDateList(ArrayList<JkxDateResponse> dateList){
		if(datePopup == null){
			datePopup = new DatePopupWindow(mContext);
			datePopup.setTransmitData(this);
		}
		datePopup.setAdapter(dateList);
	}
	
	/**
	 * Builds the photo-source popup and its four button listeners, then the photo grid.
	 */
	private void initPopupWindow() {
		popupWindow = new PopupWindow(mContext); 

		View layView = LayoutInflater.from(mContext).inflate(R.layout.item_popupwindows, null);
		popupLayout = (LinearLayout) layView.findViewById(R.id.ll_popup);  
		// 设置宽度  
	    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
	    // 设置高度  
	    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
	    // 设置背景  
	    popupWindow.setBackgroundDrawable(new BitmapDrawable());  
	    // 设置焦点可触  
	    popupWindow.setFocusable(true);  
	    // 设置popup 以外可以触发dismiss 事件  
	    popupWindow.setOutsideTouchable(true);  
	    popupWindow.setContentView(layView);  
	     
		RelativeLayout layoutPar = (RelativeLayout) layView.findViewById(R.id.parent);
		//拍照
		Button itemCamera = (Button) layView.findViewById(R.id.item_popupwindows_camera);
		//本地照片
		Button itemPhoto = (Button) layView.findViewById(R.id.item_popupwindows_Photo);
		//取消
		Button itemCancel = (Button) layView.findViewById(R.id.item_popupwindows_cancel);
		
		// Each of these four listeners dismisses the popup and clears its animation; only the
		// local-photo one also sends an event.
		layoutPar.setOnClickListener(new PopupParentClickListener(this));
		itemCamera.setOnClickListener(new PopupCameraClickListener(this));
		itemPhoto.setOnClickListener(new PopupPhotoClickListener(this));
		itemCancel.setOnClickListener(new PopupCancelClickListener(this));
		
		photoGrid = (GridView) mJkxView.findViewById(R.id.noScrollgridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new PhotoGridAdapter(mContext);
		photoGrid.setAdapter(photoAdapter);
		// Has to follow the adapter's creation, because the messages it triggers call
		// photoAdapter.notifyDataSetChanged.
		refreshPhotoGrid();
		
		photoGrid.setOnItemClickListener(new GridItemClickListener(this));
	}
	
	/**
	 * Takes the bitmap from the intent's "data" extra. A fourth photo is dropped once three are
	 * already held, but the grid is still refreshed.
	 */
	public void onPhotoResult(Intent data)
	{
		if (AlbumSelection.selectedPhotos.size() < 3) {
			Bundle extras = data.getExtras();
			Bitmap bitmap = (Bitmap) extras.get("data");
			Photo ImageItem = new Photo();
			ImageItem.setBitmap(bitmap);
			AlbumSelection.selectedPhotos.add(ImageItem);
		}
		if(AlbumSelection.selectedPhotos.size()>0){
			refreshPhotoGrid();
		}
	}
	

	/**
	 * Each call makes a new handler and a new thread. The worker raises
	 * AlbumSelection.selectedCount and only sends code-1 messages, leaving all view updates to the
	 * handler's listener.
	 */
	public void refreshPhotoGrid(){
		MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, new AdapterRefreshHandler(this));
		new Thread(new PhotoSyncRunnable(this,handler)).start();
	}
	

	@SuppressLint("HandlerLeak")
	public class PhotoGridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private boolean deleteMode;

		public PhotoGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		
		public boolean isDeleteMode() {
			return this.deleteMode;
		}

		public void setDeleteMode(boolean deleteMode) {
			this.deleteMode = deleteMode;
		}

		public int getCount() {

			if(AlbumSelection.selectedPhotos.size() == 3){
				return 3;
			}
			
			return (AlbumSelection.selectedPhotos.size() + 1);
		}

		/**
		 * Grid listeners work from positions only, so no item object or item id is supplied.
		 */
		public Object getItem(int arg0) {

			return null;
		}

		public long getItemId(int arg0) {

			return 0;
		}

		private int selectedPosition = -1;

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			PhotoViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_published_grida, parent, false);
				holder = new PhotoViewHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (PhotoViewHolder) convertView.getTag();
			}

			// the slot after the last photo shows the "add picture" icon, hidden once 3 photos are chosen
			if (position == AlbumSelection.selectedPhotos.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.icon_addpic_unfocused));
				if (position == 3) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				// Photo cells show the bitmap held by the matching entry in
				// AlbumSelection.selectedPhotos.
				holder.image.setImageBitmap(AlbumSelection.selectedPhotos.get(position).getBitmap());
			}

			return convertView;
		}

		public class PhotoViewHolder {
			public ImageView image;
		}

	}


	/**
	 * Unlike the other setters, this one can be called before the views exist; the raw number is
	 * stored either way and shown once the field is present.
	 */
	public void setPhone(String phone ){
		this.phoneNumber = phone;
		if(phoneInput != null)
		phoneInput.setText(DateUtil.formatPhone(phone));
	}
	
	
	/**
	 * A null user leaves the form unchanged, and the phone is not touched.
	 */
	public void setUser(UserInfo user){
		if(user != null){
			userName.setText(user.name);
			userIdInput.setText(DateUtil.formatIdNumber(user.sfCode));
			sfCode = user.sfCode;
		}
	}
	
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@SuppressLint("NewApi")
	public void setHospitalAndDepart(String hospitalName,String departName){

		if (hospitalName != null && !hospitalName.isEmpty()) {
			((TextView)(mJkxView.findViewById(R.id.add_hospital_name))).setText(hospitalName);
		}
		if(departName != null && !departName.isEmpty()){
			((TextView)(mJkxView.findViewById(R.id.add_depart_name))).setText(departName);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.ly_select_hospital:
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.ly_select_dept:
			if (this.hospitalName.getText().toString().trim().isEmpty()) {
				ToastUtil.show(mContext, "请先选择医院", Toast.LENGTH_SHORT);
			} else {
				mEventCallBack.onEvent2(7, null);
			}
			break;
		case R.id.ly_select_doctor:
		case R.id.select_phone:
			mEventCallBack.onEvent2(6, null);
			break;
		// Needs a hospital and a department first, and does nothing without a message if
		// showDateList has never been called.
		case R.id.ly_select_date:
			if (this.hospitalName.getText().toString().trim().isEmpty()) {
				ToastUtil.show(mContext, "请选择医院", Toast.LENGTH_SHORT);
			} else if (this.departName.getText().toString().trim().isEmpty()) {
				ToastUtil.show(mContext, "请选择科室", Toast.LENGTH_SHORT);
			} else if (datePopup != null) {
				datePopup.showAsDropDown(dateLayout);
			}
			break;
		case R.id.ly_select_person:
			mEventCallBack.onEvent2(8, null);
			break;
		// The checks run in a fixed order: hospital, department, date, patient name and ID, then
		// phone. The first blank field shows its toast, and the submit event goes out only when
		// every check passes.
		case R.id.btn_submit_apply:
            if (this.hospitalName.getText().toString().trim()
					.isEmpty()) {
				ToastUtil.show(mContext, "请选择医院", Toast.LENGTH_SHORT);
			} else if (this.departName.getText().toString().trim()
					.isEmpty()) {
				ToastUtil.show(mContext, "请选择科室", Toast.LENGTH_SHORT);
			} else if (this.birthdayText.getText().toString().trim().isEmpty()){
				ToastUtil.show(mContext, "请选择就诊日期", Toast.LENGTH_SHORT);
			} else if (this.userName.getText().toString().trim().isEmpty()
					|| this.userIdInput.getText().toString().trim().isEmpty()) {
				ToastUtil.show(mContext, "请选择就诊人", Toast.LENGTH_SHORT);
			} else if (phoneInput.getText().toString().trim().isEmpty()) {
				ToastUtil.show(mContext, "请填写就诊人手机号", Toast.LENGTH_SHORT);
			} else {
				mEventCallBack.onEvent2(2, null);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void TransmitStringData(String date, String week) {
		birthdayText.setText(date);
	}

	public class DateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// DatePicker months start at zero, so 1 is added and values below 10 are zero-padded;
			// year Y, monthOfYear 0 and day 5 give "Y-01-05".
			String months = monthOfYear + 1 > 9 ? (monthOfYear + 1)+"" : "0" + (monthOfYear + 1);
			String days = dayOfMonth > 9 ? dayOfMonth + "" : "0" + dayOfMonth;
			String date = year + "-" + months + "-" + days;
			birthdayText.setText(date);
		}
	}
}
