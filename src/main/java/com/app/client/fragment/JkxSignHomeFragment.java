package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 家庭医生指南页（122）：签约医院、签约医生、我的二维码三个入口。错误以 2 交给 SignHomeHandler。
 */
public class JkxSignHomeFragment extends FragmentParent {

	/** 视图事件编号（FamilyDoctorGuidePage） */
	public static final int ACTION_OPEN_HOSPITALS = 2;
	public static final int ACTION_OPEN_SIGN_DOCTOR = 3;
	public static final int ACTION_OPEN_QR_CODE = 4;

	Handler handler = new SignHomeHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(122, getActivity(), new SignHomeActions());
		return uiFrame.getJkxView();
	}

	/**
	 * 主界面里新开一个内容页；内容页里在本页之上打开。签约医生和二维码需要登录，未登录时先打开登录页(2)，登录后继续打开 Page。
	 */
	private void open(int page, boolean needLogin) {
		int target = page;
		Bundle bundle = null;
		if (needLogin && !isLoginRunning()) {
			target = 2;
			bundle = new Bundle();
			bundle.putInt("Page", page);
		}
		if (getActivity() instanceof JkxMainActivity) {
			((JkxMainActivity) getActivity()).handleFragmentAction(998, target, bundle);
		} else {
			((JkxContentActivity) getActivity()).dispatchAction(998, target, bundle);
		}
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	protected void onResponse(int code, JkxResponseBase rsp) {
		Message msg = Message.obtain(handler);
		msg.what = code;
		msg.obj = rsp;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int code, Object obj) {
	}

	@Override
	protected void onError(int code, String error) {
		Message msg = Message.obtain(handler);
		msg.what = 2;
		msg.obj = error;
		msg.sendToTarget();
	}

	class SignHomeActions implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			case ACTION_OPEN_HOSPITALS:
				// 社区医院列表(191)
				open(191, false);
				break;
			case ACTION_OPEN_SIGN_DOCTOR:
				// 签约记录(199)，从那里选医生签约
				open(199, true);
				break;
			case ACTION_OPEN_QR_CODE:
				open(85, true);
				break;
			default:
				break;
			}
		}
	}
}
