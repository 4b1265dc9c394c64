/*
 * Shows a doctor's details in frame 31 and drives booking and evaluation from there.
 * onActivityCreated takes the "doctor" entry from GlobalState.sharedData, shows it and keeps it in
 * doctorResponse for later events. The listener routes events: 1 requests appointment times when
 * logged in, 3 turns the appointment-time reply into hospital, department and slot objects for
 * page 27, 4 and 5 hand the doctor or its id to pages 60 and 61, and 7 requests evaluations.
 * Logged-out users are sent to page 2 instead. Replies keep their command id in arg1.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.GlobalState;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.RecordRange;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.uiframe.DoctorDetailsView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

/**
 * 功能说明：医生详细信息
 */
@SuppressLint("HandlerLeak")
public class JkxDoctorDetailsFragment extends FragmentParent {
	/**
	 * onEvent2 handles codes 1, 2, 3, 4, 5 and 7; MSG_RESPONSE and MSG_ERROR are used only as
	 * handler message types.
	 */
	private final int firstCode = 1;
	private final int secondCode = 2;
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_EXTRA = 3;
	public static final int MSG_CLOSE = 4;
	public static final int MSG_SAVE = 5;
	public static final int MSG_EVALUATE = 7;
	/**
	 * Filled only when the shared map holds a "doctor" entry; the MSG_EXTRA case reads its author
	 * and keywords and MSG_CLOSE shares it, so both need that entry.
	 */
	private JkxSelectDoctorResponse doctorResponse;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				31, getActivity(),
				new DoctorDetailsActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The shared map may not exist yet; then nothing is shown and doctorResponse stays null.
		if (GlobalState.sharedData != null) {
			JkxSelectDoctorResponse doctor = (JkxSelectDoctorResponse) GlobalState
					.sharedData.get("doctor");
			if (doctor != null) {
				((DoctorDetailsView) uiFrame).showDoctor(doctor);
				doctorResponse = doctor;
			}
		}
	}

	class DoctorDetailsActionListener implements EventCallback {
		public DoctorDetailsActionListener() {

		}

		public void onEvent2(int code, Object object) {
			switch (code) {
			case firstCode:
				// Only logged-in users reach the network. Otherwise page 2 opens with Page set to
				// 31, this page's own frame id.
				if (isLoginRunning()) {
					RecordRange rangeInfo = (RecordRange) object;
					BasePacket packet = NetClient.getInstance(
							getActivity()).requestAppointmentTime(getCallback(),
							rangeInfo);
					sendNetRequest(packet, false);
				} else {
					Bundle bundle = new Bundle();
					int type = 31;
					bundle.putInt("Page", type);
					((JkxContentActivity) getActivity()).showFragment(
							2, bundle);
				}
				break;
			case secondCode:
				// 返回
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case MSG_EXTRA:
				// The reply is spread over three objects. For example, its shop id becomes the
				// hospital id, while the hospital name is taken from the doctor's author field.
				JkxQueryAppointmentTimeResponse appointmentTimeResponse = (JkxQueryAppointmentTimeResponse) object;
				JkxSelectHospitalResponse hospitalResponse = new JkxSelectHospitalResponse();
				hospitalResponse.setmHospitalId(appointmentTimeResponse
						.getmDoctorShopId());
				hospitalResponse.setmHospitalName(doctorResponse.getmDoctorAuthor());
				JkxDepartmentResponse departmentResponse = new JkxDepartmentResponse();
				departmentResponse.setPCATE_ID(appointmentTimeResponse
						.getmDoctorPcateId());
				departmentResponse.setPCATE_NAME(appointmentTimeResponse
						.getmDoctorPcateName());//科室名称
				JkxHyResponse mPageChosenHyResponse = new JkxHyResponse();
				mPageChosenHyResponse.setIN_CTY(appointmentTimeResponse.getmDoctorInCty());//当日总号次
				mPageChosenHyResponse.setIN_SURPLUS(appointmentTimeResponse.getmDoctorInSurplus());// 产品剩余号次
				mPageChosenHyResponse.setPCATE_NAME(appointmentTimeResponse.getmDoctorPcateName());// 科室名称
				mPageChosenHyResponse.setPRODUCT_DESC(doctorResponse.getmDoctorKeyWords());// 产品的主要描述
				mPageChosenHyResponse.setPRODUCT_EXT(appointmentTimeResponse.getmDoctorProductExt());//产品类别
				mPageChosenHyResponse.setPRODUCT_ID(appointmentTimeResponse.getmDoctorProductId());// 产品的ID
				mPageChosenHyResponse.setPRODUCT_NAME(appointmentTimeResponse.getmDoctorProductName());// 产品名称
				mPageChosenHyResponse.setPRODUCT_PERIOD(appointmentTimeResponse.getmDoctorProductPeriod());// 产品时间段
				mPageChosenHyResponse.setPRODUCT_PRICE(appointmentTimeResponse.getmDoctorProductPrice());// 产品价格
				mPageChosenHyResponse.setPRODUCT_TIME(appointmentTimeResponse.getmDoctorProductTime());// 产品时间
				// sharedData must already exist here; this case does not create it, unlike
				// MSG_CLOSE and MSG_SAVE.
				GlobalState.sharedData.put("hospital", hospitalResponse);
				GlobalState.sharedData.put("department", departmentResponse);
				GlobalState.sharedData.put("hy_select",mPageChosenHyResponse);
				((JkxContentActivity) getActivity()).showFragment(
						27, null);
				break;
			case MSG_CLOSE:
				// Created on demand so the put below cannot fail when the map was never set up.
				if(GlobalState.sharedData == null) {
					GlobalState.sharedData = new HashMap<>();
				}
				// Page 60 reads this "doctor_evaluation" key to bind the doctor it evaluates.
				GlobalState.sharedData.put("doctor_evaluation", doctorResponse);
				((JkxContentActivity) getActivity()).showFragment(
						60, null);
				break;
			case MSG_SAVE:
				if(isLoginRunning()){
				// Here the frame's object is the doctor id string, passed on to page 61 through
				// the shared map.
				String id = (String)object;
				if(GlobalState.sharedData == null) {
					GlobalState.sharedData = new HashMap<>();
				}
				GlobalState.sharedData.put("evaluation_doctor_id", id);
				((JkxContentActivity) getActivity()).showFragment(
						61, null);
				}else{
					Bundle bundle = new Bundle();
					int type = 31;
					bundle.putInt("Page", type);
					((JkxContentActivity) getActivity()).showFragment(
							2, bundle);
				}
				break;
			case MSG_EVALUATE:
				// The request goes through the same callback, so its reply also arrives in
				// onResponse and is told apart by arg1.
				MyEvaluationRequest evaluationRequest = (MyEvaluationRequest)object;
				BasePacket packet = NetClient.getInstance(
						getActivity()).requestDoctorEvaluations(getCallback(),evaluationRequest);
				sendNetRequest(packet, false);
				break;
			default:
				break;
			}
		}

	};
	/**
	 * Receives the messages built in onResponse and onError.
	 */
	Handler handler = new DoctorDetailsHandler(this);

	@Override
	protected void onResponse(int cmdId, JkxResponseBase response) {
		// arg1 keeps cmdId because two different requests, appointment times and evaluations,
		// share this path.
		Message m = Message.obtain(handler);
		m.what = MSG_RESPONSE;
		m.obj = response;
		m.arg1 = cmdId;
		m.sendToTarget();
	}

	@Override
	protected void onError(int cmdId, String msg) {
		Message m = Message.obtain(handler);
		m.what = MSG_ERROR;
		m.obj = msg;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int errorno, Object obj) {
	}

	@Override
	protected void onStatus(int cmdId) {

	}
}
