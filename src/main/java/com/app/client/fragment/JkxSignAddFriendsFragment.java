/*
 * Lets the user add or edit a family member, and also sends clinic sign requests. onCreateView
 * builds UI view 90 wired to AddFriendsActionHandler. onActivityCreated fills the view with an
 * address, a fixed relation list and, in edit mode, the member passed in the arguments. onStart
 * copies a phone number left on the host activity into the form. User actions become packets sent
 * through sendNetRequest, and replies, errors and results are all reposted to messageHandler, a
 * SignAddFriendsHandler; the host activity must implement ResultCallback or onAttach throws.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.ClinicInfo;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignRelationResponse;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.uiframe.AddFamilyView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.ArrayList;

/**
 * 添加家庭成员
 */
public class JkxSignAddFriendsFragment extends FragmentParent {


	/**
	 * 结果回调接口，宿主Activity须实现
	 */
	public interface ResultCallback {
		/**
		 * Implemented by the host activity; onAttach stores the activity itself as this callback.
		 */
		public void onResult(Object result, String message);
	}

	/**
	 * Event codes from AddFamilyView to onEvent2; ACTION_CLOSE (1) is also the what used for error
	 * messages.
	 */
	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_ADD_RELATION = 2;
	/**
	 * 查询家庭成员动作
	 */
	public static final int ACTION_QUERY = 3;
	public static final int ACTION_UPDATE_SIGN = 4;
	public static final int ACTION_SAVE_ALT = 5;
	public static final int ACTION_BACK = 6;
	ResultCallback resultCallback;
	private final int defaultRelationId = 1;
	/**
	 * Relation choices shown by the view, filled in onActivityCreated with id strings paired with
	 * localized names.
	 */
	private ArrayList<JkxSignRelationResponse> relationList;

	public JkxSignAddFriendsFragment() {
		relationList = new ArrayList<JkxSignRelationResponse>();
	}

	@Override
	public void onStart() {
		super.onStart();

		// onStart runs after onCreateView, so uiFrame is already the AddFamilyView here.
		String phoneNumber = ((JkxContentActivity) getActivity())
				.getPhoneNumber();
		// A null or whitespace-only number leaves both the form and the activity's field
		// untouched. Otherwise the activity's phoneNumber is cleared after use, so a later onStart
		// finds null and does not apply the number again.
		if (phoneNumber == null || phoneNumber.trim().length() < 1) {
			return;
		}
		// Example: "+86 123-4567-8901" loses its dashes and becomes "+86 12345678901".
		// Everything up to and including "+86" is dropped, and removing spaces gives "12345678901".
		phoneNumber = phoneNumber.replace("-", "");
		if (phoneNumber.contains("+86")) {
			phoneNumber = phoneNumber.substring(phoneNumber.indexOf("+86") + 3);
		}
		phoneNumber = phoneNumber.replace(" ", "");

		((AddFamilyView) uiFrame).setPhone(phoneNumber);
		((JkxContentActivity) getActivity()).phoneNumber = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(90, getActivity(),
						new AddFriendsActionHandler());

		return uiFrame.getJkxView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The cast fails for any activity that does not implement ResultCallback, and the
			// rethrown exception carries the activity's toString text.
			resultCallback = (ResultCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onOkButtonPressed");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		UserInfo userInfo = ((JkxApp) getActivity().getApplication())
				.getHelper();
		// An address saved under USER_ASSRESS takes precedence; userInfo.address is used only when
		// no "address" key is stored.
		String userAddress = getActivity()
				.getSharedPreferences("USER_ASSRESS",
						getActivity().MODE_PRIVATE).getString("address",
						userInfo.address);
		((AddFamilyView) uiFrame).setAddress(userAddress);

		// Ids are strings paired with each relation name. "11" (other) is added after "12" and
		// "13", so it comes last in list order. Each call appends to the list created in the
		// constructor rather than replacing it.
		relationList.add(new JkxSignRelationResponse("1", getActivity()
				.getResources().getString(R.string.son)));
		relationList.add(new JkxSignRelationResponse("2", getActivity()
				.getResources().getString(R.string.daughter)));
		relationList.add(new JkxSignRelationResponse("3", getActivity()
				.getResources().getString(R.string.mother)));
		relationList.add(new JkxSignRelationResponse("4", getActivity()
				.getResources().getString(R.string.father)));
		relationList.add(new JkxSignRelationResponse("5", getActivity()
				.getResources().getString(R.string.husband)));
		relationList.add(new JkxSignRelationResponse("6", getActivity()
				.getResources().getString(R.string.wife)));
		relationList.add(new JkxSignRelationResponse("7", getActivity()
				.getResources().getString(R.string.grandpa)));
		relationList.add(new JkxSignRelationResponse("8", getActivity()
				.getResources().getString(R.string.grandma)));
		relationList.add(new JkxSignRelationResponse("9", getActivity()
				.getResources().getString(R.string.waigong)));
		relationList.add(new JkxSignRelationResponse("10", getActivity()
				.getResources().getString(R.string.waipo)));
		relationList.add(new JkxSignRelationResponse("12", getActivity()
				.getResources().getString(R.string.father_in_law)));
		relationList.add(new JkxSignRelationResponse("13", getActivity()
				.getResources().getString(R.string.mother_in_law)));
		relationList.add(new JkxSignRelationResponse("11", getActivity()
				.getResources().getString(R.string.other)));

		((AddFamilyView) uiFrame).setRelations(relationList);

		// 如果是修改编辑家庭成员信息，获取详细信息
		Bundle argBundle = this.getArguments();
		if (argBundle != null) {
			// Only arguments holding a familyinfo_edit member switch the form to editing;
			// otherwise it stays blank for adding.
			JkxFamilyMemberResponse familyMember = (JkxFamilyMemberResponse) argBundle
					.getSerializable("familyinfo_edit");
			if (familyMember != null) {
				((AddFamilyView) uiFrame).bindMember(familyMember);
			}

		}
	}

	/**
	 * 消息处理句柄
	 */
	Handler messageHandler = new SignAddFriendsHandler(this);

	@Override
	protected void onResponse(int rspTag, JkxResponseBase response) {
		// The request tag becomes what, so SignAddFriendsHandler can dispatch on it with the
		// response as obj.
		Message msg = Message.obtain(messageHandler);
		msg.what = rspTag;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int errCode, String errInfo) {
		Message msg = Message.obtain(messageHandler);
		// Errors are posted as what 1, the value of ACTION_CLOSE, with the error text as obj.
		msg.what = ACTION_CLOSE;
		msg.obj = errInfo;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int vCode) {
	}

	@Override
	protected void onResult(int vCode, Object vResult) {
		// Results are forwarded like responses, with vCode as what, while status updates are
		// ignored.
		Message msg = Message.obtain(messageHandler);
		msg.what = vCode;
		msg.obj = vResult;
		msg.sendToTarget();
	}

	class AddFriendsActionHandler implements EventCallback {

		@Override
		public void onEvent2(int code, Object extra) {
			BasePacket pckt;
			switch (code) {
			case ACTION_CLOSE:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_ADD_RELATION:
				// extra must be an AddFamilyRequest here, or the cast throws ClassCastException.
				AddFamilyRequest req=(AddFamilyRequest)extra;
				pckt = NetClient.from(getActivity()).addFamily(getCallback(),
						req);
				sendNetRequest(pckt, false);
				break;
			case ACTION_QUERY:
				// The family list query passes null in place of a request object.
				pckt = NetClient.from(getActivity()).queryFamilyList(
						getCallback(), null);
				sendNetRequest(pckt, false);
				break;
			case ACTION_UPDATE_SIGN:
				ClinicInfo requestA = (ClinicInfo) extra;
				pckt = NetClient.from(getActivity()).updateClinic(getCallback(),
						requestA);
				sendNetRequest(pckt, false);
				break;
			case ACTION_SAVE_ALT:
				ClinicInfo request = (ClinicInfo) extra;
				pckt = NetClient.from(getActivity()).submitClinic(getCallback(),
						request);
				// Of the requests in this switch, only the clinic submit calls setTargetClass.
				setTargetClass(JkxSignResultResponse.class);
				sendNetRequest(pckt, false);
				break;
			// Back goes through the activity's handleAction with code 1 and no data, unlike close,
			// which calls finishIfNoFragment.
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).handleAction(
						1, null);
				break;
			default:
				break;
			}
		}

	}
}
