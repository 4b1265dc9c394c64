/*
 * Shows the family doctor entry page. createJkxLayout inflates the layout and initJkxData then
 * sets the title and wires three rows. Each row tap is passed to the event callback as a numeric
 * code with no payload. The host decides what each code opens.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;

/**
 * 家庭医生
 */
public class FamilyDoctorGuidePage extends BaseView implements View.OnClickListener{

	public FamilyDoctorGuidePage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_doctor_guid_view,null);
	}

	@Override
	protected void initJkxData() {
		initViews();
		
	}
	
	public void initViews(){
		TextView title = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("家庭医生");
		
		LinearLayout lyHosp = (LinearLayout)mJkxView.findViewById(R.id.ly_hosp);
		LinearLayout lySignDoctor = (LinearLayout)mJkxView.findViewById(R.id.ly_sign_doctor);
		LinearLayout lyTwCode = (LinearLayout)mJkxView.findViewById(R.id.ly_twcode);

		lyHosp.setOnClickListener(this);
		lySignDoctor.setOnClickListener(this);
		lyTwCode.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The hospital row sends 2, the sign-doctor row sends 3 and the two-dimensional code row
		// sends 4. Taps on any other view send nothing.
		switch (v.getId()) {
		case R.id.ly_hosp:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.ly_sign_doctor:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.ly_twcode:
			mEventCallBack.onEvent2(4, null);
			break;
		default:
			break;
		}
		
	}
	
	
	
}
