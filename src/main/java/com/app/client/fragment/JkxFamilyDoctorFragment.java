/*
 * Shows the user's signed family doctors and routes the page's buttons to other screens. When the
 * activity is created, the fragment copies the user name and password from the application's
 * helper and sends a request for the doctor list. loginEasemob starts an asynchronous chat login
 * whose result goes to FamilyDoctorLoginCallback. Replies reach the handler under their request
 * type, and errors under the fixed code errorWhat.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

public class JkxFamilyDoctorFragment extends FragmentParent {

	public static final int MSG_NOTIFY = 100;
	/** 打开聊天 */
	public static final int MSG_OPEN_CHAT = 0x02;
	/** 打开预约 */
	public static final int MSG_OPEN_BOOKING = 0x03;
	/** 关闭页面 */
	public static final int MSG_CLOSE = 0x04;
	/**
	 * 0x05; opens page 83 without arguments.
	 */
	public static final int MSG_OPEN_TEAM = 0x05;
	/** 登录成功 */
	private static final int MSG_LOGIN_OK = 0xc8;
	/** 登录失败 */
	private static final int MSG_LOGIN_FAIL = 0x12c;
	
	/** 请求失败*/
	private final int errorWhat = 0x1f4;
	
	/** handler*/
	Handler handler;
	/** 用户名，密码*/
	String userName;
	String password;
	String extra;
	
	public JkxFamilyDoctorFragment()
	{
		super();
		handler = new FamilyDoctorHandler(this);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(81,getActivity(),new FamilyDoctorActionHandler());
		return uiFrame.getJkxView();
	}
	
	/**加载签约医生*/
	public void loadFamilyDoctors()
	{
		// Sent with its default, unset fields.
		DoctorDetailRequest2 request = new DoctorDetailRequest2();
		BasePacket packet = NetClient.getInstance(getActivity()).getFamilyDoctors(getCallback(), request);
		sendNetRequest(packet, false);
	}
	
	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		UserInfo personInfo = ((JkxApp)getActivity().getApplication()).getHelper();
		// Both fields are null until this point in onActivityCreated; they are copied before the
		// doctor list is requested.
		userName = personInfo.userName;
		password = personInfo.password;
		loadFamilyDoctors();
	}

	/**易聊登录*/
	void loginEasemob(String name, String pwd)
	{
		// Returns at once; the SDK reports the outcome later to the callback, which holds this
		// fragment plus the name and password used.
		EMChatManager.getInstance().login(name, pwd,
				new FamilyDoctorLoginCallback(this, name, pwd));
	}
	
	@Override protected void onResponse(int reqType, JkxResponseBase rsp)
	{
		Message message = Message.obtain(handler);
		message.what = reqType;
		message.obj = rsp;
		message.sendToTarget();
	}

	@Override protected void onError(int reqType, String msg)
	{
		Message message = Message.obtain(handler);
		message.what = errorWhat;
		message.obj = msg;
		message.sendToTarget();
	}

	@Override protected void onStatus(int arg0)
	{

	}

	@Override protected void onResult(int arg0, Object arg1)
	{

	}
	
	class FamilyDoctorActionHandler implements EventCallback
	{
		@Override
		public void onEvent2(int what, Object obj)
		{
			switch (what)
			{
			case MSG_OPEN_CHAT:
				((JkxContentActivity)getActivity()).showFragment(85, null);
				break;
			case MSG_OPEN_BOOKING:
				// 聊天页(82)只能在 ChatActivity 里打开(997)
				((JkxContentActivity)getActivity()).dispatchAction(997, 82, null);
				break;
			case MSG_CLOSE:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case MSG_OPEN_TEAM:
				((JkxContentActivity)getActivity()).showFragment(83,null);
				break;
			}
		}
	}
}
