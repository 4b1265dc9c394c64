/*
 * Builds the device binding form, fills it from the arguments, and turns its actions into requests
 * or navigation. Submit asks the view for a BindDeviceRequest and sends it. Choosing a type
 * records the picked TYPE in bindType and opens another screen. When the fragment is shown again,
 * a family member found in AppSharedCache.tempParams is applied as the resident or as a relation,
 * depending on bindType, and the cache is cleared. Replies and errors go to a handler backed by
 * BindDeviceHandler.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BindDeviceRequest;
import com.talsadex.client.request.obj.RecordName;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BindDeviceView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxBindDeviceFragment extends FragmentParent{
	// ACTION
	public final static int ACTION_CLOSE = 1;
	public final static int ACTION_SUBMIT = 2;
	public final static int ACTION_SELECT_TYPE = 3;
	
	public final static int ACTION_BIND_TYPE = 4;
	

	
	/**
	 * The what value used for every error message.
	 */
	private final int requestMode = 2;
	
	
    
    
    
    /**
     * memberId, memberName, sfCode and mobile are set only when a member arrives while bindType is
     * "1".
     */
    private String memberId;
    private String memberName;
    String sfCode;
    String mobile;
    private String deviceId;
    private String selectType;
    /**
     * Holds the request built on the latest submit; each submit replaces it.
     */
    BindDeviceRequest deviceRequest;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing DEVICE_ID becomes "", so setDevice never gets null for the id. TYPE is
			// passed as is and may be null.
			if (bundle.getString("DEVICE_ID")==null) {
				deviceId = "";
			}else {
				deviceId = bundle.getString("DEVICE_ID");
			}
			((BindDeviceView)uiFrame).
			setDevice(deviceId,bundle.getString("TYPE"));
			// Same defaulting as the device id: a missing "type" leaves typeArg as "".
			if (bundle.getString("type")==null) {
				this.typeArg = "";
			}else {
				this.typeArg = bundle.getString("type");
			}
			// select_type is not defaulted and may reach setBindMode as null.
			selectType = bundle.getString("select_type");
			((BindDeviceView)uiFrame).setBindMode(selectType);
		}
	}
	class BindDeviceActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch (action) {
			case ACTION_CLOSE: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case ACTION_SUBMIT:
				// The request is rebuilt from the view's current state on each submit, not taken
				// from object.
				deviceRequest = ((BindDeviceView)uiFrame).buildBindRequest();
				BasePacket basePacket = NetClient.getInstance(getActivity()).requestBindDevice(
						getCallback(), deviceRequest);
				sendNetRequest(basePacket, false);
				break;
			case ACTION_SELECT_TYPE:{
				Bundle bundle = (Bundle) object;
				// onHiddenChanged reads bindType back later. For example, TYPE "1" makes the next
				// returned member fill the resident fields.
				bindType = bundle.getString("TYPE");
				((JkxContentActivity)getActivity()).
				showFragment(197, null);
				break;
			}
			case ACTION_BIND_TYPE:
				// object must be a RecordName; the request built from it is sent the same way as a
				// submit.
				RecordName recordName = (RecordName) object;
				BasePacket basePacket1 = NetClient.getInstance(getActivity()).requestBindType(
						getCallback(), recordName);			
				sendNetRequest(basePacket1, false);	
			default:
				break;
			}
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(193, getActivity(),
						new BindDeviceActionListener());
		return uiFrame.getJkxView();
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// tempParams is set to null even when it has no family_member_info entry, so any other
		// entry in the map is dropped as well.
		if (!hidden && AppSharedCache.tempParams != null) {
			JkxFamilyMemberResponse response = (JkxFamilyMemberResponse) AppSharedCache.tempParams
					.get("family_member_info");
			if (response != null) {
				// The literal comes first, so a null bindType is allowed here. Before any type is
				// chosen, the member is set as a relation.
				if ("1".equals(bindType)) {
					memberName = response.getMEMBER_NAME();
					memberId = response.getID();
					sfCode = response.getSFCODE();
					mobile = response.getMOBILE();
					((BindDeviceView) uiFrame).setResident(memberName, memberId);
				} else {
					((BindDeviceView) uiFrame).setRelation(
							response.getMEMBER_NAME(), response.getID());
				}
			}
			AppSharedCache.tempParams = null;
		}
	}
	@Override
	protected void onStatus(int statusCode) {
	}
	@Override
	protected void onResult(int responseType, Object responseData) {
	}

	@Override
	protected void onResponse(int requestType, JkxResponseBase responseData) {
		Message message = Message.obtain(handler);
		message.what = requestType;
		message.obj = responseData;
		message.sendToTarget();
	}

	@Override
	protected void onError(int errorType, String errorMessage) {
		Message message = Message.obtain(handler);
		message.what = requestMode;
		message.obj = errorMessage;
		message.sendToTarget();
	}
	MessageHandlers.MessageListener listener = new BindDeviceHandler(this);
	/**
	 * Must stay below listener, since createWithListener runs during field initialization and
	 * reads it then.
	 */
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, listener);	
	
    private String bindType;
	String typeArg = "";
}
