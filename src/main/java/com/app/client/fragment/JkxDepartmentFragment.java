/*
 * Shows a category list of departments built by UI frame 118 and reacts to the events that frame
 * sends back through DepartmentActionListener. onCreateView must run before onActivityCreated,
 * because onActivityCreated casts the already created uiFrame to CategoryListView and binds the
 * shared handler to it. Event 3 carries a prepared CategoryListRequest that is sent through
 * NetClient. The base class then reports the result to onResponse or onError, which repost it on
 * handler as MSG_RESPONSE or MSG_ERROR. Picks are judged by their PCATE_SUB value.
 */
package com.app.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Message;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.CategoryListView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * Department list page. A pick with no sub-departments is saved to preferences and the page
 * closes. A pick with sub-departments opens page 132. Network results are posted to handler.
 */
public class JkxDepartmentFragment extends FragmentParent {
	/**
	 * Set from the "hospitalID" argument in onActivityCreated; it stays null when the fragment was
	 * given no arguments.
	 */
	String hospitalId;
	/**
	 * Kept as text because it is forwarded in a Bundle string, for example argument 5 becomes "5".
	 * Bundle.getInt returns 0 for a missing key, so a missing entry gives "0".
	 */
	private String fragmentId;

	/**
	 * Event codes tested in onEvent2; MSG_EXTRA (3) is also used there as an event code, while
	 * MSG_RESPONSE and MSG_ERROR travel on the handler path.
	 */
	private final int firstCode = 1;
	private final int secondCode = 2;
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_EXTRA = 3;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		// The frame keeps the listener and calls its onEvent2 for user actions and for list
		// requests, so the listener must exist before the view is returned.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(118,
				getActivity(), new DepartmentActionListener());
		return uiFrame.getJkxView();
	}


	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			hospitalId =bundle.getString("hospitalID");
			fragmentId = bundle.getInt("fragmentId")+"";
		}
		((CategoryListView)uiFrame).bindHandler(handler);
	}

	/**
	 * Receives the frame's events; an inner class so it can reach getActivity, getCallback and
	 * sendNetRequest of the fragment.
	 */
	class DepartmentActionListener implements EventCallback {

		public DepartmentActionListener() {

		}

		public void onEvent2(int code, Object object) {

			switch (code) {
			case firstCode:
				Bundle bundle1= (Bundle) object;
				// Only "0" and "1" lead anywhere; any other value, or a missing key (equals on the
				// literal tolerates null), just falls through to break.
				String pcate_sub = bundle1.getString("PCATE_SUB");
				if("0".equals(pcate_sub)){
					//没有下级科室
					
					SharedPreferences settings = getActivity()
					        .getSharedPreferences("zhuanzhenHospital",
					                Context.MODE_PRIVATE);
					// commit writes synchronously, so the chosen department is stored before the
					// activity is asked to finish.
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("mentName", bundle1.getString("BASEAGENCY_NAME"));
					editor.putString("mentID",bundle1.getString("BASEAGENCY_ID"));
					editor.commit();
					((JkxContentActivity) getActivity()).finishIfNoFragment();
					
				}else if("1".equals(pcate_sub)){
					//有下级科室
					bundle1.putString("fragmentId", fragmentId);
					((JkxContentActivity) getActivity()).showFragment(
							132, bundle1);
				}
				
				break;
			case secondCode:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case MSG_EXTRA:
				// The frame builds the request itself; the reply comes back asynchronously through
				// onResponse, not here.
				CategoryListRequest hyRequest = (CategoryListRequest) object;
				BasePacket packet = NetClient.getInstance(
						getActivity()).requestCategoryList(getCallback(),
						hyRequest);
				sendNetRequest(packet, false);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Created when the fragment is constructed, so it already exists when onActivityCreated binds
	 * it to the view.
	 */
	Handler handler = new DepartmentFragmentHandler(this);

	@Override
	protected void onResponse(int cmdId, JkxResponseBase response) {
		// arg1 carries the command id so the handler can tell which request the response answers.
		Message m = Message.obtain(handler);
		m.what = MSG_RESPONSE;
		m.obj = response;
		m.arg1 = cmdId;
		m.sendToTarget();
	}

	@Override
	protected void onError(int cmdId, String msg) {
		// Unlike onResponse, no command id is set, so the handler sees every failure alike.
		Message m = Message.obtain(handler);
		m.what = MSG_ERROR;
		m.obj = msg;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int errorno, Object obj) {
	}

	@Override
	protected void onStatus(int cmdId) {
	}

}
