/*
 * Shows one self-help examination record in the view built with code 167 and routes that view's
 * events to navigation or network calls. The detail arrives serialized in the arguments, fills the
 * view in onActivityCreated, and supplies memberId for later use. Network replies come back
 * through onResponse and onError, which post a Message to handler so the listener built from
 * SelfHelpDetailCallback can process them on handler's side.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelfHelpDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ExaminationDetailView;

public class JkxSelfHelpExaminationDetailFragment extends FragmentParent {
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_OPEN_PAGE = 3;
	public final static int MSG_SHOW_BLOOD_SUGAR = 4;
	public final static int MSG_OPEN_MEMBER = 5;
	public final static int MSG_OPEN_SUMMARY = 6;
	public final static int MSG_WAIT = 7;

	private final int startCode = 1;
	private final int errorCode = 2;
	/**
	 * Starts empty and is replaced only when arguments exist; event 5 forwards whatever it holds
	 * at that moment, so without arguments the empty string is sent.
	 */
	private String memberId = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// uiFrame must exist here because onActivityCreated casts it to ExaminationDetailView; 167
		// is also the code the list fragment passes to showFragment along with its bundle.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createView(
				167, getActivity(),
				new DetailActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arg = getArguments();
		if (arg != null) {
			// The cast requires a JkxSelfHelpDetailResponse under "self_examination_detail"; the
			// view is filled from it before the member id is read from the same object.
			JkxSelfHelpDetailResponse detailRsp = 
				(JkxSelfHelpDetailResponse) arg.getSerializable("self_examination_detail");
			((ExaminationDetailView) uiFrame).populateDetail(detailRsp);
			memberId = detailRsp.getMEMBER().getMEMBER_ID();
		}
	}

	
	// ========发送请求，接收响应========
    FragmentBinder.FragmentListener callback26 = new SelfHelpDetailCallback(this); 
    /**
     * As a field initializer this runs at construction, so handler exists before any request is
     * sent or any reply is posted to it.
     */
    FragmentBinder.FragmentHandler handler = FragmentBinder.createWithListener(
    		this, callback26);

	/**
	 * Maps the view's event types to actions: 1 closes, 2 sends a record hint request, 3 to 6 open
	 * other fragments, 7 shows a timed loading indicator, and any other type does nothing.
	 */
	class DetailActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventType, Object param) {
			switch (eventType) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				RecordHint reqParam26 = (RecordHint) param;
				BasePacket packet26 = NetClient.getInstance(
						getActivity()).requestRecordHint(getCallback(),
						reqParam26);
				// No target class is set before this request, unlike the list fragment's page
				// request.
				sendNetRequest(packet26, false);
				break;
			case 3:
				
				Bundle args = (Bundle) param;
				((JkxContentActivity) getActivity()).showFragment(108, args);
				
				break;
			case 4:
				JkxQueryBloodSugarResponse bloodSugar = (JkxQueryBloodSugarResponse) param;
				Bundle bundle = new Bundle();
				bundle.putSerializable("BloodSugar", bloodSugar);
				
				
				((JkxContentActivity) getActivity()).showFragment(115,bundle);
				
				break;
			case 5:
				Bundle args3 = new Bundle();
				// Event 5 ignores param and sends only the member id captured in
				// onActivityCreated.
				args3.putString("MEMBER_ID", memberId);
				((JkxContentActivity) getActivity())
				.showFragment(133,args3);
				
				break;
			case 6:
				((JkxContentActivity) getActivity()).showFragment(171, (Bundle) param);
				
				break;
			case 7:
				// 显示加载提示，等待三秒后关闭
				ViewHandlerUtil.showLoading(getActivity());
				// hideLoading is posted with a 3000 ms delay, so the indicator closes after three
				// seconds no matter what else happens meanwhile.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ViewHandlerUtil.hideLoading();
					}
				}, 3000);
				break;
			default:
				break;
			}
		}
	}


	@Override
	protected void onResponse(int eventType,JkxResponseBase result) {
		// Message.obtain(handler) sets the target so sendToTarget reaches handler; every response
		// goes out as MSG_RESPONSE, whatever its eventType.
		Message msg = Message.obtain(handler);
		msg.what = MSG_RESPONSE;
		msg.obj= result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int eventType, String error) {
		// Errors carry only the message string, again without the event type.
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj=error;
		msg.sendToTarget();
	}

	/**
	 * Status updates are not acted on here.
	 */
	@Override
	protected void onStatus(int status) {
		
	}

	/**
	 * Results are ignored; only responses and errors reach handler.
	 */
	@Override
	protected void onResult(int eventType, Object params) {
		
	}
}
