/*
 * Hosts the health index history page and queries history for a Phone object supplied by the page.
 * When an entry is chosen, it opens a detail page for that entry's content. Network responses and
 * errors are posted to uiHandler as Messages with what set to 1 or 2. The page is bound to that
 * handler in onActivityCreated. A previously loaded index can be restored from a bundle's
 * "health_index" entry, the key JkxHealthIndexFragment writes.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Phone;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthIndexHistoryView;

public class JkxHealthIndexHistoryFragment extends FragmentParent {
	
	public static final int ACTION_BACK = 1;
	public static final int ACTION_LOAD_HISTORY = 2;
	public static final int ACTION_OPEN_DETAIL = 3;
	
	
	// 本Handler对应的消息标识
	private final int resultWhat = 1;
	private final int errorWhat = 2;

	/**
	 * UI消息响应Handler
	 */
	Handler uiHandler = new HealthIndexHistoryHandler(this);

	@Override
	protected void onStatus(int status) {
		
	}
	
	@Override
	protected void onResponse(int id, JkxResponseBase result) {
		// Only the result is posted; the request id is not carried in the message.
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
		Message msg = Message.obtain(uiHandler);
		msg.what = errorWhat;
		msg.obj = error;
		msg.sendToTarget();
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
				41, getActivity(),
				new IndexHistoryActionHandler());

		return uiFrame.getJkxView();

	}

	/**
	 * Set only by restoreHealthIndex and null until then.
	 */
	JkxHealthIndexResponse healthIndex;
	
	
	public void restoreHealthIndex(Bundle bundle){
		// A null bundle leaves the field unchanged. A bundle without the key sets it to null,
		// because getSerializable returns null for a missing key.
		if(bundle != null){
			this.healthIndex = (JkxHealthIndexResponse) bundle
					.getSerializable("health_index");
		}
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((HealthIndexHistoryView) uiFrame).bindTitleHandler(uiHandler);
		
	}

	

	class IndexHistoryActionHandler implements EventCallback {
		@Override
		public void onEvent2(int code, Object data) {
			switch (code) {
			case ACTION_BACK:
				
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				
				break;
				
			case ACTION_LOAD_HISTORY:
				
				Phone myPhone = (Phone) data;

				BasePacket packet = NetClient.getInstance(getActivity())
						.queryHealthIndexHistory(getCallback(), myPhone);

				// Passes false as the second argument to sendNetRequest, the same value the
				// refresh path in JkxHealthIndexFragment uses.
				sendNetRequest(packet, false);
				
				break;
				

			case ACTION_OPEN_DETAIL:
				
				String content = (String) data;
				// Null, empty or whitespace-only content shows a toast instead of opening a page;
				// for example, "  " trims to length 0.
				if(content == null || content.trim().length() < 1){
					ToastUtil.show(getActivity(), "临床意义不存在",Toast.LENGTH_SHORT);
					
				}else{
					
					Bundle bundle = new Bundle();
					
					// The content string goes to fragment 23 as "url" together with a fixed title.
					// JkxHealthPersonalFileFragment's ACTION_SAVE also opens fragment 23, but with
					// a bundle it receives from the page.
					bundle.putString("title", "临床意义");
					
					bundle.putString("url", content);

					((JkxContentActivity) getActivity()).showFragment(
							23, bundle);
				}
				
				break;
			}
		}
	}

}
