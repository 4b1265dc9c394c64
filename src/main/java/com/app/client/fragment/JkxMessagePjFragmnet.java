/*
 * Builds a message evaluation screen from the message time, content and sender name supplied by
 * the hosting activity, and turns the screen's events into actions and network requests. The
 * fragment lifecycle runs onAttach before onCreateView and onActivityCreated. So the three fields
 * are filled before view 120 is created and before the code decides whether to give that view the
 * handler. MessageActionListener receives the view's events, and onResponse and onError forward
 * network results to the same handler as Message objects.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.talsadex.client.request.obj.Status;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MessagePjView;

/**
 * 发送消息评论类
 */
@SuppressLint("HandlerLeak")
public class JkxMessagePjFragmnet extends FragmentParent {

	public static final int MSG_FINISH = 1;
	public static final int MSG_STATUS = 2;
	public static final int MSG_TOAST = 3;

	String msgTime;
	String msgContent;
	String msgUserName;

	Handler handler;

	private final int pageType = 1;
	private String extraText1,extraText2;

	/**
	 * The handler is created during construction, so onResponse and onError have a target even
	 * before any view exists.
	 */
	public JkxMessagePjFragmnet() {
		handler = new MessagePjHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxApp context = (JkxApp) getActivity().getApplication();
		uiFrame =
				context.getUiFrame().createView(
						120, getActivity(),
						new MessageActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The view gets the handler only when onAttach or loadArguments supplied a message time;
		// without one, this method does not connect the handler to the view.
		if (msgTime != null) {
			((MessagePjView) uiFrame).setHandler(handler);
		}
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		// Runs on every attach, so whenever the activity has an intent bundle it replaces values
		// set earlier by loadArguments, and a missing key makes the field null.
		Bundle bundle =	((JkxContentActivity) getActivity()).getIntentBundle();

		if (bundle != null) {
			msgTime = bundle.getString("msgTime");

			msgContent = bundle.getString("msgContent");

			msgUserName = bundle.getString("msgUserName");

		}

	}

	public void loadArguments(Bundle bundle) {
		if (bundle != null) {
			msgTime = bundle.getString("msgTime");
			msgContent = bundle.getString("msgContent");
			msgUserName = bundle.getString("msgUserName");
		
		}
	}

	class MessageActionListener implements EventCallback {
		@Override
		public void onEvent2(int type, Object params) {
			// Event types reuse the MSG_ numbers; an unknown type matches no case and is ignored.
			switch (type) {
			case MSG_FINISH:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;

			case MSG_STATUS:
				Status data = (Status) params;

				// The Status object built by the view is passed unchanged into the evaluation
				// request, which is then queued with sendNetRequest.
				BasePacket packet1 =NetClient.getInstance(getActivity()).submitMessageEvaluation(getCallback(), data);

				sendNetRequest(packet1, false);
				break;

			case MSG_TOAST:
			    ToastUtil.show(getActivity(), (String) params, Toast.LENGTH_SHORT);
				break;
			}
		}
	}

	@Override
	protected void onResponse(int packetType, JkxResponseBase packet) {
		// The packet type is passed through unchanged as what, so the handler sees the raw type.
		// Message.obtain(handler) sets the target that sendToTarget uses.
		Message msg = Message.obtain(handler);
		msg.what = packetType;
		msg.obj = packet;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int packetType, String errorMessage) {
		Message msg = Message.obtain(handler);
		// Every failure, whatever its packet type, reaches the handler as MSG_FINISH with the
		// error text in obj.
		msg.what = MSG_FINISH;
		msg.obj = errorMessage;
		msg.sendToTarget();

	}

	@Override
	protected void onStatus(int packetType) {

	}

	@Override
	protected void onResult(int type, Object value) {

	}

}
