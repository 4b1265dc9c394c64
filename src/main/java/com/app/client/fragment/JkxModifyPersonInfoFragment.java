/*
 * Runs the personal-information edit screen, built as view 34, and checks and submits the
 * RecordDetail that the view sends. Its listener can finish the screen, save and validate the
 * record before sending updatePersonInfo, look up an employee, or open page 106 with a type
 * string. A 104 reply reaches the handler as 104, any other reply as MSG_FINISH, and every error
 * as MSG_ERROR. setInfoField and setInfoHint let outside code write into the view, and onDestroy
 * clears GlobalState.personInfoFragment.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordDetail;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.IdCardValidator;
import com.talsadex.client.uiframe.ChangePersonInfoView;
import com.talsadex.client.uiframe.EventCallback;

import java.text.ParseException;

/**
 * 修改个人信息界面
 */
@SuppressLint("HandlerLeak")
public class JkxModifyPersonInfoFragment extends FragmentParent {

	public static final int MSG_FINISH = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_EMPLOYEE = 3;
	public static final int MSG_OPEN_PAGE = 4;

	private final int codeA = MSG_FINISH;
	private final int codeB = MSG_ERROR;
	private final int codeC = MSG_EMPLOYEE;

	RecordDetail personInfo;
	String eventType;

	Handler handler;

	public JkxModifyPersonInfoFragment() {

		handler = new ModifyPersonInfoHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		JkxApp context = (JkxApp) getActivity().getApplication();
		uiFrame = context.getUiFrame().createView(34, getActivity(), new ModifyPersonInfoActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	protected void onResponse(int packetType, JkxResponseBase packet) {
		Message msg = new Message();
		// Example: a 104 reply arrives with what 104; a reply of any other type, say 128, arrives
		// as codeA, which is 1.
		switch (packetType) {

		case 104:{
			msg.what = 104;
			msg.obj = packet;    
			handler.sendMessage(msg);
		}
			break;
		default:{
			msg.what = codeA;
			msg.obj = packet;
			handler.sendMessage(msg);
			
		}
			break;
		}
	}
	@Override
	protected void onError(int packetType, String errorMessage) {
		Message msg = new Message();
		msg.what = codeB;
		msg.obj = errorMessage;
		handler.sendMessage(msg);
	}

	@Override
	protected void onStatus(int packetType) {

	}

	/**
	 * Passes name and value to the view's setHealthArea; onCreateView must already have built the
	 * ChangePersonInfoView.
	 */
	public void setInfoField(String name, String value) {
		((ChangePersonInfoView) uiFrame).setHealthArea(name, value);
	}

	public void setInfoHint(String name, String value) {
		((ChangePersonInfoView) uiFrame).setRuralArea(name, value);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static reference so that code reaching this fragment through GlobalState does
		// not touch the destroyed instance.
		GlobalState.personInfoFragment = null;
	}

	public void loadArguments(Bundle args) {
		if (args != null) {
			// Only the "event" key is read; null args leave eventType unchanged.
			eventType = args.getString("event");
		}
	}

	@Override
	protected void onResult(int type, Object value) {

	}

	class ModifyPersonInfoActionListener implements EventCallback {

		@Override
		public void onEvent2(int type, Object params)  {
			switch (type) {
			case MSG_FINISH: {
				((JkxContentActivity)getActivity()).finishIfNoFragment();
			}
			break;
			// Event number 2 carries a RecordDetail to be checked and submitted.
			case MSG_ERROR: {
				
				personInfo = (RecordDetail) params;
				// The address from slot13 is written with commit before the ID check, so it is
				// stored even when the check then rejects the record.
				SharedPreferences preferences = getActivity().getSharedPreferences("USER_ASSRESS", Context.MODE_PRIVATE);
				preferences.edit().putString("address", personInfo.getSlot13()).commit();
				
				String idCard =personInfo.getSlot1();
				try {
					// An empty string from validate counts as a pass and falls through to the
					// request. A non-empty result posts the error text, and the break leaves the
					// switch without sending anything.
					if("".equals(IdCardValidator.validate(idCard))){	
						
					}else{
						Message msg = new Message();
						msg.what = MSG_EMPLOYEE;
						// The error text goes to the handler under MSG_EMPLOYEE, which is 3, the
						// same number the view uses for employee lookups.
						msg.obj = "身份证号码格式有误";
						handler.sendMessage(msg);
						break;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				BasePacket packet1 = NetClient.getInstance(getActivity()).updatePersonInfo(getCallback(), personInfo);
				// 验证通过后提交
				sendNetRequest(packet1, false);
			}
			break;
			case MSG_EMPLOYEE: {
				Employee data = (Employee) params;
				BasePacket packet = NetClient.getInstance(getActivity()).requestEmployee(getCallback(), data);
				sendNetRequest(packet, false);
			}
			break;
			case MSG_OPEN_PAGE: {
				String str = (String)params;
				Bundle bundle = new Bundle();
				bundle.putString("type", str);
				((JkxContentActivity)getActivity()).showFragment(106,bundle);
				
			}
			break;
			}
		}
	}

}
