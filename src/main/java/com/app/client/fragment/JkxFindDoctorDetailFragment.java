/*
 * Shows UI-frame page 185, a DoctorDetailPage. The doctor to display arrives as
 * "FindDoctorResponse" in AppSharedCache.tempParams. It is read and cleared both when the view is
 * first set up and each time the fragment is shown again. Page events go to
 * FindDoctorDetailActionHandler, which either opens another fragment (166, 186, 187, or 2 when
 * isLoginRunning() is false) or sends a NetClient request. Booking, schedule list, doctor detail
 * and collect requests first set the class their response is read into. Responses, results and
 * errors come back as Messages on messageHandler, which FindDoctorDetailCallback handles.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.request.obj.RequestToken;
import com.talsadex.client.request.obj.Schedule;
import com.talsadex.client.rsp.obj.JkxCillectResponse;
import com.talsadex.client.rsp.obj.JkxFindDoctorResponse;
import com.talsadex.client.rsp.obj.JkxGetDoctorDetailResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DoctorDetailPage;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

//医生详细界面
public class JkxFindDoctorDetailFragment extends FragmentParent {

	public static final int ACTION_SHOW_DETAIL = 1;
	public static final int ACTION_BOOK = 2;
	public static final int ACTION_LOAD_SCHEDULE = 3;
	public static final int ACTION_SET_RESULT = 4;
	public static final int ACTION_OPEN_PAGE = 5;
	public static final int ACTION_LOAD_DOCTOR = 6;
	public static final int ACTION_COLLECT = 7;
	public static final int ACTION_FOLLOW = 8;
	public static final int ACTION_UNFOLLOW = 9;
	public static final int ACTION_RATE = 10;
	public static final int ACTION_OPEN_WEB = 11;

	private final int initialCode = 1;

	/**
	 * Handles every Message posted from onResponse, onResult and onError.
	 */
	FragmentBinder.FragmentListener handlerListener = new FindDoctorDetailCallback(this);
	FragmentBinder.FragmentHandler messageHandler = FragmentBinder.createWithListener(this,
			handlerListener);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createPage(
				185, getActivity(),
				new FindDoctorDetailActionHandler());

		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The doctor is taken only if another screen filled tempParams before this fragment was
		// created. The map is then cleared so the value is used once. A missing key passes null to
		// setDoctor.
		if (AppSharedCache.tempParams != null) {
			JkxFindDoctorResponse doctor = (JkxFindDoctorResponse) AppSharedCache.tempParams
					.get("FindDoctorResponse");
			((DoctorDetailPage) uiFrame).setDoctor(doctor);
			AppSharedCache.tempParams = null;
		}
	}

	@Override
	public void onHiddenChanged(boolean hide) {
		super.onHiddenChanged(hide);
		if (!hide) {
			// With no new doctor and isLoginRunning() false, the favourite state is reset to "0".
			// If a doctor is waiting, it replaces the one shown and the map is cleared.
			if (AppSharedCache.tempParams == null) {
				if (!isLoginRunning())
					((DoctorDetailPage) uiFrame).setFavoriteState("0");
			} else {
				JkxFindDoctorResponse doctor = (JkxFindDoctorResponse) AppSharedCache.tempParams
						.get("FindDoctorResponse");
				((DoctorDetailPage) uiFrame).setDoctor(doctor);
				AppSharedCache.tempParams = null;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResponse(int returnCode, JkxResponseBase response) {
		// Return codes pass through unchanged as msg.what.
		Message msg = Message.obtain(messageHandler);
		msg.what = returnCode;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int returnCode) {
	}

	@Override
	protected void onResult(int returnCode, Object message) {
		Message msg = Message.obtain(messageHandler);
		msg.what = returnCode;
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int code, String errorDesc) {
		// Every error is posted as what 1 with the description. The code is not forwarded.
		Message msg = Message.obtain(messageHandler);
		msg.what = 1;
		msg.obj = errorDesc;
		msg.sendToTarget();
	}

	class FindDoctorDetailActionHandler implements EventCallback {

		@Override
		public void onEvent2(int event, Object obj) {
			switch (event) {
			// Closes the screen.
			case ACTION_SHOW_DETAIL: {
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			}
			// When isLoginRunning() is true, the caller's Bundle goes straight to fragment 166.
			// Otherwise "Page"=166 is stored in the same bundle and fragment 2 is shown. In that
			// path obj must be a non-null Bundle, or putInt throws NullPointerException.
			case ACTION_LOAD_SCHEDULE: {
				if (isLoginRunning()) {
					Bundle bundle = (Bundle) obj;
					((JkxContentActivity) getActivity()).showFragment(
							166, bundle);

				} else {
					Bundle bundle = (Bundle) obj;
					bundle.putInt("Page", 166);
					((JkxContentActivity) getActivity()).showFragment(
							2, bundle);
				}

				break;
			}
			// Replaces tempParams with the caller's map before fragment 187 is shown, so that
			// screen can read it.
			case ACTION_SET_RESULT: {
				AppSharedCache.tempParams = null;
				HashMap<String, Object> tp = (HashMap<String, Object>) obj;
				AppSharedCache.tempParams = tp;
				((JkxContentActivity) getActivity()).showFragment(
						187, null);
				break;
			}
			// A Diagnosis obj requests periods, and the response is read into JkxHYPeriodResponse.
			case ACTION_BOOK: {
				Diagnosis book = (Diagnosis) obj;
				BasePacket packet = NetClient.getInstance(
						JkxFindDoctorDetailFragment.this.getActivity()).requestPeriod(
						JkxFindDoctorDetailFragment.this.getCallback(), book);
				setTargetClass(JkxHYPeriodResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			// A RecordSerial obj requests the list, and the response is read into
			// JkxHYListResponseList.
			case ACTION_OPEN_PAGE: {
				RecordSerial schedule = (RecordSerial) obj;
				BasePacket packet = NetClient
						.getInstance(JkxFindDoctorDetailFragment.this.getActivity())
						.requestHyList(JkxFindDoctorDetailFragment.this.getCallback(),
								schedule);
				setTargetClass(JkxHYListResponseList.class);
				sendNetRequest(packet, false);
				break;
			}
			// Passes the caller's Bundle unchanged to fragment 186.
			case ACTION_OPEN_WEB: {
				Bundle bd = (Bundle) obj;
				((JkxContentActivity) getActivity()).showFragment(
						186, bd);
				break;
			}
			// A Schedule obj asks for doctor details, and the response is read into
			// JkxGetDoctorDetailResponse.
			case ACTION_LOAD_DOCTOR: {
				Schedule dinfo = (Schedule) obj;
				BasePacket packet = NetClient
						.getInstance(JkxFindDoctorDetailFragment.this.getActivity())
						.requestDoctorDetail(JkxFindDoctorDetailFragment.this.getCallback(),
								dinfo);
				setTargetClass(JkxGetDoctorDetailResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			// Collect sets JkxCillectResponse as the response type. Follow, unfollow and rating do
			// not call setTargetClass here.
			case ACTION_COLLECT: {
				RequestToken collect = (RequestToken) obj;
				BasePacket packet = NetClient
						.getInstance(JkxFindDoctorDetailFragment.this.getActivity())
						.requestCollect(JkxFindDoctorDetailFragment.this.getCallback(),
								collect);
				setTargetClass(JkxCillectResponse.class);
				sendNetRequest(packet, false);
				break;
			}
			// Follow and unfollow are sent only when isLoginRunning() is true. Otherwise fragment
			// 2 opens with no arguments and obj is ignored.
			case ACTION_FOLLOW: {
				if (isLoginRunning()) {
					RequestToken collect = (RequestToken) obj;
					BasePacket packet = NetClient
							.getInstance(JkxFindDoctorDetailFragment.this.getActivity())
							.follow(JkxFindDoctorDetailFragment.this.getCallback(),
									collect);
					sendNetRequest(packet, false);

				} else {
					((JkxContentActivity) getActivity()).showFragment(
							2, null);
				}

				break;
			}
			case ACTION_UNFOLLOW: {
				if (isLoginRunning()) {
					RequestToken collects = (RequestToken) obj;
					BasePacket packet = NetClient
							.getInstance(JkxFindDoctorDetailFragment.this.getActivity())
							.unfollow(JkxFindDoctorDetailFragment.this.getCallback(),
									collects);
					sendNetRequest(packet, false);

				} else {
					((JkxContentActivity) getActivity()).showFragment(
							2, null);
				}

				break;
			}
			// obj must be a MyEvaluationRequest and is sent without any login check.
			case ACTION_RATE: {
				MyEvaluationRequest praise = (MyEvaluationRequest) obj;
				BasePacket packet = NetClient
						.getInstance(JkxFindDoctorDetailFragment.this.getActivity())
						.submitEvaluation(JkxFindDoctorDetailFragment.this.getCallback(),
								praise);
				sendNetRequest(packet, false);
				break;
			}
			default:
				break;
			}

		}

	}

}
