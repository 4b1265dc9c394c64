/*
 * Hosts the web page frame (23), the fragment that other fragments open with a Bundle for their
 * web actions. title and url come from the activity's intent bundle in onAttach and are overridden
 * by the fragment arguments in onActivityCreated. The WebPage receives messageHandler only when a
 * url results. The only handled event is back.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.WebPage;

public class JkxWebViewFragment extends FragmentParent
{
	public static final int ACTION_BACK = 1;

	String title;
	String url;

	public JkxWebViewFragment()
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);



	}


	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		Bundle bundle = ((JkxContentActivity)getActivity()).getIntentBundle();
		if (bundle != null)
		{
			title = bundle.getString("title");
			url = bundle.getString("url");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup contaier, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(23, getActivity(), new WebViewFragmentActions());
		return uiFrame.getJkxView();
	}



	/**
	 * Sets title and url from args without touching the page; onActivityCreated overwrites both
	 * fields when the fragment has arguments.
	 */
	public void readArguments(Bundle args)
	{
		if (args != null)
		{
			title = args.getString("title");
			url = args.getString("url");

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// Arguments take precedence over the intent bundle read in onAttach because this runs
			// later; a missing key sets the field to null, even if onAttach had found a value.
			title = bundle.getString("title");
			url = bundle.getString("url");

		}
		if (null != url)
		{
			((WebPage) uiFrame).bindHandler(messageHandler);

		}

	}


	class WebViewFragmentActions implements EventCallback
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

			}


		}

	}

	/**
	 * WebViewHandler is given this fragment during construction.
	 */
	Handler messageHandler = new WebViewHandler(this);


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
