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
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthRecordsPage;

/**
 * 健康档案：当前成员的血压、血糖、体质辨识、体检、胎心监护和个人病历入口
 */
public class JkxSignHealthRecordsFragment extends FragmentParent {

	public static final int ACTION_BACK = 1;
	public static final int ACTION_BLOOD_PRESSURE = 2;
	public static final int ACTION_BLOOD_SUGAR = 3;
	public static final int ACTION_CHANGE_USER = 4;
	public static final int ACTION_DISTINGUISH = 5;
	public static final int ACTION_SELFHELP_EXAMINATION = 8;
	public static final int ACTION_HEART_DETECT = 9;
	public static final int ACTION_QUANMIN_EXAMINATION = 10;
	public static final int ACTION_PERSON_DOCUMENT = 11;
	public static final int ACTION_HEALTH_RECORD = 12;

	/**
	 * 所有错误都以 what 2 交给 handler
	 */
	private final int errorWhat = 2;

	Handler handler = new HealthRecordsHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(95, getActivity(), new HealthRecordsActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 当前地区决定体检入口是全民体检还是自助体检
		((HealthRecordsPage) uiFrame).setMemberInfo(loadArea(),
				(JkxApp) getActivity().getApplication());
		((HealthRecordsPage) uiFrame).bindHandler(handler);
	}

	/**
	 * 切换成员页选中的成员（JkxSignFriendsResponse）由宿主 activity 转到这里，action 不用
	 */
	public void showFriends(Object response, String action) {
		((HealthRecordsPage) uiFrame).setMemberFromResponse(
				(JkxSignFriendsResponse) response, loadArea().getAreaCode());
	}

	@Override
	protected void onResponse(int type, JkxResponseBase obj) {
		Message m = Message.obtain(handler);
		m.what = type;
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

	class HealthRecordsActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object obj) {
			// 除返回外，obj 都是 Bundle 或 null，原样交给下一页
			switch (action) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_BLOOD_PRESSURE:
				((JkxContentActivity) getActivity()).showFragment(96, (Bundle) obj);
				break;
			case ACTION_BLOOD_SUGAR:
				((JkxContentActivity) getActivity()).showFragment(127, (Bundle) obj);
				break;
			case ACTION_CHANGE_USER:
				((JkxContentActivity) getActivity()).showFragment(109, (Bundle) obj);
				break;
			case ACTION_DISTINGUISH:
				((JkxContentActivity) getActivity()).showFragment(125, (Bundle) obj);
				break;
			case ACTION_SELFHELP_EXAMINATION:
				((JkxContentActivity) getActivity()).showFragment(169, (Bundle) obj);
				break;
			case ACTION_HEART_DETECT:
				((JkxContentActivity) getActivity()).showFragment(172, (Bundle) obj);
				break;
			case ACTION_QUANMIN_EXAMINATION:
				((JkxContentActivity) getActivity()).showFragment(175, (Bundle) obj);
				break;
			case ACTION_PERSON_DOCUMENT:
				((JkxContentActivity) getActivity()).showFragment(177, (Bundle) obj);
				break;
			// 暂无健康档案时确认：打开健康档案浏览
			case ACTION_HEALTH_RECORD:
				((JkxContentActivity) getActivity()).showFragment(68, null);
				break;
			default:
				break;
			}
		}
	}
}
