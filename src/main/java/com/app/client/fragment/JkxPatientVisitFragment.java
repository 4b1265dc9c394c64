/*
 * Gathers the details for a visit booking and submits them as an order. onCreateView builds the
 * view with PatientVisitActionListener, and onActivityCreated fills it from the "Period" and
 * "Child_Period" arguments plus the app's user info. A family member or medical card picked on
 * another screen comes back through the shared GlobalState.tempParams map, which onHiddenChanged
 * reads and clears each time the fragment is shown again. Responses, errors and results are all
 * posted as Messages to visitHelper, the handler that MessageHandlers builds around
 * PatientVisitFragmentCallback.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PatientDetail;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponses;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxMakeOrderResponse;
import com.talsadex.client.rsp.obj.JkxMedicalCardResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PatientVisitView;

public class JkxPatientVisitFragment extends FragmentParent {

	/**
	 * Message code used for every error sent to visitHelper.
	 */
	private final int initialCode=1;
	
	//用户操作
	public static final int ACTION_BACK = 1;
	/**
	 * Action values are distinct even though they are not declared in order (1, 3, 2, 4); they
	 * must match what the view sends.
	 */
	public static final int ACTION_ADD_PATIENT = 3;
	public static final int ACTION_SUBMIT_ORDER = 2;
	public static final int ACTION_OPEN_MEMBER_CARD = 4;
	
	
	/**
	 * Both objects are created with the fragment, so messages posted to visitHelper reach
	 * visitListener from the first callback on.
	 */
	MessageHandlers.MessageListener visitListener=new PatientVisitFragmentCallback(this);
	MessageHandlers.ListenerHandler visitHelper=MessageHandlers.createWithListener(this, visitListener);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame =((JkxApp)getActivity().getApplication()).getUiFrame().createView(166,getActivity(),new PatientVisitActionListener());
		return uiFrame.getJkxView();
	}
	
	
	//接收界面传过来的消息
		class PatientVisitActionListener implements EventCallback {
			@Override
			public void onEvent2(int code, Object obj) {
			
				switch (code) {
				case ACTION_BACK:
					((JkxContentActivity) (getActivity())).finishIfNoFragment();
					break;
				case ACTION_SUBMIT_ORDER://门诊预约提交接口--订单接口
					PatientDetail detail = (PatientDetail) obj;
					BasePacket packet = NetClient.getInstance(getActivity()).requestOrder(getCallback(), detail);
					// The response type is set before the request goes out, so it is in place by
					// the time this order's answer is parsed.
					setTargetClass(JkxMakeOrderResponse.class);
					sendNetRequest(packet, false);
					break;
				case ACTION_ADD_PATIENT:
					((JkxContentActivity) getActivity()).showFragment(179, null);
					break;
				case ACTION_OPEN_MEMBER_CARD:
					Bundle args = (Bundle) obj;
					((JkxContentActivity) getActivity()).showFragment(181, args);
					break;
				default:
					break;
				}

			}
			
		}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arguments = getArguments();
		// With no arguments the visit info is never filled. Either period entry may be missing and
		// is then passed on as null.
		if(arguments!=null) {
			UserInfo userInfo = ((JkxApp) getActivity().getApplication()).getHelper();
			JkxHYPeriodResponse period = (JkxHYPeriodResponse) arguments.getSerializable("Period");
			JkxHYChildPeriodResponse son = (JkxHYChildPeriodResponse) arguments.getSerializable("Child_Period");
			((PatientVisitView)uiFrame).fillVisitInfo(period, son, userInfo);
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs only when the fragment becomes visible. Either entry may be absent and is then
		// skipped.
		if (!hidden) {
				if (GlobalState.tempParams != null) {
					JkxFamilyMemberResponses member = (JkxFamilyMemberResponses) GlobalState.tempParams.get("family_member_info");
					JkxMedicalCardResponse card = (JkxMedicalCardResponse) GlobalState.tempParams.get("medical_card_info");
					if (member != null) {
						((PatientVisitView)uiFrame).fillFamilyMember(member);
					}
					if (card != null) {
						((PatientVisitView)uiFrame).fillMedicalCard(card);
					}
					// The map is cleared after use, so showing the fragment again does not apply
					// the same member or card a second time.
					GlobalState.tempParams = null;
				}
			}
	}
	
	
	
	@Override
	protected void onResponse(int reason, JkxResponseBase data) {
		// The reason code becomes msg.what so the callback can tell which request answered.
		Message msg=Message.obtain(visitHelper);
		msg.what=reason;
		msg.obj=data;
		msg.sendToTarget();
	
	}

	@Override
	protected void onError(int status, String error) {
		Message msg=Message.obtain(visitHelper);
		msg.what=initialCode;
		msg.obj=error;
		msg.sendToTarget();
		
	}

	@Override
	protected void onStatus(int reason) {
	
		
	}

	@Override
	protected void onResult(int what, Object reason) {
		// Unlike the response path, results keep their own code and payload unchanged when
		// forwarded.
		Message msg=Message.obtain(visitHelper);
		msg.what=what;
		msg.obj=reason;
		msg.sendToTarget();
	
		
	}
}
