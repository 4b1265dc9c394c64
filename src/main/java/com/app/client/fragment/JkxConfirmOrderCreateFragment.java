/*
 * Shows an order-creation confirmation view whose select mode comes from the "INTERFACE_TYPE"
 * entry of a bundle handed in through setParams. Confirming opens another fragment with "type" 1
 * and then resumes the previous fragment, while cancelling only resumes it. The network callbacks
 * from FragmentParent do nothing here.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.OrderCreateView;
import com.talsadex.client.uiframe.ViewFactory;

public class JkxConfirmOrderCreateFragment extends FragmentParent {
	public static final int ACTION_CONFIRM = 1;
	public static final int ACTION_CANCEL = 2;

	private Bundle arguments;
	/**
	 * Stays 0 when no bundle was set, or when the bundle lacks "INTERFACE_TYPE", because
	 * Bundle.getInt defaults to 0.
	 */
	private int interfaceType;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewFactory factory = ((JkxApp) this.getActivity().getApplication())
				.getUiFrame();

		uiFrame = factory.createView(28, this.getActivity(),
				new ConfirmOrderCreateActions());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (arguments != null) {
			interfaceType = arguments
					.getInt("INTERFACE_TYPE");
		}
		((OrderCreateView) uiFrame).setSelectMode(interfaceType);

		((OrderCreateView) uiFrame).fillOrderInfo();
	}
	


	/**
	 * Only takes effect if called before onActivityCreated, which is the one place that reads the
	 * bundle.
	 */
	public void setParams(Bundle bundle) {
		this.arguments = bundle;
	}

	class ConfirmOrderCreateActions implements EventCallback {

		@Override
		public void onAction(int actionType, Object params) {
			switch (actionType) {
			case ACTION_CONFIRM:
				Bundle bundle = new Bundle();
				// The new fragment is shown first, and then resumeFragment is called for both
				// confirm and cancel.
				bundle.putInt("type", 1);
				((JkxContentActivity) getActivity()).showFragment(11, bundle);
				((JkxContentActivity) getActivity()).resumeFragment();
				break;
			case ACTION_CANCEL:
				((JkxContentActivity) getActivity()).resumeFragment();
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onResponse(int packetType, JkxResponseBase obj) {

	}

	@Override
	protected void onError(int rspType, String msg) {

	}

	@Override
	protected void onResult(int resultType, Object data) {

	}

	@Override
	protected void onStatus(int status) {

	}
}
