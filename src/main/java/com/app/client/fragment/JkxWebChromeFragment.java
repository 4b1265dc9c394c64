/*
 * Hosts the chooser frame (213) and passes it results from outside: setIntent gives the
 * ChooserPage a camera Intent and loadUrl gives it an image path. title and url are first read
 * from the activity's intent bundle in onAttach and are replaced by the fragment arguments in
 * onActivityCreated when those exist; readArguments does the same for any Bundle passed to it. The
 * page receives messageHandler only if url is non-null at that point. Back asks the activity to
 * finish, while close and reload are sent to JkxContentActivity as handleAction codes 8 and 9.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.ChooserPage;
import com.talsadex.client.uiframe.EventCallback;

public class JkxWebChromeFragment extends FragmentParent
{
	public static final int ACTION_BACK = 1;
	public static final int ACTION_CLOSE = 2;
	public static final int ACTION_RELOAD = 3;
	String title;
	String url;

	public JkxWebChromeFragment()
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
		// The cast requires the host activity to be a JkxContentActivity; any other activity
		// throws ClassCastException during attach.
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
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(213, getActivity(), new WebChromeFragmentActions());
		return uiFrame.getJkxView();
	}

	/**
	 * Uses uiFrame, so it may be called only after onCreateView has created the frame.
	 */
	public void setIntent(Intent intent)
	{
		((ChooserPage) uiFrame).handleCameraResult(intent);
	}

	/**
	 * The argument goes to the page as an image path; the url field is not changed.
	 */
	public void loadUrl(String url)
	{
		((ChooserPage) uiFrame).handleImagePath(url);
	}

	/**
	 * Sets only the two fields and does not touch the page, so it does not bind messageHandler;
	 * onActivityCreated overwrites both fields when the fragment has arguments.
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
			title = bundle.getString("title");
			url = bundle.getString("url");

		}
		// If neither the intent bundle nor the arguments supplied a url, the page is left without
		// messageHandler.
		if (url != null)
		{
			((ChooserPage) uiFrame).bindHandler(messageHandler);

		}

	}


	class WebChromeFragmentActions implements EventCallback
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
				case ACTION_CLOSE:
				{
					((JkxContentActivity) getActivity()).handleAction(8, null);
					break;
				}
				case ACTION_RELOAD:
				{
					((JkxContentActivity) getActivity()).handleAction(9, null);
					break;
				}

			}


		}

	}

	/**
	 * WebChromeHandler is given this fragment during construction.
	 */
	Handler messageHandler = new WebChromeHandler(this);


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
