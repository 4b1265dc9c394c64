/*
 * Shows the version frame (36), whose only handled event is back, which asks JkxContentActivity to
 * finish when no fragment is left.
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

public class JkxVersionFragment extends FragmentParent
{
	public static final int ACTION_BACK = 1;

	public JkxVersionFragment()
	{


	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup contaier, Bundle savedInstanceState)
	{
		// A new frame and a new VersionFragmentActions are created each time the view is built.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(36, getActivity(), new VersionFragmentActions());
		return uiFrame.getJkxView();
	}


	class VersionFragmentActions implements EventCallback
	{
		@Override
		public void onEvent2(int actionId, Object data)
		{
			switch (actionId)
			{
			case ACTION_BACK:
			{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}

			default:
				break;
			}
		}

	}

	/**
	 * Nothing in this fragment sends a request, and all four callbacks are empty, so any that
	 * arrive are ignored.
	 */
	@Override
	protected void onResponse(int messageCode, JkxResponseBase resp)
	{


	}

	@Override
	protected void onError(int errorCode, String message)
	{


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
