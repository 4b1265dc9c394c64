/*
 * Shows one blood-sugar test result and turns taps on its controls into numbered events for
 * mEventCallBack. createJkxLayout inflates the view, initJkxData wires the title bar and continue
 * button, and bindResult stores the response in result, fills the fields from it and adds one row
 * per doctor advice. onClick and the row listeners read that stored result, so the send button,
 * the title's right text and advice rows depend on bindResult having run. Events: 1 back, 2
 * evaluate, 3 send to doctor, 4 continue, 5 title right, 6 ask a doctor.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Department;
import com.talsadex.client.rsp.obj.DoctorAdviceResponse;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BloodSugarResultPage extends BaseJkxFragment implements
		View.OnClickListener {
	public BloodSugarResultPage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	/**
	 * Null until bindResult sets it; onClick and the row listeners read it without a null check.
	 */
	JkxQueryBloodSugarResponse result;

	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_bloodsugar_pressure_result_view, null);
	}

	public void onClick(View view) {
		Department departmentData;
		Bundle bundleBs;
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right:
			departmentData = new Department();
			departmentData.setDepartment(result.getID());
			mEventCallBack.onEvent2(5,departmentData);
			break;
		case R.id.bt_send_doctor:
			// Sending is refused whenever SEND_STATUS is "1": without an advice list the toast
			// says the record was sent, and with one it says it cannot be sent again. Any other
			// status reaches the send event, whether or not there is a list.
			if (((this.result.getmList() == null) && (this.result.getSEND_STATUS().equals("1")))) {
				ToastUtil.show(mContext,mContext.getResources().getString(R.string.record_sended), 0);
			}else if(((this.result.getmList() != null && (result.getSEND_STATUS().equals("1"))))){
				ToastUtil.show(mContext,mContext.getResources().getString(R.string.no_again_send), 0);
			}else {
				bundleBs = new Bundle();
				bundleBs.putString("RECORD_ID", this.result.getID());
				bundleBs.putString("RECORD_TYPE", "2");
				bundleBs.putString("MEMBER_ID", result.getMEMBER_ID());
				mEventCallBack.onEvent2(3,bundleBs);
			}
			break;
		case R.id.continueadd:
			mEventCallBack.onEvent2(4, null);
			break;
		}
	}

	private void initViews() {
		Button mLeftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView mRightText = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		mRightText.setBackgroundResource(R.drawable.ease_mm_title_remove);
		mLeftButton.setVisibility(View.VISIBLE);
		TextView mTitleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		mTitleText.setText(mContext.getResources().getString(R.string.blood_sugar_test_result));
		mRightText.setVisibility(View.VISIBLE);
		Button continueButton = (Button) mJkxView.findViewById(R.id.continueadd);
		// The send button is wired in bindResult instead, so before a result is bound only these
		// three respond.
		continueButton.setOnClickListener(this);
		mLeftButton.setOnClickListener(this);
		mRightText.setOnClickListener(this);
	}

	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	public void bindResult(JkxQueryBloodSugarResponse result) {
		this.result = result;
		Button sendButton = (Button) mJkxView.findViewById(R.id.bt_send_doctor);
		sendButton.setOnClickListener(this);
		TextView nameTextView = (TextView) mJkxView.findViewById(R.id.tv_name);
		nameTextView.setText(result.getNAME());
		
		TextView sexTextView = (TextView) mJkxView.findViewById(R.id.tv_sex);
		// Any SEX other than "2" is shown with the male label.
		if (result.getSEX().equals("2")) {
			sexTextView.setText(mContext.getResources().getString(R.string.woman));
		} else {
			sexTextView.setText(mContext.getResources().getString(R.string.man));
		}
	
		TextView ageTextView = (TextView) mJkxView.findViewById(R.id.tv_age);
		ageTextView.setText(result.getAGE()+ mContext.getResources().getString(R.string.sui));
		// A null advice list gives zero rows. Rows are added without clearing doctor_advice_array,
		// so a second call appends to the rows already there.
		int count  = result.getmList()==null?0:result.getmList().size();
		ViewGroup background = (ViewGroup) mJkxView.findViewById(R.id.doctor_advice_array);
		for(int i=0;i<count;i++){
			View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_advice_item, null);
			background.addView(view);
			TextView doctorText = (TextView) view.findViewById(R.id.tv_doctor_name);
			doctorText.setText(result.getmList().get(i).getD_NAME()+" "+ mContext.getResources().getString(R.string.doctor));
			TextView adviceText = (TextView) view.findViewById(R.id.tv_doctor_advice);
			TextView askDoctorText = (TextView) view.findViewById(R.id.tv_ask);
			// The ask listener holds its own advice object, while the evaluate listener keeps only
			// index i and looks the advice up in result when tapped.
			askDoctorText.setOnClickListener(new AskDoctorClickListener(this, result.getmList().get(i)));
			adviceText.setText(result.getmList().get(i).getADVICE());
			Button evaButton = (Button)view.findViewById(R.id.bt_evaluation);
			evaButton.setOnClickListener(new EvaluateClickListener3(this, i));
			// Clicking is disabled after setOnClickListener because setting a listener makes a
			// view clickable again; in the other order a rated row would stay clickable.
			if("1".equals(result.getmList().get(i).getE_STATUS())){
				evaButton.setText(mContext.getResources().getString(R.string.already_pingjia));
				evaButton.setBackgroundResource(R.drawable.bg_shap_button_5);
				evaButton.setFocusable(false);
				evaButton.setClickable(false);
			}
		}
		
		TextView descTextView = (TextView) mJkxView.findViewById(R.id.tv_desc);
		if (((result.getDESC() == null) || (result.getDESC().length() <= 0))) {
			descTextView.setText(mContext.getResources().getString(R.string.none));
		} else {
			descTextView.setText(result.getDESC());
		}

		TextView pressureTextView = (TextView) mJkxView.findViewById(R.id.xuetangValue);
		// The value is shown as is with the unit appended, so a value of 5.6 becomes "5.6mmol/L".
		pressureTextView.setText(result.getVALUE() + "mmol/L");
		
		TextView stateTextView = (TextView) mJkxView.findViewById(R.id.tv_status);
		// Only "0" and "1" get the low and normal labels; every other STATUS is shown as high.
		if (result.getSTATUS().equals("0")) {
			stateTextView.setText(mContext.getString(R.string.low_blood_sugar));
		} else if (result.getSTATUS().equals("1")) {
			stateTextView.setText(mContext.getResources().getString(R.string.normal));
		} else{
			stateTextView.setText(mContext.getResources().getString(R.string.high_blood_sugar));
		} 
		
		TextView detectionTextView = (TextView) mJkxView.findViewById(R.id.xuetangTime);
		// The checks are independent, and a TEST_TYPE outside "1" to "4" leaves whatever text the
		// layout gave.
		if (result.getTEST_TYPE().equals("1")) {
			detectionTextView.setText(mContext.getResources().getString(R.string.fasting));
		}
		if (result.getTEST_TYPE().equals("2")) {
			detectionTextView.setText(mContext.getResources().getString(R.string.onehour_after_dinner));
		}
		if (result.getTEST_TYPE().equals("3")) {
			detectionTextView.setText(mContext.getResources().getString(R.string.twohour_after_dinner));
		}
		if (result.getTEST_TYPE().equals("4")) {
			detectionTextView.setText(mContext.getResources().getString(R.string.threehour_after_dinner));
		}
		
		TextView dateTextView = (TextView) mJkxView.findViewById(R.id.barDate);
		TextView timeTextView = (TextView) mJkxView.findViewById(R.id.tv_time);
		// TIME must match yyyy-MM-dd HH:mm; it is parsed once for the date view and once for the
		// time view. On a ParseException the trace is printed and both views keep their earlier
		// text.
		SimpleDateFormat datetimeSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			dateTextView.setText(DateFormatUtil.formatDate(datetimeSimpleDateFormat.parse(result.getTIME())));
			timeTextView.setText(DateFormatUtil.formatTime(datetimeSimpleDateFormat.parse(result.getTIME())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	protected void initJkxData() {
		initViews();
	}
}
