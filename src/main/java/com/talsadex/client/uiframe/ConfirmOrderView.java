/*
 * Builds the appointment confirmation screen from the hospital, department and schedule that
 * earlier screens left in GlobalState.cache. It shows them with the patient's name, ID number and
 * phone, and assembles a RecordFull order. updatePhone and fillFriendInfo let the host change the
 * patient or phone after setup. onClick reports back, add-patient, contacts and submit as events
 * 2, 3, 4 and 1, and passes the order with submit. startLocation and OrderLocationListener form a
 * second submit path that stamps coordinates on the order before sending event 1.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.RecordFull;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 确认预约订单
 */
@SuppressLint("InflateParams")
public class ConfirmOrderView extends BaseView implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance and must be set before initJkxData runs. A value
	 * of 1 reads the schedule from "hy_select_time" and shows its second period text. Any other
	 * value reads "hy_select" and labels the period as morning or afternoon.
	 */
	public static int selectTimeMode = 0;
	private EditText phoneInput;
	private TextView nameText;
	private TextView idNumberText;
	/**
	 * Built only when fillOrderInfo finds hospital, department and schedule all cached. Otherwise
	 * it stays null, and updatePhone, fillFriendInfo and the submit click leave it untouched.
	 */
	RecordFull orderRequest;
	
	/**
	 * startLocation creates this client lazily and reuses it on later calls.
	 */
	LocationClient locationClient;

	public ConfirmOrderView(Context context, EventCallback newCB) {
		super(context, newCB);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_confirm_order, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		fillOrderInfo();
		bindClickListeners();
	}

	private void bindClickListeners()
	{
		ImageView addFriend= (ImageView)mJkxView.findViewById(R.id.image_add);
		addFriend.setOnClickListener(this);
		ImageView contacts = (ImageView)mJkxView.findViewById(R.id.image_contacts);
		contacts.setOnClickListener(this);
		TextView confirmBtn = (TextView)mJkxView.findViewById(R.id.text_save);
		confirmBtn.setOnClickListener(this);
	}
	
	private void initTitleBar() {
		TextView centerTitle = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		centerTitle.setText(R.string.jkx_order_info);

		Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
	}

	private void fillOrderInfo() {
		JkxSelectHospitalResponse selectHospital = (JkxSelectHospitalResponse) GlobalState.cache
				.get("hospital");
		JkxDepartmentResponse selectDepartment = (JkxDepartmentResponse) GlobalState.cache
				.get("department");
		JkxHyResponse hyResponse=null;
		if(selectTimeMode == 1)
				hyResponse=(JkxHyResponse) GlobalState.cache
						.get("hy_select_time");
		else
				hyResponse=(JkxHyResponse) GlobalState.cache
						.get("hy_select");
		
		// If any cached value is missing, the layout keeps its defaults, phoneInput stays
		// unassigned and orderRequest stays null. The other methods check for this before they
		// touch them.
		if (selectHospital == null || selectDepartment == null
				|| hyResponse == null)
			return;
		TextView hospitalText = (TextView) mJkxView
				.findViewById(R.id.text_hospital);
		// A period of "0" is shown as morning and any other value as afternoon. Slot 20 below gets
		// the raw period, not the label.
		if (ConfirmOrderView.selectTimeMode != 1)
			hospitalText.setText(hyResponse.getPRODUCT_TIME()
					+ ("0".equals(hyResponse.getPRODUCT_PERIOD().trim()) ? " 【上午】"
							: " 【下午】") + " "
					+ selectHospital.getmHospitalName());
		else
			hospitalText.setText(hyResponse.getPRODUCT_TIME()+"【 "
			+ hyResponse.getPRODUCT_PERIOD2().trim()+"】"+selectHospital.getmHospitalName());
		
			
		TextView departmentText = (TextView) mJkxView
				.findViewById(R.id.text_department);
		departmentText.setText("科室      " + selectDepartment.getPCATE_NAME());
		TextView doctorText = (TextView) mJkxView
				.findViewById(R.id.text_doctor);
		doctorText.setText("医生      " + hyResponse.getPRODUCT_NAME());
		TextView doctorDescText = (TextView) mJkxView
				.findViewById(R.id.text_doctor_desc);
		doctorDescText.setText(Html
				.fromHtml("<font color='#3AA6D6'>擅长："
						+ "</font><font color='#909090'>"
						+ hyResponse.getPRODUCT_DESC() + "</font>"));
		TextView costText = (TextView) mJkxView.findViewById(R.id.text_cost);
		costText.setText("挂号费：" + hyResponse.getPRODUCT_PRICE() + "元");

		nameText = (TextView) mJkxView.findViewById(R.id.text_name);
		idNumberText = (TextView) mJkxView.findViewById(R.id.text_idNumber);
		phoneInput = (EditText) mJkxView.findViewById(R.id.input_tell);

		// The patient defaults to the logged-in user held by the application helper, so mContext
		// must be an Activity for this cast.
		UserInfo userInfo = ((JkxApp) ((Activity) mContext).getApplication())
				.getHelper();
		nameText.setText(userInfo.name);
		idNumberText.setText(userInfo.idNumber);
		phoneInput.setText(userInfo.phone);
		
		TextView textInfo = (TextView)mJkxView.findViewById(R.id.text_info);
		textInfo.setText(Html.fromHtml("1.预约成功后，请您在就诊当天的指定时间段前，凭就诊人的身份证原件到医院指定地点取号，<font color='0xFF0000'>逾期作废</font>。<br/>"
				+"2.如果您在就诊当天不能前往医院取号就诊，请在就诊日的前一天下午16:00前<font color='0xFF0000'>申请退号</font>。"));

		// Slots 9 to 11 are copied from the text fields just filled, so they start as the user's
		// own name, ID number and phone.
		orderRequest = new RecordFull();
		orderRequest.setSlot1(hyResponse.getPRODUCT_ID());
		orderRequest.setSlot2(hyResponse.getPRODUCT_NAME());
		orderRequest.setSlot3(hyResponse.getPRODUCT_PRICE());
		orderRequest.setSlot6(hyResponse.getIN_CTY());
		orderRequest.setSlot19(hyResponse.getPRODUCT_TIME());
		orderRequest.setSlot20(hyResponse.getPRODUCT_PERIOD());

		orderRequest.setSlot4(selectDepartment.getPCATE_ID());
		orderRequest.setSlot5(selectDepartment.getPCATE_NAME());

		// When arguments exist, slot 7 takes "hospital_id" only if the "doctor_details" flag is
		// true; otherwise it is left unset. When there are no arguments, the cached hospital's id
		// is used.
		if(GlobalState.arguments!=null) {
		   if((Boolean) GlobalState.arguments.get("doctor_details"))
			 orderRequest.setSlot7(GlobalState.arguments.getString("hospital_id"));
		}
		else {
			orderRequest.setSlot7(selectHospital.getmHospitalId());
		}
		orderRequest.setSlot8(selectHospital.getmHospitalName());
		orderRequest.setSlot9(nameText.getText().toString());
		orderRequest.setSlot10(idNumberText.getText().toString());
		orderRequest.setSlot11(phoneInput.getText().toString());
		orderRequest.setSlot12(userInfo.userId);

		orderRequest.setSlot13(userInfo.sessionId);
		orderRequest.setSlot14(userInfo.account);
		orderRequest.setSlot15(userInfo.token);

		orderRequest.setSlot16("");
		orderRequest.setSlot18("");
		orderRequest.setSlot17("");
	}

	/**
	 * phoneInput is assigned only after fillOrderInfo passes its missing-data check, and that same
	 * pass builds orderRequest. A non-null field therefore means the order exists.
	 */
	public void updatePhone(String number) {
		if (phoneInput != null) {
			phoneInput.setText(number);
			orderRequest.setSlot11(phoneInput.getText().toString());
		}
	}

	public void fillFriendInfo(JkxFriendsInfoResponse friendInfo) {
		if (friendInfo != null && orderRequest != null) {
			nameText.setText(friendInfo.getmFriendName());
			idNumberText.setText(friendInfo.getmFriendSfCode());
			// Falls back to the guardian's mobile when the friend's is null or blank after
			// trimming; for example, "  " gives the guardian number.
			String tell = (friendInfo.getmFriendMobile()==null||friendInfo.getmFriendMobile().trim().length()<1)?friendInfo.getmGuardianMobile():friendInfo.getmFriendMobile();
			phoneInput.setText(tell);
			orderRequest.setSlot21(friendInfo.getmFriendBirthDay());
			// The order's fields are reread from the views just set, so the order matches what is
			// displayed.
			orderRequest.setSlot9(nameText.getText().toString());
			orderRequest.setSlot10(idNumberText.getText().toString());
			orderRequest.setSlot11(phoneInput.getText().toString());
		}
	}
	
	/**
	 * Shows a loading indicator and starts a location request. OrderLocationListener handles the
	 * first fix: it writes the coordinates into the order, stops this client and submits the
	 * order.
	 */
	private void startLocation()
	{
		ViewHandlerUtil.showLoading(mContext);
		if(locationClient!=null)
			locationClient.start();
		else
		{
			locationClient = new LocationClient(mContext.getApplicationContext());
			locationClient.registerLocationListener(new OrderLocationListener(this));

			// Turns GPS on, uses bd09ll coordinates, sets a scan span of 1000 and asks for full
			// address detail.
			LocationClientOption option = new LocationClientOption();
			 option.setOpenGps(true);
			 option.setCoorType("bd09ll");
			 option.setScanSpan(1000);
			 option.setAddrType("all");
			 locationClient.setLocOption(option);
			 locationClient.start();
		}
	}
	
	public void stopLocation()
	{
		if(locationClient!=null)
			locationClient.stop();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.image_add:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.image_contacts:
			mEventCallBack.onEvent2(4, null);
			break;
		case R.id.text_save:
			if (orderRequest == null)
				break;
			// The phone is reread at submit time because the user may have edited the field. The
			// ID number in slot 10 is not reread; if it is null or empty, only a toast is shown
			// and nothing is sent.
			orderRequest.setSlot11(phoneInput.getText().toString());
			if(orderRequest.getSlot10()!=null&&orderRequest.getSlot10().length()>0)
				mEventCallBack.onEvent2(1, orderRequest);
			else {
				Toast.makeText(mContext, "身份证号不允许为空!", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
