/*
 * Convenience-service list page, built by the UI frame as page 136. The MSG_SHOW_ERROR event takes
 * a RequestStatus from the page, fills it with the stored area and location, and requests the
 * business list. MSG_SHOW_DETAIL opens fragment 139 with the chosen item. Network errors and
 * responses are posted to handler, which the page also receives in onActivityCreated.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RequestStatus;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.CheapBusinessPage;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 便民服务BusinessFragment 页面
 */
public class JkxFragmentTemplate extends FragmentParent
{

	final public static int MSG_CLOSE = 1;
	final public static int MSG_SHOW_ERROR = 2;
	// 查看便民服务详情
	final public static int MSG_SHOW_DETAIL = 3;
	private final int initialStep = 2;

	Handler handler = new CheapBusinessHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// This runs after onCreateView, so uiFrame already exists when the handler is attached to
		// the page.
		super.onActivityCreated(savedInstanceState);
		((CheapBusinessPage) uiFrame).attachHandler(handler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				136, getActivity(), new TemplateListener());
		return uiFrame.getJkxView();
	}

	@Override
	protected void onStatus(int status)
	{
	}

	@Override
	protected void onError(int type, String hint)
	{
		// Errors are posted under MSG_SHOW_ERROR with the hint text, using a new Message rather
		// than one from the pool.
		Message msg = new Message();
		msg.what = MSG_SHOW_ERROR;
		msg.obj = hint;
		handler.sendMessage(msg);
	}

	@Override
	protected void onResult(int type, Object result)
	{

	}

	@Override
	protected void onResponse(int type, JkxResponseBase response)
	{
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = response;
		msg.sendToTarget();
	}

	class TemplateListener implements EventCallback
	{
		@Override
		public void onEvent2(int eventID, Object eventData)
		{
			switch (eventID)
			{
			case MSG_CLOSE:
			{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			case MSG_SHOW_ERROR:
			{
				RequestStatus status = (RequestStatus) eventData;
				AreaInfo area = loadArea();
				LocationInfo location = loadLocation();
				// The request takes the area id as kind, the area name as source, an empty target,
				// and latitude and longitude as strings in flag and mode; a latitude of 31.2
				// becomes "31.2" through string concatenation.
				status.setKind(area.getAreaId());
				status.setSource(area.getAreaName());
				status.setTarget("");
				status.setFlag(location.getLatitude() + "");
				status.setMode(location.getLongitude() + "");
				BasePacket bp = NetClient.getClient(getActivity())
						.requestCheapBusinesses(getCallback(), status);
				sendNetRequest(bp, false);
				break;
			}
			case MSG_SHOW_DETAIL:
			{
				JkxCheapBusinessResponse response = (JkxCheapBusinessResponse) eventData;
				Bundle data = new Bundle();
				// putSerializable requires the response type to implement Serializable; fragment
				// 139 receives it under "CheapBusinessDetail".
				data.putSerializable("CheapBusinessDetail", response);
				((JkxContentActivity) getActivity()).showFragment(139, data);
				break;
			}
			}
		}
	}

}
