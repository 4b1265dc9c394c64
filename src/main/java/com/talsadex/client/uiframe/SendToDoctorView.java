/*
 * Form for sending a fetal heart monitoring record to a doctor, together with a description.
 * bindHeartDetect fills the summary views from a JkxQueryHeartDetectResponse and sets the data
 * type, and setDoctor fills in the doctor name and id. Send first requires a doctor name on
 * screen, then fills the reused CommentRequest with the type, text, doctor, record and member ids
 * and the location, and sends it as event 4. The doctor picker sends event 5 with a bundle marking
 * where it came from, and back sends event 1. Both bind methods write to views found in initViews,
 * so they need initJkxData to have run first.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponse;
import com.bramerel.client.tool.ToastUtil;

public class SendToDoctorView extends BaseJkxFragment implements View.OnClickListener {
	private TextView doctorNameView;//医生姓名
	private EditText descEdit;//描述
	private TextView gestationalWeeksView,monitoringTimeView,monitoringDurationView,heartRateView,fetalMoveView;//孕周、监测时间、监测时长、胎心率、胎动、
	private String doctorId;//医生ID
	private JkxQueryHeartDetectResponse heartDetectData;//胎心数据详情
	private String dataType;
	/**
	 * A single request object is filled again on each send; every field it carries is set again
	 * before each event 4.
	 */
	private CommentRequest request = new CommentRequest();
	private ImageView imageView;
	public SendToDoctorView(Context context,EventCallback eventCallback) {
		super(context,eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView =  LayoutInflater.from(mContext).inflate(R.layout.jkx_heartcustody_send_to_doctor, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	public void bindHeartDetect(JkxQueryHeartDetectResponse detect){
		this.heartDetectData = detect;
		// dataType stays null until this runs, and send copies it into the request as it is.
		dataType="7";
		//孕周
		gestationalWeeksView.setText(heartDetectData.getGESTATIONAL_WEEKS());
		//监测时间
		monitoringTimeView.setText(heartDetectData.getMONITORING_TIME());
		//监测时长
		monitoringDurationView.setText(heartDetectData.getMONITORING_DURATION());
		//平均胎心率
		heartRateView.setText("0BPM");
		//胎动
		String[] temp = heartDetectData.getFETALMOVEMENT_NUM().split(",");
		// The movement count is the number of comma-separated parts. For example, "3,10,25" shows
		// 3, and an empty string still splits into one part, so it shows 1.
		fetalMoveView.setText(""+temp.length);
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_hospital_default02)
			.build();
		// The record image loads into imageView, and the default picture is shown when the URI is
		// empty.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(heartDetectData.getIMG(), imageView,options);
	}
	
	public void setDoctor(String doctorId, String doctorName){
		//医生姓名
		doctorNameView.setText(doctorName);
		// doctorId is set only here, so until setDoctor runs the request carries a null doctor id.
		this.doctorId = doctorId;
	}
	
	private void initTitleBar() {
		Button left = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);
		TextView center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		center.setText("胎心监护");
	}	

	private void initViews() {
		//医生姓名
		doctorNameView = (TextView)mJkxView.findViewById(R.id.docotor_name);
		descEdit = (EditText)mJkxView.findViewById(R.id.et_desc);
		Button sendButton = (Button)mJkxView.findViewById(R.id.send_to_doctor);
		sendButton.setOnClickListener(this);
		ImageView doctorListView = (ImageView)mJkxView.findViewById(R.id.doctor_list);
		//孕周
		gestationalWeeksView = (TextView)mJkxView.findViewById(R.id.yunzhou);
		//监测时间
		monitoringTimeView = (TextView)mJkxView.findViewById(R.id.luzhi_time);
		//监测时长
		monitoringDurationView = (TextView)mJkxView.findViewById(R.id.time_long);
		//平均胎心率
		heartRateView = (TextView)mJkxView.findViewById(R.id.taixinlv);
		//胎动
		fetalMoveView = (TextView)mJkxView.findViewById(R.id.taidong);
		imageView = (ImageView)mJkxView.findViewById(R.id.img);
		
		doctorListView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1,null);
			break;
		case R.id.doctor_list://进入选择医生界面
			Bundle bundle = new Bundle();
			// The "come_from_selfhelp" key tells the doctor picker which screen opened it.
			bundle.putString("come_from_selfhelp", "selfhelp");
			mEventCallBack.onEvent2(5,bundle);
			break;
		case R.id.send_to_doctor://发送
			// The check reads the displayed name, not doctorId, and a name made only of spaces
			// counts as empty.
			if(doctorNameView.getText().toString().trim().equals("")){
				ToastUtil.show(mContext, "请选择发送医生", 0);
				return;
			}
			request.setDataType(dataType);
			request.setDescription(descEdit.getText().toString());
			request.setDoctorId(doctorId);
			// Reads the bound record, so bindHeartDetect has to have run before send is pressed.
			request.setDataId(heartDetectData.getID());//数据ID
			request.setMemberId(heartDetectData.getMEMBER_ID());//成员ID
			// The coordinates come from the base class and are turned into strings by
			// concatenation.
			request.setLongitude(""+getLongtitude());//经度
			request.setLatitude(""+getLattitude());//纬度
			mEventCallBack.onEvent2(4,request);
			break;
		default:
			break;
		}
	}
	
}
