/*
 * Shows the details of one health record. openRecord puts the record's name in the title and asks
 * the event callback for details with code 2, sending a PatientRecord built from the record's
 * service ID, its type and a fixed code. showDetails then copies the returned fields into the
 * labels. initJkxData binds the views, so both methods must run after it. The back button sends
 * code 1.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

@SuppressLint("InflateParams") 
public class HealthDetailsView extends BaseView implements View.OnClickListener{
	
	public HealthDetailsView(Context context, EventCallback callback) {
		super(context, callback);
	}

	private TextView title, userName, signTime, sginDoctor,
			department, signType, signBlood, highLow, reMarks;
	
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_details_view, null);
	}

	@Override
	protected void initJkxData() {
		initViews();
		onShow();
	}
	
	public void bindHandler(Handler handler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	public void initViews(){
		Button btn_back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(this);
		title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		userName = (TextView) mJkxView.findViewById(R.id.user_name);
		signTime = (TextView) mJkxView.findViewById(R.id.tv_sfcode);
		sginDoctor = (TextView) mJkxView.findViewById(R.id.tv_dept_name);
		department = (TextView) mJkxView.findViewById(R.id.tv_Date);
		signType = (TextView) mJkxView.findViewById(R.id.tv_blood);
		signBlood = (TextView) mJkxView.findViewById(R.id.tv_type);
		highLow = (TextView) mJkxView.findViewById(R.id.tv_ps);
		reMarks = (TextView) mJkxView.findViewById(R.id.tv_sign_name);
	}
	
	public void onShow(){}
	
	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1,
					null);
			break;
		}
	}
	
	public void showDetails(JkxQueryBrChildResponse record){
		// A null record only shows a short toast and leaves the labels as they were.
		if (record==null) {
			ToastUtil.showToast(mContext, "敬请期待..", Toast.LENGTH_SHORT);
			return;
		}
		// Each label takes one response field's string as returned, with no formatting.
		userName.setText(record.getName());
		signTime.setText(record.getSfcode());
		sginDoctor.setText(record.getONAME());
		department.setText(record.getHT_NFDATE());
		signType.setText(record.getHT_SIGNS());
		signBlood.setText(record.getHT_GUIDE());
		highLow.setText(record.getHT_PS());
		reMarks.setText(record.getHT_FDOCTOR());
	}
	
	public void openRecord(JkxQueryBrChildResponse record){
		// A null record sends no request and leaves the title unchanged.
		if (record!=null) {
			title.setText(record.getARCHIVES_NAME());
			PatientRecord queryRecord = new PatientRecord();
			queryRecord.setRecordAddress(record.getSERVICE_ID());
			queryRecord.setRecordCity(record.getType());
			queryRecord.setRecordNation("131100");
			mEventCallBack.onEvent2(2,
					queryRecord);
		}
	}
}
