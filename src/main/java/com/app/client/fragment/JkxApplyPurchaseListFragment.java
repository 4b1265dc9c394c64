/*
 * Shows the purchase application form built by the app's UI frame and relays what the form
 * reports: closing, opening other screens, and submitting a RecordCore as an apply-purchase
 * request. Personal info is filled once after the activity is created. Member, pharmacy and doctor
 * entries found in the shared AppSharedCache.tempParams map are filled in each time the fragment
 * becomes visible again. Network replies and errors are not handled here; they are wrapped in
 * Messages and posted to a handler whose listener is ApplyPurchaseListHandler.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordCore;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResultReponse;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxPurchasePharmacyResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PurchaseApplyView;

import java.util.HashMap;

public class JkxApplyPurchaseListFragment extends FragmentParent {
	//define jkx action close,submit,show bundle;	
	public final static int ACTION_FINISH = 0;
	public final static int ACTION_SUBMIT = 1;
	public final static int ACTION_SHOW_BUNDLE = 2;
	public final static int ACTION_OPEN_PHARMACY = 3;
	public final static int ACTION_OPEN_RECORD = 4;	
	/**
	 * The what value used for every error message, whatever errorType the error carries.
	 */
	private final int  requestType2 = 1;
	
	/**
	 * Receives action codes from the view created in onCreateView. The type of object depends on
	 * the action: a Bundle for the two show actions and a RecordCore for submit. Any other type
	 * throws ClassCastException at the cast.
	 */
	class PurchaseListActionListener implements EventCallback{
		@Override
		public void onEvent2(int action, Object object) {
			switch(action) {
			case ACTION_FINISH:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case ACTION_SHOW_BUNDLE: 
				((JkxContentActivity)getActivity())
				.showFragment(129, (Bundle) object);
				break;
			case ACTION_OPEN_RECORD:
				((JkxContentActivity)getActivity())
				.showFragment(101, (Bundle)object);
				break;
			case ACTION_OPEN_PHARMACY:
				((JkxContentActivity)getActivity())
				.showFragment(209,null);
				break;
			case ACTION_SUBMIT:
	            RecordCore recordCore = (RecordCore) object;
				BasePacket basePacket = NetClient.getInstance(getActivity()).requestApplyPurchase(
						 getCallback(), recordCore);
				// The target class is set after the packet is built and before sendNetRequest, so
				// it is already set when the request goes out.
				setTargetClass(JkxApplyPurchaseResultReponse.class);			
				sendNetRequest(basePacket, false);								
				break;
			}
		}			
	}	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// uiFrame must be assigned here, because onActivityCreated and onHiddenChanged cast it to
		// PurchaseApplyView. The listener passed in is the only way the view reports actions back
		// to this fragment.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createView(208, getActivity(),
                		new PurchaseListActionListener());
		return uiFrame.getJkxView();
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		UserInfo userInfo = ((JkxApp)getActivity().getApplication()).getHelper();
		//fill personal info
		((PurchaseApplyView)uiFrame).fillPersonInfo(userInfo);
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs only when the fragment becomes visible and a shared parameter map exists. Being
		// hidden never reads or clears the map.
		if (!hidden && AppSharedCache.tempParams != null) {
			// All three keys are checked through this local reference, so setting tempParams to
			// null does not stop the later checks. A map holding both a family member and a
			// pharmacy fills both. The shared map is cleared only when at least one of the three
			// keys is present.
			HashMap<String, Object> temp = AppSharedCache.tempParams;
			if (temp.get("family_member_info") != null) {
				JkxFamilyMemberResponse response = (JkxFamilyMemberResponse) temp.get("family_member_info");
				((PurchaseApplyView)uiFrame).fillFamilyMember(response);	
				AppSharedCache.tempParams = null;
			}
			if (temp.get("purchase_pharmacy") != null) {
				JkxPurchasePharmacyResponse response = (JkxPurchasePharmacyResponse) temp.get("purchase_pharmacy");
				((PurchaseApplyView)uiFrame).fillPharmacy(response);	
				AppSharedCache.tempParams = null;
			}
			if (temp.get("select_doctor") != null) {
				JkxSignDoctorResponse response = (JkxSignDoctorResponse) temp.get("select_doctor");
				((PurchaseApplyView)uiFrame).fillDoctor(response);
				AppSharedCache.tempParams = null;
			}
		}
	}		
	@Override
	protected void onStatus(int statusCode) {
	}
	@Override
	protected void onResponse(int requestType, JkxResponseBase responseData) {
		// Replies keep their requestType as what, so the handler can tell which request each reply
		// answers.
		Message msg = Message.obtain(handler);
		msg.what = requestType;
		msg.obj = responseData;
		msg.sendToTarget();	
	}

	@Override
	protected void onResult(int responseType, Object responseData) {
		Message msg = Message.obtain(handler);
		msg.what = responseType;
		msg.obj = responseData;
		msg.sendToTarget();		
	}

	@Override
	protected void onError(int errorType, String errorMessage) {
		Message msg = Message.obtain(handler);
		msg.what = requestType2;
		msg.obj = errorMessage;
		msg.sendToTarget();					
	}	
	
	/**
	 * Field initializers run in textual order, so listener must stay above handler. Placed below
	 * it, listener would still be null when createWithListener is called.
	 */
	MessageHandlers.MessageListener listener = new ApplyPurchaseListHandler(this);

	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, listener);	
}
