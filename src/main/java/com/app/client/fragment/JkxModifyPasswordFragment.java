/*
 * Runs the change-password screen. onCreateView builds view 33 with a listener that turns its
 * events into finish, toast, password-change and employee-lookup actions. A password change sends
 * the view's Session through modifyPassword, and an employee lookup sends an Employee through
 * requestEmployee. Replies of type 128 and 104, and every error, are wrapped in Message objects
 * and posted to the handler, which processes them later through its message queue.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.Session;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 修改密码界面
 */
@SuppressLint("HandlerLeak")
public class JkxModifyPasswordFragment extends FragmentParent {
	
	public static final int MSG_FINISH = 1;
	public static final int MSG_PASSWORD = 2;
	public static final int MSG_TOAST = 3;
	public static final int MSG_EMPLOYEE = 4;
	
	/**
	 * codeA and codeB reuse the MSG_ numbers, so the handler sees a 128 reply as 1 and an error as
	 * 2.
	 */
	private final int codeA = MSG_FINISH;
	private final int codeB = MSG_PASSWORD;
	
	Handler handler;
	
	public JkxModifyPasswordFragment() {

		handler = new ModifyPasswordHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp context = (JkxApp) getActivity().getApplication();
		uiFrame = context.getUiFrame().createView(33, getActivity(),new ModifyPasswordActionListener());
		return uiFrame.getJkxView();
	}
	
	@Override
	protected void onResponse(int packetType, JkxResponseBase packet) {
		Message msg = new Message();
		// Example: a type 128 reply is posted with what 1, a type 104 reply keeps what 104, and a
		// reply of any other type is not posted.
		switch(packetType){
		
		case 128:{
			msg.what = codeA;
			msg.obj = packet;
			handler.sendMessage(msg);
		}
		break;
		case 104:{
			msg.what = 104;
			msg.obj = packet;
			handler.sendMessage(msg);
			
		}
		break;
		
		default:
			break;
		}	
	}

	@Override
	protected void onError(int packetType, String errorMessage) {
		// Every error, whatever its packet type, is posted as codeB with the error text in obj.
		Message msg = new Message();
		msg.what = codeB;
		msg.obj = errorMessage;
		handler.sendMessage(msg);
	}

	@Override
	protected void onStatus(int packetType) {
		
	}

	@Override
	protected void onResult(int type, Object value) {

	}

	class ModifyPasswordActionListener implements EventCallback {

		@Override
		public void onEvent2(int type, Object obj) {
			switch (type) {
			case MSG_FINISH: {
				
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				
			}
				break;
			case MSG_PASSWORD:{
				
				// The view must pass a Session for this event and an Employee for MSG_EMPLOYEE, or
				// the cast throws ClassCastException.
				Session data = (Session) obj;
				
				BasePacket packet1 = NetClient.getInstance(getActivity()).modifyPassword(getCallback(), data);				
				sendNetRequest(packet1, false);
			}
				break;
			case MSG_TOAST:
				String text = (String) obj;
				// This fragment shows the toast directly with Toast.makeText, while the
				// neighbouring fragments go through ToastUtil.
				Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
				break;
			case MSG_EMPLOYEE:{
				Employee data = (Employee) obj;
				
				BasePacket packet1 = NetClient.getInstance(getActivity()).requestEmployee(getCallback(), data);
				sendNetRequest(packet1, false);
			}
				break;
			}
		}

	}

}
