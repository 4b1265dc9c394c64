/*
 * Shows a member's health-record menu and turns each row tap into a numbered event on the
 * callback, with a bundle carrying some of the member's ID, name, sex, age or ID code. initJkxData
 * builds the title bar, then the rows, and then loads the current user's name, sex, age and ID
 * code from the application's helper. setMemberFromResponse can later replace these with another
 * member's details. setMemberInfo must run after initViews, since it sets the examination label.
 * It must also run before the health data row is tapped, because that tap reads the stored area
 * code.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.bramerel.client.tool.ViewHandlerBinder;
import com.talsadex.client.view.CustomAlertDialog;

public class HealthRecordsPage extends BaseView implements View.OnClickListener{
	private TextView titleView;
	private LinearLayout bloodPressureLayout, bloodSugarLayout,
			distinguishLayout, healthDataLayout, heartDetectLayout,personDocumentLayout;
	private TextView examinationLabel;
	/**
	 * Set only by setMemberFromResponse; until then every bundle carries a null member ID.
	 */
	private String memberId;
	/**
	 * Static, so one name is shared by all instances of this page; whichever instance set it last
	 * wins.
	 */
	private static String memberName;
	private String memberSex,sfCode,memberAge;
	private AreaInfo member;
	private JkxApp app;
	
	
	public HealthRecordsPage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_health_records_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}
	
	private void initTitleBar() {
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView rightButton = (TextView) mJkxView.findViewById(R.id.jkx_title_right1);
		leftButton.setVisibility(View.VISIBLE);
		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(mContext.getResources().getString(R.string.switchs));
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	private void initViews(){
		bloodPressureLayout = (LinearLayout) mJkxView.findViewById(R.id.ib_blood_pressure);
		bloodSugarLayout = (LinearLayout) mJkxView.findViewById(R.id.ib_blood_sugar);
		distinguishLayout = (LinearLayout) mJkxView.findViewById(R.id.ib_distinguish);
		healthDataLayout = (LinearLayout) mJkxView.findViewById(R.id.health_data);
		examinationLabel = (TextView) mJkxView.findViewById(R.id.label_examinaiton);
		heartDetectLayout = (LinearLayout) mJkxView.findViewById(R.id.heart_detect_list);
		personDocumentLayout = (LinearLayout) mJkxView.findViewById(R.id.person_document);
		
		bloodPressureLayout.setOnClickListener(this);
		bloodSugarLayout.setOnClickListener(this);
		distinguishLayout.setOnClickListener(this);
		healthDataLayout.setOnClickListener(this);
		heartDetectLayout.setOnClickListener(this);
		personDocumentLayout.setOnClickListener(this);
		// Runs last because loadMemberInfo writes the name into titleView, which initTitleBar has
		// already found.
		loadMemberInfo();
	}

	
	public void setMemberInfo(AreaInfo member,JkxApp app) {
		this.member = member;
		this.app = app;
		// The first two characters of the area code choose the label, "65" giving the quanmin
		// examination text. A code shorter than two characters makes substring throw.
		if (this.member.getAreaCode().substring(0, 2).equals("65")) {
			examinationLabel.setText(mContext.getResources().getString(R.string.quanmin_examination));
		} else {
			examinationLabel.setText(mContext.getResources().getString(R.string.selfhelp_examination));
		}
	}
	
	private void loadMemberInfo() {
		// mContext is cast to Activity to reach the JkxApp application, so the page must be built
		// with an Activity context.
		UserInfo info = ((JkxApp) ((Activity) mContext).getApplication()).getHelper();
		memberName = info.name;
		titleView.setText(memberName);
		memberSex = info.sex;
		memberAge = info.age;
		sfCode = info.sfCode;
	}

	public void bindHandler(Handler handler) {
        ViewHandlerBinder.bind(mJkxView.findViewById(R.id.jkx_title_left_btn),handler);
	}
	
	public void setMemberFromResponse(JkxSignFriendsResponse response, String areaCode) {
		// A null response leaves the previously loaded member's fields and title unchanged.
		if (response != null) {
			memberId = response.getID();
			memberName = response.getMEMBER_NAME();
			memberSex = response.getSEX();
			memberAge = response.getAGE();
			titleView.setText(response.getMEMBER_NAME());
			sfCode = response.getSFCODE();
		}
	}
	
	@Override
	public void onClick(View v) {
		Bundle data ;
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		// The right title button sends event 4 with only the ID code in the bundle.
		case R.id.jkx_title_right1:
			data = new Bundle();
			data.putString("SFCODE", sfCode);
			mEventCallBack.onEvent2(4,data);
			break;
		case R.id.ib_blood_pressure:
			data = new Bundle();
			data.putString("MEMBER_ID", memberId);
			mEventCallBack.onEvent2(2, data);
			break;
		case R.id.ib_blood_sugar:
			data = new Bundle();
			data.putString("MEMBER_ID", memberId);
			mEventCallBack.onEvent2(3, data);
			break;
		case R.id.ib_distinguish: 
			data = new Bundle();
			data.putString("MEMBER_NAME",memberName);
			data.putString("MEMBER_SEX",memberSex);
			data.putString("MEMBER_AGE",memberAge);
			data.putString("MEMBER_ID",memberId);
			mEventCallBack.onEvent2(5, data);
			break;
		case R.id.health_data:
			data = new Bundle();
			// In areas starting "65", the helper must hold a health record ID. Without one, a
			// yes/no dialog is shown and confirming sends event 12 through
			// HealthRecordDialogCallback. With one, event 10 carries the member ID and ID code.
			// Other areas send event 8 with the member ID only.
			if (member.getAreaCode().substring(0, 2).equals("65")) {
				if(TextUtils.isEmpty(((JkxApp) ((Activity) mContext).getApplication()).getHelper().healthRecordId)) {
					CustomAlertDialog.show(mContext, 1,mContext.getResources().getString(R.string.health_record_tip) ,mContext.getResources().getString(R.string.system_tip), new String[]{mContext.getResources().getString(R.string.yes),mContext.getResources().getString(R.string.no)}, new HealthRecordDialogCallback(this));

					return;
				}
				data.putString("MEMBER_ID", memberId);
				data.putString("SFCODE", sfCode);
				mEventCallBack.onEvent2(10, data);
			} else {
				data.putString("MEMBER_ID", memberId);						
				mEventCallBack.onEvent2(8, data);
			}
			break;
			case R.id.heart_detect_list:
				String sex =null;
				// the sex digit of the ID code: 17th of 18 digits, or the last of 15
				if (sfCode.length() == 18) {
					sex = sfCode.substring(16, 17);
				} else if (sfCode.length() == 15) {
					sex = sfCode.substring(sfCode.length() - 1);
				}
				
				// An odd sex digit shows a toast and stops, so only an even digit sends event 9;
				// for example, digit "7" gives 7 % 2 = 1 and the toast shows. If the code is
				// neither 15 nor 18 characters long, sex stays null and parseInt throws.
				if(Integer.parseInt(sex)%2 != 0){
					Toast.makeText(mContext, mContext.getResources().getString(R.string.woman_benifit), Toast.LENGTH_SHORT).show();
					return;
				}
					
				data = new Bundle();
				data.putString("MEMBER_ID", memberId);
				mEventCallBack.onEvent2(9, data);

				break;
			// Event 11 carries both the member ID and the ID code.
			case R.id.person_document:
				data = new Bundle();
				data.putString("MEMBER_ID", memberId);
				data.putString("SFCODE", sfCode);
				mEventCallBack.onEvent2(11, data);
				break;
			default:	
			
				break;
		}		
	}
}
