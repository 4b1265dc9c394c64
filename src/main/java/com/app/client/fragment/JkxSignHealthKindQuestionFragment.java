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
import com.talsadex.client.request.obj.HealthKindSubmitRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthKindQuestionView;

/**
 * 体质辨识答题
 */
public class JkxSignHealthKindQuestionFragment extends FragmentParent {

	public static final int ACTION_BACK = 1;
	public static final int ACTION_SUBMIT = 2;
	public static final int ACTION_OPEN_RESULT = 3;

	/**
	 * 提交的回复以 what 1 交给 handler，错误以 what 2
	 */
	private final int responseWhat = 1;
	private final int errorWhat = 2;

	Handler handler = new HealthKindQuestionHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(126, getActivity(), new HealthKindQuestionActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 成员由辨识首页的 Bundle 带来（MEMBER_ID）；坐标随提交一起发送
		Bundle bundle = getArguments();
		if (bundle != null) {
			((HealthKindQuestionView) uiFrame).setMemberId(bundle.getString("MEMBER_ID"));
		}
		((HealthKindQuestionView) uiFrame).setLocation(loadLocation());
		((HealthKindQuestionView) uiFrame).bindHandler(handler);
	}

	@Override
	protected void onResponse(int type, JkxResponseBase obj) {
		Message m = Message.obtain(handler);
		m.what = responseWhat;
		m.obj = obj;
		m.sendToTarget();
	}

	@Override
	protected void onStatus(int type) {

	}

	@Override
	protected void onError(int type, String error) {
		Message m = Message.obtain(handler);
		m.what = errorWhat;
		m.obj = error;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object obj) {

	}

	class HealthKindQuestionActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object obj) {
			switch (action) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_SUBMIT: {
				HealthKindSubmitRequest request = (HealthKindSubmitRequest) obj;
				BasePacket packet = NetClient.from(getActivity())
						.submitHealthKind(getCallback(), request);
				sendNetRequest(packet, false);
			}
				break;
			// 提交成功后回到辨识首页之上打开本次结果，结果页返回时回到辨识首页
			case ACTION_OPEN_RESULT: {
				Bundle bundle = (Bundle) obj;
				((JkxContentActivity) getActivity()).setFragmentMode(125);
				((JkxContentActivity) getActivity()).showFragment(124, bundle);
			}
				break;
			default:
				break;
			}
		}
	}
}
