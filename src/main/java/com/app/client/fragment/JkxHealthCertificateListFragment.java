/*
 * Shows page 211, seeded with the application's UserInfo through setSignFriend and given handler
 * through attachHandler. The page's actions go back, request the list with requestCertificateList
 * and JkxHealthCertificateListResponse as target class, or open page 109 or page 212 with the
 * action's Bundle. Responses, results and errors are reposted as Messages to handler, whose
 * HealthCertificateListCallback listener handles them; bindData is a separate path that passes an
 * object straight to onSignFriendResult.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Birthday;
import com.talsadex.client.rsp.obj.JkxHealthCertificateListResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthCertificateListPage;

public class JkxHealthCertificateListFragment extends FragmentParent {

	public static final int ACTION_BACK = 0;
	public static final int ACTION_QUERY_LIST = 1;
	public static final int ACTION_HEALTH_ANALYSE = 2;
	public static final int ACTION_SHOW_DETAIL = 3;
	/**
	 * Errors are posted under what 1, the same as ACTION_QUERY_LIST, with the debug String as obj.
	 */
	private final int errorWhat = ACTION_QUERY_LIST;

	MessageHandlers.MessageListener callback = new HealthCertificateListCallback(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this,
			callback);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				211, getActivity(),
				new ActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// uiFrame was set in onCreateView, which runs earlier in the fragment lifecycle, so both
		// casts act on the page built there.
		UserInfo helper = ((JkxApp) getActivity().getApplication()).getHelper();
		((HealthCertificateListPage) uiFrame).setSignFriend(helper);
		((HealthCertificateListPage) uiFrame).attachHandler(handler);
	}

	/**
	 * The request argument is not used; object is handed to the page as is.
	 */
	public void bindData(Object object, String request) {
		((HealthCertificateListPage) uiFrame).onSignFriendResult(object);
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response) {

		// Queues the reply on handler with the request type as what, so the listener runs from
		// handler's queue rather than inside this call.
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int type, String debugInfo) {
		Message msg = Message.obtain(handler);
		msg.what = errorWhat;
		msg.obj = debugInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int type, Object date) {
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = date;
		msg.sendToTarget();
	}

	class ActionHandler implements EventCallback {

		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			// 返回按钮
			case JkxHealthCertificateListFragment.ACTION_BACK:
				// 用在每个下一级页面，如果已经没有了下一级页面，就退出本activity
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case JkxHealthCertificateListFragment.ACTION_QUERY_LIST: {
				// data must be a Birthday or the cast throws; the packet is built, its target
				// class set, and only then sent.
				Birthday birthdayRequest = (Birthday) data;
				BasePacket packet = NetClient.getInstance(getActivity()).requestCertificateList(
						getCallback(), birthdayRequest);
				setTargetClass(JkxHealthCertificateListResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			case JkxHealthCertificateListFragment.ACTION_HEALTH_ANALYSE:
				((JkxContentActivity) getActivity()).showFragment(
						109, (Bundle) data);
				break;
			// Page 212 is the one JkxHealthCertificateDetailFragment creates; it reads its
			// certificate id from the "ID" string in its arguments.
			case JkxHealthCertificateListFragment.ACTION_SHOW_DETAIL:
				((JkxContentActivity) getActivity()).showFragment(
						212, (Bundle) data);
				break;
			default:
				break;
			}
		}
	}

}
