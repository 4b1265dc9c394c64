/*
 * Drives the referral application screen: it creates page 116, handles the page's events through
 * ReferalActionCallback, and sends every network result to messenger so that BookReferralHandler
 * processes it. Other screens store the chosen hospital, department and patient in the
 * "zhuanzhenHospital" shared preferences, and onHiddenChanged reads them each time this fragment
 * is shown again. The close action clears all of these keys, and the department action clears only
 * the department keys. Photos in AlbumSelection.selectedPhotos are saved to storage and attached
 * when the appointment is submitted, and the selection is emptied in onDestroy. The doctor arrives
 * through the fragment arguments, which onActivityCreated expects to be present.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.app.client.fragment.ListenerHandler.MessageListener;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.net.RequestParams;
import com.talsadex.client.request.obj.AppointmentRequest;
import com.talsadex.client.request.obj.ShopCateRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.PhotoStorage;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ReferApplyPage;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 转诊申请
public class JkxBookReferalFragment extends FragmentParent {

	public JkxBookReferalFragment() {
		// callback2 is assigned before createWithListener runs, because messenger is built around
		// that listener.
		callback2 = new BookReferralHandler(this);
		messenger = ListenerHandler.createWithListener(this, callback2);
	}

	private final int mode = 2;

	/**
	 * These ids go into the appointment request. They start empty; hospital and department are
	 * filled from preferences in onHiddenChanged, and the doctor comes from the arguments.
	 */
	private String hospitalId = "";// 医院id
	private String mentId = "";// 科室id
	private String doctorId = "";// 医生id
	private String patientName = "";
	private String patientIdNo = "";
	private String patientMobile = "";

	/**
	 * The page passes these codes to ReferalActionCallback.onEvent2, which matches them by value.
	 */
	public static final int ACTION_1 = 1;// 关闭
	public static final int ACTION_2 = 2;// 申请转诊
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5; // 科室
	public static final int ACTION_6 = 6;
	public static final int ACTION_7 = 7;
	public static final int ACTION_8 = 8;// 选择签约医生

	ListenerHandler.MessageHandler messenger;

	@Override
	protected void onResponse(int what, JkxResponseBase result) {
		// Each result keeps its request code as what, so the handler can switch on the same code
		// the request used.
		Message msg = Message.obtain(messenger);
		msg.what = what;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int code, String errorMessage) {
		Message msg = Message.obtain(messenger);
		// Every error is posted with what 2. One exact server message is replaced with a different
		// text before posting, and any other message is passed on unchanged.
		msg.what = 2;
		if (errorMessage.equals("\u4e0d\u80fd\u91cd\u590d\u6dfb\u52a0")) {
			msg.obj = "\u8be5\u65e5\u671f\u5df2\u88ab\u60a8\u7533\u8bf7,\u8bf7\u6362\u4e2a\u65e5\u671f";
		} else {
			msg.obj = errorMessage;
		}
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int code, Object data) {
	}

	/**
	 * 清除存储的选择数据
	 */
	final void clearHospitalPrefs() {
		// The keys are written as empty strings rather than removed, so onHiddenChanged reads ""
		// and skips the category request. commit writes the change synchronously.
		SharedPreferences zhuanzhenHospital = getActivity()
				.getSharedPreferences("zhuanzhenHospital",
						Context.MODE_PRIVATE);
		Editor edit = zhuanzhenHospital.edit();
		edit.putString("hospitalName", "");
		edit.putString("hospitalID", "");
		edit.putString("mentName", "");
		edit.putString("mentID", "");
		edit.putString("JiuzhenMobile", "");
		edit.putString("JiuzhenName", "");
		edit.putString("JiuzhenShenfenNO", "");
		edit.commit();
	}

	MessageListener callback2;

	@Override
	public void onStart() {
		super.onStart();
		// A phone number left on the activity is applied only when it has at least one non-blank
		// character. The activity fields are then set to null so the same value is not applied
		// again on the next start.
		String phoneNumber = ((JkxContentActivity) getActivity())
				.getPhoneNumber();
		if (phoneNumber != null && phoneNumber.trim().length() >= 1) {
			((ReferApplyPage) uiFrame).setPhone(phoneNumber);
			((JkxContentActivity) getActivity()).phoneNumber = null;

			// The captured photo intent is consumed only inside the phone branch, so without a
			// phone number it stays on the activity.
			Intent captuedIntent = ((JkxContentActivity) getActivity())
					.getCapturedIntent();
			if (captuedIntent != null) {
				((ReferApplyPage) uiFrame).onPhotoResult(captuedIntent);
				((JkxContentActivity) getActivity()).capturedIntent = null;
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Activity activity = getActivity();
		JkxApp app = (JkxApp) activity.getApplication();
		// uiFrame must be assigned here, because onActivityCreated and onHiddenChanged both cast
		// it to ReferApplyPage.
		uiFrame = app.getUiFrame().createPage(116, activity,
				new ReferalActionCallback());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle params = getArguments();
		// Bundle.getString returns null for a missing key, so a missing "DdoctorID" leaves
		// doctorId null.
		String dDoctorID = params.getString("DdoctorID");
		String dDoctorName = params.getString("DdoctorName");
		doctorId = dDoctorID;
		ReferApplyPage applyPage = (ReferApplyPage) uiFrame;
		applyPage.onDoctorSelected(dDoctorName);

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This runs each time the fragment becomes visible again and picks up whatever the
		// hospital, department and patient screens stored.
		if (!hidden) {
			SharedPreferences zhuanzhenHospital = getActivity()
					.getSharedPreferences("zhuanzhenHospital",
							Context.MODE_PRIVATE);

			String hospitalName1 = zhuanzhenHospital.getString("hospitalName",
					"");
			String hospitalID = zhuanzhenHospital.getString("hospitalID", "");
			String departName = zhuanzhenHospital.getString("mentName", "");
			// This local mentId hides the field, so the field is assigned below through
			// this.mentId.
			String mentId = zhuanzhenHospital.getString("mentID", "");
			patientMobile = zhuanzhenHospital.getString("JiuzhenMobile", "");
			patientName = zhuanzhenHospital.getString("JiuzhenName", "");
			patientIdNo = zhuanzhenHospital.getString("JiuzhenShenfenNO", "");
			this.hospitalId = hospitalID;
			this.mentId = mentId;
			// The category request is sent only when both ids are non-empty. For example,
			// hospitalID "12" with mentID "" sends nothing, but the labels below are still
			// updated.
			if (!hospitalId.equals("") && !this.mentId.equals("")) {
				ShopCateRequest shopCateRequest = new ShopCateRequest();
				shopCateRequest.setHospitalId(hospitalId);
				shopCateRequest.setMentId(this.mentId);
				BasePacket cateRequest = NetClient.from(getActivity())
						.sendShopCateRequest(getCallback(), shopCateRequest);
				sendNetRequest(cateRequest, false);
			}
			((ReferApplyPage) uiFrame).setHospitalName(hospitalName1);
			((ReferApplyPage) uiFrame).setDepartName(departName);
			((ReferApplyPage) uiFrame).setUserInfo(patientName, patientIdNo,
					patientMobile);
		}
		// This refresh runs whether the fragment was shown or hidden, as long as at least one
		// photo is selected.
		if (AlbumSelection.selectedPhotos.size() > 0) {
			ReferApplyPage applyPage = (ReferApplyPage) uiFrame;
			applyPage.refreshPhotoGrid();
		}

		if (GlobalState.tempParams != null && GlobalState.tempParams != null) {
			// The hospital and section left in the shared GlobalState.tempParams slot are read,
			// and the slot is set to null so they are applied only once.
			String hosPital = (String) GlobalState.tempParams.get("HosPital");
			String section = (String) GlobalState.tempParams.get("Section");
			GlobalState.tempParams = null;
			((ReferApplyPage) uiFrame).setHospitalAndDepart(hosPital, section);
		}

	}

	class ReferalActionCallback implements EventCallback {

		@Override
		public void onEvent2(int eventCode, Object eventSource) {
			Bundle params;
			
			switch (eventCode) {
			case ACTION_1:
				// The stored selections are cleared before leaving, so the next referral starts
				// with empty fields.
				clearHospitalPrefs();
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_2:
				ReferApplyPage applyPage = (ReferApplyPage) uiFrame;
				// The request combines the current ids with the page's form data, and the selected
				// photos are attached as extra parameters.
				AppointmentRequest request = applyPage.buildAppointmentRequest(
						hospitalId, mentId, doctorId);
				RequestParams params2 = buildRequestWithImages();
				BasePacket sendAppointment = NetClient.from(getActivity())
						.sendAppointment(getCallback(), request, params2);
				sendNetRequest(sendAppointment, false);
				break;
			case ACTION_3:
				((JkxContentActivity) getActivity()).showFragment(70, null);
				break;
			case ACTION_4:
				params = (Bundle) eventSource;
				((JkxContentActivity) getActivity()).showFragment(71, params);
				break;
			case ACTION_5:
				SharedPreferences zhuanzhenHospital = getActivity()
						.getSharedPreferences("zhuanzhenHospital",
								Context.MODE_PRIVATE);
				// Only the department keys are cleared before the department chooser (fragment 14
				// with type "1") opens, so an old department is not kept while the hospital stays.
				Editor edit = zhuanzhenHospital.edit();
				edit.putString("mentName", "");
				edit.putString("mentID", "");
				edit.commit();
				params = new Bundle();
				params.putString("type", "1");
				((JkxContentActivity) getActivity()).showFragment(14,params);
				break;
			case ACTION_6:
				((JkxContentActivity) getActivity()).handleAction(1, null);
				break;
			case ACTION_7 :
				// The department chooser (fragment 118) receives the current hospital id and this
				// page's id, 116.
				params = new Bundle();
				params.putString("hospitalID", hospitalId);
				params.putInt("fragmentId", 116);
				((JkxContentActivity) getActivity()).showFragment(118, params);
				break;
			case ACTION_8:
				((JkxContentActivity) getActivity()).showFragment(117, null);

				break;
			default:
				break;
			}
		}

	}

	/**
	 * Photos are handled in list order. Each bitmap is compressed to JPEG bytes, saved as
	 * "ImageName" plus its index, and added as a "RATT" pair with the path PHOTO_DIR + name +
	 * ".png". Two photos give ImageName0 and ImageName1; with no photos the list is empty.
	 */
	private RequestParams buildRequestWithImages() {
		RequestParams params = new RequestParams();
		ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		for (int i = 0; i < AlbumSelection.selectedPhotos.size(); i++) {
			byte[] compressToJpegBytes = PhotoStorage
					.compressToJpegBytes(AlbumSelection.selectedPhotos.get(i)
							.getBitmap());

			String name = "ImageName" + i;
			PhotoStorage.saveImage(compressToJpegBytes, name);
			requestParams.add(new BasicNameValuePair("RATT",
					PhotoStorage.PHOTO_DIR + name + ".png"));
		}
		params.setParams(requestParams);
		return params;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static selection and count are shared across screens, so both are reset here and the
		// next screen starts with no photos.
		AlbumSelection.selectedPhotos.clear();
		AlbumSelection.selectedCount = 0;

	}

	@Override
	protected void onStatus(int status) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
