/*
 * Guide page, built by the UI frame as page 43, whose select mode comes from a "Flag" boolean. The
 * flag is read first from the fragment arguments in readArguments and, if still false in onAttach,
 * from the host activity's intent bundle. onActivityCreated then passes it to GuidePage.
 * MSG_NAV_INIT casts the host to JkxInitNavActivity and calls goToMain, while MSG_CLOSE casts it
 * to JkxContentActivity, so each event works only with a host of that type. Network callbacks do
 * nothing.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.activity.JkxInitNavActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.GuidePage;

/**
 * 引导页
 */
public class JkxGuideFragment extends FragmentParent
{

	public static final int MSG_NAV_INIT = 1;
	public static final int MSG_CLOSE = 2;
	private boolean showGuide;

	public void readArguments(Bundle b)
	{
		if (b != null)
			showGuide = b.getBoolean("Flag", false);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The intent bundle is only a fallback: a true value from the arguments is never
		// overridden, and a missing key stays false.
		if (!showGuide)
		{
			// The host must be a JkxContentActivity here, or the cast throws ClassCastException.
			Bundle data = ((JkxContentActivity) getActivity()).getIntentBundle();
			if (data != null)
				showGuide = data.getBoolean("Flag", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(43,
				getActivity(), new GuideListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((GuidePage) uiFrame).setSelectMode(showGuide);
	}

	@Override
	protected void onStatus(int status)
	{
	}

	@Override
	protected void onError(int type, String hint)
	{
	}

	@Override
	protected void onResult(int type, Object result)
	{
	}

	@Override
	protected void onResponse(int type, JkxResponseBase response)
	{
	}

	class GuideListener implements EventCallback
	{
		@Override
		public void onEvent2(int eventID, Object eventData)
		{
			switch (eventID)
			{
			case MSG_NAV_INIT:
			{
				((JkxInitNavActivity) getActivity()).goToMain();
				break;
			}
			case MSG_CLOSE:
			{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			}
		}
	}

}
