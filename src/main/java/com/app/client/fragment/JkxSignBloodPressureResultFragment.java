/*
 * Shows one blood pressure record and acts on it. onCreateView builds UI view 98 with
 * BloodPressureResultActionHandler, and onActivityCreated binds the RECORD_RESULT record from the
 * arguments and gives the view messageHandler. Code 2 sends an evaluation request, whose reply or
 * error is reposted to messageHandler, a SignBloodPressureResultHandler. Codes 3 to 5 open other
 * fragments with the view's Bundle, and code 6 hands deletion to the host activity. forwardResult
 * passes an outside result into the view's markEvaluated.
 */
package com.app.client.fragment;

import android.app.Activity;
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
import com.talsadex.client.request.obj.BloodPressureEvaluateRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.talsadex.client.uiframe.BloodPressureResultView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 血压记录结果Fragment
 */
public class JkxSignBloodPressureResultFragment extends FragmentParent {

	/**
	 * Codes the view passes to onEvent2; ACTION_SAVE (2) is also the what used for errors.
	 */
	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_SAVE = 2;
	public static final int ACTION_EDIT = 3;
	public static final int ACTION_SHARE = 4;
	public static final int ACTION_OPEN_RECORDS = 5;
	public static final int ACTION_DELETE = 6;

	private final int defaultAction = ACTION_SAVE;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(98,
						getActivity(),
						new BloodPressureResultActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 显示血压的具体情况
		Bundle argBundle = this.getArguments();

		// The fragment must be created with arguments. A missing RECORD_RESULT entry just leaves
		// the view without a record.
		JkxSignBloodPressureRecordsResponse result = (JkxSignBloodPressureRecordsResponse) argBundle
				.getSerializable("RECORD_RESULT");
		if (result != null) {
			((BloodPressureResultView) uiFrame).setRecord(result);
		}

		((BloodPressureResultView) uiFrame).bindBackHandler(messageHandler);
	}

	/**
	 * 将结果转交给界面
	 */
	public void forwardResult(Object bundle, String message) {
		((BloodPressureResultView) uiFrame)
				.markEvaluated(bundle, message);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 请求返回处理回调接口
	 */
	Handler messageHandler = new SignBloodPressureResultHandler(this);

	@Override
	protected void onResponse(int rspTag, JkxResponseBase response) {
		// Replies keep their request tag as what and the response as obj.
		Message msg = Message.obtain(messageHandler);
		msg.what = rspTag;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errCode, String errInfo) {
		Message msg = Message.obtain(messageHandler);
		// Errors post what 2 with the error text as obj.
		msg.what = ACTION_SAVE;
		msg.obj = errInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int vCode) {
	}

	@Override
	protected void onResult(int vCode, Object vResult) {
	}

	class BloodPressureResultActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object extra) {
			BasePacket pckt;
			switch (code) {
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_SAVE:
				// extra must be a BloodPressureEvaluateRequest built by the view, or the cast
				// throws.
				BloodPressureEvaluateRequest request = (BloodPressureEvaluateRequest) extra;
				pckt = NetClient.from(getActivity())
						.evaluateBloodPressure(getCallback(), request);
				sendNetRequest(pckt, false);
				break;
			// Edit, share and records each pass the view's Bundle on as is; 97 is also the id the
			// records list opens for its chart.
			case ACTION_EDIT:
				((JkxContentActivity) getActivity()).showFragment(
						100,
						(Bundle) extra);
				break;
			case ACTION_SHARE:
				((JkxContentActivity) getActivity()).showFragment(
						171,
						(Bundle) extra);
				break;
			case ACTION_OPEN_RECORDS:
				((JkxContentActivity) getActivity()).showFragment(
						97,
						(Bundle) extra);
				break;
			case ACTION_DELETE:
				// Deletion is not requested here; the Bundle goes to the activity's dispatchAction
				// with codes 997 and 82.
				Bundle bundle = (Bundle) extra;
				((JkxContentActivity) getActivity()).dispatchAction(997, 82, bundle);
				break;
			default:
				break;
			}
		}
	}
}
