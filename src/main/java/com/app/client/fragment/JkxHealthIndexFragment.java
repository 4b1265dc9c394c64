/*
 * Hosts the health index page and sends health-index queries on its behalf. Network responses and
 * errors are wrapped in Messages, with what set to 1 or 2, and posted to uiHandler. The page is
 * given uiHandler through bindTitleHandler in onActivityCreated. ACTION_LOAD opens another
 * fragment with a loaded index in a bundle. The other load events send a query, and the two pairs
 * of events differ only in the second argument to sendNetRequest.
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
import com.talsadex.client.request.obj.Comment;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthIndexPage;

public class JkxHealthIndexFragment extends FragmentParent {
	
	public static final int ACTION_LOAD = 1;
	public static final int ACTION_LOAD_HISTORY = 2;
	public static final int ACTION_LOAD_DETAIL = 3;
	public static final int ACTION_REFRESH = 4;
	public static final int ACTION_SHOW_DETAIL = 5;
	public static final int ACTION_FINISH = 6;
	
	
	// 本Handler对应的消息标识
	private final int resultWhat = 1;
	private final int errorWhat = 2;

	/**
	 * UI消息响应Handler
	 */
	Handler uiHandler = new HealthIndexHandler(this);

	@Override
	protected void onResponse(int id, JkxResponseBase result) {
		
		// Message.obtain(handler) sets the target, so sendToTarget delivers to uiHandler. The
		// response id is not copied into the message.
		Message msg = Message.obtain(uiHandler);
		msg.what = resultWhat;
		msg.obj = result;
		msg.sendToTarget();
		
	}

	@Override
	protected void onResult(int id, Object result) {
		
	}

	@Override
	protected void onError(int id, String error) {
		// Errors use errorWhat with the error text as obj, so the handler separates failures from
		// results by what alone.
		Message msg = Message.obtain(uiHandler);
		msg.what = errorWhat;
		msg.obj = error;
		msg.sendToTarget();
	}
	
	@Override
	protected void onStatus(int status) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
		
		uiFrame = jkxApp.getUiFrame().createPage(
				38, getActivity(),
				new IndexActionHandler());

		return uiFrame.getJkxView();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((HealthIndexPage) uiFrame).bindTitleHandler(uiHandler);

	}

	class IndexActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object data) {
			switch (code) {
			case ACTION_LOAD:
				
				// The response is stored under "health_index", the key that
				// JkxHealthIndexHistoryFragment.restoreHealthIndex reads back.
				JkxHealthIndexResponse healthIndex = (JkxHealthIndexResponse) data;

				Bundle bundle = new Bundle();
				bundle.putSerializable("health_index", healthIndex);

				((JkxContentActivity) getActivity()).showFragment(
						41,
						bundle);

				break;

			// History and detail loads share this path and pass true to sendNetRequest. The
			// refresh and show-detail path below builds the same query but passes false.
			case ACTION_LOAD_HISTORY:
			case ACTION_LOAD_DETAIL:
				
				Comment comment = (Comment) data;

				BasePacket packet2 = NetClient.getInstance(getActivity())
						.queryHealthIndex(getCallback(), comment);
				sendNetRequest(packet2, true);

				break;
			case ACTION_REFRESH:
			case ACTION_SHOW_DETAIL:
				
				Comment comment2 = (Comment) data;

				BasePacket packet4 = NetClient.getInstance(getActivity())
						.queryHealthIndex(getCallback(), comment2);
				sendNetRequest(packet4, false);
				
				break;
			// Asks the activity to finish if it has no fragment left to show.
			case ACTION_FINISH:
				
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				
				break;

			}
		}
	}
}
