/*
 * Builds the review screen for a health certificate and connects it to the network layer.
 * onCreateView creates frame 217 with CertificateActionHandler as its callback, so events from the
 * frame come back through onEvent2 as the ACTION_ codes. Those events either send a request
 * through NetClient or act on the host activity. Replies come back through onResponse, onResult
 * and onError, which wrap them in Message objects for messageHandler. Only onActivityCreated reads
 * the fragment arguments, passing the "msg_id" value to the frame.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Review;
import com.talsadex.client.request.obj.Tag;
import com.talsadex.client.rsp.obj.JkxHealthCertificatePjResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EvaluationView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 
 * 健康证评价
 *
 */
public class JkxHealthCertificatePjFragment extends FragmentParent {

	/**
	 * Action codes that the frame passes as the flag to CertificateActionHandler.onEvent2.
	 */
	public static final int ACTION_DISMISS = 1;
	public static final int ACTION_SUBMIT_SIGN = 2;
	public static final int ACTION_SHOW_TOAST = 3;
	public static final int ACTION_LOAD_CERTIFICATE = 4;

	private final int stateIdle = 1;
	private final int stateLoading = 2;


	Handler messageHandler = new HealthCertificatePjHandler(this);

	public JkxHealthCertificatePjFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Frame 217 must be an EvaluationView, because onActivityCreated casts uiFrame to that
		// type.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				217, getActivity(), new CertificateActionHandler());
		return uiFrame.getJkxView();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// get the arguments
		Bundle arguments = this.getArguments();
		// With no arguments, nothing is sent. If the bundle has no "msg_id" key, getString returns
		// null and that null is passed to sendComment.
		if (arguments != null) {
			String orderId = arguments.getString("msg_id");
			((EvaluationView)uiFrame).sendComment(orderId);
		}
	}
	
	@Override
	protected void onResponse(int flag, JkxResponseBase response) {
		// Message.obtain(handler) takes a pooled message that already targets messageHandler. The
		// request flag becomes what, so the handler can tell replies apart by the flag they were
		// sent with.
		Message msg = Message.obtain(messageHandler);
		msg.what = flag;
		msg.obj = response;
		msg.sendToTarget();
	}
	
	@Override
	protected void onError(int flag, String msgError) {
		Message msg = Message.obtain(messageHandler);
		// Errors are posted with what 2 whatever flag failed. A null or blank text is replaced
		// with a default failure message, so the handler always gets a non-empty string.
		msg.what = 2;
		if (msgError == null || msgError.trim().length() < 1)
			msgError = "订单评价失败";

		msg.obj = msgError;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int flag) {

	}

	@Override
	protected void onResult(int flag, Object result) {
		// Same hand-off as onResponse, except the payload can be any object.
		Message msg = Message.obtain(messageHandler);
		msg.what = flag;
		msg.obj = result;
		msg.sendToTarget();
	}

	class CertificateActionHandler implements EventCallback {
		@Override
		public void onEvent2(int flag, Object args) {
			BasePacket packet;
			switch (flag) {
			case JkxHealthCertificatePjFragment.ACTION_SUBMIT_SIGN:
				// args must be a Review, or the cast throws. The expected reply type is set after
				// the packet is built and before it is sent.
				Review review = (Review)args;
				packet = NetClient.getInstance(getActivity()).submitReview(getCallback(), review);
				setTargetClass(JkxSignResultResponse.class);
				sendNetRequest(packet, false);
				break;
			case JkxHealthCertificatePjFragment.ACTION_LOAD_CERTIFICATE:
				// args must be a Tag here.
				Tag tag = (Tag)args;
				packet = NetClient.getInstance(getActivity()).queryHealthCertificatePj(getCallback(), tag);
				setTargetClass(JkxHealthCertificatePjResponse.class);
				sendNetRequest(packet, false);
				break;
			case JkxHealthCertificatePjFragment.ACTION_DISMISS:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case JkxHealthCertificatePjFragment.ACTION_SHOW_TOAST:
				// args must be a String, and 0 is passed through as ToastUtil's duration argument.
				ToastUtil.show(getActivity(), (String)args, 0);
				break;
			}
		}
	}
}
