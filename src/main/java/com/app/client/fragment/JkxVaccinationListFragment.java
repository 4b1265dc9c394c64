/*
 * Shows the vaccination list frame (146) and routes its events. Back asks the activity to finish
 * when no fragment is left, a list query goes out through NetClient.queryVaccination, and a web
 * action opens fragment 23. onActivityCreated passes the memberId argument, when there is one, to
 * the page and binds handler; the VaccinationListHandler listener behind handler receives the
 * Messages that onResponse and onError post. uiFrame is set in onCreateView, so the casts to
 * VaccinationListPage rely on that call having run first.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.VaccinationListPage;

public class JkxVaccinationListFragment extends FragmentParent
{
	public static final int ACTION_BACK = 1;
	public static final int ACTION_QUERY_LIST = 2;
	public static final int ACTION_OPEN_WEB = 3;


	private final int actionCode = 2;


	public JkxVaccinationListFragment(){}


	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup contaier, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(146, getActivity(), new VaccinationListFragmentActions());
		return uiFrame.getJkxView();
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The arguments are whatever Bundle the caller passed to showFragment; if the memberId key
		// is absent, getString yields null and that null is passed to the page.
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			String memberId = bundle.getString("memberId");
			((VaccinationListPage) uiFrame).setMemberId(memberId);
		}
		((VaccinationListPage) uiFrame).bindTitleHandler(handler);
	}

	class VaccinationListFragmentActions implements EventCallback
	{
		@Override
		public void onEvent2(int actionId, Object data)
		{
			// Ids other than the three constants fall through the switch and do nothing.
			switch (actionId)
			{
				case ACTION_BACK:
				{
					((JkxContentActivity) getActivity()).finishIfNoFragment();
					break;
				}
				case ACTION_QUERY_LIST:
				{
					PageRequest2 request = (PageRequest2) data;
					BasePacket pck = NetClient.getInstance(getActivity()).queryVaccination(getCallback(), request);
					// The reply comes back asynchronously through getCallback() into onResponse or
					// onError.
					sendNetRequest(pck, false);
					break;
				}
				case ACTION_OPEN_WEB:
				{
					Bundle bundle = (Bundle) data;
					((JkxContentActivity)getActivity()).showFragment(23, bundle);
					break;
				}

			}
		}

	}

	/**
	 * The listener is built with this fragment during construction and wrapped by handler, so
	 * handler exists before onActivityCreated binds it.
	 */
	MessageHandlers.MessageListener responseListener = new VaccinationListHandler(this);
	
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, responseListener);
	
	@Override
	protected void onResponse(int messageCode, JkxResponseBase resp)
	{
		Message msg = Message.obtain(handler);
		msg.what = messageCode;
		msg.obj = resp;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errorCode, String message)
	{
		Message msg = Message.obtain(handler);
		// Errors are posted with what = 2 and the text as obj; errorCode is dropped.
		msg.what = 2;
		msg.obj = message;
		msg.sendToTarget();

	}

	@Override
	protected void onStatus(int status)
	{

	}


	@Override
	protected void onResult(int code, Object extra)
	{

	}
}
