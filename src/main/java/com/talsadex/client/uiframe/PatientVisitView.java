/*
 * Shows the confirmation form for booking a doctor's visit and builds the PatientDetail that the
 * booking button sends. fillVisitInfo runs first: it stores the schedule responses, fills the
 * doctor and time-slot views, and fills appointment with the account user as patient.
 * fillFamilyMember can then replace the patient with a family member, and fillMedicalCard adds a
 * card number. Each of these rewrites only its own fields of the same appointment object. Clicks
 * become event codes on the callback: the booking button sends that object, and the card icon
 * sends the current patient's id, the hospital id and the displayed name.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.PatientDetail;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponses;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxMedicalCardResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;

public class PatientVisitView extends BaseJkxFragment implements
		View.OnClickListener {

	private TextView hospitalName,departmentName,doctorTitle,doctorName, visitTime, visitWeek, visitPeriod;
	private TextView outpatientType, price;
	private TextView detailButton, faqView, noticeButton, patientName, idCardView,
			mobileView, medicalCardView;
	private RelativeLayout cardLayout;

	private UserInfo patientInfo;
	/**
	 * Whether the FAQ text is open. The look_detail click flips it along with the arrow icon.
	 */
	private boolean detailExpanded = false;
	private CircleImageView doctorAvatar;
	private JkxHYPeriodResponse periodResponse;
	private JkxHYChildPeriodResponse childPeriodResponse;
	private JkxFamilyMemberResponses familyMember;
	/**
	 * Created once in the constructor and only changed through setters. Values from earlier fill
	 * calls stay until a later call overwrites them.
	 */
	private PatientDetail appointment;
	/**
	 * Id number of whoever is currently the patient, which is not always the account user. Only
	 * the card popup click reads it.
	 */
	private String idCode;

	public PatientVisitView(Context context, EventCallback callback) {
		super(context, callback);
		appointment = new PatientDetail();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_patient_visit, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		bindViews();
	}
	public void bindHandler(Handler handler){
		View titleView=mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bind(titleView, handler);
	}

	private void bindViews() {
		doctorAvatar = (CircleImageView) mJkxView.findViewById(R.id.hy_img);
		doctorName = (TextView) mJkxView.findViewById(R.id.doctor_name);
		doctorTitle=(TextView) mJkxView.findViewById(R.id.zhicheng);
		hospitalName=(TextView) mJkxView.findViewById(R.id.hospital_name);
		departmentName=(TextView) mJkxView.findViewById(R.id.hospital_depart);
		visitTime = (TextView) mJkxView.findViewById(R.id.time);
		visitWeek = (TextView) mJkxView.findViewById(R.id.week);
		visitPeriod = (TextView) mJkxView.findViewById(R.id.period);
		outpatientType = (TextView) mJkxView.findViewById(R.id.menzhen);
		price = (TextView) mJkxView.findViewById(R.id.price);
		detailButton = (TextView) mJkxView.findViewById(R.id.look_detail);
		detailButton.setOnClickListener(this);
		// Bounds are taken from the drawable's minimum size: a 24 by 24 icon gets bounds 0, 0, 24,
		// 24. setCompoundDrawables uses the bounds the drawable already has.
		Drawable rightDrawable = this.mContext.getResources().getDrawable(R.drawable.icon_xiangqing);
		// / 这一步必须要做,否则不会显示.
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
				rightDrawable.getMinimumHeight());
		detailButton.setCompoundDrawables(null,null, rightDrawable, null);
		// The padding between the text and the icon is in pixels.
		detailButton.setCompoundDrawablePadding(10);
		faqView = (TextView) mJkxView.findViewById(R.id.jiuzhen_FAQ);
		noticeButton = (TextView) mJkxView.findViewById(R.id.alert_jiuzhenren);
		noticeButton.setOnClickListener(this);
		patientName = (TextView) mJkxView.findViewById(R.id.patient_name);
		idCardView = (TextView) mJkxView.findViewById(R.id.sfCODE);
		mobileView = (TextView) mJkxView.findViewById(R.id.mobile);
		medicalCardView = (TextView) mJkxView.findViewById(R.id.medical_cardNO);
		cardLayout=(RelativeLayout) mJkxView.findViewById(R.id.card_if_display);
		Button visitButton = (Button) mJkxView.findViewById(R.id.yuyue);
		visitButton.setOnClickListener(this);
		ImageView popupView=(ImageView) mJkxView.findViewById(R.id.card_popup_click);
		popupView.setOnClickListener(this);
	}

	private void initTitleBar() {
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.bt_back);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText(this.mContext.getResources().getString(R.string.fillin_patient_information));
	}

	/**
	 * periodResponse and childResponse must both be non-null, since their getters are called
	 * without checks. periodResponse is also kept for the later card popup click.
	 */
	public void fillVisitInfo(JkxHYPeriodResponse response, JkxHYChildPeriodResponse childResponse, UserInfo userInfo){
		periodResponse = response;
		childPeriodResponse=childResponse;
		patientInfo = userInfo;
		// The card row is shown only when the hospital id equals this fixed constant, and is
		// hidden for every other id, including null.
		if("769031850".equals(periodResponse.getHOS_ID())){
			cardLayout.setVisibility(View.VISIBLE);
		}else{
			cardLayout.setVisibility(View.GONE);
		}
		
		// load the doctor's avatar with the default image as fallback
		com.nostra13.universalimageloader.core.DisplayImageOptions options;
		// While loading, and when the image URI is empty, the avatar shows the default doctor
		// picture.
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_doctor_default)
				.showImageForEmptyUri(R.drawable.ic_doctor_default).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(periodResponse.getNS_IMAGE(),doctorAvatar, options);
		doctorName.setText(periodResponse.getNS_NAME());
		doctorTitle.setText(periodResponse.getNS_TITLE());
		hospitalName.setText(periodResponse.getHOS_NAME());
		departmentName.setText(periodResponse.getDEPT_NAME());
		visitTime.setText(periodResponse.getNS_RT());
		visitWeek.setText(periodResponse.getNS_WEEK());
		// A NS_PERIOD1 of "0" shows the forenoon text. Any other value, null included, shows
		// afternoon.
		if("0".equals(periodResponse.getNS_PERIOD1())){
			visitPeriod.setText(mContext.getResources().getString(R.string.forenoon));
		}else{
			visitPeriod.setText(mContext.getResources().getString(R.string.afternoon));
		}
		price.setText(periodResponse.getNS_PRICE());
		patientName.setText(userInfo.name);
		// The screen shows the id and phone through DateUtil formatters, while idCode and
		// appointment keep the raw values.
		idCardView.setText(DateUtil.formatIdCard(userInfo.idCard));
		idCode=userInfo.idCard;
		mobileView.setText(DateUtil.formatMobile(userInfo.phone));
		appointment.setNsId(periodResponse.getNS_ID());
		appointment.setNsName(periodResponse.getNS_NAME());
		appointment.setNsPrice(periodResponse.getNS_PRICE());
		appointment.setDeptId(periodResponse.getDEPT_ID());
		appointment.setDeptName(periodResponse.getDEPT_NAME());
		appointment.setLockNo(periodResponse.getLOCK_NO());
		appointment.setHosId(periodResponse.getHOS_ID());
		appointment.setNsRt(periodResponse.getNS_RT());
		// The two slot fields come from the child period response; every other slot field comes
		// from the parent response.
		appointment.setNsPeriod2(childPeriodResponse.getNS_PERIOD2());
		appointment.setNsDoctorSeq(childPeriodResponse.getNS_DOCTORSEQ());
		
		appointment.setName(userInfo.name);
		appointment.setSfcode(userInfo.idCard);
		appointment.setMobile(userInfo.phone);
		appointment.setGender(userInfo.gender);
		appointment.setCardNum(userInfo.cardNum);
		appointment.setAge(userInfo.age);
		appointment.setAddress(userInfo.address);
		// Guardian, extra-info and card fields are reset to empty strings, on screen as well.
		// Filling visit info again therefore drops values left by an earlier family member or
		// card.
		appointment.setGName("");
		appointment.setGMobile("");
		appointment.setGSfcode("");
		appointment.setExtraInfo("");
		appointment.setPatientCard("");
		medicalCardView.setText("");
	}
	
	/**
	 * An IS_ADULT of "1" uses the member's own mobile and id. Any other value uses the guardian's,
	 * so for a child both the screen and the request carry the guardian's id and phone. The
	 * guardian fields are copied in both cases, and the card number is cleared because it belonged
	 * to the previous patient.
	 */
	public void fillFamilyMember(JkxFamilyMemberResponses fm){
		familyMember=fm;
		patientName.setText(familyMember.getNAME());
		appointment.setName(familyMember.getNAME());
		if("1".equals(familyMember.getIS_ADULT())){
			appointment.setMobile(familyMember.getMOBILE());
			appointment.setSfcode(fm.getSFCODE());
			idCardView.setText(DateUtil.formatIdCard(familyMember.getSFCODE()));
			mobileView.setText(DateUtil.formatMobile(familyMember.getMOBILE()));
			idCode=fm.getSFCODE();
		}else{
			appointment.setMobile(familyMember.getG_MOBILE());
			appointment.setSfcode(fm.getG_SFCODE());
			idCardView.setText(DateUtil.formatIdCard(familyMember.getG_SFCODE()));
			mobileView.setText(DateUtil.formatMobile(familyMember.getG_MOBILE()));
			idCode=familyMember.getG_SFCODE();
		}
		appointment.setGender(familyMember.getGENDER());
		appointment.setCardNum(familyMember.getCARD_NUM());
		appointment.setAge(familyMember.getAGE());
		appointment.setAddress(familyMember.getADDRESS());
		appointment.setGName(familyMember.getG_NAME());
		appointment.setGMobile(familyMember.getG_MOBILE());
		appointment.setGSfcode(familyMember.getG_SFCODE());
		
		appointment.setExtraInfo("");
		appointment.setPatientCard("");
		medicalCardView.setText("");
	}
	
	/**
	 * Sets the card number in both the request and the view. Any later fillVisitInfo or
	 * fillFamilyMember clears it again.
	 */
	public void fillMedicalCard(JkxMedicalCardResponse response){
		appointment.setPatientCard(response.getPATIENT_CARD());
		medicalCardView.setText(response.getPATIENT_CARD());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Event codes: back is 1, booking is 2, notice is 3, card popup is 4.
		case R.id.jkx_title_left_btn: {
			mEventCallBack.onEvent2(1,null);
			break;
		}
		case R.id.look_detail: {
			// Collapsing shows icon_xiangqing and hides the FAQ. Expanding shows icon_xiangqings
			// and shows it.
			if (detailExpanded) {
				Drawable rightDrawable = this.mContext.getResources().getDrawable(R.drawable.icon_xiangqing);
				// / 这一步必须要做,否则不会显示.
				rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
						rightDrawable.getMinimumHeight());
				detailButton.setCompoundDrawables(null,null, rightDrawable, null);
				detailButton.setCompoundDrawablePadding(10);
				faqView.setVisibility(View.GONE);
				detailExpanded = false;
			} else {
				
				Drawable rightDrawable = this.mContext.getResources().getDrawable(R.drawable.icon_xiangqings);
				// / 这一步必须要做,否则不会显示.
				rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
						rightDrawable.getMinimumHeight());
				detailButton.setCompoundDrawables(null,null, rightDrawable, null);
				detailButton.setCompoundDrawablePadding(10);
				faqView.setVisibility(View.VISIBLE);
				detailExpanded = true;
			}
			break;
		}
		case R.id.alert_jiuzhenren: {
			mEventCallBack.onEvent2(3,null);
			break;
		}
		case R.id.card_popup_click:{		
			// Reads periodResponse, so fillVisitInfo must already have run. RESIDENT_NAME is taken
			// from the displayed name, so it follows the most recent fill call.
			Bundle data = new Bundle();
			data.putString("SFCODE", idCode);
			data.putString("HOSID", periodResponse.getHOS_ID());
			data.putString("RESIDENT_NAME", patientName.getText().toString());
			mEventCallBack.onEvent2(4,data);
			break;
		}
		case R.id.yuyue: {
			// Sends the shared appointment as it stands, with whatever the fill calls made up to
			// now have set.
			mEventCallBack.onEvent2(2,appointment);
			break;
		}
		default:
			break;
		}
	}
}
