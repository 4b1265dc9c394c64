/*
 * Collects a rating for a doctor and submits it. On submit, the request from the view gets the
 * current latitude and longitude and is kept in a field, so a success can later be broadcast as
 * JSON to local listeners before the page closes. Replies are posted to the handler as what 1 and
 * errors as what 2. showResult turns a reply into either success handling or a call to onError.
 * Closing depends on the host: ChatActivity and JkxContentActivity each have their own finish
 * call.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.chat.ChatActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.request.obj.JkxEvaluateRequest;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxEvaluateResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EvaluateView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxEvaluateFragment extends FragmentParent {

	public static final int MSG_CLOSE = 0x01;
	public static final int MSG_SUBMIT = 0x02;
	public static final int MSG_TOAST = 0x03;
	
	/** handler*/
	Handler handler;
	/** 请求*/
	private JkxEvaluateRequest request;
	private final int defaultStatus = 1; 
	private final int requestType = 2;
	
	public JkxEvaluateFragment()
	{
		super();
		handler = new EvaluateHandler(this);
	}
	
	@Override public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2)
	{
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(86,getActivity(), new EvaluateActionHandler());
		return uiFrame.getJkxView();
	}

	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Passed with bundle.get, so the "userId" value reaches the view with whatever type it was
		// stored as.
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			((EvaluateView)uiFrame).setDoctorId(bundle.get("userId"));
		}
	}

	@Override protected void onResponse(int reqType, JkxResponseBase rsp)
	{
		Message message = Message.obtain(handler);
		// Every reply uses what 1, whatever reqType was.
		message.what = 1;
		message.obj = rsp;
		message.sendToTarget();
	}

	@Override protected void onError(int reqType, String msg)
	{
		Message message = Message.obtain(handler);
		message.what = 2;
		message.obj = msg;
		message.sendToTarget();
	}
	
	void showResult(JkxEvaluateResponse response)
	{
		String result = response.getRESULT();
		// Calling equals on the literal handles a null RESULT, which falls to the failure branch
		// like any value other than "1".
		if ("1".equals(result))
		{
			// The broadcast is sent first and uses the activity as its context, before the finish
			// call.
			broadcastEvaluation(request);
			if (getActivity() instanceof ChatActivity)
			{
				((ChatActivity)getActivity()).finishIfFragmentGone();
			}
			else
			{
				((JkxContentActivity)getActivity()).finishIfNoFragment();
			}
			ToastUtil.show(getActivity(), "评价成功!", Toast.LENGTH_SHORT);
		}
		else
		{
			// Failure uses the normal error path, so the handler gets what 2 with this text; the
			// 171 is not forwarded by onError.
			onError(171, "评价失败!");
		}
	}
	
	/**发送广播*/
	private void broadcastEvaluation(JkxEvaluateRequest request)
	{
		// Gson writes the request's fields, including the added coordinates, and receivers of this
		// action read them from the "evaluation" extra.
		Gson gson = new Gson();
		String json = gson.toJson(request);
		Intent intent = new Intent();
		intent.setAction("com.jkx4da.client.chat.ChatFragment");
		intent.putExtra("evaluation", json);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}


	@Override protected void onStatus(int arg0)
	{

	}

	@Override protected void onResult(int arg0, Object arg1)
	{

	}
	
	class EvaluateActionHandler implements EventCallback
	{
		@Override
		public void onEvent2(int what, Object obj)
		{
			switch (what)
			{
			case MSG_CLOSE:
				// Any host that is neither a ChatActivity nor a JkxContentActivity would throw a
				// ClassCastException here.
				if (getActivity() instanceof ChatActivity)
				{
					((ChatActivity)getActivity()).finishIfFragmentGone();
				}
				else
				{
					((JkxContentActivity)getActivity()).finishIfNoFragment();
				}
				break;
			case MSG_SUBMIT:
				// The request is stored before sending. Coordinates become text with
				// String.valueOf, for example 31.2 becomes "31.2".
				request = (JkxEvaluateRequest)obj;
				LocationInfo locationInfo = loadLocation();
				request.setLATITUDE(String.valueOf(locationInfo.getLatitude()));
				request.setLONGITUDE(String.valueOf(locationInfo.getLongitude()));
				//网络请求
				BasePacket packet = NetClient.getInstance(getActivity()).submitEvaluation(getCallback(),request);
				sendNetRequest(packet, false);
				break;
			case MSG_TOAST:
				ToastUtil.show(getActivity(), (String)obj, Toast.LENGTH_SHORT);
				break;
			}
		}
	}
	
}
