/*
 * Shows the vaccination detail frame and acts as its controller. Page events arrive in
 * VaccinationFragmentActions.onEvent2, which either opens another fragment by number through
 * JkxContentActivity.showFragment or builds a NetClient packet with getCallback() and passes it to
 * sendNetRequest. Replies come back through onResponse and onError, which wrap them in Messages
 * for handler, whose VaccinationHandler listener is built over this fragment. The page is given
 * that handler through bindTitleHandler in onActivityCreated and again each time the fragment is
 * shown. A child record left in the static GlobalState.tempParams under "CHILDRENINFO" supplies
 * the member id when the fragment is shown, and onStop clears that shared map.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.VaccinationDetailPage;

/**
 * Hosts the vaccination detail page (frame 144). Page events either open other fragments or send
 * network queries, and all network callbacks are reposted to handler so the page handles them on
 * that handler's thread.
 */
public class JkxVaccinationFragment extends FragmentParent
{
	public static final int ACTION_BACK = 1;
	public static final int ACTION_BABY_INFO = 2;
	
	/**
	 * Has the same value 2 as ACTION_BABY_INFO, so onEvent2 routes it to the same case, and a
	 * separate case label for it would not compile as a duplicate.
	 */
	public static final int ACTION_BABY_INFO_ALT = 2;
	public static final int ACTION_QUERY_VACCINATION = 3;
	public static final int ACTION_OPEN_DETAIL = 4;
	public static final int ACTION_OPEN_PAGE_TWO = 5;
	public static final int ACTION_QUERY_RECORDS = 6;
	public static final int ACTION_OPEN_WEB = 7;
	public static final int ACTION_OPEN_WEB_ALT = 8;
	public static final int ACTION_OPEN_LIST = 9;

	/**
	 * Child details handed to fragment 145 on ACTION_BABY_INFO; it starts as a new
	 * JkxBabyInfoResponse and, within this class, is changed only by copyBabyInfo.
	 */
	private JkxBabyInfoResponse babyInfo;

	public JkxVaccinationFragment()
	{
		babyInfo = new JkxBabyInfoResponse();
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	/**
	 * Copies the child fields of a vaccination page response into babyInfo and turns each null
	 * into an empty string, so none of the six copied fields ends up null; CHILD_ID goes into ID.
	 * It is package-private and not called in this class.
	 */
	void copyBabyInfo(JkxVaccinationPageResponse resp)
	{
		babyInfo.setCHILD_AGE(resp.getCHILD_AGE()==null?"":resp.getCHILD_AGE());
		babyInfo.setCHILD_BIRTHDAY(resp.getCHILD_BIRTHDAY()==null?"":resp.getCHILD_BIRTHDAY());
		babyInfo.setCHILD_GENDER(resp.getCHILD_GENDER()==null?"":resp.getCHILD_GENDER());
		babyInfo.setCHILD_IMG(resp.getCHILD_IMG()==null?"":resp.getCHILD_IMG());
		babyInfo.setCHILD_NAME(resp.getCHILD_NAME()==null?"":resp.getCHILD_NAME());
		babyInfo.setID(null==resp.getCHILD_ID()?"":resp.getCHILD_ID());		
	}
	
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			// The CHILDRENINFO entry is cast to JkxVaccinationPageResponse, so it must hold that
			// type, and it must be present, because a missing entry makes resp null and the
			// getCHILD_ID call throws.
			if(GlobalState.tempParams!=null){
				JkxVaccinationPageResponse resp =  (JkxVaccinationPageResponse)GlobalState.tempParams.get("CHILDRENINFO");
				((VaccinationDetailPage) uiFrame).setMemberId(resp.getCHILD_ID());
			}
			((VaccinationDetailPage) uiFrame).bindTitleHandler(handler);
		}
	}
	@Override
	public void onStop() {

		super.onStop();
		// Clearing the shared map stops a later show from reusing this child's record; because
		// onHiddenChanged checks for null, the page then keeps the member id it last received.
		GlobalState.tempParams=null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup contaier, Bundle savedInstanceState)
	{
		// uiFrame must be a VaccinationDetailPage, because onHiddenChanged and onActivityCreated
		// cast it to that type.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(144, getActivity(), new VaccinationFragmentActions());
		return uiFrame.getJkxView();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((VaccinationDetailPage) uiFrame).bindTitleHandler(handler);
	}

	/**
	 * Dispatches page events by actionId. The type of data depends on the action: PageRequest2 for
	 * the vaccination query, PagedQueryAlt for the records query, and Bundle for the detail and
	 * web pages. Ids without a case do nothing.
	 */
	class VaccinationFragmentActions implements EventCallback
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
			case ACTION_BABY_INFO:
			{
				Bundle bundle = new Bundle();
				bundle.putSerializable("vaccination_babay_info", babyInfo);
				((JkxContentActivity)getActivity()).showFragment(145, bundle);
				break;
			}
			case ACTION_QUERY_VACCINATION:
			{
				PageRequest2 request = (PageRequest2) data;
				BasePacket pck = NetClient.getInstance(getActivity()).queryVaccination(getCallback(), request);
				// The reply is not returned here; it arrives later through getCallback() into
				// onResponse or onError.
				sendNetRequest(pck, false);
				break;
			}
			case ACTION_OPEN_DETAIL:
			{
				Bundle bundle = (Bundle) data;
				((JkxContentActivity)getActivity()).showFragment(146, bundle);
				break;
			}
			case ACTION_OPEN_PAGE_TWO:
			{
				Bundle bundle = new Bundle();
				bundle.putString("currentPAGE", "2");
				((JkxContentActivity)getActivity()).showFragment(9, bundle);
				break;
			}
			case ACTION_QUERY_RECORDS:
			{
				PagedQueryAlt pagedQueryAlt = (PagedQueryAlt) data;
				// The area from loadArea fills slot 5 with its code and slot 6 with its name,
				// which overwrites whatever the page put in those slots before the request is
				// sent.
				AreaInfo areaInfo = loadArea();
				pagedQueryAlt.setSlot5(areaInfo.getAreaCode());
				pagedQueryAlt.setSlot6(areaInfo.getAreaName());
				BasePacket pck1 = NetClient.getInstance(getActivity()).queryNewInfo(getCallback(), pagedQueryAlt);
				sendNetRequest(pck1, true);
				break;
			}
			// Both web actions open fragment 23 and pass the page's Bundle on unchanged.
			case ACTION_OPEN_WEB:
			case ACTION_OPEN_WEB_ALT:
			{
				Bundle bundle = (Bundle) data;
				((JkxContentActivity)getActivity()).showFragment(23, bundle);
				break;
			}

			// Opens fragment 205 with no arguments.
			case ACTION_OPEN_LIST:
			{

				((JkxContentActivity)getActivity()).showFragment(205, null);
				break;
			}

			default:
				break;
			}
		}

	}

	/**
	 * Both fields are set during construction, so handler already exists when onActivityCreated
	 * and onHiddenChanged bind it to the page.
	 */
	MessageHandlers.MessageListener responseListener = new VaccinationHandler(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, responseListener);

	@Override
	protected void onResponse(int messageCode, JkxResponseBase resp)
	{
		// Callbacks are turned into messages so the response is handled on handler's looper.
		// what carries the response code.
		Message msg = Message.obtain(handler);
		msg.what = messageCode;
		msg.obj = resp;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errorCode, String message)
	{
		Message msg = Message.obtain(handler);
		// Errors are posted with what = 2 and the message text as obj; errorCode is not forwarded
		// to the listener.
		msg.what = 2;
		msg.obj = message;
		msg.sendToTarget();

	}

	/**
	 * Status and result callbacks are empty, so those events have no effect on this fragment.
	 */
	@Override
	protected void onStatus(int status)
	{

	}

	@Override
	protected void onResult(int code, Object extra)
	{

	}
}
