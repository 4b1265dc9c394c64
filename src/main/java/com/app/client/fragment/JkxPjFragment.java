/*
 * Shows an order the user can evaluate and submits that evaluation. readArguments stores the order
 * from "order_detail", and onActivityCreated binds it to EvaluateView2 if one was stored. The
 * evaluation record the view builds is sent through NetClient. Success posts a fixed message to
 * the handler with initialCode, and failure posts the error text with secondaryCode, or a fixed
 * fallback text when the error is blank.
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
import com.talsadex.client.request.obj.VisitRecord;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.EvaluateView2;
import com.bramerel.client.tool.ToastUtil;

public class JkxPjFragment extends FragmentParent {
	
	private final int initialCode=1;
	private final int secondaryCode=2;
	private JkxAllOrderResponse order;//订单信息
	
	public static final int ACTION_BACK = 1;
	public static final int ACTION_SUBMIT_EVALUATION = 2;
	public static final int ACTION_SHOW_TOAST = 3;
	
	//接收消息
	Handler handler=new PjFragmentHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * A null bundle or missing key leaves no order, and the view is then not bound.
	 */
	public void readArguments(Bundle bundle) {
		if(bundle!=null) {
			order=(JkxAllOrderResponse)bundle.getSerializable("order_detail");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		uiFrame =((JkxApp)getActivity().getApplication()).getUiFrame().createView(46,getActivity(),new PjActionListener());
		return uiFrame.getJkxView();
	}
	
	//接收相关消息
	class PjActionListener implements EventCallback{
		@Override
		public void onEvent2(int code, Object obj) {
			switch (code) {
			case ACTION_BACK://自己定义的ui返回接口监听
				((JkxContentActivity) (getActivity())).finishIfNoFragment();
				break;
			case ACTION_SUBMIT_EVALUATION:
				// The view builds the whole record; nothing from the stored order is added here.
				VisitRecord record = (VisitRecord) obj;
				BasePacket packet = NetClient.getInstance(getActivity()).requestVisitEvaluate(getCallback(), record);
				sendNetRequest(packet, false);
				break;
			case ACTION_SHOW_TOAST:
				String error = (String) obj;
				// Shows whatever text the view sends, for a short duration.
				ToastUtil.show(getActivity(), error, Toast.LENGTH_SHORT);
				break;
			default:
				break;
			}
			
		}
		
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(order!=null) {
			((EvaluateView2)uiFrame).bindOrder(order);  //绑定需要评价的订单数据
		}
	}

	
	@Override
	protected void onResponse(int status, JkxResponseBase data) {
		// The response body is ignored: any success posts the same fixed text.
		Message msg= Message.obtain(handler);
		msg.what=initialCode;
		msg.obj="\u8ba2\u5355\u8bc4\u4ef7\u6210\u529f";
		msg.sendToTarget();
		
	}

	@Override
	protected void onError(int status, String error) {
		Message msg=Message.obtain(handler);
		msg.what=secondaryCode;
		// The fallback text is used when the error is null or only whitespace. For example, "  "
		// trims to length 0 and falls back, while "timeout" is passed through unchanged.
		msg.obj=error==null||error.trim().length()<1?"\u8ba2\u5355\u8bc4\u4ef7\u5931\u8d25":error;
		msg.sendToTarget();
		
	}

	/**
	 * Status and result callbacks are ignored by this screen.
	 */
	@Override
	protected void onStatus(int reason) {

		
	}

	@Override
	protected void onResult(int what, Object reason) {

		
	}
	
}
