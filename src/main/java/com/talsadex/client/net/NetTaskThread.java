/*
 * Runs one network task on its own thread. It checks connectivity, the cancel flag and the task's
 * address, then turns the task body into POST name-value pairs chosen by task code and sends them
 * through NetConnection. A body carrying a MSG field, a failed state or a cancel becomes onText or
 * onCode on the task's listener. A good body is parsed either by Gson into the class given to
 * setClassT, which goes to onData, or by the hand parser that parserNetData picks by code, which
 * goes to onResult. Each return point of run then reports the task code to the manager's callback.
 */
package com.talsadex.client.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import android.net.ConnectivityManager;
import com.bramerel.client.tool.DateUtil;
import com.talsadex.client.request.RequestBody;
import com.talsadex.client.request.obj.AcIdRequest;
import com.talsadex.client.request.obj.Account;
import com.talsadex.client.request.obj.AccountBindRequest;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.Address;
import com.talsadex.client.request.obj.AgencyDoctorRequest;
import com.talsadex.client.request.obj.AppIdRequest;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.request.obj.AppVersionCheckRequest;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.request.obj.AppointmentRequest;
import com.talsadex.client.request.obj.AreaHospitalRequest;
import com.talsadex.client.request.obj.Attachment;
import com.talsadex.client.request.obj.AttentionRequest;
import com.talsadex.client.request.obj.AvVersionRequest;
import com.talsadex.client.request.obj.BindDeviceRequest;
import com.talsadex.client.request.obj.BindPurchaseRequest;
import com.talsadex.client.request.obj.BloodPressureAddRequest;
import com.talsadex.client.request.obj.BloodPressureEvaluateRequest;
import com.talsadex.client.request.obj.BodyRequest;
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.request.obj.CardQueryRequest;
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.request.obj.CheckResultRequest;
import com.talsadex.client.request.obj.CodeTimeRangeRequest;
import com.talsadex.client.request.obj.CollectRequest;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.Contact;
import com.talsadex.client.request.obj.DataRequest;
import com.talsadex.client.request.obj.DeptRequest;
import com.talsadex.client.request.obj.DeviceDetailRequest;
import com.talsadex.client.request.obj.DeviceNoticeRequest;
import com.talsadex.client.request.obj.DeviceTypeRequest;
import com.talsadex.client.request.obj.DoctorCateRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.request.obj.DoctorRateRequest;
import com.talsadex.client.request.obj.DoctorScheduleRequest;
import com.talsadex.client.request.obj.DoctorTypePageRequest;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.FamilyMemberEditRequest;
import com.talsadex.client.request.obj.FetalMonitorRequest;
import com.talsadex.client.request.obj.FriendIdRequest;
import com.talsadex.client.request.obj.FunctionRequest;
import com.talsadex.client.request.obj.HealthRecordSwitchRequest;
import com.talsadex.client.request.obj.HealthValueAddRequest;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.HospitalSearchRequest;
import com.talsadex.client.request.obj.IndicatorExpRequest;
import com.talsadex.client.request.obj.ItemDetailRequest;
import com.talsadex.client.request.obj.ItemIdOnlyRequest;
import com.talsadex.client.request.obj.JkxEvaluateRequest;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.request.obj.Medicine;
import com.talsadex.client.request.obj.MemberHistoryRequest;
import com.talsadex.client.request.obj.MemberIdRequest;
import com.talsadex.client.request.obj.MemberItemRequest;
import com.talsadex.client.request.obj.MemberOrderPageRequest;
import com.talsadex.client.request.obj.MemberPageRequest;
import com.talsadex.client.request.obj.MemberRecordPageRequest;
import com.talsadex.client.request.obj.MemberRecordRequest;
import com.talsadex.client.request.obj.MemberSfcodePageRequest;
import com.talsadex.client.request.obj.MemberTypePageRequest;
import com.talsadex.client.request.obj.MessageIdRequest;
import com.talsadex.client.request.obj.ModuleHospitalRequest;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.NameTypePageRequest;
import com.talsadex.client.request.obj.NumberSourceRequest;
import com.talsadex.client.request.obj.OrderHospRequest;
import com.talsadex.client.request.obj.OrderIdRequest;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.PageRequest;
import com.talsadex.client.request.obj.PagedQuery;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.request.obj.Phone;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.PhoneVerifyRequest;
import com.talsadex.client.request.obj.ProfileEditRequest;
import com.talsadex.client.request.obj.ReceiverQueryRequest;
import com.talsadex.client.request.obj.RecordCode;
import com.talsadex.client.request.obj.RecordCore;
import com.talsadex.client.request.obj.RecordDates;
import com.talsadex.client.request.obj.RecordDeleteRequest;
import com.talsadex.client.request.obj.RecordDetail;
import com.talsadex.client.request.obj.RecordDetailExt;
import com.talsadex.client.request.obj.RecordExtra;
import com.talsadex.client.request.obj.RecordFull;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.request.obj.RecordInfo;
import com.talsadex.client.request.obj.RecordKey;
import com.talsadex.client.request.obj.RecordMeta;
import com.talsadex.client.request.obj.RecordOwner;
import com.talsadex.client.request.obj.RecordPair;
import com.talsadex.client.request.obj.RecordRange;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.request.obj.RecordStatus;
import com.talsadex.client.request.obj.RecordTag;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.request.obj.RecordWide;
import com.talsadex.client.request.obj.RegisterOrderRequest;
import com.talsadex.client.request.obj.ReplyRequest;
import com.talsadex.client.request.obj.RequestDetail;
import com.talsadex.client.request.obj.RequestQuery;
import com.talsadex.client.request.obj.RequestStatus;
import com.talsadex.client.request.obj.ResidentInfoRequest;
import com.talsadex.client.request.obj.ServiceIdRequest;
import com.talsadex.client.request.obj.Session;
import com.talsadex.client.request.obj.ShopCateRequest;
import com.talsadex.client.request.obj.ShopRatingRequest;
import com.talsadex.client.request.obj.SignTerminateRequest;
import com.talsadex.client.request.obj.SignTypeRequest;
import com.talsadex.client.request.obj.Signature;
import com.talsadex.client.request.obj.SignedIdRequest;
import com.talsadex.client.request.obj.Status;
import com.talsadex.client.request.obj.StatusChangeRequest;
import com.talsadex.client.request.obj.SystemMessageRequest;
import com.talsadex.client.request.obj.TeamIdRequest;
import com.talsadex.client.request.obj.Token;
import com.talsadex.client.rsp.obj.ADVICEResponse;
import com.talsadex.client.rsp.obj.DoctorAdviceResponse;
import com.talsadex.client.rsp.obj.HISTORYResponse;
import com.talsadex.client.rsp.obj.HospitalXq;
import com.talsadex.client.rsp.obj.JkxAddFriendResponse;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.talsadex.client.rsp.obj.JkxAllOrderResponseList;
import com.talsadex.client.rsp.obj.JkxB020011Response;
import com.talsadex.client.rsp.obj.JkxB020011ResponseList;
import com.talsadex.client.rsp.obj.JkxBabyBindResponse;
import com.talsadex.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.talsadex.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.talsadex.client.rsp.obj.JkxBookDateResponse;
import com.talsadex.client.rsp.obj.JkxBraceletDataUploadResponse;
import com.talsadex.client.rsp.obj.JkxC020003Response;
import com.talsadex.client.rsp.obj.JkxC020003ResponseList;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxC020007ResponseList;
import com.talsadex.client.rsp.obj.JkxC020015Response;
import com.talsadex.client.rsp.obj.JkxC020015ResponseList;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponse;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponseList;
import com.talsadex.client.rsp.obj.JkxCardsInfoResponse;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponseList;
import com.talsadex.client.rsp.obj.JkxDateResponse;
import com.talsadex.client.rsp.obj.JkxDeleteBloodSugarRecordResponse;
import com.talsadex.client.rsp.obj.JkxDepartMenResponse;
import com.talsadex.client.rsp.obj.JkxDepartMentResponseList;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponse;
import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxDoctorTeamResponse;
import com.talsadex.client.rsp.obj.JkxDoctorTeamResponseList;
import com.talsadex.client.rsp.obj.JkxEditFamilyInfoResponse;
import com.talsadex.client.rsp.obj.JkxEvaluateResponse;
import com.talsadex.client.rsp.obj.JkxFamilyMemberList;
import com.talsadex.client.rsp.obj.JkxFamilyMemberListResponse;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponseList;
import com.talsadex.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.talsadex.client.rsp.obj.JkxHealthCardBindResponse;
import com.talsadex.client.rsp.obj.JkxHealthDzblListResponse;
import com.talsadex.client.rsp.obj.JkxHealthDzblResponse;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponse;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponseList;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxIsSignResultResponse;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxMessagePjResponse;
import com.talsadex.client.rsp.obj.JkxMyEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxMyEvaluationItemResponse;
import com.talsadex.client.rsp.obj.JkxMySignDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxNetPointResponse;
import com.talsadex.client.rsp.obj.JkxNetPointResponseList;
import com.talsadex.client.rsp.obj.JkxNotificationBroadResponse;
import com.talsadex.client.rsp.obj.JkxNotificationBroadResponseList;
import com.talsadex.client.rsp.obj.JkxOrderConfirmResponse;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponse;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponseList;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.talsadex.client.rsp.obj.JkxQueryBindResponseList;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponseList;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.talsadex.client.rsp.obj.JkxQueryDepartmentResponseList;
import com.talsadex.client.rsp.obj.JkxQueryFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxQueryHospitalXqResponse;
import com.talsadex.client.rsp.obj.JkxQueryHyResponseList;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.talsadex.client.rsp.obj.JkxQueryPointsDetailedResponse;
import com.talsadex.client.rsp.obj.JkxQueryPointsDetailedResponseList;
import com.talsadex.client.rsp.obj.JkxRegistAppResponse;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponse;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponseDateList;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponsePageList;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponseTimeList;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxSelectHealthResponseList;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
import com.talsadex.client.rsp.obj.JkxSelectSectionResponse;
import com.talsadex.client.rsp.obj.JkxSelectSectionResponseList;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponseList;
import com.talsadex.client.rsp.obj.JkxSignHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSignHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.talsadex.client.rsp.obj.JkxSignRelationResponse;
import com.talsadex.client.rsp.obj.JkxSignRelationResponseList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.rsp.obj.JkxSubmitBindDeviceResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageChildResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponseList;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponse;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponseList;
import com.talsadex.client.rsp.obj.JkxUnbindResponse;
import com.talsadex.client.rsp.obj.JkxUpdateAppResponse;
import com.talsadex.client.rsp.obj.JkxUpdateHomeAuthorizesResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNumberResponse;
import com.talsadex.client.rsp.obj.JkxUserInfoResponse;
import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.talsadex.client.rsp.obj.JkxVaccinationResponse;
import com.talsadex.client.rsp.obj.JkxmenResponse;
import com.talsadex.client.rsp.obj.JkxmentResponseList;
import com.talsadex.client.rsp.obj.LineDataAFTERResponse;
import com.talsadex.client.rsp.obj.LineDataBeforeResponse;
import com.talsadex.client.rsp.obj.PieDataResponse;
import java.util.ArrayList;
import java.util.Iterator;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * One instance serves one task. mTask, mConnect and clazz are fixed once set, and mCancel is never
 * reset to false after the constructor, so a cancelled instance cannot be reused. Implementing
 * Runnable lets start() hand the same object to a new Thread, and it also lets a caller run it on
 * a thread of its own choosing.
 */
public class NetTaskThread implements Runnable {

    /**
     * Used twice: the constructor passes it to NetConnection, and isOpenNetwork uses it to look up
     * the ConnectivityManager system service. It must be non-null before run starts, because the
     * network check is the very first step and dereferences it directly.
     */
    private Context mContext;
    // 待处理的任务
    private BasePacket mTask;
    /**
     * Receives onTaskFinished with the task code at every return point of run. That happens
     * whether the listener got a result, an error text or a cancel code, and also when the
     * listener is null and no one else hears about the outcome.
     */
    private NetTaskManager.TaskCallback mCallBack;
    /**是否取消线程**/
    private boolean mCancel;
    /**
     * Holds the connection state that run reads back through getResponse after a request, both for
     * the MSG checks and for parsing. The request call and the later getResponse reads must
     * therefore stay on this one instance for a task.
     */
    private NetConnection mConnect;
    /**
     * Shared by parserClassTNetData for the setClassT path. parserSelectHospitalDatas builds its
     * own Gson instance instead, so changing settings here would not affect code 223.
     */
    private Gson mGson = new Gson();
    /**
     * Null selects the hand-written parsers and onResult. A class set through setClassT selects
     * Gson and onData on the shared success path and in the 235 branch. The 197 branch ignores it
     * and always uses onResult.
     */
    private Class<?> clazz = null;

    /**
     * Stores the task and callback and creates the connection at once. Nothing touches the network
     * until start or run is called, so building the object on the main thread does no I/O. mCancel
     * starts false and only cancel() changes it.
     */
    public NetTaskThread(Context context, BasePacket task,
                         NetTaskManager.TaskCallback callBack) {
        mContext = context;
        mTask = task;
        mCallBack = callBack;
        mCancel = false;
        mConnect = new NetConnection(mContext);
    }

    /**
     * Must be called before start, because run reads clazz on the worker thread and has no other
     * way to learn of a later change. The class goes straight to Gson.fromJson, so its fields are
     * matched against the response keys by Gson's rules, and a mismatch leaves those fields at
     * their defaults.
     */
    public void setClassT(Class<?> cls) {
        clazz = cls;
    }

    /**
     * Each call creates and starts a new Thread over this same Runnable. Calling it twice would
     * run the task twice against the same mConnect and notify the listener and callback twice, so
     * call it once per instance.
     */
    public void start() {
        Thread mThread = new Thread(this);
        mThread.start();
    }

    /**
     * The order of checks matters. Network availability is tested before the cancel flag and the
     * address, so an offline device reports the no-network text even when the task is already
     * cancelled or its address is empty. After the request, codes 101, 197 and 235 check the body
     * for MSG themselves, while the shared path below decides by lRspState.
     */
    @Override
    public void run() {
        // isOpenNetwork looks only at the active network. When it reports false, the listener gets
        // a fixed no-network text and no request is built, so mTask.body is never touched on this
        // path.
        if (!isOpenNetwork()) {
            // The listener is optional throughout run. When it is null, every outcome is silently
            // dropped, but the callback still learns that the code has finished.
            if (mTask.listener != null) {
                mTask.listener.onText(mTask.code, "当前无可用网络,请设置网络");
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // A cancel that arrived before the request started is reported as onCode, which carries
        // only the task code, and no request is sent.
        if (mCancel) {
            if (mTask.listener != null) {
                mTask.listener.onCode(mTask.code);
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // Starts as STATE_ERROR so that a branch which throws before assigning it falls into the
        // error reporting below rather than being treated as success.
        int lRspState = NetConnection.STATE_ERROR;

        // message holds the address the task was given. A null or empty value stops the task with
        // an address-error text before any body is converted, so a bad body class goes unnoticed
        // in that case.
        if (mTask.message == null || mTask.message.equals("")) {
            if (mTask.listener != null) {
                mTask.listener.onText(mTask.code, "网络地址错误");
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // Codes 100, 101, 197 and 235 use their own NetConnection calls. Every other code,
        // including codes that getRequestData does not know, goes through post in the default
        // branch.
        switch (mTask.code) {
            // Code 100 passes only the task to request. No parameter list is built, so
            // getRequestData and mTask.body play no part for this code.
            case 100:
                try {
                    // request returns the state directly. Any exception it throws is collapsed to
                    // STATE_ERROR, so the shared path reports it with the generic or MSG-derived
                    // text.
                    lRspState = mConnect.request(mTask);
                } catch (Exception e) {
                    lRspState = NetConnection.STATE_ERROR;
                }
                break;
            // Code 101 checks the response for a MSG field before the shared state test, so the
            // server's own message can override a state that looks successful.
            case 101:
                // mTask.body must be the class that getRequestData casts to for this code. The
                // conversion sits outside the try, so a ClassCastException is not turned into
                // STATE_ERROR but leaves run directly.
                List<NameValuePair> lHealthFileParams = getRequestData(mTask.body);
                try {
                    // requestForResult returns the state. The MSG check below then parses
                    // mConnect.getResponse(), not a value returned from this call.
                    lRspState = mConnect.requestForResult(mTask, lHealthFileParams);
                } catch (Exception e) {
                    lRspState = NetConnection.STATE_ERROR;
                }

                // a "MSG" field in the response carries an error message
                String lResult = null;
                // A body that is not valid JSON, or none at all after a failed request, is ignored
                // here. isNull is true both for a missing key and for a JSON null, so either one
                // means "no error message".
                try {
                    JSONObject lJsonObject = new JSONObject(
                            mConnect.getResponse());
                    // Trace: a body {"MSG":"x"} sets lResult to "x". A body {"MSG":null} or
                    // {"RESULT":"1"} leaves it null and lets the task continue.
                    if ((!lJsonObject.isNull("MSG"))) {
                        lResult = lJsonObject.getString("MSG");
                    }

                } catch (Exception e) {
                }

                // A MSG wins over the request state. Even a STATE_OK response that carries MSG is
                // reported through onText and is never parsed.
                if (lResult != null) {
                    if (mTask.listener != null) {
                        mTask.listener.onText(mTask.code, lResult);
                    }
                    mCallBack.onTaskFinished(mTask.code);
                    return;
                }

                // With no MSG, code 101 falls through to the shared path, where lRspState, the
                // cancel flag and clazz decide the outcome. Without clazz, parserUploadFile reads
                // its RESULT.
                break;
            // Code 197 reads the body from the string that requestForString returns, not from
            // mConnect.getResponse, and finishes entirely inside this branch when the request
            // succeeds.
            case 197:
                // As in code 101, the body conversion happens outside the try, so the body must be
                // the class that getRequestData's 197 case casts to.
                List<NameValuePair> lReferralParams = getRequestData(mTask.body);
                String lResponseText;
                // This try also covers the MSG check, the parse and the listener calls below. An
                // exception from any of them, not only from the request, lands in the catch that
                // sets STATE_ERROR.
                try {
                    lResponseText = mConnect.requestForString(mTask,
                            lReferralParams);
                    String lResultEva = null;
                    // Only JSONException is absorbed here, so a body that is not JSON simply means
                    // there is no MSG, and the code goes on to parse it.
                    try {
                        JSONObject lJsonObject = new JSONObject(
                                lResponseText);
                        if ((!lJsonObject.isNull("MSG"))) {
                            lResultEva = lJsonObject.getString("MSG");
                        }

                    } catch (JSONException e) {
                    }

                    // A MSG in the body ends code 197 with onText, exactly as in code 101, without
                    // parsing the rest.
                    if (lResultEva != null) {
                        if (mTask.listener != null) {
                            mTask.listener.onText(mTask.code, lResultEva);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }

                    // Without MSG the body is parsed by parserNetData, which maps 197 to
                    // parserEvaluationData and keeps only RESULT. clazz is not consulted on this
                    // branch, so 197 always reports through onResult.
                    if (lResultEva == null) {
                        JkxResponseBase lData = parserNetData(lResponseText);
                        // Cancellation is checked again after the request and parse, so a cancel
                        // that arrives while waiting still replaces onResult with onCode.
                        if (mCancel) {
                            if (mTask.listener != null) {
                                mTask.listener.onCode(mTask.code);
                            }
                            mCallBack.onTaskFinished(mTask.code);
                            return;
                        }
                        if (mTask.listener != null) {
                            mTask.listener.onResult(mTask.code, lData);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }
                    lRspState = 0;
                } catch (Exception e) {
                    // Reached when requestForString, the parse or a listener call above throws.
                    // The state is forced to error and control breaks to the shared path, which
                    // then reports using mConnect.getResponse.
                    lRspState = NetConnection.STATE_ERROR;
                }
                break;
            // Code 235 settles its whole outcome inside this branch and returns. The lRspState
            // from requestForResult is therefore not consulted: a body without MSG is parsed and
            // delivered whatever the state.
            case 235:
                // The body conversion again runs before the try, so the body must be the class
                // that getRequestData casts to for 235.
                List<NameValuePair> lFetalParams = getRequestData(mTask.body);
                try {
                    lRspState = mConnect.requestForResult(mTask,
                            lFetalParams);
                } catch (Exception e) {
                    lRspState = NetConnection.STATE_ERROR;
                }

                // lResult was declared in case 101. All cases share one switch scope, so the
                // variable is visible here but not assigned when control jumps straight to 235.
                // This assignment is required for the code to compile, and it also clears any
                // earlier value.
                lResult = null;
                try {
                    JSONObject lJsonObject = new JSONObject(
                            mConnect.getResponse());
                    if ((!lJsonObject.isNull("MSG"))) {
                        lResult = lJsonObject.getString("MSG");
                    }

                } catch (Exception e) {
                }

                // A MSG in the 235 body ends the task with onText, even when requestForResult
                // reported success.
                if (lResult != null) {
                    if (mTask.listener != null) {
                        mTask.listener.onText(mTask.code, lResult);
                    }
                    mCallBack.onTaskFinished(mTask.code);
                    return;
                }

                // With clazz set, the body goes through Gson and onData. Otherwise parserNetData
                // is used, and because parserNetData has no case for 235, that path hands onResult
                // a null.
                if (clazz != null) {
                    Object lData2 = parserClassTNetData(mConnect.getResponse());
                    if (mCancel) {
                        if (mTask.listener != null) {
                            mTask.listener.onCode(mTask.code);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }
                    if (mTask.listener != null) {
                        mTask.listener.onData(mTask.code, lData2);
                    }
                    mCallBack.onTaskFinished(mTask.code);
                } else {
                    JkxResponseBase lData2 = parserNetData(mConnect
                            .getResponse());
                    if (mCancel) {
                        if (mTask.listener != null) {
                            mTask.listener.onCode(mTask.code);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }
                    if (mTask.listener != null) {
                        mTask.listener.onResult(mTask.code, lData2);
                    }
                    mCallBack.onTaskFinished(mTask.code);
                }
                // Returning here skips the shared logging, the state check and the second parse
                // below, so 235 never produces the generic connection-error text.
                return;
            // Every other code ends up here: it builds the pair list and posts it. Codes with no
            // case in getRequestData still post, with an empty list.
            default:
                List<NameValuePair> lParams = getRequestData(mTask.body);
                // lParams is null only when mTask.body is null. In that case the logging loop is
                // skipped and post receives null.
                if (lParams != null) {
                    for (int i = 0; i < lParams.size(); i++) {
                        NameValuePair lValue = lParams.get(i);
                        String keyName = lValue.getName();
                        // Logs each parameter name under a tag that carries its index, for example
                        // keyName0 and keyName1. Values are not logged here.
                        Log.e("keyName" + i, "" + keyName);
                    }
                }
                try {
                    // Any exception from post is absorbed into STATE_ERROR, so a failed connection
                    // takes the error-text path below instead of leaving run.
                    lRspState = mConnect.post(mTask, lParams);
                } catch (Exception e) {
                    lRspState = NetConnection.STATE_ERROR;
                }
                break;

        }

        // Runs for codes 100, 101 (without MSG), 197 after an exception, and every default code.
        // The state and the full response body are written to the error log.
        Log.e("lRspState", lRspState + "");
        // The null check is needed because Android's Log.e rejects a null message with an
        // exception, which would end run before the listener is told anything.
        if (mConnect.getResponse() != null) {
            Log.e("mConnectResponse", mConnect.getResponse());
        }

        // Cancellation is only checked at fixed points like this one. A request already in
        // progress is not interrupted: its result is dropped and onCode is sent instead of
        // onResult/onData or onText.
        if (mCancel) {
            if (mTask.listener != null) {
                mTask.listener.onCode(mTask.code);
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // Any state other than STATE_OK is reported as failure here. The text shown prefers the
        // body's own MSG, so the server can explain an error even when the connection reports
        // failure.
        if (lRspState != NetConnection.STATE_OK) {
            // With a null listener no text is produced, but onTaskFinished below still runs.
            if (mTask.listener != null) {
                String lMessage = mConnect.getResponse();
                String lMsg = null;
                // trim().length() < 1 treats a body of only spaces the same as a missing one. For
                // example, "  " gives the generic connection-error text without an attempt to
                // parse JSON.
                if ((lMessage == null) || (lMessage.trim().length() < 1)) {
                    mTask.listener.onText(mTask.code, "网络连接错误");
                } else {
                    JSONObject lJsonObject;
                    try {
                        lJsonObject = new JSONObject(lMessage);
                        if (!lJsonObject.isNull("MSG")) {
                            lMsg = lJsonObject.getString("MSG");
                        }
                    } catch (JSONException e) {
                    }

                    // A body that is not JSON, or JSON without MSG or with a JSON null MSG, leaves
                    // lMsg null and gets the same generic connection-error text as an empty body.
                    if (lMsg == null) {
                        lMsg = "网络连接错误";
                    }
                    mTask.listener.onText(mTask.code, lMsg);
                }
            }
            // The callback is told even when no listener exists, so the manager always learns that
            // this code has finished on the failure path.
            mCallBack.onTaskFinished(mTask.code);
            return;
        }
        // This is the shared success path. clazz picks Gson and onData, otherwise the parser
        // chosen by code and onResult. In both cases the result is computed before the cancel
        // check, so parsing work is done even for a task that turns out to be cancelled.
        if (clazz != null) {
            // Gson's exception for malformed JSON is not caught here or anywhere in run, so a bad
            // body on the setClassT path leaves run without notifying the listener or the
            // callback.
            Object lData2 = parserClassTNetData(mConnect.getResponse());
            // The check comes after parsing, so a cancel that arrives during the request or the
            // parse still yields onCode instead of onData.
            if (mCancel) {
                if (mTask.listener != null) {
                    mTask.listener.onCode(mTask.code);
                }
                mCallBack.onTaskFinished(mTask.code);
            } else {
                if (mTask.listener != null) {
                    mTask.listener.onData(mTask.code, lData2);
                }
                mCallBack.onTaskFinished(mTask.code);
            }
        } else {
            // parserNetData can return null, both for a code with no parser case and for parsers
            // that turn bad JSON into null. Listeners must accept a null data argument in
            // onResult.
            JkxResponseBase lData2 = parserNetData(mConnect.getResponse());
            // As on the Gson path, a cancel discovered after parsing throws away the parsed result
            // and sends onCode.
            if (mCancel) {
                if (mTask.listener != null) {
                    mTask.listener.onCode(mTask.code);
                }
                mCallBack.onTaskFinished(mTask.code);
            } else {
                if (mTask.listener != null) {
                    mTask.listener.onResult(mTask.code, lData2);
                }
                mCallBack.onTaskFinished(mTask.code);
            }
        }
    }

    /**
     * Called only after run has checked that clazz is non-null. A null response string makes Gson
     * return null, which onData then receives. Malformed JSON raises Gson's syntax exception to
     * the caller.
     */
    private Object parserClassTNetData(String pResponse) {

        return mGson.fromJson(pResponse, clazz);

    }

    /**
     * Picks the parser by task code. Returns null for a null response or for a code with no case
     * here, and that null is still passed to onResult. Several codes share a parser, for example
     * 130 and 112, 152 and 154, 195 and 239, 208 and 237, and 171 and 197.
     */
    private JkxResponseBase parserNetData(String pResponse) {
        JkxResponseBase lData = null;
        if (pResponse != null) {
            // The switch reads mTask.code rather than a parameter, so this method only parses
            // bodies for the task this thread was built for.
            switch (mTask.code) {
                // Code 101 only reaches this method when its body had no MSG. The parser keeps
                // just RESULT.
                case 101:
                    lData = parserUploadFile(pResponse);
                    break;


                case 130:
                case 112:
                    lData = parserHealthIndexData(pResponse);
                    break;
                case 174:
                    lData = parserSignData(pResponse);
                    break;
                case 168:
                    lData = parserSignDoctorData(pResponse);
                    break;
                case 182:
                    lData = parserMySignDoctorData(pResponse);
                    break;
                case 183:
                    lData = parserSignBloodPressureData(pResponse);
                    break;
                case 109:
                    lData = parserFriendsInfoData(pResponse);
                    break;
                case 132:
                    lData = parserSystemMessageData(pResponse);
                    break;
                // Codes 108 and 109 return paged lists that carry COUNT, PAGE_NO, PAGE_SIZE and
                // TOTAL_PAGE next to the items. Each parser returns null when the body is not
                // JSON.
                case 108:
                    lData = parserAllOrderData(pResponse);
                    break;
                case 121:
                    lData = parserOrderConfirmData(pResponse);
                    break;
                case 126:
                    lData = parserAddFriendInfoData(pResponse);
                    break;
                case 161:
                    lData = parserSelectHealthData(pResponse);
                    break;
                case 172:
                    lData = parserSignDoctorEvaluationData(pResponse);
                    break;
                case 188:
                    lData = parserSignEvaluationData(pResponse);
                    break;
                case 175:
                    lData = parserIsSignDoctorData(pResponse);
                    break;
                case 131:
                    lData = parserDzblData(pResponse);
                    break;
                case 204:
                    lData = parserEditSignFriendsData(pResponse);
                    break;
                case 176:
                    lData = parserAddSignFriendsData(pResponse);
                    break;
                case 177:
                    lData = parserQueryFriendsData(pResponse);
                    break;
                case 178:
                    lData = parserModifySignFriendsData(pResponse);
                    break;
                case 179:
                    lData = parserQueryRelationData(pResponse);
                    break;
                case 180:
                    lData = parserQueryCancelSignReasonData(pResponse);
                    break;
                case 181:
                    lData = parserCommitSignReasonData(pResponse);
                    break;
                case 124:
                    lData = parserDoctorAppointmentTimeData(pResponse);
                    break;
                case 122:
                    lData = parserSelectDoctorData(pResponse);
                    break;
                // Codes 171 and 197 share parserEvaluationData. Code 197 arrives from the
                // dedicated branch in run that never reaches the shared state check.
                case 171:
                    lData = parserEvaluationData(pResponse);
                    break;
                case 111:
                    lData = parserSelectHospitalData(pResponse);
                    break;
                case 173:
                    lData = parserSignDoctorDetailsData(pResponse);
                    break;
                case 120:
                    lData = parserQueryHyData(pResponse);
                    break;
                // Codes 120 and 157 both yield JkxQueryHyResponseList, so a listener can treat
                // them alike, but only 157 fills PERIOD_STATUS and PRODUCT_PERIOD2.
                case 157:
                    lData = parserQueryHyDataTime(pResponse);
                    break;
                case 119:
                    lData = parserQueryDepartmentData(pResponse);
                    break;
                case 118:
                    lData = parserQueryHospitalXqData(pResponse);
                    break;
                case 123:
                    lData = parserSelectSectionData(pResponse);
                    break;
                case 162:
                    lData = parserSearchHospitalData(pResponse);
                    break;
                case 159:
                    lData = parserCollectHospitalListData(pResponse);
                    break;
                case 117:
                    lData = parserQueryNewData(pResponse);
                    break;
                case 152:
                case 154:
                    lData = parserQueryEvaluationNumberData(pResponse);
                    break;
                case 153:
                    lData = parserQueryEvaluationDataData(pResponse);
                    break;
                case 155:
                    lData = parserQueryMyEvaluationDataData(pResponse);
                    break;
                case 151:
                    lData = parserQueryNewEvaluationData(pResponse);
                    break;
                case 193:
                    lData = parserSelectHealthDetailsData(pResponse);
                    break;
                case 116:
                    lData = parserUserInfoData(pResponse);
                    break;
                case 104:
                    lData = parserLoginData(pResponse);
                    break;
                case 105:
                    lData = parserRegistData(pResponse);
                    break;
                case 164:
                    lData = parserQueryThridPartyAppsInfo(pResponse);
                    break;
                case 166:
                    lData = parserQueryPointsDetailed(pResponse);
                    break;
                // Code 186 has no case in getRequestData, so its request carries an empty pair
                // list. The answer is still parsed here into the province, city and county tree.
                case 186:
                    lData = parserQueryAreaResponseList(pResponse);
                    break;
                case 187:
                    lData = parserSendSignBloodPressureDoctorData(pResponse);
                    break;
                case 185:
                    lData = parserDeleteSignBloodPressureData(pResponse);
                    break;
                case 184:
                    lData = parserAddSignBloodPressureData(pResponse);
                    break;
                // The device-binding codes 249 to 253 each have their own parser. Codes 252 and
                // 253 both read RESULT, but into different response types, and both return null on
                // bad JSON.
                case 252:
                    lData = parserBindDEviceResult(pResponse);
                    break;
                case 249:
                    lData = parserQueryBindResult(pResponse);
                    break;
                case 253:
                    lData = parserUnBindDEviceResult(pResponse);
                    break;
                case 250:
                    lData = parserGetBindDeviceInfoResult(pResponse);
                    break;
                // Codes 195 and 239 use parseFamilyMemberData, while 251 uses the similarly named
                // parserFamilyMemberData. The two build different result types, read different
                // keys and handle failure differently.
                case 195:
                case 239:
                    lData = parseFamilyMemberData(pResponse);
                    break;
                case 251:
                    lData = parserFamilyMemberData(pResponse);
                    break;
                case 196:
                    lData = parsementData(pResponse);
                    break;
                // Codes 189, 190, 191 and 192 pass their fields through DateUtil formatters before
                // storing them. They catch any Exception, so a formatter failure also turns the
                // result into null.
                case 190:
                    lData = parserQureyC020015ResponseList(pResponse);
                    break;
                case 189:
                    lData = parserQureyC020007ResponseList(pResponse);
                    break;
                case 191:
                    lData = parserQureyC020003ResponseList(pResponse);
                    break;
                case 192:
                    lData = parserEventB020011Response(pResponse);
                    break;
                case 194:
                    lData = parserQueryMessagePj(pResponse);
                    break;
                case 200:
                    lData = parserSignHealthKindResultData(pResponse);
                    break;
                case 203:
                    lData = parserAddBloodSugarResullt(pResponse);
                    break;
                case 201:
                    lData = parserQueryBloodSugarResullt(pResponse);
                    break;
                case 202:
                    lData = parserDeleteBloodSugar(pResponse);
                    break;
                case 197:
                    lData = parserEvaluationData(pResponse);
                    break;
                case 198:
                    lData = parserQueryHealthKindResultData(pResponse);
                    break;
                case 103:
                    lData = parserUpdateAppData(pResponse);
                    break;
                // Code 234 reuses the RESULT-only sign-result type, like 184, 185, 187, 188 and
                // 200.
                case 234:
                    lData = parserSelfHelpData(pResponse);
                    break;
                case 258:
                    lData = parserUpdateHomeAuthorizeData(pResponse);
                    break;
                // Codes 205, 206 and 207 are dispatched next to each other but return different
                // shapes: blood-sugar statistics, a date list and blood-pressure statistics.
                case 206:
                    lData = parserDateInfo(pResponse);
                    break;
                case 207:
                    lData = parserBloodPressureStatisticData(pResponse);
                    break;
                case 205:
                    lData = parserBloodSugarStatisticData(pResponse);
                    break;
                case 208:
                    lData = parserHealthCardBind(pResponse);
                    break;
                case 209:
                    lData = parserCheapBusinessList(pResponse);
                    break;
                case 210:
                    lData = parserNetPointList(pResponse);
                    break;
                case 211:
                    lData = parserNotificationBroadList(pResponse);
                    break;
                case 212:
                    lData = parserDesignatedHospitalData(pResponse);
                    break;
                case 213:
                    lData = parserDoctorTeamList(pResponse);
                    break;
                case 214:
                    lData = parserVaccinationData(pResponse);
                    break;
                case 215:
                    lData = parserBabyInfo(pResponse);
                    break;
                case 217:
                    lData = parserUploadbraceletData(pResponse);
                    break;
                // Code 237 reuses the health-card parser of 208, so both results expose the same
                // C_ fields.
                case 237:
                    lData = parserHealthCardBind(pResponse);
                    break;
                // Code 224 returns the flat department list, in which children follow their parent
                // and carry its ID.
                case 224:
                    lData = parserDepartmentList(pResponse);
                    break;
                // Code 223 is mapped by Gson rather than by hand, unlike codes 111 and 162, which
                // produce the older hospital list type.
                case 223:
                    lData = parserSelectHospitalDatas(pResponse);
                    break;
            }
        }
        return lData;
    }


	/**
	 * 按任务代码把请求体转换为POST参数
	 * 
	 * @param obj
	 * @return 请求体为空时返回null
	 */
	private List<NameValuePair> getRequestData(AccountRequest obj) {
		// The null check uses the parameter, but every case reads mTask.body. run always passes
		// mTask.body, so the two are the same object, and returning null here makes run's default
		// branch post a null list.
		if (obj == null) {
			return null;
		}
		// Codes with no case below return this empty list, so post still gets a non-null list and
		// the request goes out with no pairs.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Each case casts mTask.body to the one class its code expects. The case label is the only
		// link between a code and its body class, so a new code needs a case here and, for parsed
		// results, one in parserNetData.
		switch (mTask.code) {
		// Code 101 is sent by requestForResult in run's 101 branch, not by post. Its response is
		// read for MSG first and then, without clazz, by parserUploadFile.
		case 101:
			Medicine medicineTrade = (Medicine) mTask.body;
			// BasicNameValuePair accepts a null value, so any getter returning null still produces
			// a pair with that key. The conversion never skips a field here.
			params.add(new BasicNameValuePair("WCH_CONTENT", medicineTrade.getContent()));
			params.add(new BasicNameValuePair("WCH_NAME", medicineTrade.getName()));
			params.add(new BasicNameValuePair("HOS_NAME", medicineTrade.getHosName()));
			params.add(new BasicNameValuePair("DEPT_NAME", medicineTrade.getDeptName()));
			params.add(new BasicNameValuePair("WCH_TIME", medicineTrade.getTime()));
			params.add(new BasicNameValuePair("WCH_IMG", medicineTrade.getImg()));
			params.add(new BasicNameValuePair("MEMBER_ID", medicineTrade.getMemberId()));
			params.add(new BasicNameValuePair("WCH_IMG", medicineTrade.getImg()));
			params.add(new BasicNameValuePair("MEMBER_ID", medicineTrade.getMemberId()));
			break;
		// The three AV_ pairs come from AvVersionRequest, and the answer is read by
		// parserUpdateAppData. Code 265 also sends AV_TYPE and AV_VERSION, but from a different
		// class, with AC_CODE in place of AV_CHANNEL, and it has no parser case.
		case 103:
			// 检查版本
			AvVersionRequest avquery = (AvVersionRequest) mTask.body;
			params.add(new BasicNameValuePair("AV_TYPE", avquery.getAvType()));
			params.add(new BasicNameValuePair("AV_CHANNEL", avquery.getAvChannel()));
			params.add(new BasicNameValuePair("AV_VERSION", avquery.getAvVersion()));
			break;
		case 104:
			// 登录
			Employee empLg = (Employee) mTask.body;
			// The single name field is sent under MOBILE when DateUtil.isMobileNumber accepts it,
			// otherwise under NAME, so exactly one of the two keys is present. An input that is
			// accepted produces MOBILE with that text and no NAME pair.
			if (DateUtil.isMobileNumber(empLg.getEmployeeName())) {
				params.add(new BasicNameValuePair("MOBILE", empLg
						.getEmployeeName()));
			} else {
				params.add(new BasicNameValuePair("NAME", empLg.getEmployeeName()));
			}
			// SFCODE, PASSWORD and both device fields are sent whichever key the name went under.
			// The answer is parsed by parserLoginData.
			params.add(new BasicNameValuePair("SFCODE", empLg.getSfcode()));
			params.add(new BasicNameValuePair("PASSWORD", empLg.getPassword()));
			params.add(new BasicNameValuePair("DEVICE_TYPE", empLg.getDeviceType()));
			params.add(new BasicNameValuePair("DEVICE_ID", empLg.getDeviceId()));
			break;
		// The registration sends the security code together with the profile fields in one
		// request. parserRegistData reads NAME, SFCODE and PASSWORD back from the response.
		case 105:
			// 注册
			RecordDetailExt empRegisterExt = (RecordDetailExt) mTask.body;
			params.add(new BasicNameValuePair("NAME", empRegisterExt.getName()));
			params.add(new BasicNameValuePair("PASSWORD", empRegisterExt.getPassword()));
			params.add(new BasicNameValuePair("SFCODE", empRegisterExt.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", empRegisterExt.getMobile()));
			params.add(new BasicNameValuePair("TYPE", empRegisterExt.getType()));
			params.add(new BasicNameValuePair("GENDER", empRegisterExt.getGender()));
			params.add(new BasicNameValuePair("SECURITY_CODE", empRegisterExt.getSecurityCode()));
			break;
		// Code 106 has no parser case, so without clazz its result reaches onResult as null. Only
		// MSG or the state tells the caller how the request went.
		case 106:
			PhoneRebindRequest employeesRebindPhone = (PhoneRebindRequest) mTask.body;
			params.add(new BasicNameValuePair("MOBILE", employeesRebindPhone.getMobile()));
			params.add(new BasicNameValuePair("RANDOM_NUMBER", employeesRebindPhone.getRandomNumber()));
			params.add(new BasicNameValuePair("TYPE", employeesRebindPhone.getType()));
			break;
		// Code 107 sends a security code with the new password and no old one. Code 128 instead
		// sends OLD_PASSWORD and NEW_PASSWORD from a Session body.
		case 107:
			Account account = (Account) mTask.body;
			params.add(new BasicNameValuePair("SECURITY_CODE", account.getSecurityCode()));
			params.add(new BasicNameValuePair("MOBILE", account.getMobile()));
			params.add(new BasicNameValuePair("NEW_PASSWORD", account.getNewPassword()));
			break;
		// Codes 108 and 109 both read RecordTimes. 108 adds ORDER_TYPE to the paging pair, while
		// 109 sends paging only.
		case 108:
			RecordTimes empAccout = (RecordTimes) mTask.body;
			params.add(new BasicNameValuePair("ORDER_TYPE", empAccout.getOrderType()));
			params.add(new BasicNameValuePair("PAGE_NO", empAccout.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", empAccout.getPageSize()));
			break;
		case 109:
			RecordTimes empLive = (RecordTimes) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", empLive.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", empLive.getPageSize()));
			break;
		// Code 110 sends a single FRIEND_ID and has no parser case.
		case 110:
			FriendIdRequest friendIdRequest = (FriendIdRequest) mTask.body;
			params.add(new BasicNameValuePair("FRIEND_ID", friendIdRequest.getFriendId()));
			break;
		// HospitalSearchRequest is shared with code 162. Here getHosType fills HOS_TYPE, whereas
		// 162 fills the same key from getSearchHosType and adds KEYWORD, LONGITUDE and LATITUDE.
		case 111:
			HospitalSearchRequest hospitalSearch = (HospitalSearchRequest) mTask.body;
			params.add(new BasicNameValuePair("AREA_ID", hospitalSearch.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", hospitalSearch.getAreaLevel()));
			params.add(new BasicNameValuePair("HOS_LEVEL", hospitalSearch.getHosLevel()));
			params.add(new BasicNameValuePair("HOS_NAME", hospitalSearch.getHosName()));
			params.add(new BasicNameValuePair("HOS_PROVINCE", hospitalSearch.getHosProvince()));
			params.add(new BasicNameValuePair("PAGE_NO", hospitalSearch.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", hospitalSearch.getPageSize()));
			params.add(new BasicNameValuePair("HOS_TYPE", hospitalSearch.getHosType()));
			break;
		// Code 112 shares its response parser with 130 but sends IND_EXP where 130 sends IND_CODE.
		// The two request bodies are different classes.
		case 112:
			IndicatorExpRequest indicatorExp = (IndicatorExpRequest) mTask.body;
			params.add(new BasicNameValuePair("IND_EXP", indicatorExp.getIndExp()));
			params.add(new BasicNameValuePair("PAGE_NO", indicatorExp.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", indicatorExp.getPageSize()));
			break;
		// Code 113 sends an order ID with hospital and area keys and has no parser case, so
		// without clazz onResult gets null.
		case 113:
			RecordMeta recordMeta = (RecordMeta) mTask.body;
			params.add(new BasicNameValuePair("ORDER_ID", recordMeta.getOrderId()));
			params.add(new BasicNameValuePair("HOS_ID", recordMeta.getHosId()));
			params.add(new BasicNameValuePair("AREA_ID", recordMeta.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", recordMeta.getAreaLevel()));
			break;
		// These are RESIDENT_-prefixed copies of profile fields. Code 129 sends comparable data
		// without the prefix from RecordDetail, so the two codes cannot share one body class.
		case 115:
			ResidentInfoRequest resident = (ResidentInfoRequest) mTask.body;
			params.add(new BasicNameValuePair("RESIDENT_SFCODE", resident.getResidentSfcode()));
			params.add(new BasicNameValuePair("RESIDENT_NAME", resident.getResidentName()));
			params.add(new BasicNameValuePair("RESIDENT_GENDER", resident.getResidentGender()));
			params.add(new BasicNameValuePair("RESIDENT_ROFS", resident.getResidentRofs()));
			params.add(new BasicNameValuePair("RESIDENT_MARITAL_STATUS", resident.getResidentMaritalStatus()));
			params.add(new BasicNameValuePair("RESIDENT_PROFESSION", resident.getResidentProfession()));
			params.add(new BasicNameValuePair("RESIDENT_EMAIL", resident.getResidentEmail()));
			params.add(new BasicNameValuePair("RESIDENT_PHOTO", resident.getResidentPhoto()));
			params.add(new BasicNameValuePair("RESIDENT_PROVINCE", resident.getResidentProvince()));
			params.add(new BasicNameValuePair("RESIDENT_MUNICIPALITY", resident.getResidentMunicipality()));
			params.add(new BasicNameValuePair("RESIDENT_CARD_NUM", resident.getResidentCardNum()));
			params.add(new BasicNameValuePair("RESIDENT_AGE", resident.getResidentAge()));
			break;
		// PagedQueryAlt exposes paging through getPAGE_NO and getPAGE_SIZE. The values are sent as
		// returned, with no defaulting or range check here, so a null page number goes out as a
		// pair with a null value.
		case 117:
			PagedQueryAlt paQueryAlt = (PagedQueryAlt) mTask.body;
			params.add(new BasicNameValuePair("CATE_ID", paQueryAlt.getCateId()));
			params.add(new BasicNameValuePair("PAGE_NO", paQueryAlt.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", paQueryAlt
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", paQueryAlt.getKeyword()));
			params.add(new BasicNameValuePair("AREA_ID", paQueryAlt.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", paQueryAlt.getAreaLevel()));
			break;
		// Code 118 identifies the hospital by both name and ID. The answer is parsed by
		// parserQueryHospitalXqData.
		case 118:
			RecordOwner recordOwner = (RecordOwner) mTask.body;
			params.add(new BasicNameValuePair("HOS_NAME", recordOwner.getHosName()));
			params.add(new BasicNameValuePair("HOS_ID", recordOwner.getHosId()));
			break;
		// Codes 119 and 196 both send HOS_ID and PCATE_PID. Only 119 adds paging and area keys,
		// and their responses go to different parsers.
		case 119:
			RecordInfo recordInfo = (RecordInfo) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", recordInfo.getHosId()));
			params.add(new BasicNameValuePair("PCATE_PID", recordInfo.getPcatePid()));
			params.add(new BasicNameValuePair("PAGE_NO", recordInfo.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", recordInfo
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("AREA_ID", recordInfo.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", recordInfo.getAreaLevel()));
			break;
		// TYPE is fixed to "1" here and to "2" in case 157, which otherwise sends the same
		// RecordDates fields. The caller does not choose the TYPE value; the code does.
		case 120:
			RecordDates messageCalendar = (RecordDates) mTask.body;
			params.add(new BasicNameValuePair("DATE", messageCalendar.getDate()));
			params.add(new BasicNameValuePair("PCATE_ID", messageCalendar.getPcateId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", messageCalendar.getProductId()));
			params.add(new BasicNameValuePair("HOS_ID", messageCalendar.getHosId()));
			params.add(new BasicNameValuePair("TYPE", "1"));
			params.add(new BasicNameValuePair("AREA_ID", messageCalendar.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", messageCalendar.getAreaLevel()));
			break;
		// Code 121 shares its receiver and guardian layout with 232, but names the guardian keys
		// GUARDIAN_NAME, GUARDIAN_MOBILE and GUARDIAN_SFCODE, where 232 uses G_NAME, G_MOBILE and
		// G_SFCODE.
		case 121:
			// 商品下单
			RecordFull messageOrder = (RecordFull) mTask.body;
			params.add(new BasicNameValuePair("PRODUCT_ID", messageOrder.getProductId()));
			params.add(new BasicNameValuePair("PRODUCT_NAME", messageOrder.getProductName()));
			params.add(new BasicNameValuePair("PRODUCT_PRICE", messageOrder.getProductPrice()));
			params.add(new BasicNameValuePair("PCATE_ID", messageOrder.getPcateId()));
			params.add(new BasicNameValuePair("PCATE_NAME", messageOrder.getPcateName()));
			params.add(new BasicNameValuePair("IN_CTY", messageOrder.getInCty()));
			params.add(new BasicNameValuePair("HOS_ID", messageOrder.getHosId()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", messageOrder.getReceiveName()));
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", messageOrder.getReceiveSfcode()));
			params.add(new BasicNameValuePair("RECEIVE_MOBILE", messageOrder.getReceiveMobile()));
			params.add(new BasicNameValuePair("RECEIVE_GENDER", messageOrder.getReceiveGender()));
			params.add(new BasicNameValuePair("RECEIVE_CARD_NUM", messageOrder.getReceiveCardNum()));
			params.add(new BasicNameValuePair("RECEIVE_AGE", messageOrder.getReceiveAge()));
			params.add(new BasicNameValuePair("RECEIVE_ADDR", messageOrder.getReceiveAddr()));
			params.add(new BasicNameValuePair("GUARDIAN_NAME", messageOrder.getGuardianName()));
			params.add(new BasicNameValuePair("GUARDIAN_MOBILE", messageOrder.getGuardianMobile()));
			params.add(new BasicNameValuePair("GUARDIAN_SFCODE", messageOrder.getGuardianSfcode()));
			params.add(new BasicNameValuePair("PRODUCT_TIME", messageOrder.getProductTime()));
			params.add(new BasicNameValuePair("PRODUCT_PERIOD", messageOrder.getProductPeriod()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", messageOrder.getFriendBirthday()));
			params.add(new BasicNameValuePair("AREA_ID", messageOrder.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", messageOrder.getAreaLevel()));
			break;
		// Code 122 sends search and area keys from RecordWide. Its answer goes to
		// parserSelectDoctorData, which maps doctor fields onto article-style setters.
		case 122:
			RecordWide getMedicineInfo = (RecordWide) mTask.body;
			params.add(new BasicNameValuePair("KEYWORD", getMedicineInfo.getKeyword()));
			params.add(new BasicNameValuePair("HOS_NAME", getMedicineInfo.getHosName()));
			params.add(new BasicNameValuePair("PCATE_NAME", getMedicineInfo.getPcateName()));
			params.add(new BasicNameValuePair("TYPE", getMedicineInfo.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", getMedicineInfo.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", getMedicineInfo.getPageSize()));
			params.add(new BasicNameValuePair("AREA_ID", getMedicineInfo.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", getMedicineInfo.getAreaLevel()));
			break;
		// Code 124 sends names as well as the hospital ID. The answer is parsed by
		// parserDoctorAppointmentTimeData.
		case 124:
			RecordRange getMedicineCount = (RecordRange) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", getMedicineCount.getHosId()));
			params.add(new BasicNameValuePair("HOS_NAME", getMedicineCount.getHosName()));
			params.add(new BasicNameValuePair("PCATE_NAME", getMedicineCount.getPcateName()));
			params.add(new BasicNameValuePair("PRODUCT_NAME", getMedicineCount.getProductName()));
			break;
		// Code 125 sends one free-text pair and has no parser case.
		case 125:
			RecordTag feedback = (RecordTag) mTask.body;
			params.add(new BasicNameValuePair("FEEDBACK_TEXT", feedback.getFeedbackText()));
			break;
		// Code 126's answer keeps only FRIEND_ID, through parserAddFriendInfoData.
		case 126:
			PatientProfile addPatientTracing = (PatientProfile) mTask.body;
			params.add(new BasicNameValuePair("FRIEND_NAME", addPatientTracing.getFriendName()));
			params.add(new BasicNameValuePair("FRIEND_SFCODE", addPatientTracing.getFriendSfcode()));
			params.add(new BasicNameValuePair("FRIEND_MOBILE", addPatientTracing.getFriendMobile()));
			params.add(new BasicNameValuePair("FRIEND_CARD_NUM", addPatientTracing.getFriendCardNum()));
			params.add(new BasicNameValuePair("FRIEND_AGE", addPatientTracing.getFriendAge()));
			params.add(new BasicNameValuePair("FRIEND_ADDR", addPatientTracing.getFriendAddr()));
			params.add(new BasicNameValuePair("FRIEND_GENDER", addPatientTracing.getFriendGender()));
			params.add(new BasicNameValuePair("FRIEND_MARITAL_STATUS", addPatientTracing.getFriendMaritalStatus()));
			params.add(new BasicNameValuePair("GUARDIAN_NAME", addPatientTracing.getGuardianName()));
			params.add(new BasicNameValuePair("GUARDIAN_MOBILE", addPatientTracing.getGuardianMobile()));
			params.add(new BasicNameValuePair("GUARDIAN_SFCODE", addPatientTracing.getGuardianSfcode()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", addPatientTracing.getFriendBirthday()));
			break;
		// Code 127 sends code 126's field set plus FRIEND_ID, both read from PatientProfile.
		// Unlike 126, it has no parser case, so without clazz onResult gets null.
		case 127:
			PatientProfile editPatientTracing = (PatientProfile) mTask.body;
			params.add(new BasicNameValuePair("FRIEND_ID", editPatientTracing.getFriendId()));
			params.add(new BasicNameValuePair("FRIEND_NAME", editPatientTracing.getFriendName()));
			params.add(new BasicNameValuePair("FRIEND_SFCODE", editPatientTracing.getFriendSfcode()));
			params.add(new BasicNameValuePair("FRIEND_MOBILE", editPatientTracing.getFriendMobile()));
			params.add(new BasicNameValuePair("FRIEND_CARD_NUM", editPatientTracing.getFriendCardNum()));
			params.add(new BasicNameValuePair("FRIEND_AGE", editPatientTracing.getFriendAge()));
			params.add(new BasicNameValuePair("FRIEND_ADDR", editPatientTracing.getFriendAddr()));
			params.add(new BasicNameValuePair("FRIEND_GENDER", editPatientTracing.getFriendGender()));
			params.add(new BasicNameValuePair("FRIEND_MARITAL_STATUS", editPatientTracing.getFriendMaritalStatus()));
			params.add(new BasicNameValuePair("GUARDIAN_NAME", editPatientTracing.getGuardianName()));
			params.add(new BasicNameValuePair("GUARDIAN_MOBILE", editPatientTracing.getGuardianMobile()));
			params.add(new BasicNameValuePair("GUARDIAN_SFCODE", editPatientTracing.getGuardianSfcode()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", editPatientTracing.getFriendBirthday()));
			break;
		case 128:
			// 密码修改
			Session employesPassword = (Session) mTask.body;
			params.add(new BasicNameValuePair("OLD_PASSWORD", employesPassword.getOldPassword()));
			params.add(new BasicNameValuePair("NEW_PASSWORD", employesPassword.getNewPassword()));
			break;
		// Code 129 has no parser case. Its county-code pairs go under the same keys that
		// parserUserInfoData reads back for code 116.
		case 129:
			// 修改用户信息
			RecordDetail employesProfile = (RecordDetail) mTask.body;
			params.add(new BasicNameValuePair("SFCODE", employesProfile.getSfcode()));
			params.add(new BasicNameValuePair("NAME", employesProfile.getName()));
			params.add(new BasicNameValuePair("GENDER", employesProfile.getGender()));
			params.add(new BasicNameValuePair("ROFS", employesProfile.getRofs()));
			params.add(new BasicNameValuePair("MARITAL_STATUS", employesProfile.getMaritalStatus()));
			params.add(new BasicNameValuePair("PROFESSION", employesProfile.getProfession()));
			params.add(new BasicNameValuePair("EMAIL", employesProfile.getEmail()));
			params.add(new BasicNameValuePair("PHOTO", employesProfile.getPhoto()));
			params.add(new BasicNameValuePair("PROVINCE", employesProfile.getProvince()));
			params.add(new BasicNameValuePair("MUNICIPALITY", employesProfile.getMunicipality()));
			params.add(new BasicNameValuePair("CARD_NUM", employesProfile.getCardNum()));
			params.add(new BasicNameValuePair("AGE", employesProfile.getAge()));
			params.add(new BasicNameValuePair("RESIDENT_ADDRESS",
					employesProfile.getResidentAddress()));
			params.add(new BasicNameValuePair("GW_AC_CODE", employesProfile.getGwAcCode()));
			params.add(new BasicNameValuePair("NH_CODE", employesProfile.getNhCode()));
			params.add(new BasicNameValuePair("NH_AC_CODE", employesProfile.getNhAcCode()));
			break;
		// The Phone body supplies an indicator code and paging. The response, like 112's, fills
		// JkxHealthIndexResponseList.
		case 130:
			Phone seeManager = (Phone) mTask.body;
			params.add(new BasicNameValuePair("IND_CODE", seeManager.getIndCode()));
			params.add(new BasicNameValuePair("PAGE_NO", seeManager.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", seeManager.
					getPAGE_SIZE()));
			break;
		// There is no cast here: only the paging getters of the base AccountRequest are used, so
		// any body subclass works for 131, as it does for 239 and 247.
		case 131:
			AccountRequest measurementRecord = mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", measurementRecord.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", measurementRecord.
					getPAGE_SIZE()));
			break;
		// Paging for 132 is by MSG_STIME and PAGE_SIZE only, with no PAGE_NO pair. The answer goes
		// to parserSystemMessageData.
		case 132:
			SystemMessageRequest history = (SystemMessageRequest) mTask.body;
			params.add(new BasicNameValuePair("MSG_TYPE", history.getMsgType()));
			params.add(new BasicNameValuePair("MSG_STIME", history.getMsgStime()));
			params.add(new BasicNameValuePair("PAGE_SIZE", history.
					getPAGE_SIZE()));
			break;
		// Codes 133 and 134 share one mapping of mobile and security code, so only the task code
		// tells the two requests apart.
		case 133:
		case 134:
			PhoneVerifyRequest phoneVerify = (PhoneVerifyRequest) mTask.body;
			params.add(new BasicNameValuePair("MOBILE", phoneVerify.getMobile()));
			params.add(new BasicNameValuePair("SECURITY_CODE", phoneVerify.getSecurityCode()));
			break;
		// Code 135 sends three scores and two texts with shop, product and order IDs, and has no
		// parser case.
		case 135:
			ShopRatingRequest shopRating = (ShopRatingRequest) mTask.body;
			params.add(new BasicNameValuePair("SHOP_ID", shopRating.getShopId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", shopRating.getProductId()));
			params.add(new BasicNameValuePair("SRATING_SCORE1", shopRating.getScore1()));
			params.add(new BasicNameValuePair("SRATING_SCORE2", shopRating.getScore2()));
			params.add(new BasicNameValuePair("SRATING_SCORE3", shopRating.getScore3()));
			params.add(new BasicNameValuePair("SRATING_TEXT1", shopRating.getText1()));
			params.add(new BasicNameValuePair("SRATING_TEXT2", shopRating.getText2()));
			params.add(new BasicNameValuePair("ORDER_ID", shopRating.getOrderId()));
			break;
		case 136:
			// 全民体检记录：成员（slot1）和身份证号（slot2），分页
			RecordPair examList = (RecordPair) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", examList.getKeyword()));
			params.add(new BasicNameValuePair("SFCODE", examList.getCode()));
			params.add(new BasicNameValuePair("PAGE_NO", examList.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", examList.getPAGE_SIZE()));
			break;
		case 137:
			// 全民体检报告：列表行的体检编号
			RecordCode examDetail = (RecordCode) mTask.body;
			params.add(new BasicNameValuePair("EXAMINATIONID", examDetail.getRecordId()));
			break;
		// Code 138 pages by MEMBER_ID and has no parser case.
		case 138:
			RecordHint examItems = (RecordHint) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", examItems.getMemberId()));
			params.add(new BasicNameValuePair("PAGE_NO", examItems.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", examItems.getPAGE_SIZE()));
			break;
		case 150:
			// 为空的评分项不提交
			DoctorRateRequest doctorRate = (DoctorRateRequest) mTask.body;
			// SOURCE is the only pair that is always present for code 150. Every other field below
			// is sent only when its getter returns non-null.
			params.add(new BasicNameValuePair("SOURCE", doctorRate.getSource()));
			// The test is for null only. An empty string still produces a pair, so callers must
			// pass null to leave a rating out.
			String doctorId = doctorRate.getDoctorId();
			if (doctorId != null) {
				params.add(new BasicNameValuePair("DOCTOR_ID", doctorId));
			}
			String orderId = doctorRate.getOrderId();
			if (orderId != null) {
				params.add(new BasicNameValuePair("ORDER_ID", orderId));
			}
			String hosId = doctorRate.getHosId();
			if (hosId != null) {
				params.add(new BasicNameValuePair("HOS_ID", hosId));
			}
			String rateService = doctorRate.getRateService();
			if (rateService != null) {
				params.add(new BasicNameValuePair("DC_RATE_SERVICE", rateService));
			}
			String rateWait = doctorRate.getRateWait();
			if (rateWait != null) {
				params.add(new BasicNameValuePair("DC_RATE_WAIT", rateWait));
			}
			String rateTrack = doctorRate.getRateTrack();
			if (rateTrack != null) {
				params.add(new BasicNameValuePair("DC_RATE_TRACK", rateTrack));
			}
			String rateSkill = doctorRate.getRateSkill();
			if (rateSkill != null) {
				params.add(new BasicNameValuePair("DC_RATE_SKIL", rateSkill));
			}
			String rate = doctorRate.getRate();
			if (rate != null) {
				params.add(new BasicNameValuePair("DC_RATE", rate));
			}
			String comment = doctorRate.getComment();
			if (comment != null) {
				params.add(new BasicNameValuePair("DC_COMMENT", comment));
			}
			String clinicTime = doctorRate.getClinicTime();
			if (clinicTime != null) {
				params.add(new BasicNameValuePair("DC_CLINIC_TIME", clinicTime));
			}
			break;
		// Codes 151, 152 and 153 all send DOCTOR_ID from MyEvaluationRequest, and 153 adds TYPE
		// and paging. Code 155 sends TYPE and paging without a doctor.
		case 151:
			MyEvaluationRequest point = (MyEvaluationRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", point.getDoctorId()));
			break;
		case 152:
			MyEvaluationRequest agreement = (MyEvaluationRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", agreement.getDoctorId()));
			break;
		case 153:
			MyEvaluationRequest pointList = (MyEvaluationRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", pointList.getDoctorId()));
			params.add(new BasicNameValuePair("TYPE", pointList.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", pointList
					.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointList
					.getPAGE_SIZE()));
			break;
		case 155:
			MyEvaluationRequest pointUse = (MyEvaluationRequest) mTask.body;
			params.add(new BasicNameValuePair("TYPE", pointUse.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", pointUse
					.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					pointUse.getPAGE_SIZE()));
			break;
		// Code 156 sends one DC_ID from RequestBody and has no parser case.
		case 156:
			RequestBody give = (RequestBody) mTask.body;
			params.add(new BasicNameValuePair("DC_ID", give.getDcId()));
			break;
		case 157:
			RecordDates calendarDates = (RecordDates) mTask.body;
			params.add(new BasicNameValuePair("DATE", calendarDates.getDate()));
			params.add(new BasicNameValuePair("PCATE_ID", calendarDates.getPcateId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", calendarDates.getProductId()));
			params.add(new BasicNameValuePair("HOS_ID", calendarDates.getHosId()));
			params.add(new BasicNameValuePair("TYPE", "2"));
			params.add(new BasicNameValuePair("AREA_ID", calendarDates.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", calendarDates.getAreaLevel()));
			break;
		// Codes 158 and 160 send the same single TARGET_ID pair from Signature, and neither has a
		// parser case.
		case 158:
			Signature agreementSign = (Signature) mTask.body;
			params.add(new BasicNameValuePair("TARGET_ID", agreementSign.getTargetId()));
			break;
		// Coordinates travel as the strings the request object holds. No numeric formatting
		// happens here, so their precision is decided by the caller.
		case 159:
			RequestQuery pointBlutootQuery = (RequestQuery) mTask.body;
			params.add(new BasicNameValuePair("LONGITUDE", pointBlutootQuery.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", pointBlutootQuery.getLatitude()));
			params.add(new BasicNameValuePair("PAGE_NO", pointBlutootQuery.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointBlutootQuery.
					getPAGE_SIZE()));
			break;
		case 160:
			Signature agreementHasSign = (Signature) mTask.body;
			params.add(new BasicNameValuePair("TARGET_ID", agreementHasSign.getTargetId()));
			break;
		// PatientRecord is also the body class of 193, which reads different getters. Each code
		// takes only the fields it lists.
		case 161:
			PatientRecord pointBlutootDevice = (PatientRecord) mTask.body;
			params.add(new BasicNameValuePair("SFCODE", pointBlutootDevice.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", pointBlutootDevice.getMobile()));
			params.add(new BasicNameValuePair("PAGE_NO", pointBlutootDevice.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointBlutootDevice.
					getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", pointBlutootDevice.getKeyword()));
			params.add(new BasicNameValuePair("TYPE", pointBlutootDevice.getType()));
			params.add(new BasicNameValuePair("MEMBER_ID", pointBlutootDevice.getMemberId()));
			params.add(new BasicNameValuePair("AC_CODE", pointBlutootDevice.getAcCode()));
			break;
		case 162:
			HospitalSearchRequest nearbyHospital = (HospitalSearchRequest) mTask.body;
			params.add(new BasicNameValuePair("KEYWORD", nearbyHospital.getKeyword()));
			params.add(new BasicNameValuePair("AREA_ID", nearbyHospital.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", nearbyHospital.getAreaLevel()));
			params.add(new BasicNameValuePair("HOS_LEVEL", nearbyHospital.getHosLevel()));
			params.add(new BasicNameValuePair("HOS_NAME", nearbyHospital.getHosName()));
			params.add(new BasicNameValuePair("HOS_PROVINCE", nearbyHospital.getHosProvince()));
			params.add(new BasicNameValuePair("LONGITUDE", nearbyHospital.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", nearbyHospital.getLatitude()));
			params.add(new BasicNameValuePair("PAGE_NO", nearbyHospital.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", nearbyHospital.getPageSize()));
			params.add(new BasicNameValuePair("HOS_TYPE", nearbyHospital.getSearchHosType()));
			break;
		// Codes 164 and 165 each send one ID-like pair. Only 164 has a parser case,
		// parserQueryThridPartyAppsInfo.
		case 164:
			AppTypeRequest appType = (AppTypeRequest) mTask.body;
			params.add(new BasicNameValuePair("APP_TYPE", appType.getAppType()));
			break;
		case 165:
			AppIdRequest appId = (AppIdRequest) mTask.body;
			params.add(new BasicNameValuePair("APP_ID", appId.getAppId()));
			break;
		// Code 166 sends paging only. The answer goes to parserQueryPointsDetailed.
		case 166:
			PageRequest pageRequest = (PageRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", pageRequest.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pageRequest.getPAGE_SIZE()));
			break;
		// DoctorDetailRequest2 is shared by 168, 173 and 182, each sending a different subset: 168
		// sends paging with TEAM_ID and DOCTOR_NAME, 173 only DOCTOR_ID, and 182 paging with
		// DOCTOR_NAME.
		case 168:
			DoctorDetailRequest2 teamDoctors = (DoctorDetailRequest2) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", teamDoctors.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", teamDoctors.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("TEAM_ID", teamDoctors.getTeamId()));
			params.add(new BasicNameValuePair("DOCTOR_NAME", teamDoctors.getDoctorName()));
			break;
		// Code 169 reads paging and a doctor name from an Address body and has no parser case.
		case 169:
			Address or_address = (Address) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", or_address.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", or_address
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("DOCTOR_NAME", or_address.getDoctorName()));
			break;
		// Code 170 has no parser case either. A caller that needs its list must set clazz before
		// start so that the Gson path is used.
		case 170:
			HospitalRequest hospitalRequest = (HospitalRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", hospitalRequest
					.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", hospitalRequest
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("BASEAGENCY_NAME",
					hospitalRequest.getBaseagencyName()));
			params.add(new BasicNameValuePair("LONGITUDE", hospitalRequest.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", hospitalRequest.getLatitude()));// 纬度
			params.add(new BasicNameValuePair("AC_ID", hospitalRequest.getAcId()));
			params.add(new BasicNameValuePair("TYPE", hospitalRequest.getType()));
			break;
		case 171:
			// 评价医生
			JkxEvaluateRequest jkxEvaluateRequest = (JkxEvaluateRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", jkxEvaluateRequest
					.getDOCTOR_ID()));
			params.add(new BasicNameValuePair("CONTENT", jkxEvaluateRequest
					.getCONTENT()));// 内容
			params.add(new BasicNameValuePair("SCORE", jkxEvaluateRequest
					.getSCORE()));// 评价的评分
			params.add(new BasicNameValuePair("LONGITUDE", jkxEvaluateRequest
					.getLONGITUDE()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", jkxEvaluateRequest
					.getLATITUDE()));// 纬度
			break;
		// DoctorDetailRequest (without the 2) is used only here. The answer goes to
		// parserSignDoctorEvaluationData.
		case 172:
			DoctorDetailRequest doctorDetailRequest2 = (DoctorDetailRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", doctorDetailRequest2
					.getPAGE_NO()));// 页码
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorDetailRequest2
					.getPAGE_SIZE()));// 每页多少条
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorDetailRequest2
					.getDoctorId()));// 医生id
			break;
		case 173:
			DoctorDetailRequest2 doctorDetailRequest = (DoctorDetailRequest2) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorDetailRequest.getDoctorId()));// 医生id
			break;
		case 174:
			// 关注或取关
			AttentionRequest attentionRequest = (AttentionRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", attentionRequest.getDoctorId()));
			params.add(new BasicNameValuePair("IS_ATTENTION", attentionRequest.getIsAttention()));// 是否关注
			params.add(new BasicNameValuePair("SIGNED_DESC", attentionRequest.getSignedDesc()));
			params.add(new BasicNameValuePair("LONGITUDE", attentionRequest.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", attentionRequest.getLatitude()));// 纬度
			params.add(new BasicNameValuePair("TEAM_ID", attentionRequest.getTeamId()));//团队ID
			params.add(new BasicNameValuePair("MEMBER", attentionRequest.getMember()));
			break;
		case 176:
			// 添加家人，传入ID时为编辑
			AddFamilyRequest familyAdd = (AddFamilyRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", familyAdd.getId()));// 家人主键ID
			params.add(new BasicNameValuePair("MEMBER_TYPE", familyAdd.getMemberType()));
			params.add(new BasicNameValuePair("NAME", familyAdd.getName()));// 名称
			params.add(new BasicNameValuePair("SFCODE", familyAdd.getSfcode()));// 身份证
			// IS_ATTENTION, like every value in this method, is passed through as text with no
			// mapping from a boolean.
			params.add(new BasicNameValuePair("MOBILE", familyAdd.getMobile()));// 电话
			params.add(new BasicNameValuePair("ADDRESS", familyAdd.getAddress()));// 地址
			params.add(new BasicNameValuePair("SEX", familyAdd.getSex()));// 性别
			params.add(new BasicNameValuePair("BIRTHDAY", familyAdd.getBirthday()));
			params.add(new BasicNameValuePair("M_SFCODE", familyAdd.getMSfcode()));
			break;
		// Code 177 reads ID, TEAM_ID and TYPE from a Location body. Its answer is the
		// family-member list of parserQueryFriendsData.
		case 177:
			Location familyService = (Location) mTask.body;
			params.add(new BasicNameValuePair("ID", familyService.getId()));
			params.add(new BasicNameValuePair("TEAM_ID", familyService.getTeamId()));
			params.add(new BasicNameValuePair("TYPE", familyService.getType()));
			break;
		case 178:
			// 添加家庭成员
			AddFamilyRequest familyAddMember = (AddFamilyRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", familyAddMember.getId()));// 家人主键ID
			params.add(new BasicNameValuePair("MEMBER_ID", familyAddMember.getMemberId()));// 成员ID
			params.add(new BasicNameValuePair("NAME", familyAddMember.getName()));// 名称
			params.add(new BasicNameValuePair("SFCODE", familyAddMember.getSfcode()));// 身份证
			params.add(new BasicNameValuePair("MOBILE", familyAddMember.getMobile()));// 电话
			params.add(new BasicNameValuePair("SEX", familyAddMember.getSex()));// 性别
			break;
		// Code 181 sends the cancel reason with the signing ID and team. The answer keeps only
		// RESULT.
		case 181:
			RequestDetail orderCancel = (RequestDetail) mTask.body;
			params.add(new BasicNameValuePair("LONGITUDE", orderCancel.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", orderCancel.getLatitude()));
			params.add(new BasicNameValuePair("ID", orderCancel.getId()));
			params.add(new BasicNameValuePair("CANCEL_REASON", orderCancel.getCancelReason()));// 取消理由
			params.add(new BasicNameValuePair("TEAM_ID", orderCancel.getTeamId()));
			break;
		case 182:
			DoctorDetailRequest2 doctorDetailRequest3 = (DoctorDetailRequest2) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", doctorDetailRequest3
					.getPAGE_NO()));// 页码
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorDetailRequest3
					.getPAGE_SIZE()));// 每页多少条
			params.add(new BasicNameValuePair("DOCTOR_NAME",
					doctorDetailRequest3.getDoctorName()));// 医生名
			break;
		// Code 183 pages records by MEMBER_ID. Its answer is parsed by
		// parserSignBloodPressureData, which needs an ADVICES array on every record.
		case 183:
			MemberPageRequest memberPage = (MemberPageRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", memberPage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberPage.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberPage.getMemberId()));
			break;
		// A reading is sent with the member, the date and the coordinates as text. Code 184's
		// answer keeps only RESULT.
		case 184:
			BloodPressureAddRequest pressureAdd = (BloodPressureAddRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", pressureAdd.getMemberId()));
			params.add(new BasicNameValuePair("SBP", pressureAdd.getSbp()));
			params.add(new BasicNameValuePair("DBP", pressureAdd.getDbp()));
			params.add(new BasicNameValuePair("HEARTRATE", pressureAdd.getHeartRate()));
			params.add(new BasicNameValuePair("DESC", pressureAdd.getDesc()));
			params.add(new BasicNameValuePair("DATE", pressureAdd.getDate()));
			params.add(new BasicNameValuePair("LONGITUDE", pressureAdd.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", pressureAdd.getLatitude()));
			break;
		// Code 185 sends only ID from a BloodPressureEvaluateRequest, and parserNetData maps it to
		// parserDeleteSignBloodPressureData.
		case 185:
			BloodPressureEvaluateRequest pressureEvaluate = (BloodPressureEvaluateRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", pressureEvaluate.getId()));
			break;
		// CommentRequest is also the body of 234, which adds MEMBER_ID, COMMENTS and coordinates
		// to these three keys.
		case 187:
			CommentRequest pressureComment = (CommentRequest) mTask.body;
			params.add(new BasicNameValuePair("TYPE", pressureComment.getType()));// 类型
			params.add(new BasicNameValuePair("ID", pressureComment.getId()));
			params.add(new BasicNameValuePair("D_ID", pressureComment.getDId()));
			break;
		// DoctorInfo carries the comment, score and position for code 188, whose answer keeps only
		// RESULT.
		case 188:
			DoctorInfo doctorInfo = (DoctorInfo) mTask.body;
			params.add(new BasicNameValuePair("TYPE", doctorInfo.getType()));// 类型
			params.add(new BasicNameValuePair("ID", doctorInfo.getId()));
			params.add(new BasicNameValuePair("CONTENT", doctorInfo.getContent()));// 内容
			params.add(new BasicNameValuePair("SCORE", doctorInfo.getScore()));// 评分
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorInfo.getDoctorId()));
			params.add(new BasicNameValuePair("LONGITUDE", doctorInfo.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", doctorInfo.getLatitude()));// 纬度
			break;
		// Codes 189 and 190 send the same CODE, CTIME and ETIME triple from two different body
		// classes. Their answers go to different formatter-based parsers.
		case 189:
			CardQueryRequest2 myBindCards2 = (CardQueryRequest2) mTask.body;
			params.add(new BasicNameValuePair("CODE", myBindCards2.getCode()));
			params.add(new BasicNameValuePair("CTIME", myBindCards2.getCtime()));
			params.add(new BasicNameValuePair("ETIME", myBindCards2.getEtime()));
			break;
		case 190:
			CodeTimeRangeRequest codeRequest = (CodeTimeRangeRequest) mTask.body;
			params.add(new BasicNameValuePair("CODE", codeRequest.getCode()));
			params.add(new BasicNameValuePair("CTIME", codeRequest.getCtime()));
			params.add(new BasicNameValuePair("ETIME", codeRequest.getEtime()));
			break;
		// Code 191 sends CODE alone, and code 192 sends CODE with HOS_CODE. Both answers pass
		// through DateUtil formatters.
		case 191:
			CardQueryRequest cardBind = (CardQueryRequest) mTask.body;
			params.add(new BasicNameValuePair("CODE", cardBind.getCode()));
			break;
		case 192:
			BindPurchaseRequest purchaseRequest = (BindPurchaseRequest) mTask.body;
			params.add(new BasicNameValuePair("CODE", purchaseRequest.getCode()));
			params.add(new BasicNameValuePair("HOS_CODE", purchaseRequest.getHosCode()));
			break;
		// Code 193 reads service and agency getters from PatientRecord. The answer is one flat
		// record from parserSelectHealthDetailsData.
		case 193:
			PatientRecord patientRecord = (PatientRecord) mTask.body;
			params.add(new BasicNameValuePair("SERVICE_ID", patientRecord.getServiceId()));
			params.add(new BasicNameValuePair("SERVICE_TYPE", patientRecord.getServiceType()));
			params.add(new BasicNameValuePair("AGENCY_CODE", patientRecord.getAgencyCode()));
			break;
		// Code 194 sends a grade and text from a Status body. The answer keeps only EVALUATE_ID,
		// or null on bad JSON.
		case 194:
			Status jkxCommentDrugStore = (Status) mTask.body;
			params.add(new BasicNameValuePair("GRADE", jkxCommentDrugStore.getGrade()));//评分
			params.add(new BasicNameValuePair("CONTENT", jkxCommentDrugStore.getContent()));//内容
			break;
		// Code 196 sends hospital and parent category without paging. The answer goes to
		// parsementData.
		case 196:
			CategoryListRequest categoryListRequest = (CategoryListRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", categoryListRequest.getHosId()));// 医院ID
			params.add(new BasicNameValuePair("PCATE_PID", categoryListRequest.getPcatePid()));
			break;
		case 197:
			// 预约订单
			AppointmentRequest appointment = (AppointmentRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", appointment.getDoctorId()));// 医生ID
			params.add(new BasicNameValuePair("SHOP_ID", appointment.getShopId()));// 店铺ID
			params.add(new BasicNameValuePair("PCATE_ID", appointment.getPcateId()));
			params.add(new BasicNameValuePair("TIME_PERIOD", appointment.getTimePeriod()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", appointment.getReceiveName()));
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", appointment.getReceiveSfcode()));
			params.add(new BasicNameValuePair("LONGITUDE", appointment.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", appointment.getLatitude()));// 纬度
			params.add(new BasicNameValuePair("RECEIVE_MOBILE", appointment.getReceiveMobile()));
			params.add(new BasicNameValuePair("DESC", appointment.getDesc()));
			break;
		// Code 198 needs only MEMBER_ID. The answer is the health-kind result, whose ADVICES array
		// is read before every other field.
		case 198:
			DeviceNoticeRequest notice = (DeviceNoticeRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", notice.getMemberId()));// 会员ID
			break;
		// Code 200 submits a result string with the member and record IDs. Its answer keeps only
		// RESULT.
		case 200:
			CheckResultRequest checkResult = (CheckResultRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", checkResult.getMemberId()));
			params.add(new BasicNameValuePair("ID", checkResult.getId()));
			params.add(new BasicNameValuePair("LONGITUDE", checkResult.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", checkResult.getLatitude()));
			params.add(new BasicNameValuePair("RESULT_STR", checkResult.getResultStr()));
			params.add(new BasicNameValuePair("DESC", checkResult.getDesc()));
			break;
		// Codes 201 and 233 send the same three keys from MemberRecordPageRequest, in a different
		// order. Only 201 has a parser case.
		case 201:
			MemberRecordPageRequest memberRecords = (MemberRecordPageRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberRecords.getMemberId()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberRecords.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("PAGE_NO", memberRecords.getPAGE_NO()));
			break;
		// Code 202 sends one ID, and the answer keeps RESULT through parserDeleteBloodSugar.
		case 202:
			ItemIdOnlyRequest deviceVerify = (ItemIdOnlyRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", deviceVerify.getId()));
			break;
		// Code 203 sends a value with its TYPE and DATE. The answer keeps only RESULT.
		case 203:
			HealthValueAddRequest healthValue = (HealthValueAddRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", healthValue.getMemberId()));
			params.add(new BasicNameValuePair("VALUE", healthValue.getValue()));
			params.add(new BasicNameValuePair("TYPE", healthValue.getType()));
			params.add(new BasicNameValuePair("DATE", healthValue.getDate()));
			params.add(new BasicNameValuePair("DESC", healthValue.getDesc()));
			break;
		// Code 204 mirrors 176's family fields from FamilyMemberEditRequest plus MEMBER_ID. Code
		// 261 reads only MEMBER_ID from the same class.
		case 204:
			FamilyMemberEditRequest familyMemberEdit = (FamilyMemberEditRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", familyMemberEdit.getId()));
			params.add(new BasicNameValuePair("MEMBER_ID", familyMemberEdit.getMemberId()));
			params.add(new BasicNameValuePair("NAME", familyMemberEdit.getName()));
			params.add(new BasicNameValuePair("SFCODE", familyMemberEdit.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", familyMemberEdit.getMobile()));
			params.add(new BasicNameValuePair("BIRTHDAY", familyMemberEdit.getBirthday()));
			params.add(new BasicNameValuePair("SEX", familyMemberEdit.getSex()));
			params.add(new BasicNameValuePair("MEMBER_TYPE", familyMemberEdit.getMemberType()));
			params.add(new BasicNameValuePair("ADDRESS", familyMemberEdit.getAddress()));
			params.add(new BasicNameValuePair("M_SFCODE", familyMemberEdit.getMSfcode()));
			break;
		// Codes 205 and 207 send identical pairs from MemberItemRequest, yet their answers are
		// parsed differently: blood-sugar statistics for 205 and blood-pressure statistics for
		// 207.
		case 205:
			MemberItemRequest memberItem = (MemberItemRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberItem.getMemberId()));
			params.add(new BasicNameValuePair("ID", memberItem.getId()));
			params.add(new BasicNameValuePair("TYPE", memberItem.getType()));
			break;
		// Code 206 sends a shop and category. The answer is a list of dates with STATUS and WEEK.
		case 206:
			ShopCateRequest shopCate = (ShopCateRequest) mTask.body;
			params.add(new BasicNameValuePair("SHOP_ID", shopCate.getShopId()));
			params.add(new BasicNameValuePair("PCATE_ID", shopCate.getPcateId()));
			break;
		case 207:
			MemberItemRequest memberItem2 = (MemberItemRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberItem2.getMemberId()));
			params.add(new BasicNameValuePair("ID", memberItem2.getId()));
			params.add(new BasicNameValuePair("TYPE", memberItem2.getType()));
			break;
		// Code 208 sends six account fields. Its answer is read by the health-card parser also
		// used for 237.
		case 208:
			AccountBindRequest accountBind = (AccountBindRequest) mTask.body;
			params.add(new BasicNameValuePair("MOBILE", accountBind.getMobile()));
			params.add(new BasicNameValuePair("SECURITY_CODE", accountBind.getSecurityCode()));
			params.add(new BasicNameValuePair("TYPE", accountBind.getType()));
			params.add(new BasicNameValuePair("CODE", accountBind.getCode()));
			params.add(new BasicNameValuePair("AC_CODE", accountBind.getAcCode()));
			params.add(new BasicNameValuePair("NAME", accountBind.getName()));
			break;
		// Code 209 sends area, paging, keyword and position. The answer is a flat business list
		// without a paging header.
		case 209:
			RequestStatus drugstorePrescription = (RequestStatus) mTask.body;
			params.add(new BasicNameValuePair("AREA_ID", drugstorePrescription.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", drugstorePrescription.getAreaLevel()));
			params.add(new BasicNameValuePair("PAGE_NO", drugstorePrescription.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", drugstorePrescription.
					getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", drugstorePrescription.getKeyword()));
			params.add(new BasicNameValuePair("LONGITUDE", drugstorePrescription.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", drugstorePrescription.getLatitude()));
			break;
		// Code 210 sends CODE with a keyword, paging and position. The answer is a flat list of
		// points.
		case 210:
			RecordExtra drugstoreSiprit = (RecordExtra) mTask.body;
			params.add(new BasicNameValuePair("CODE", drugstoreSiprit.getCode()));
			params.add(new BasicNameValuePair("KEYWORD", drugstoreSiprit.getKeyword()));
			params.add(new BasicNameValuePair("PAGE_NO", drugstoreSiprit.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", drugstoreSiprit.
					getPAGE_SIZE()));
			params.add(new BasicNameValuePair("LONGITUDE", drugstoreSiprit.getLongitude()));//经度
			params.add(new BasicNameValuePair("LATITUDE", drugstoreSiprit.getLatitude()));//纬度
			break;
		// Code 211 pages by area, keyword and TYPE. The answer is a flat notification list.
		case 211:
			PagedQuery pQuery = (PagedQuery) mTask.body;
			params.add(new BasicNameValuePair("AREA_ID", pQuery.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", pQuery.getAreaLevel()));
			params.add(new BasicNameValuePair("PAGE_NO", pQuery.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pQuery
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", pQuery.getKeyword()));
			params.add(new BasicNameValuePair("TYPE", pQuery.getType()));
			break;
		// Code 212 sends PAGE_SIZE without PAGE_NO. The answer is a paged hospital list.
		case 212:
			ModuleHospitalRequest moduleHospital = (ModuleHospitalRequest) mTask.body;
			params.add(new BasicNameValuePair("AREA_ID", moduleHospital.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", moduleHospital.getAreaLevel()));
			params.add(new BasicNameValuePair("SUPPORT_MODULE", moduleHospital.getSupportModule()));
			params.add(new BasicNameValuePair("PAGE_SIZE", moduleHospital.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("HOS_TYPE", moduleHospital.getHosType()));
			params.add(new BasicNameValuePair("HOS_NAME", moduleHospital.getHosName()));
			params.add(new BasicNameValuePair("LONGITUDE", moduleHospital.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", moduleHospital.getLatitude()));
			break;
		// Code 213 sends agency, doctor and keyword with paging. The answer is a team list.
		case 213:
			AgencyDoctorRequest agencyDoctor = (AgencyDoctorRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_SIZE", agencyDoctor.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("PAGE_NO", agencyDoctor.getPAGE_NO()));
			params.add(new BasicNameValuePair("BASEAGENCY_ID", agencyDoctor.getBaseagencyId()));
			params.add(new BasicNameValuePair("DOCTOR_ID", agencyDoctor.getDoctorId()));
			params.add(new BasicNameValuePair("KEYWORD", agencyDoctor.getKeyword()));
			break;
		// Code 214 pages by TYPE and MEMBER_ID. Its answer goes to parserVaccinationData, which
		// needs every PAGE key to be present.
		case 214:
			MemberTypePageRequest memberTypePage = (MemberTypePageRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", memberTypePage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberTypePage.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("TYPE", memberTypePage.getType()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberTypePage.getMemberId()));
			break;
		// Code 215 sends NAME, GENDER, BIRTHDAY, IMG and ID. The answer holds CHILD_ fields
		// without an ID.
		case 215:
			ProfileEditRequest profileEdit = (ProfileEditRequest) mTask.body;
			params.add(new BasicNameValuePair("NAME", profileEdit.getName()));
			params.add(new BasicNameValuePair("GENDER", profileEdit.getGender()));
			params.add(new BasicNameValuePair("BIRTHDAY", profileEdit.getBirthday()));
			params.add(new BasicNameValuePair("IMG", profileEdit.getImg()));
			params.add(new BasicNameValuePair("ID", profileEdit.getId()));
			break;
		// Code 216 sends WEIGHT and HEIGHT as text and has no parser case.
		case 216:
			BodyRequest bodyRequest = (BodyRequest) mTask.body;
			params.add(new BasicNameValuePair("WEIGHT", bodyRequest.getWeight()));
			params.add(new BasicNameValuePair("HEIGHT", bodyRequest.getHeight()));
			break;
		// The whole upload is a single DATA value, in whatever format DataRequest.getData returns.
		// The answer keeps only RESULT.
		case 217:
			DataRequest dataRequest = (DataRequest) mTask.body;
			params.add(new BasicNameValuePair("DATA", dataRequest.getData()));
			break;
		// Codes 218 to 222 send one or two identifying pairs each, and none has a parser case.
		case 218:
			DeviceDetailRequest devicesDetail = (DeviceDetailRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", devicesDetail.getId()));
			break;
		case 219:
			MemberRecordRequest memberRecord = (MemberRecordRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", memberRecord.getId()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberRecord.getMemberId()));
			break;
		case 220:
			Token tokenV = (Token) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", tokenV.getMemberId()));
			params.add(new BasicNameValuePair("BAG_ID", tokenV.getBagId()));
			break;
		case 222:
			StatusChangeRequest statusChange = (StatusChangeRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", statusChange.getId()));
			params.add(new BasicNameValuePair("STATUS", statusChange.getStatus()));
			params.add(new BasicNameValuePair("REASON", statusChange.getReason()));
			params.add(new BasicNameValuePair("LONGITUDE", statusChange.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", statusChange.getLatitude()));
			break;
		// Code 223 sends area, hospital-type and paging keys. The answer is mapped by Gson into
		// JkxSelectHospitalResponses.
		case 223:
			AreaHospitalRequest areaHospital = (AreaHospitalRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", areaHospital.getId()));
			params.add(new BasicNameValuePair("LEVEL", areaHospital.getLevel()));
			params.add(new BasicNameValuePair("HOS_TYPE", areaHospital.getHosType()));
			params.add(new BasicNameValuePair("HOS_TYPE_CODE", areaHospital.getHosTypeCode()));
			params.add(new BasicNameValuePair("OD_TYPE", areaHospital.getOdType()));
			params.add(new BasicNameValuePair("PAGE_NO", areaHospital.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", areaHospital.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("HOS_NAME", areaHospital.getHosName()));
			break;
		// Code 224 sends one ID. The answer is the flat department list with PARENT_ID links.
		case 224:
			ItemDetailRequest itemDetail = (ItemDetailRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", itemDetail.getId()));
			break;
		// Codes 225, 226 and 227 send the same two pairs from CollectRequest, so only the task
		// code tells the three requests apart. The key is spelled CILLECT_ID in all three.
		case 225:
			CollectRequest collectAdd = (CollectRequest) mTask.body;
			params.add(new BasicNameValuePair("CILLECT_ID", collectAdd.getCollectId()));
			params.add(new BasicNameValuePair("TYPE", collectAdd.getType()));
			break;
		case 226:
			CollectRequest collectCancel = (CollectRequest) mTask.body;
			params.add(new BasicNameValuePair("CILLECT_ID", collectCancel.getCollectId()));
			params.add(new BasicNameValuePair("TYPE", collectCancel.getType()));
			break;
		case 227:
			CollectRequest collectQuery = (CollectRequest) mTask.body;
			params.add(new BasicNameValuePair("CILLECT_ID", collectQuery.getCollectId()));
			params.add(new BasicNameValuePair("TYPE", collectQuery.getType()));
			break;
		// Code 228 filters schedules by hospital, department, product, dates and title, with
		// paging. It has no parser case.
		case 228:
			DoctorScheduleRequest doctorSchedule = (DoctorScheduleRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", doctorSchedule.getHosId()));
			params.add(new BasicNameValuePair("DEPT_ID", doctorSchedule.getDeptId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", doctorSchedule.getProductId()));
			params.add(new BasicNameValuePair("DATES", doctorSchedule.getDates()));
			params.add(new BasicNameValuePair("DOCTOR_TITLE", doctorSchedule.getDoctorTitle()));
			params.add(new BasicNameValuePair("PAGE_NO", doctorSchedule.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorSchedule.getPAGE_SIZE()));
			break;
		case 229:
			NumberSourceRequest numberSource = (NumberSourceRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", numberSource.getHosId()));
			params.add(new BasicNameValuePair("DEPT_ID", numberSource.getDeptId()));
			params.add(new BasicNameValuePair("NS_ID", numberSource.getNsId()));
			params.add(new BasicNameValuePair("DATE", numberSource.getDate()));
			params.add(new BasicNameValuePair("PERIOD", numberSource.getPeriod()));
			break;
		case 230:
			DeptRequest deptRequest = (DeptRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", deptRequest.getHosId()));
			params.add(new BasicNameValuePair("DEPT_ID", deptRequest.getDeptId()));
			break;
		// This case mixes lower camel-case keys (deptName, shopId, doctorId) with the upper-case
		// paging keys. The keys must be sent exactly as written.
		case 231:
			RecordSerial pointBlutootBuy = (RecordSerial) mTask.body;
			params.add(new BasicNameValuePair("deptName", pointBlutootBuy.getDeptName()));
			params.add(new BasicNameValuePair("shopId", pointBlutootBuy.getShopId()));
			params.add(new BasicNameValuePair("doctorId", pointBlutootBuy.getDoctorId()));
			params.add(new BasicNameValuePair("PAGE_NO", pointBlutootBuy.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointBlutootBuy.
					getPAGE_SIZE()));
			break;
		// Code 232 has no parser case, so its result reaches onResult as null unless clazz is set.
		case 232:
			RegisterOrderRequest registerOrder = (RegisterOrderRequest) mTask.body;
			params.add(new BasicNameValuePair("NS_ID", registerOrder.getNsId()));
			params.add(new BasicNameValuePair("NS_NAME", registerOrder.getNsName()));
			params.add(new BasicNameValuePair("NS_PRICE", registerOrder.getNsPrice()));
			params.add(new BasicNameValuePair("DEPT_ID", registerOrder.getDeptId()));
			params.add(new BasicNameValuePair("DEPT_NAME", registerOrder.getDeptName()));
			params.add(new BasicNameValuePair("LOCK_NO", registerOrder.getLockNo()));
			params.add(new BasicNameValuePair("HOS_ID", registerOrder.getHosId()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", registerOrder.getReceiveName()));
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", registerOrder.getReceiveSfcode()));
			params.add(new BasicNameValuePair("RECEIVE_MOBILE", registerOrder.getReceiveMobile()));
			params.add(new BasicNameValuePair("RECEIVE_GENDER", registerOrder.getReceiveGender()));
			params.add(new BasicNameValuePair("RECEIVE_CARD_NUM", registerOrder.getReceiveCardNum()));
			params.add(new BasicNameValuePair("RECEIVE_AGE", registerOrder.getReceiveAge()));
			params.add(new BasicNameValuePair("RECEIVE_ADDR", registerOrder.getReceiveAddr()));
			params.add(new BasicNameValuePair("G_NAME", registerOrder.getGuardianName()));
			params.add(new BasicNameValuePair("G_MOBILE", registerOrder.getGuardianMobile()));
			params.add(new BasicNameValuePair("G_SFCODE", registerOrder.getGuardianSfcode()));
			params.add(new BasicNameValuePair("NS_TIME", registerOrder.getNsTime()));
			params.add(new BasicNameValuePair("NS_PERIOD", registerOrder.getNsPeriod()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", registerOrder.getFriendBirthday()));
			params.add(new BasicNameValuePair("NS_DOCTORSEQ", registerOrder.getNsDoctorSeq()));
			params.add(new BasicNameValuePair("PATIENT_CARD", registerOrder.getPatientCard()));
			break;
		case 233:
			MemberRecordPageRequest memberRecords2 = (MemberRecordPageRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", memberRecords2.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberRecords2.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberRecords2.getMemberId()));
			break;
		case 234:
			CommentRequest commentSubmit = (CommentRequest) mTask.body;
			params.add(new BasicNameValuePair("TYPE", commentSubmit.getType()));
			params.add(new BasicNameValuePair("ID", commentSubmit.getId()));
			params.add(new BasicNameValuePair("D_ID", commentSubmit.getDId()));
			params.add(new BasicNameValuePair("MEMBER_ID", commentSubmit.getMemberId()));
			params.add(new BasicNameValuePair("COMMENTS", commentSubmit.getComments()));
			params.add(new BasicNameValuePair("LONGITUDE", commentSubmit.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", commentSubmit.getLatitude()));
			break;
		// These pairs go through requestForResult in run's 235 branch, not through post, and their
		// answer is delivered whatever the request state.
		case 235:
			FetalMonitorRequest fetalMonitor = (FetalMonitorRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", fetalMonitor.getMemberId()));
			params.add(new BasicNameValuePair("MONITORING_STR", fetalMonitor.getMonitoringStr()));
			params.add(new BasicNameValuePair("TYPE", fetalMonitor.getType()));
			params.add(new BasicNameValuePair("MONITORING_DURATION", fetalMonitor.getMonitoringDuration()));
			params.add(new BasicNameValuePair("FETALMOVEMENT_NUM", fetalMonitor.getFetalMovementNum()));
			params.add(new BasicNameValuePair("GESTATIONAL_WEEKS", fetalMonitor.getGestationalWeeks()));
			params.add(new BasicNameValuePair("MONITORING_TIME", fetalMonitor.getMonitoringTime()));
			break;
		// Codes 236 and 237 page by MEMBER_ID, and 237 adds SFCODE. Only 237 has a parser case,
		// the health-card parser.
		case 236:
			MemberHistoryRequest memberHistory = (MemberHistoryRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberHistory.getMemberId()));
			params.add(new BasicNameValuePair("PAGE_NO", memberHistory.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberHistory.getPAGE_SIZE()));
			break;
		case 237:
			MemberSfcodePageRequest memberSfcode = (MemberSfcodePageRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberSfcode.getMemberId()));
			params.add(new BasicNameValuePair("SFCODE", memberSfcode.getSfcode()));
			params.add(new BasicNameValuePair("PAGE_NO", memberSfcode.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberSfcode.getPAGE_SIZE()));
			break;
		// Code 238 sends SERVICE_ID alone and has no parser case.
		case 238:
			ServiceIdRequest serviceIdRequest = (ServiceIdRequest) mTask.body;
			params.add(new BasicNameValuePair("SERVICE_ID", serviceIdRequest.getServiceId()));
			break;
		// Code 239 takes paging from the base class without a cast, and its answer is the
		// family-member list from parseFamilyMemberData.
		case 239:
			AccountRequest apply = mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", apply.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", apply.
					getPAGE_SIZE()));
			break;
		// Codes 240 and 241 both send ORDER_ID, and 241 adds HOS_ID. Neither has a parser case.
		case 240:
			OrderIdRequest orderIdRequest = (OrderIdRequest) mTask.body;
			params.add(new BasicNameValuePair("ORDER_ID", orderIdRequest.getOrderId()));
			break;
		case 241:
			OrderHospRequest order = (OrderHospRequest) mTask.body;
			params.add(new BasicNameValuePair("ORDER_ID", order.getOrderId()));
			params.add(new BasicNameValuePair("HOS_ID", order.getHosId()));
			break;
		// Code 242 pages by receiver and hospital. It has no parser case.
		case 242:
			ReceiverQueryRequest receiverQuery = (ReceiverQueryRequest) mTask.body;
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", receiverQuery.getReceiveSfcode()));
			params.add(new BasicNameValuePair("HOS_ID", receiverQuery.getHosId()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", receiverQuery.getReceiveName()));
			params.add(new BasicNameValuePair("PAGE_NO", receiverQuery.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", receiverQuery.getPAGE_SIZE()));
			break;
		// Code 243 sends an ID with coordinates and has no parser case.
		case 243:
			Attachment attachment = (Attachment) mTask.body;
			params.add(new BasicNameValuePair("ID", attachment.getId()));
			params.add(new BasicNameValuePair("LONGITUDE", attachment.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", attachment.getLatitude()));
			break;
		// Code 244 sends SEARCH, A_ID and LEVEL with paging. It has no parser case.
		case 244:
			Contact contact = (Contact) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", contact
					.getPAGE_NO()));// 页码
			params.add(new BasicNameValuePair("PAGE_SIZE", contact
					.getPAGE_SIZE()));// 每页条数
			params.add(new BasicNameValuePair("SEARCH", contact.getSearch()));// 搜索条件
			params.add(new BasicNameValuePair("A_ID", contact.getAId()));
			params.add(new BasicNameValuePair("LEVEL", contact.getLevel()));
			break;
		// Codes 245 and 246 are doctor-scoped queries without parser cases, so Gson via setClassT
		// is the only way to get typed data back.
		case 245:
			DoctorCateRequest doctorCate = (DoctorCateRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorCate.getDoctorId()));
			params.add(new BasicNameValuePair("HOS_ID", doctorCate.getHosId()));
			params.add(new BasicNameValuePair("PCATE_ID", doctorCate.getPcateId()));
			break;
		case 246:
			DoctorTypePageRequest doctorTypePage = (DoctorTypePageRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorTypePage.getDoctorId()));
			params.add(new BasicNameValuePair("TYPE", doctorTypePage.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", doctorTypePage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorTypePage.getPAGE_SIZE()));
			break;
		// Like 131 and 239, code 247 reads paging from the base class, so any body subclass is
		// accepted.
		case 247:
			AccountRequest applyList2 = mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO",
					applyList2.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					applyList2.getPAGE_SIZE()));
			break;
		// Code 249 pages by NAME and TYPE. The answer is read by parserQueryBindResult, which
		// keeps COUNT but no other paging value.
		case 249:
			NameTypePageRequest nameTypePage = (NameTypePageRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", nameTypePage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", nameTypePage.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("NAME", nameTypePage.getName()));
			params.add(new BasicNameValuePair("TYPE", nameTypePage.getType()));
			break;
		// Code 250 sends DEVICE_ID and TYPE. The answer is one device binding, or null on bad
		// JSON.
		case 250:
			DeviceTypeRequest deviceType = (DeviceTypeRequest) mTask.body;
			params.add(new BasicNameValuePair("DEVICE_ID", deviceType.getDeviceId()));
			params.add(new BasicNameValuePair("TYPE", deviceType.getType()));
			break;
		// Code 251 sends MEMBER_ID only. The answer is read by parserFamilyMemberData, not
		// parseFamilyMemberData.
		case 251:
			MemberIdRequest memberIdRequest = (MemberIdRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberIdRequest.getMemberId()));
			break;
		case 252:
			BindDeviceRequest bindDevice = (BindDeviceRequest) mTask.body;
			params.add(new BasicNameValuePair("DEVICE_ID", bindDevice.getDeviceId()));// 设备ID
			params.add(new BasicNameValuePair("MEMBER_ID", bindDevice.getMemberId()));// 会员ID
			params.add(new BasicNameValuePair("RECEIVE_MEMBER_ID", bindDevice.getReceiveMemberId()));// 接收会员ID
			params.add(new BasicNameValuePair("TYPE", bindDevice.getType()));// 类型
			break;
		// Code 253 sends only the record ID. The answer keeps RESULT, or null on bad JSON.
		case 253:
			RecordDeleteRequest recordDelete = (RecordDeleteRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", recordDelete.getId()));
			break;
		// Codes 254 to 257 have no parser cases. Each sends paging, or signing identifiers with
		// optional remarks or type.
		case 254:
			PageRequest2 pageRequest2 = (PageRequest2) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", pageRequest2.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pageRequest2.getPAGE_SIZE()));
			break;
		case 255:
			SignTerminateRequest signTerminate = (SignTerminateRequest) mTask.body;
			params.add(new BasicNameValuePair("REMARKS", signTerminate.getRemarks()));
			params.add(new BasicNameValuePair("SIGNED_ID", signTerminate.getSignedId()));
			params.add(new BasicNameValuePair("TERMINATION_ID", signTerminate.getTerminationId()));
			break;
		case 256:
			SignTypeRequest signType = (SignTypeRequest) mTask.body;
			params.add(new BasicNameValuePair("SIGNED_ID", signType.getSignedId()));
			params.add(new BasicNameValuePair("TYPE", signType.getType()));
			break;
		case 257:
			SignedIdRequest signedIdRequest = (SignedIdRequest) mTask.body;
			params.add(new BasicNameValuePair("SIGNED_ID", signedIdRequest.getSignedId()));
			break;
		// The switch value goes out as H_RECORD_SWITCH, the same key that parseFamilyMemberData
		// reads back for each member.
		case 258:
			HealthRecordSwitchRequest recordSwitch = (HealthRecordSwitchRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", recordSwitch.getMemberId()));
			params.add(new BasicNameValuePair("NAME", recordSwitch.getName()));
			params.add(new BasicNameValuePair("SFCODE", recordSwitch.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", recordSwitch.getMobile()));
			params.add(new BasicNameValuePair("H_RECORD_SWITCH", recordSwitch.getRecordSwitch()));
			break;
		case 261:
			FamilyMemberEditRequest familyMember = (FamilyMemberEditRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", familyMember.getMemberId()));
			break;
		// Codes 262 and 280 both send MSG_ID, from RecordKey and MessageIdRequest respectively,
		// and neither has a parser case.
		case 262:
			RecordKey noticeStatus = (RecordKey) mTask.body;
			params.add(new BasicNameValuePair("MSG_ID", noticeStatus.getMsgId()));
			break;
		case 263:
			TeamIdRequest teamIdRequest = (TeamIdRequest) mTask.body;
			params.add(new BasicNameValuePair("TEAM_ID", teamIdRequest.getTeamId()));
			break;
		// Code 265 has no parser case, unlike code 103, whose answer parserUpdateAppData reads.
		case 265:
			AppVersionCheckRequest versionCheck = (AppVersionCheckRequest) mTask.body;
			params.add(new BasicNameValuePair("AV_TYPE", versionCheck.getAvType()));
			params.add(new BasicNameValuePair("AV_VERSION", versionCheck.getAvVersion()));
			params.add(new BasicNameValuePair("AC_CODE", versionCheck.getAcCode()));
			break;
		case 267:
			FunctionRequest functionRequest = (FunctionRequest) mTask.body;
			params.add(new BasicNameValuePair("FUNCTION", functionRequest.getFunction()));
			break;
		// Code 268 uses ApplyPurchaseRequest for a paged STATUS query. Code 269 and the codes
		// grouped with it use the same class for ID only.
		case 268:
			ApplyPurchaseRequest applyList = (ApplyPurchaseRequest) mTask.body;
			params.add(new BasicNameValuePair("STATUS", applyList.getStatus()));
			params.add(new BasicNameValuePair("PAGE_NO",
					applyList.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					applyList.getPAGE_SIZE()));
			break;
		// Five codes share this one-pair mapping, so the server tells their requests apart by code
		// alone.
		case 269:
		case 272:
		case 273:
		case 274:
		case 276:
			ApplyPurchaseRequest applyPurchaseRequest = (ApplyPurchaseRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", applyPurchaseRequest.getId()));
			break;
		// Code 270 sends twelve patient, history, store and doctor fields and has no parser case.
		case 270:
			RecordCore recordCore = (RecordCore) mTask.body;
			params.add(new BasicNameValuePair("PATIENT_NAME", recordCore.getPatientName()));
			params.add(new BasicNameValuePair("PATIENT_GENDER", recordCore.getPatientGender()));
			params.add(new BasicNameValuePair("PATIENT_AGE", recordCore.getPatientAge()));
			params.add(new BasicNameValuePair("PATIENT_MOBILE", recordCore.getPatientMobile()));
			params.add(new BasicNameValuePair("PATIENT_SFCODE", recordCore.getPatientSfcode()));
			params.add(new BasicNameValuePair("PATIENT_ADDRESS", recordCore.getPatientAddress()));
			params.add(new BasicNameValuePair("PATIENT_TYPE", recordCore.getPatientType()));
			params.add(new BasicNameValuePair("COMMENT", recordCore.getComment()));
			params.add(new BasicNameValuePair("HISTORY_DRUG_USE", recordCore.getHistoryDrugUse()));
			params.add(new BasicNameValuePair("PREVIOUS_HISTORY", recordCore.getPreviousHistory()));
			params.add(new BasicNameValuePair("DRUGSTORE_ID", recordCore.getDrugstoreId()));
			params.add(new BasicNameValuePair("DOCTOR_ID", recordCore.getDoctorId()));
			break;
		// Code 271 pages by area and position. Code 275 pages by MEMBER_ID.
		case 271:
			RecordStatus recordOrder = (RecordStatus) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO",
					recordOrder.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					recordOrder.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("AREA_ID", recordOrder.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", recordOrder.getAreaLevel()));
			params.add(new BasicNameValuePair("LONGITUDE", recordOrder.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", recordOrder.getLatitude()));
			break;
		case 275:
			MemberOrderPageRequest memberOrders = (MemberOrderPageRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", memberOrders.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberOrders.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberOrders.getMemberId()));
			break;
		case 279:
			AcIdRequest acIdRequest = (AcIdRequest) mTask.body;
			params.add(new BasicNameValuePair("AC_ID", acIdRequest.getAcId()));
			break;
		case 280:
			MessageIdRequest messageIdRequest = (MessageIdRequest) mTask.body;
			params.add(new BasicNameValuePair("MSG_ID", messageIdRequest.getMsgId()));
			break;
		// Code 281 sends a reply with its score. Like the other codes from 261 on, it has no
		// parser case.
		case 281:
			ReplyRequest replyRequest = (ReplyRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", replyRequest.getId()));
			params.add(new BasicNameValuePair("DOCTOR_ID", replyRequest.getDoctorId()));
			params.add(new BasicNameValuePair("REPLY_CONTENT", replyRequest.getReplyContent()));
			params.add(new BasicNameValuePair("SCORE", replyRequest.getScore()));
			break;
		// Codes that parserNetData knows but this switch does not, such as 175, 179, 180, 186 and
		// 195, post the empty list and are still parsed on return.
		default:
			break;
		}
		return params;
	}

	/**
	 * Only sets the flag. run checks it before the request and after parsing, so a request already
	 * sent still completes and its result is dropped. The flag is never cleared.
	 */
	public void cancel(){
		mCancel = true;
	}
	
	/**
	 * 获取网络是否可用
	 * @return
	 */
	private boolean isOpenNetwork() {
		// Returns false when there is no active network. Otherwise it returns that network's
		// isAvailable flag, which is not the same as a connected check.
		ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null) {
			return connManager.getActiveNetworkInfo().isAvailable();
		}
		
		return false;
	}
	
	/**数据解析****/
	private JkxBloodSugarStatisticResponse parserBloodSugarStatisticData(String rsp){
		// Used for code 205. Builds one response from a flat object: three summary strings, up to
		// three pie slices, two time-value series and a history list. On the first JSONException
		// it prints the trace and returns the partly filled response, so callers may see some
		// lists filled and others empty, but never null.
		JkxBloodSugarStatisticResponse response = new JkxBloodSugarStatisticResponse();
		try{
			JSONObject jsonObject = new JSONObject(rsp);
			// On Android's org.json, getString turns numbers and booleans into text. A server
			// value of 120 or "120" therefore stores the same string "120" in every parser here.
			if(!jsonObject.isNull("HEIGHT")){
				response.setHEIGHT(jsonObject.getString("HEIGHT"));
			}
			if(!jsonObject.isNull("NORMAL")){
				response.setNORMAL(jsonObject.getString("NORMAL"));
			}
			if(!jsonObject.isNull("FLAT")){
				response.setFLAT(jsonObject.getString("FLAT"));
			}
			// Pie slices are appended in the fixed order high, normal, low, each only when its
			// SAT_ key is present. With only SAT_NORMAL and SAT_FLAT, the list has two entries,
			// normal then low.
			if(!jsonObject.isNull("SAT_HEIGHT")){
				PieDataResponse lin = new PieDataResponse();
				lin.setNAME("偏高");
				lin.setPERCENT(jsonObject.getString("SAT_HEIGHT"));
				response.setPIEList(lin);
			}
			if(!jsonObject.isNull("SAT_NORMAL")){
				PieDataResponse lin = new PieDataResponse();
				lin.setNAME("正常");
				lin.setPERCENT(jsonObject.getString("SAT_NORMAL"));
				response.setPIEList(lin);
			}
			if(!jsonObject.isNull("SAT_FLAT")){
				PieDataResponse lin = new PieDataResponse();
				lin.setNAME("偏低");
				lin.setPERCENT(jsonObject.getString("SAT_FLAT"));
				response.setPIEList(lin);
			}
			// BEFORE feeds LineDataBeforeResponse and AFTER feeds LineDataAFTERResponse. Each
			// element must be an object, or getJSONObject throws and ends the parse with the later
			// lists left empty.
			if(!jsonObject.isNull("BEFORE")){
				JSONArray jsonArray = jsonObject.getJSONArray("BEFORE");
				if(jsonArray!= null){
					for(int i=0; i< jsonArray.length(); i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						LineDataBeforeResponse lin = new LineDataBeforeResponse();
						if(!jo.isNull("TIME")){
							lin.setTIME(jo.getString("TIME"));
						}
						if(!jo.isNull("VALUE")){
							lin.setVALUE(jo.getString("VALUE"));
						}
						response.setBEFOREList(lin);
					}
				}
			}
			if(!jsonObject.isNull("AFTER")){
				JSONArray jsonArray = jsonObject.getJSONArray("AFTER");
				if(jsonArray!= null){
					for(int i=0; i< jsonArray.length(); i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						LineDataAFTERResponse lin = new LineDataAFTERResponse();
						if(!jo.isNull("TIME")){
							lin.setTIME(jo.getString("TIME"));
						}
						if(!jo.isNull("VALUE")){
							lin.setVALUE(jo.getString("VALUE"));
						}
						response.setAFTERList(lin);
					}
				}
			}
			if(!jsonObject.isNull("HISTORY")){
				JSONArray jsonArray = jsonObject.getJSONArray("HISTORY");
				if(jsonArray!= null){
					for(int i=0; i< jsonArray.length(); i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						HISTORYResponse lin = new HISTORYResponse();
						if(!jo.isNull("ID")){
							lin.setID(jo.getString("ID"));
						}
						if(!jo.isNull("DATE_TYPE")){
							lin.setDATE_TYPE(jo.getString("DATE_TYPE"));
						}
						if(!jo.isNull("TEST_TYPE")){
							lin.setTEST_TYPE(jo.getString("TEST_TYPE"));
						}
						if(!jo.isNull("MEMBER_ID")){
							lin.setMEMBER_ID(jo.getString("MEMBER_ID"));
						}
						if(!jo.isNull("TYPE")){
							lin.setTYPE(jo.getString("TYPE"));
						}
						if(!jo.isNull("TIME_SCOPE")){
							lin.setTIME_SCOPE(jo.getString("TIME_SCOPE"));
						}
						// IS_POPUPOUT is set to the text "false" on every history entry whatever
						// the server sends; the key is never read from the response.
						lin.setIS_POPUPOUT("false");
						// Each history entry carries its own nested ADVICES list, appended in
						// array order, with absent advice keys left unset.
						if(!jo.isNull("ADVICES")){
							JSONArray jsa = jo.getJSONArray("ADVICES");
							if(jsa!= null){
								for(int j=0; j< jsa.length(); j++){
									JSONObject js = jsa.getJSONObject(j);
									ADVICEResponse lina = new ADVICEResponse();
									if(!js.isNull("D_ID")){
										lina.setD_ID(js.getString("D_ID"));
									}
									if(!js.isNull("D_NAME")){
										lina.setD_NAME(js.getString("D_NAME"));
									}
									if(!js.isNull("D_IMG")){
										lina.setD_IMG(js.getString("D_IMG"));
									}
									if(!js.isNull("ADVICE")){
										lina.setADVICE(js.getString("ADVICE"));
									}
									if(!js.isNull("E_STATUS")){
										lina.setE_STATUS(js.getString("E_STATUS"));
									}
									lin.setADVICEList(lina);
								}
							}
						}
						response.setHISTORYList(lin);
					}
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return response;
	}
	
	/**
	 * Used for code 214. Unlike most parsers here, item and CHILD fields are read with unguarded
	 * getString, so every PAGE item needs all eight keys and CHILD needs all six. A missing item
	 * key throws: items read so far stay in the list and CHILD is skipped.
	 */
	public JkxVaccinationPageResponse parserVaccinationData(String rsp){
		JkxVaccinationPageResponse response = new JkxVaccinationPageResponse();
		try{
			JSONObject jsonObject = new JSONObject(rsp);
			if(!jsonObject.isNull("PAGE")){
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				for(int i=0; i< jsonArray.length(); i++){
					JkxVaccinationResponse item = new JkxVaccinationResponse();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					item.setAGE(jsonObj.getString("AGE"));
					item.setDESC(jsonObj.getString("DESC"));
					item.setIS_INOCULATION(jsonObj.getString("IS_INOCULATION"));
					item.setNAME(jsonObj.getString("NAME"));
					item.setNUM(jsonObj.getString("NUM"));
					item.setTIME(jsonObj.getString("TIME"));
					item.setDISEASE(jsonObj.getString("DISEASE"));
					item.setURL(jsonObj.getString("URL"));
					response.setmList(item);
				}
			}
			
			// CHILD is a single object, not a list, and its fields go straight onto the page
			// response. A CHILD missing one key keeps every PAGE item but leaves the later CHILD
			// fields unset.
			if(!jsonObject.isNull("CHILD")){
				JSONObject jsonObj = jsonObject.getJSONObject("CHILD");
				response.setCHILD_AGE(jsonObj.getString("CHILD_AGE"));
				response.setCHILD_GENDER(jsonObj.getString("CHILD_GENDER"));
				response.setCHILD_NAME(jsonObj.getString("CHILD_NAME"));
				response.setCHILD_BIRTHDAY(jsonObj.getString("CHILD_BIRTHDAY"));
				response.setCHILD_IMG(jsonObj.getString("CHILD_IMG"));
				response.setCHILD_ID(jsonObj.getString("CHILD_ID"));
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return response;
	}
	
	/**
	 * Used for code 207. It has the shape and the partial-on-error handling of the blood-sugar
	 * parser, but stores four high bands (HEIGHT to HEIGHT3), CAUSE and their SAT_ percentages as
	 * plain strings instead of pie entries.
	 */
	private JkxBloodPressureStatisticResponse parserBloodPressureStatisticData(String rsp){
		JkxBloodPressureStatisticResponse response = new JkxBloodPressureStatisticResponse();
		try{
			JSONObject jsonObject = new JSONObject(rsp);
			if(!jsonObject.isNull("FLAT")){
				response.setFLAT(jsonObject.getString("FLAT"));
			}
			if(!jsonObject.isNull("CAUSE")){
				response.setCAUSE(jsonObject.getString("CAUSE"));
			}
			if(!jsonObject.isNull("NORMAL")){
				response.setNORMAL(jsonObject.getString("NORMAL"));
			}
			if(!jsonObject.isNull("HEIGHT")){
				response.setHEIGHT(jsonObject.getString("HEIGHT"));
			}
			if(!jsonObject.isNull("HEIGHT1")){
				response.setHEIGHT1(jsonObject.getString("HEIGHT1"));
			}
			if(!jsonObject.isNull("HEIGHT2")){
				response.setHEIGHT2(jsonObject.getString("HEIGHT2"));
			}
			if(!jsonObject.isNull("HEIGHT3")){
				response.setHEIGHT3(jsonObject.getString("HEIGHT3"));
			}
			if(!jsonObject.isNull("SAT_FLAT")){
				response.setSAT_FLAT(jsonObject.getString("SAT_FLAT"));
			}
			if(!jsonObject.isNull("SAT_CAUSE")){
				response.setSAT_CAUSE(jsonObject.getString("SAT_CAUSE"));
			}
			if(!jsonObject.isNull("SAT_NORMAL")){
				response.setSAT_NORMAL(jsonObject.getString("SAT_NORMAL"));
			}
			if(!jsonObject.isNull("SAT_HEIGHT")){
				response.setSAT_HEIGHT(jsonObject.getString("SAT_HEIGHT"));
			}
			if(!jsonObject.isNull("SAT_HEIGHT1")){
				response.setSAT_HEIGHT1(jsonObject.getString("SAT_HEIGHT1"));
			}
			if(!jsonObject.isNull("SAT_HEIGHT2")){
				response.setSAT_HEIGHT2(jsonObject.getString("SAT_HEIGHT2"));
			}
			if(!jsonObject.isNull("SAT_HEIGHT3")){
				response.setSAT_HEIGHT3(jsonObject.getString("SAT_HEIGHT3"));
			}
			// SBP reuses the before-series type and DBP the after-series type, so the two curves
			// share classes with the BEFORE and AFTER series of code 205.
			if(!jsonObject.isNull("SBP")){
				JSONArray jsonArray = jsonObject.getJSONArray("SBP");
				if(jsonArray!= null){
					for(int i=0; i< jsonArray.length(); i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						LineDataBeforeResponse lin = new LineDataBeforeResponse();
						if(!jo.isNull("TIME")){
							lin.setTIME(jo.getString("TIME"));
						}
						if(!jo.isNull("VALUE")){
							lin.setVALUE(jo.getString("VALUE"));
						}
						response.setSBPList(lin);
					}
				}
			}
			if(!jsonObject.isNull("DBP")){
				JSONArray jsonArray = jsonObject.getJSONArray("DBP");
				if(jsonArray!= null){
					for(int i=0; i< jsonArray.length(); i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						LineDataAFTERResponse lin = new LineDataAFTERResponse();
						if(!jo.isNull("TIME")){
							lin.setTIME(jo.getString("TIME"));
						}
						if(!jo.isNull("VALUE")){
							lin.setVALUE(jo.getString("VALUE"));
						}
						response.setDBPList(lin);
					}
				}
			}
			// The history entries are built the same way as in the blood-sugar parser, including
			// the forced IS_POPUPOUT value and nested ADVICES.
			if(!jsonObject.isNull("HISTORY")){
				JSONArray jsonArray = jsonObject.getJSONArray("HISTORY");
				if(jsonArray!= null){
					for(int i=0; i< jsonArray.length(); i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						HISTORYResponse lin = new HISTORYResponse();
						if(!jo.isNull("ID")){
							lin.setID(jo.getString("ID"));
						}
						if(!jo.isNull("DATE_TYPE")){
							lin.setDATE_TYPE(jo.getString("DATE_TYPE"));
						}
						if(!jo.isNull("MEMBER_ID")){
							lin.setMEMBER_ID(jo.getString("MEMBER_ID"));
						}
						if(!jo.isNull("TEST_TYPE")){
							lin.setTEST_TYPE(jo.getString("TEST_TYPE"));
						}
						if(!jo.isNull("TYPE")){
							lin.setTYPE(jo.getString("TYPE"));
						}
						if(!jo.isNull("TIME_SCOPE")){
							lin.setTIME_SCOPE(jo.getString("TIME_SCOPE"));
						}
						lin.setIS_POPUPOUT("false");
						if(!jo.isNull("ADVICES")){
							JSONArray jsa = jo.getJSONArray("ADVICES");
							if(jsa!= null){
								for(int j=0; j< jsa.length(); j++){
									JSONObject js = jsa.getJSONObject(j);
									ADVICEResponse lina = new ADVICEResponse();
									if(!js.isNull("D_ID")){
										lina.setD_ID(js.getString("D_ID"));
									}
									if(!js.isNull("D_NAME")){
										lina.setD_NAME(js.getString("D_NAME"));
									}
									if(!js.isNull("D_IMG")){
										lina.setD_IMG(js.getString("D_IMG"));
									}
									if(!js.isNull("ADVICE")){
										lina.setADVICE(js.getString("ADVICE"));
									}
									if(!js.isNull("E_STATUS")){
										lina.setE_STATUS(js.getString("E_STATUS"));
									}
									lin.setADVICEList(lina);
								}
							}
						}
						response.setHISTORYList(lin);
					}
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return response;
	}
	/**
	 * 查询我的评价
	 * 
	 */
	private JkxResponseBase parserQueryMyEvaluationDataData(String rsp) {
		// Used for code 155. Paging keys are PAGENO and PAGESIZE without underscores, so a
		// response carrying PAGE_NO leaves the paging fields unset. Any JSONException discards
		// everything and returns null, so a partial list is never delivered.
		JkxMyEvaluationDataResponse response = new JkxMyEvaluationDataResponse();
		try {
			JSONObject jsonObject = new JSONObject(rsp);
			if (!jsonObject.isNull("PAGENO")) {
				response.setmPageNo(jsonObject.getString("PAGENO"));
			}
			if (!jsonObject.isNull("PAGESIZE")) {
				response.setmPageSize(jsonObject.getString("PAGESIZE"));
			}
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					// Each PAGE entry copies up to twenty guarded doctor, rating and comment keys.
					// An absent key leaves that field unset without affecting the others.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jo = jsonArray.getJSONObject(i);
						JkxMyEvaluationItemResponse lin = new JkxMyEvaluationItemResponse();
						if (!jo.isNull("DOCTOR_NAME")) {
							lin.setDOCTOR_NAME(jo.getString("DOCTOR_NAME"));
						}
						if (!jo.isNull("HOS_ID")) {
							lin.setHOS_ID(jo.getString("HOS_ID"));
						}
						if (!jo.isNull("DOCTOR_TITLE")) {
							lin.setDOCTOR_TITLE(jo.getString("DOCTOR_TITLE"));
						}
						if (!jo.isNull("DOCTOR_PHOTO")) {
							lin.setDOCTOR_PHOTO(jo.getString("DOCTOR_PHOTO"));
						}
						if (!jo.isNull("DOCTOR_ID")) {
							lin.setDOCTOR_ID(jo.getString("DOCTOR_ID"));
						}
						if (!jo.isNull("DOCTOR_GENDER")) {
							lin.setDOCTOR_GENDER(jo.getString("DOCTOR_GENDER"));
						}
						if (!jo.isNull("DOCTOR_DESC")) {
							lin.setDOCTOR_DESC(jo.getString("DOCTOR_DESC"));
						}
						if (!jo.isNull("DOCTOR_DOMAIN")) {
							lin.setDOCTOR_DOMAIN(jo.getString("DOCTOR_DOMAIN"));
						}
						if (!jo.isNull("DOCTOR_SCORE")) {
							lin.setDOCTOR_SCORE(jo.getString("DOCTOR_SCORE"));
						}
						if (!jo.isNull("HOS_NAME")) {
							lin.setHOS_NAME(jo.getString("HOS_NAME"));
						}
						if (!jo.isNull("CATE_NAME")) {
							lin.setCATE_NAME(jo.getString("CATE_NAME"));
						}
						if (!jo.isNull("ISDIAGNOSIS")) {
							lin.setISDIAGNOSIS(jo.getString("ISDIAGNOSIS"));
						}
						if (!jo.isNull("RATE")) {
							lin.setRATE(jo.getString("RATE"));
						}
						if (!jo.isNull("DC_ID")) {
							lin.setDC_ID(jo.getString("DC_ID"));
						}
						if (!jo.isNull("COMMENT_TIME")) {
							lin.setCOMMENT_TIME(jo.getString("COMMENT_TIME"));
						}
						if (!jo.isNull("COMMENT_COTENT")) {
							lin.setCOMMENT_COTENT(jo.getString("COMMENT_COTENT"));
						}
						if (!jo.isNull("DC_RATE_SERVICE")) {
							lin.setDC_RATE_SERVICE(jo.getString("DC_RATE_SERVICE"));
						}
						if (!jo.isNull("DC_RATE_TRACK")) {
							lin.setDC_RATE_TRACK(jo.getString("DC_RATE_TRACK"));
						}
						if (!jo.isNull("DC_RATE_SKIL")) {
							lin.setDC_RATE_SKIL(jo.getString("DC_RATE_SKIL"));
						}
						if (!jo.isNull("DC_RATE_WAIT")) {
							lin.setDC_RATE_WAIT(jo.getString("DC_RATE_WAIT"));
						}
						if (!jo.isNull("PRODUCT_NAME")) {
							lin.setPRODUCT_NAME(jo.getString("PRODUCT_NAME"));
						}
						response.setMVALUATION(lin);
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	/**
	 * Used for codes 195 and 239. On a JSONException it only prints the trace and returns what it
	 * has read, so a bad body yields an empty or partial list, never null, unlike
	 * parserFamilyMemberData used for 251.
	 */
	private JkxResponseBase parseFamilyMemberData(String content) {
		JkxFamilyMemberListResponse mResult = new JkxFamilyMemberListResponse();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("COUNT")) {
				String count = json.getString("COUNT");
				mResult.setmCount(count);
			}
			if (!json.isNull("PAGE_NO")) {
				String pageno = json.getString("PAGE_NO");
				mResult.setmPageNo(pageno);
			}
			if (!json.isNull("PAGE_SIZE")) {
				String pagesize = json.getString("PAGE_SIZE");
				mResult.setmPageSize(pagesize);
			}
			if (!json.isNull("TOTAL_PAGE")) {
				String totalpage = json.getString("TOTAL_PAGE");
				mResult.setmTotalPage(totalpage);
			}
			// Members are appended in PAGE order with fourteen guarded fields each. The paging
			// values above are stored as text, with no check that PAGE's length matches PAGE_SIZE.
			if (!json.isNull("PAGE")) {
				JSONArray mStepObjs = json.getJSONArray("PAGE");
				if (mStepObjs != null) {
					for (int i = 0; i < mStepObjs.length(); i++) {
						JSONObject mStepJson = mStepObjs.getJSONObject(i);
						JkxFamilyMemberResponse mStep = new JkxFamilyMemberResponse();
						if (!mStepJson.isNull("ID")) {
							String id = mStepJson.getString("ID");
							mStep.setID(id);
						}
						if (!mStepJson.isNull("AGE")) {
							String age = mStepJson.getString("AGE");
							mStep.setAGE(age);
						}
						if (!mStepJson.isNull("MEMBER_NAME")) {
							String membername = mStepJson
									.getString("MEMBER_NAME");
							mStep.setMEMBER_NAME(membername);
						}
						if (!mStepJson.isNull("MOBILE")) {
							String mobile = mStepJson.getString("MOBILE");
							mStep.setMOBILE(mobile);
						}
						if (!mStepJson.isNull("SALUATION_ID")) {
							String saluation = mStepJson
									.getString("SALUATION_ID");
							mStep.setSALUATION_ID(saluation);
						}
						if (!mStepJson.isNull("SALUATION_NAME")) {
							String saluationname = mStepJson
									.getString("SALUATION_NAME");
							mStep.setSALUATION_NAME(saluationname);
						}
						if (!mStepJson.isNull("SFCODE")) {
							String sfcode = mStepJson.getString("SFCODE");
							mStep.setSFCODE(sfcode);
						}
						if (!mStepJson.isNull("SEX")) {
							String sex = mStepJson.getString("SEX");
							mStep.setSEX(sex);
						}
						if (!mStepJson.isNull("TYPE")) {
							String type = mStepJson.getString("TYPE");
							mStep.setTYPE(type);
						}
						if (!mStepJson.isNull("H_RECORD_SWITCH")) {
							String hrecordswitch = mStepJson
									.getString("H_RECORD_SWITCH");
							mStep.setH_RECORD_SWITCH(hrecordswitch);
						}
						if (!mStepJson.isNull("ADDRESS")) {
							String adderss = mStepJson.getString("ADDRESS");
							mStep.setADDRESS(adderss);
						}
						if (!mStepJson.isNull("BIRTHDAY")) {
							String birthday = mStepJson.getString("BIRTHDAY");
							mStep.setBIRTHDAY(birthday);
						}
						if (!mStepJson.isNull("M_SFCODE")) {
							String msfcode = mStepJson.getString("M_SFCODE");
							mStep.setM_SFCODE(msfcode);
						}
						if (!mStepJson.isNull("MEMBER_TYPE")) {
							String membertype = mStepJson
									.getString("MEMBER_TYPE");
							mStep.setMEMBER_TYPE(membertype);
						}
						mResult.setmList(mStep);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mResult;
	}

	/**
	 * Used for code 196. A paging header and a flat PAGE list of category entries with PCATE_
	 * fields. Like parseFamilyMemberData, it returns a possibly partial list on failure rather
	 * than null.
	 */
	private JkxResponseBase parsementData(String content) {
		JkxmentResponseList mResult = new JkxmentResponseList();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("COUNT")) {
				String count = json.getString("COUNT");
				mResult.setmCount(count);
			}
			if (!json.isNull("PAGE_NO")) {
				String pageno = json.getString("PAGE_NO");
				mResult.setmPageNo(pageno);
			}
			if (!json.isNull("PAGE_SIZE")) {
				String pagesize = json.getString("PAGE_SIZE");
				mResult.setmPageSize(pagesize);
			}
			if (!json.isNull("TOTAL_PAGE")) {
				String totalpage = json.getString("TOTAL_PAGE");
				mResult.setmTotalPage(totalpage);
			}
			if (!json.isNull("PAGE")) {
				JSONArray mStepObjs = json.getJSONArray("PAGE");
				if (mStepObjs != null) {
					for (int i = 0; i < mStepObjs.length(); i++) {
						JSONObject mStepJson = mStepObjs.getJSONObject(i);
						JkxmenResponse mStep = new JkxmenResponse();
						if (!mStepJson.isNull("PCATE_ID")) {
							String pcateid = mStepJson.getString("PCATE_ID");
							mStep.setPCATE_ID(pcateid);
						}
						if (!mStepJson.isNull("PCATE_NAME")) {
							String pcatename = mStepJson
									.getString("PCATE_NAME");
							mStep.setPCATE_NAME(pcatename);
						}
						if (!mStepJson.isNull("PCATE_PID")) {
							String pcatepid = mStepJson.getString("PCATE_PID");
							mStep.setPCATE_PID(pcatepid);
						}
						if (!mStepJson.isNull("PCATE_STATUS")) {
							String pcatestatus = mStepJson
									.getString("PCATE_STATUS");
							mStep.setPCATE_STATUS(pcatestatus);
						}
						if (!mStepJson.isNull("PCATE_DESC")) {
							String pcatedesc = mStepJson
									.getString("PCATE_DESC");
							mStep.setPCATE_DESC(pcatedesc);
						}
						if (!mStepJson.isNull("PCATE_SUB")) {
							String pcatesub = mStepJson.getString("PCATE_SUB");
							mStep.setPCATE_SUB(pcatesub);
						}
						mResult.setmList(mStep);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mResult;
	}

	/**
	 * Used for code 153. mResponse is typed as the base class and cast at each setter. The casts
	 * hold because it is created as JkxUserEvaluationDataResponse, and a JSONException replaces
	 * the whole result with null.
	 */
	private JkxResponseBase parserQueryEvaluationDataData(String content) {
		JkxResponseBase mResponse = new JkxUserEvaluationDataResponse();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("PAGENO")) {
				String pageno = json.getString("PAGENO");
				((JkxUserEvaluationDataResponse) mResponse).setmPageNo(pageno);
			}
			if (!json.isNull("PAGESIZE")) {
				String pagesize = json.getString("PAGESIZE");
				((JkxUserEvaluationDataResponse) mResponse)
						.setmPageSize(pagesize);
			}

			if (!json.isNull("PAGE")) {
				JSONArray mPageObjs = json.getJSONArray("PAGE");
				if (mPageObjs != null) {
					for (int i = 0; i < mPageObjs.length(); i++) {
						JSONObject mPageJson = mPageObjs.getJSONObject(i);
						JkxUserEvaluationNewResponse
								mEvaluationnewData = new JkxUserEvaluationNewResponse();

						if (!mPageJson.isNull("RESIDENT_MOBILE")) {
							mEvaluationnewData.setRESIDENT_MOBILE(mPageJson
									.getString("RESIDENT_MOBILE"));
						}

						if (!mPageJson.isNull("ISDIAGNOSIS")) {
							mEvaluationnewData.setISDIAGNOSIS(mPageJson
									.getString("ISDIAGNOSIS"));
						}

						if (!mPageJson.isNull("RATE")) {
							mEvaluationnewData.setRATE(mPageJson
									.getString("RATE"));
						}

						if (!mPageJson.isNull("SYNTHETICAL_SCORE")) {
							mEvaluationnewData
									.setSYNTHETICAL_SCORE(mPageJson
											.getString("SYNTHETICAL_SCORE"));
						}

						// COMMENT_DATE is stored through setCOMMENT_TIME, and no COMMENT_TIME key
						// is read, so a server sending COMMENT_TIME leaves the field empty.
						if (!mPageJson.isNull("COMMENT_DATE")) {
							mEvaluationnewData.setCOMMENT_TIME(mPageJson
									.getString("COMMENT_DATE"));
						}

						if (!mPageJson.isNull("COMMENT_COTENT")) {
							mEvaluationnewData.setCOMMENT_COTENT(mPageJson
									.getString("COMMENT_COTENT"));
						}

						((JkxUserEvaluationDataResponse) mResponse)
								.setMVALUATION(mEvaluationnewData);
					}
				}
			}
		} catch (JSONException e) {
			mResponse = null;
		}
		return mResponse;
	}

	/**
	 * Used for codes 152 and 154. Six counters are stored as strings with no arithmetic or range
	 * check, and the result is null on any JSONException.
	 */
	private JkxResponseBase parserQueryEvaluationNumberData(String content) {
		JkxResponseBase mResponse = new JkxUserEvaluationNumberResponse();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("RECOMMENDATION")) {
				((JkxUserEvaluationNumberResponse) mResponse)
						.setRECOMMENDATION(json.getString("RECOMMENDATION"));
			}
			if (!json.isNull("TOTAL_ITME")) {
				((JkxUserEvaluationNumberResponse) mResponse)
						.setTOTAL_ITME(json.getString("TOTAL_ITME"));
			}
			if (!json.isNull("DIAGNOSIS_ITEM")) {
				((JkxUserEvaluationNumberResponse) mResponse)
						.setDIAGNOSIS_ITEM(json.getString("DIAGNOSIS_ITEM"));
			}
			// The key GOOD_COMMENT_ITEM is stored through setGOOD_COMMENT_ITEMS. The setter and
			// the key differ by the final S.
			if (!json.isNull("GOOD_COMMENT_ITEM")) {
				((JkxUserEvaluationNumberResponse) mResponse)
						.setGOOD_COMMENT_ITEMS(json
								.getString("GOOD_COMMENT_ITEM"));
			}
			if (!json.isNull("MIDDLE_COMMENT_ITEM")) {
				((JkxUserEvaluationNumberResponse) mResponse)
						.setMIDDLE_COMMENT_ITEM(json
								.getString("MIDDLE_COMMENT_ITEM"));
			}
			if (!json.isNull("BAD_COMMENT_ITEM")) {
				((JkxUserEvaluationNumberResponse) mResponse)
						.setBAD_COMMENT_ITEM(json
								.getString("BAD_COMMENT_ITEM"));
			}
		} catch (JSONException e) {
			mResponse = null;
		}
		return mResponse;
	}

	/**
	 * Used for code 151. It reads the same single-comment keys as one item of the 153 list, plus
	 * TOTAL_ITME, but from the top-level object rather than from a PAGE array.
	 */
	private JkxResponseBase parserQueryNewEvaluationData(String content) {
		JkxResponseBase mResponse = new JkxUserEvaluationNewResponse();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("TOTAL_ITME")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setTOTAL_ITME(json.getString("TOTAL_ITME"));
			}

			if (!json.isNull("RESIDENT_MOBILE")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setRESIDENT_MOBILE(json.getString("RESIDENT_MOBILE"));
			}

			if (!json.isNull("ISDIAGNOSIS")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setISDIAGNOSIS(json.getString("ISDIAGNOSIS"));
			}

			if (!json.isNull("RATE")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setRATE(json.getString("RATE"));
			}

			if (!json.isNull("SYNTHETICAL_SCORE")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setSYNTHETICAL_SCORE(json
								.getString("SYNTHETICAL_SCORE"));
			}

			if (!json.isNull("COMMENT_DATE")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setCOMMENT_TIME(json.getString("COMMENT_DATE"));
			}

			if (!json.isNull("COMMENT_COTENT")) {
				((JkxUserEvaluationNewResponse) mResponse)
						.setCOMMENT_COTENT(json.getString("COMMENT_COTENT"));
			}
		} catch (JSONException e) {
			mResponse = null;
		}
		return mResponse;
	}

	/**
	 * Used for code 132. MSG_TYPE decides how MSG_TEXT is read: "21" holds one wrapped JSON
	 * object, "22" holds a JSON array of articles, and any other type keeps MSG_TEXT as plain text
	 * with MSG_URL and MSG_ID. A JSONException anywhere, including inside MSG_TEXT, turns the
	 * whole result into null.
	 */
	private JkxResponseBase parserSystemMessageData(String content) {
		JkxResponseBase mResponse = new JkxSystemMessageResponseList();
		try {

			JSONObject json = new JSONObject(content);
			if (!json.isNull("PAGE")) {
				JSONArray mPageObjs = json.getJSONArray("PAGE");
				if (mPageObjs != null) {
					for (int i = 0; i < mPageObjs.length(); i++) {
						JSONObject mPageJson = mPageObjs.getJSONObject(i);
						JkxSystemMessageResponse mSystemMessageData = new JkxSystemMessageResponse();
						// An item without MSG_TYPE takes none of the branches below and is still
						// added, with every field unset.
						if (!mPageJson.isNull("MSG_TYPE")) {
							String msgtype = mPageJson.getString("MSG_TYPE");
							mSystemMessageData.setMSG_TYPE(msgtype);
							
							// Types 21 and 22 read only MSG_CTIME1 and the article data. MSG_ID
							// and MSG_URL are read only in the plain branch, so article messages
							// carry no message ID.
							if (msgtype.equals("21")) {		
								if (!mPageJson.isNull("MSG_CTIME1")) {
									mSystemMessageData
									.setMSG_CTIME(mPageJson
											.getString("MSG_CTIME1"));
								}
								if (!mPageJson.isNull("MSG_TEXT")) {
									String msgtext = mPageJson.getString("MSG_TEXT");
									if(msgtext != null) {
	// MSG_TEXT carries the object wrapped in one extra character on each side
	String realWebJson = msgtext.substring(1, msgtext.length()-1);
		// Trace: a MSG_TEXT of length 2 leaves an empty string here, which the JSONObject
		// constructor rejects, and the whole result becomes null. A length below 2 makes substring
		// throw StringIndexOutOfBoundsException, which the JSONException catch below does not
		// handle.
		JSONObject jo = new JSONObject(realWebJson);
		JkxSystemMessageChildResponse child = new JkxSystemMessageChildResponse();
		if (!jo.isNull("URL")) {
			child.setURL(jo.getString("URL"));
		}
		if (!jo.isNull("ARTICLE_ID")) {
			child.setARTICLE_ID(jo.getString("ARTICLE_ID"));
		}
		if (!jo.isNull("ARTICLE_TITLE")) {
			child.setARTICLE_TITLE(jo.getString("ARTICLE_TITLE"));
		}
		if (!jo.isNull("ARTICLE_CONTENT")) {
			child.setARTICLE_CONTENT(jo.getString("ARTICLE_CONTENT"));
		}
		if (!jo.isNull("ARTICLE_IMAGE")) {
			child.setARTICLE_IMAGE(jo.getString("ARTICLE_IMAGE"));
		}
		if (!jo.isNull("ARTICLE_IMAGE1")) {
			child.setARTICLE_IMAGE1(jo.getString("ARTICLE_IMAGE1"));
		}

		if (!jo.isNull("ARTICLE_IMAGE2")) {
			child.setARTICLE_IMAGE2(jo.getString("ARTICLE_IMAGE2"));
		}
		mSystemMessageData.setMessageTwo(child);
	}
								}
							} else if (msgtype.equals("22")) {								
								if (!mPageJson.isNull("MSG_CTIME1")) {
									mSystemMessageData
									.setMSG_CTIME(mPageJson
											.getString("MSG_CTIME1"));
								}								
								
								if (!mPageJson.isNull("MSG_TEXT")) {
									String msgtext = mPageJson.getString("MSG_TEXT");
									if(msgtext != null) {
									// Each array element becomes one child, appended through
									// setMessageThreeList in array order. Unlike type 21,
									// ARTICLE_CONTENT is not read for these children.
									JSONArray mAricleStepObjs = new JSONArray(msgtext);
									if (mAricleStepObjs != null) {
									for (int t = 0; t < mAricleStepObjs.length(); t++) {
									JSONObject mAricleStepJson = mAricleStepObjs.getJSONObject(t);
									JkxSystemMessageChildResponse child = new JkxSystemMessageChildResponse();
								if (!mAricleStepJson.isNull("URL")) {
									child.setURL(mAricleStepJson.getString("URL"));
								}
								if (!mAricleStepJson.isNull("ARTICLE_ID")) {
									child.setARTICLE_ID(mAricleStepJson.getString("ARTICLE_ID"));
								}
								if (!mAricleStepJson.isNull("ARTICLE_TITLE")) {
									child.setARTICLE_TITLE(mAricleStepJson.getString("ARTICLE_TITLE"));
								}
								
								if (!mAricleStepJson.isNull("ARTICLE_IMAGE")) {
									child.setARTICLE_IMAGE(mAricleStepJson.getString("ARTICLE_IMAGE"));
								}
								if (!mAricleStepJson.isNull("ARTICLE_IMAGE1")) {
									child.setARTICLE_IMAGE1(mAricleStepJson.getString("ARTICLE_IMAGE1"));
								}
								if (!mAricleStepJson.isNull("ARTICLE_IMAGE2")) {
									child.setARTICLE_IMAGE2(mAricleStepJson.getString("ARTICLE_IMAGE2"));
								}
								mSystemMessageData.setMessageThreeList(child);
							}
						}
					}
								}
							} else {
								if (!mPageJson.isNull("MSG_TEXT")) {
									mSystemMessageData
									.setMSG_TEXT(mPageJson
											.getString("MSG_TEXT"));
								}
								if (!mPageJson.isNull("MSG_CTIME1")) {
									mSystemMessageData
									.setMSG_CTIME(mPageJson
											.getString("MSG_CTIME1"));
								}
								if (!mPageJson.isNull("MSG_URL")) {
									mSystemMessageData
									.setMSG_URL(mPageJson
											.getString("MSG_URL"));
								}
								if (!mPageJson.isNull("MSG_ID")) {
									mSystemMessageData
									.setMSG_ID(mPageJson
											.getString("MSG_ID"));
								}
							}
						}
						((JkxSystemMessageResponseList) mResponse)
						.setmList(mSystemMessageData);
					}
				}
			}
		} catch (JSONException e) {
			mResponse = null;
		}
		return mResponse;

	}

	/**
	 * Used for code 159. Entries use SHOP_-prefixed keys with C_ID and TARGET_NAME, and a
	 * JSONException turns the whole list into null.
	 */
	private JkxResponseBase parserCollectHospitalListData(String content) {
		JkxSelectCollectHospitalResponseList mResult = new JkxSelectCollectHospitalResponseList();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("COUNT")) {
				String count = json.getString("COUNT");
				mResult.setmCount(count);
			}
			if (!json.isNull("PAGE_NO")) {
				String pageno = json.getString("PAGE_NO");
				mResult.setmPageNo(pageno);
			}
			if (!json.isNull("PAGE_SIZE")) {
				String pagesize = json.getString("PAGE_SIZE");
				mResult.setmPageSize(pagesize);
			}
			if (!json.isNull("TOTAL_PAGE")) {
				String totalpage = json.getString("TOTAL_PAGE");
				mResult.setmTotalPage(totalpage);
			}
			if (!json.isNull("PAGE")) {
				JSONArray mPageObjs = json.getJSONArray("PAGE");
				if (mPageObjs != null) {
					for (int i = 0; i < mPageObjs.length(); i++) {
						JSONObject mPageJson = mPageObjs.getJSONObject(i);
						JkxSelectCollectHospitalResponse mstep = new JkxSelectCollectHospitalResponse();
						if (!mPageJson.isNull("C_ID")) {
							String cid = mPageJson.getString("C_ID");
							mstep.setmC_ID(cid);
						}
						if (!mPageJson.isNull("TARGET_NAME")) {
							String targetname = mPageJson
									.getString("TARGET_NAME");
							mstep.setmTargetName(targetname);
						}
						if (!mPageJson.isNull("SHOP_PROVINCE")) {
							String shopprovince = mPageJson
									.getString("SHOP_PROVINCE");
							mstep.setmShop_Province(shopprovince);
						}
						if (!mPageJson.isNull("SHOP_SCORE")) {
							String shopscore = mPageJson
									.getString("SHOP_SCORE");
							mstep.setmShop_Score(shopscore);
						}
						if (!mPageJson.isNull("SHOP_DESC")) {
							String shopdesc = mPageJson.getString("SHOP_DESC");
							mstep.setmShop_Desc(shopdesc);
						}
						if (!mPageJson.isNull("SHOP_DESC")) {
							String shopdesc = mPageJson.getString("SHOP_DESC");
							mstep.setmShop_Desc(shopdesc);
						}
						if (!mPageJson.isNull("SHOP_PIC")) {
							String shoppic = mPageJson.getString("SHOP_PIC");
							mstep.setmShop_Pic(shoppic);
						}
						if (!mPageJson.isNull("SHOP_LONGITUDE")) {
							String shoplongitude = mPageJson
									.getString("SHOP_LONGITUDE");
							mstep.setmShop_Longitude(shoplongitude);
						}
						if (!mPageJson.isNull("SHOP_LATITUDE")) {
							String shoplatitude = mPageJson
									.getString("SHOP_LATITUDE");
							mstep.setmShop_Latitude(shoplatitude);
						}
						if (!mPageJson.isNull("SHOP_ID")) {
							String shopid = mPageJson.getString("SHOP_ID");
							mstep.setmShop_ID(shopid);
						}
						if (!mPageJson.isNull("SHOP_PROFESSIONAL_FILED")) {
							String shopprofessionalfiled = mPageJson
									.getString("SHOP_PROFESSIONAL_FILED");
							mstep.setmShop_Professional_Filed(shopprofessionalfiled);
						}
						if (!mPageJson.isNull("SHOP_LEVEL")) {
							String shoplevel = mPageJson
									.getString("SHOP_LEVEL");
							mstep.setmShop_Level(shoplevel);
						}
						if (!mPageJson.isNull("SHOP_DISTANCE")) {
							String shopdistance = mPageJson
									.getString("SHOP_DISTANCE");
							mstep.setmShop_Distance(shopdistance);
						}
						mResult.setmListJg(mstep);
					}
				}
			}
		} catch (JSONException e) {
			mResult = null;
		}
		return mResult;
	}

	/**
	 * Used for code 103. Version fields, AV_ISMAJOR included, stay strings, so any comparison or
	 * update decision happens in the caller. The result is null on JSONException.
	 */
	private JkxResponseBase parserUpdateAppData(String content) {
		JkxResponseBase mUpdateApp = new JkxUpdateAppResponse();
		try {
			JSONObject json = new JSONObject(content);
			if (!json.isNull("APP_NAME")) {
				((JkxUpdateAppResponse) mUpdateApp).setmAppName(json
						.getString("APP_NAME"));
			}

			if (!json.isNull("AV_VERSION")) {
				((JkxUpdateAppResponse) mUpdateApp).setmAvVersion(json
						.getString("AV_VERSION"));
			}

			if (!json.isNull("AV_ISMAJOR")) {
				((JkxUpdateAppResponse) mUpdateApp).setmAvIsMajor(json
						.getString("AV_ISMAJOR"));
			}

			if (!json.isNull("AV_URL")) {
				((JkxUpdateAppResponse) mUpdateApp).setmAvUrl(json
						.getString("AV_URL"));
			}

			if (!json.isNull("AV_TEXT")) {
				((JkxUpdateAppResponse) mUpdateApp).setmAvText(json
						.getString("AV_TEXT"));
			}

			if (!json.isNull("AV_CTIME")) {
				((JkxUpdateAppResponse) mUpdateApp).setmAvCTime(json
						.getString("AV_CTIME"));
			}

			if (!json.isNull("AV_RESOURCE")) {
				((JkxUpdateAppResponse) mUpdateApp).setAV_RESOURCE(json
						.getString("AV_RESOURCE"));
			}
		} catch (JSONException e) {
			mUpdateApp = null;
		}
		return mUpdateApp;
	}

	// 电子病历解析
	private JkxResponseBase parserDzblData(String data) {
		// Used for code 131. Each PAGE item keeps five C_ fields, and a JSONException turns the
		// whole list into null.
		JkxHealthDzblListResponse response = new JkxHealthDzblListResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject host = jsonArray.getJSONObject(i);
						JkxHealthDzblResponse bglist = new JkxHealthDzblResponse();
						if (!host.isNull("C_SOURCE")) {
							bglist.setC_SOURCE(host.getString("C_SOURCE"));
						}
						if (!host.isNull("C_STATUS")) {
							bglist.setC_STATUS(host.getString("C_STATUS"));
						}
						if (!host.isNull("C_NAME")) {
							bglist.setC_NAME(host.getString("C_NAME"));
						}
						if (!host.isNull("C_CTIME")) {
							bglist.setC_CTIME(host.getString("C_CTIME"));
						}
						if (!host.isNull("C_URL")) {
							bglist.setC_URL(host.getString("C_URL"));
						}
						response.setmList(bglist);
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 加为好友解析
	private JkxResponseBase parserAddFriendInfoData(String data) {
		// Used for code 126. Only FRIEND_ID is kept. A JSON body without it still returns an empty
		// response, while a body that is not JSON returns null.
		JkxAddFriendResponse response = new JkxAddFriendResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("FRIEND_ID")) {
				response.setFRIEND_ID(jsonObject.getString("FRIEND_ID"));
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 确认下单功能解析
	private JkxResponseBase parserOrderConfirmData(String data) {
		// Used for code 121. HOS_NAME is stored with setSHOP_NAME, so the confirmation exposes the
		// hospital name through its shop-name field.
		JkxOrderConfirmResponse response = new JkxOrderConfirmResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("ORDER_ID")) {
				response.setORDER_ID(jsonObject.getString("ORDER_ID"));
			}
			if (!jsonObject.isNull("PI_NUM")) {
				response.setPI_NUM(jsonObject.getString("PI_NUM"));
			}
			if (!jsonObject.isNull("IN_STIME")) {
				response.setIN_STIME(jsonObject.getString("IN_STIME"));
			}
			if (!jsonObject.isNull("IN_ETIME")) {
				response.setIN_ETIME(jsonObject.getString("IN_ETIME"));
			}
			if (!jsonObject.isNull("HOS_NAME")) {
				response.setSHOP_NAME(jsonObject.getString("HOS_NAME"));
			}
			if (!jsonObject.isNull("PCATE_NAME")) {
				response.setPCATE_NAME(jsonObject.getString("PCATE_NAME"));
			}
			if (!jsonObject.isNull("PRODUCT_NAME")) {
				response.setPRODUCT_NAME(jsonObject.getString("PRODUCT_NAME"));
			}
			if (!jsonObject.isNull("ORDER_NUM")) {
				response.setORDER_NUM(jsonObject.getString("ORDER_NUM"));
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 查询号源数据解析
	private JkxResponseBase parserQueryHyData(String data) {
		// Used for code 120. S_DATE, not PRODUCT_TIME, fills PRODUCT_TIME here, while the 157
		// parser below reads PRODUCT_TIME directly. The result is null on JSONException.
		JkxQueryHyResponseList response = new JkxQueryHyResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject host = jsonArray.getJSONObject(i);
						JkxHyResponse hylist = new JkxHyResponse();
						if (!host.isNull("PRODUCT_ID")) {
							hylist.setPRODUCT_ID(host.getString("PRODUCT_ID"));
						}
						if (!host.isNull("PRODUCT_NAME")) {
							hylist.setPRODUCT_NAME(host
									.getString("PRODUCT_NAME"));
						}
						if (!host.isNull("IN_CTY")) {
							hylist.setIN_CTY(host.getString("IN_CTY"));
						}
						if (!host.isNull("IN_SURPLUS")) {
							hylist.setIN_SURPLUS(host.getString("IN_SURPLUS"));
						}
						if (!host.isNull("IN_STATUS")) {
							hylist.setIN_STATUS(host.getString("IN_STATUS"));
						}
						if (!host.isNull("PCATE_NAME")) {
							hylist.setPCATE_NAME(host.getString("PCATE_NAME"));
						}
						if (!host.isNull("PRODUCT_DESC")) {
							hylist.setPRODUCT_DESC(host
									.getString("PRODUCT_DESC"));
						}
						if (!host.isNull("PRODUCT_PRICE")) {
							hylist.setPRODUCT_PRICE(host
									.getString("PRODUCT_PRICE"));
						}
						if (!host.isNull("PRODUCT_EXT")) {
							hylist.setPRODUCT_EXT(host.getString("PRODUCT_EXT"));
						}
						if (!host.isNull("S_DATE")) {
							hylist.setPRODUCT_TIME(host.getString("S_DATE"));
						}
						if(!host.isNull("PRODUCT_PERIOD")){
							hylist.setPRODUCT_PERIOD(host.getString("PRODUCT_PERIOD"));
						}
						response.setmList(hylist);
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 查询号源时段数据解析
	private JkxResponseBase parserQueryHyDataTime(String data) {
		// Used for code 157. It builds the same item type as 120, plus PRODUCT_PERIOD2, and stores
		// the top-level PERIOD_STATUS on the list itself.
		JkxQueryHyResponseList response = new JkxQueryHyResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("PERIOD_STATUS")) {
				response.setmPeriodStatus(jsonObject.getString("PERIOD_STATUS"));
			}
			
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject host = jsonArray.getJSONObject(i);
						JkxHyResponse hylist = new JkxHyResponse();
						if (!host.isNull("PRODUCT_ID")) {
							hylist.setPRODUCT_ID(host.getString("PRODUCT_ID"));
						}
						if (!host.isNull("PRODUCT_NAME")) {
							hylist.setPRODUCT_NAME(host
									.getString("PRODUCT_NAME"));
						}
						if (!host.isNull("IN_CTY")) {
							hylist.setIN_CTY(host.getString("IN_CTY"));
						}
						if (!host.isNull("IN_SURPLUS")) {
							hylist.setIN_SURPLUS(host.getString("IN_SURPLUS"));
						}
						
						if (!host.isNull("PCATE_NAME")) {
							hylist.setPCATE_NAME(host.getString("PCATE_NAME"));
						}
						if (!host.isNull("PRODUCT_DESC")) {
							hylist.setPRODUCT_DESC(host
									.getString("PRODUCT_DESC"));
						}
						if (!host.isNull("PRODUCT_PRICE")) {
							hylist.setPRODUCT_PRICE(host
									.getString("PRODUCT_PRICE"));
						}
						if (!host.isNull("PRODUCT_EXT")) {
							hylist.setPRODUCT_EXT(host.getString("PRODUCT_EXT"));
						}
						if (!host.isNull("PRODUCT_TIME")) {
							hylist.setPRODUCT_TIME(host.getString("PRODUCT_TIME"));
						}
						if(!host.isNull("PRODUCT_PERIOD")){
							hylist.setPRODUCT_PERIOD(host.getString("PRODUCT_PERIOD"));
						}
						if(!host.isNull("PRODUCT_PERIOD2")){
							hylist.setPRODUCT_PERIOD2(host.getString("PRODUCT_PERIOD2"));
						}
						
						if (!host.isNull("IN_STATUS")) {
							hylist.setIN_STATUS(host.getString("IN_STATUS"));
						}
					
						
						response.setmList(hylist);
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 科室对应解析返回
	private JkxResponseBase parserQueryDepartmentData(String data) {
		// Used for code 119. A standard paging header and items with six PCATE_ fields, null on
		// JSONException.
		JkxQueryDepartmentResponseList response = new JkxQueryDepartmentResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("PAGE_NO")) {
				response.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if (!jsonObject.isNull("COUNT")) {
				response.setmCount(jsonObject.getString("COUNT"));
			}
			if (!jsonObject.isNull("PAGE_SIZE")) {
				response.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if (!jsonObject.isNull("TOTAL_PAGE")) {
				response.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject host = jsonArray.getJSONObject(i);
						JkxDepartmentResponse department = new JkxDepartmentResponse();
						if (!host.isNull("PCATE_PID")) {
							department.setPCATE_PID(host.getString("PCATE_PID"));
						}
						if (!host.isNull("PCATE_SUB")) {
							department.setPCATE_SUB(host.getString("PCATE_SUB"));
						}
						if (!host.isNull("PCATE_STATUS")) {
							department.setPCATE_STATUS(host
									.getString("PCATE_STATUS"));
						}
						if (!host.isNull("PCATE_DESC")) {
							department.setPCATE_DESC(host
									.getString("PCATE_DESC"));
						}
						if (!host.isNull("PCATE_NAME")) {
							department.setPCATE_NAME(host
									.getString("PCATE_NAME"));
						}
						if (!host.isNull("PCATE_ID")) {
							department.setPCATE_ID(host.getString("PCATE_ID"));
						}
						response.setmList(department);
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 医院详情解析
	private JkxResponseBase parserQueryHospitalXqData(String data) {
		// Used for code 118. IS_COLLECTION is read at the top level, and PAGE holds display blocks
		// of TITLE, TYPE, URL and IMG.
		JkxQueryHospitalXqResponse response = new JkxQueryHospitalXqResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("IS_COLLECTION")) {
				response.setIS_COLLECTION(jsonObject
						.getString("IS_COLLECTION"));
			}
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject host = jsonArray.getJSONObject(i);
						HospitalXq bean = new HospitalXq();
						if (!host.isNull("TITLE")) {
							bean.setTITLE(host.getString("TITLE"));
						}
						if (!host.isNull("TYPE")) {
							bean.setTYPE(host.getString("TYPE"));
						}
						if (!host.isNull("URL")) {
							bean.setURL(host.getString("URL"));
						}
						if (!host.isNull("IMG")) {
							bean.setIMG(host.getString("IMG"));
						}
						response.setmHospitalXqList(bean);
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 最新资讯数据解析
	private JkxResponseBase parserQueryNewData(String data) {
		// Used for code 117. Article items with six guarded keys behind a paging header, null on
		// JSONException.
		JkxQueryNewInfoResponseList response = new JkxQueryNewInfoResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("COUNT")) {
				response.setCOUNT(jsonObject.getString("COUNT"));
			}
			if (!jsonObject.isNull("PAGE_NO")) {
				response.setPAGE_NO(jsonObject.getString("PAGE_NO"));
			}
			if (!jsonObject.isNull("PAGE_SIZE")) {
				response.setPAGE_SIZE(jsonObject.getString("PAGE_SIZE"));
			}
			if (!jsonObject.isNull("TOTAL_PAGE")) {
				response.setTOTAL_PAGE(jsonObject.getString("TOTAL_PAGE"));
			}
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					// The length is read once before the loop. Each element must be an object, or
					// getJSONObject throws and the whole list becomes null.
					int len = jsonArray.length();
					for (int i = 0; i < len; i++) {
						JSONObject host = jsonArray.getJSONObject(i);
						if (host != null) {
							JkxQueryNewInfoResponse news = new JkxQueryNewInfoResponse();
							if (!host.isNull("ARTICLE_ID")) {
								news.setARTICLE_ID(host.getString("ARTICLE_ID"));
							}
							if (!host.isNull("ARTICLE_TITLE")) {
								news.setARTICLE_TITLE(host
										.getString("ARTICLE_TITLE"));
							}
							if (!host.isNull("ARTICLE_IMG")) {
								news.setARTICLE_IMG(host
										.getString("ARTICLE_IMG"));
							}
							if (!host.isNull("ARTICLE_CTIME")) {
								news.setARTICLE_CTIME(host
										.getString("ARTICLE_CTIME"));
							}
							if (!host.isNull("ARTICLE_DESC")) {
								news.setARTICLE_DESC(host
										.getString("ARTICLE_DESC"));
							}
							if (!host.isNull("ARTICLE_URL")) {
								news.setARTICLE_URL(host
										.getString("ARTICLE_URL"));
							}
							response.setmList(news);
						}
					}
				}
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 登录解析返回
	private JkxResponseBase parserLoginData(String data) {
		// Used for code 104. Session and identity fields plus a CARDS array, with SFCODE stored as
		// the ID-card value. A JSONException returns null, so a login body that is not JSON
		// reaches onResult as null.
		JkxLoginAppResponse response = new JkxLoginAppResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("RESIDENT_ID")) {
				response.setResidentId(jsonObject.getString("RESIDENT_ID"));
			}
			if (!jsonObject.isNull("SESSION_ID")) {
				response.setmSessionId(jsonObject.getString("SESSION_ID"));
			}
			if (!jsonObject.isNull("NAME")) {
				response.setmName(jsonObject.getString("NAME"));
			}
			if (!jsonObject.isNull("SFCODE")) {
				response.setmIDCard(jsonObject.getString("SFCODE"));
			}
			if (!jsonObject.isNull("FAMILY_ID")) {
				response.setFamlyId(jsonObject.getString("FAMILY_ID"));
			}
			if (!jsonObject.isNull("HEALTH_RECORD_ID")) {
				response.setHealthRecordId(jsonObject.getString("HEALTH_RECORD_ID"));
			}
			if (!jsonObject.isNull("IS_REGISTERIM")) {
				response.setIS_REGISTERIM(jsonObject.getString("IS_REGISTERIM"));
			}
			// Each card contributes up to six guarded fields. The cards are appended in array
			// order to the login response's own list.
			if (!jsonObject.isNull("CARDS")) {
				JSONArray jsonArray = jsonObject.getJSONArray("CARDS");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonobject1 = jsonArray.getJSONObject(i);
						JkxCardsInfoResponse links = new JkxCardsInfoResponse();
						if (!jsonobject1.isNull("CODE")) {
							links.setmCODE(jsonobject1.getString("CODE"));
						}
						if (!jsonobject1.isNull("TYPE")) {
							links.setmTYPE(jsonobject1.getString("TYPE"));
						}
						if (!jsonobject1.isNull("STATUS")) {
							links.setmSTATUS((jsonobject1.getString("STATUS")));
						}
						if (!jsonobject1.isNull("STATUS_NAME")) {
							links.setmSTATUS_NAME(jsonobject1.getString("STATUS_NAME"));
						}
						if (!jsonobject1.isNull("MAKEDATE")) {
							links.setMAKEDATE(jsonobject1.getString("MAKEDATE"));
						}
						if (!jsonobject1.isNull("EXPDATE")) {
							links.setEXPDATE(jsonobject1.getString("EXPDATE"));
						}
						response.setmList(links);
					}
				}
			}

		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	// 注册解析返回
	private JkxResponseBase parserRegistData(String data) {
		// Used for code 105. It echoes NAME, SFCODE and PASSWORD from the response into the
		// result, null on JSONException.
		JkxRegistAppResponse response = new JkxRegistAppResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("NAME")) {
				response.setmNAME(jsonObject.getString("NAME"));
			}
			if (!jsonObject.isNull("SFCODE")) {
				response.setmSFCODE(jsonObject.getString("SFCODE"));
			}
			if (!jsonObject.isNull("PASSWORD")) {
				response.setmPASSWORD(jsonObject.getString("PASSWORD"));
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

	/**
	 * Used for code 108. SHOP_LONGITUDE and SHOP_LATITUDE are stored as the order's own
	 * coordinates, and the whole list is null on JSONException.
	 */
	private JkxResponseBase parserAllOrderData(String jsonString) {
		JSONObject jsonObject = null;
		JkxAllOrderResponseList responseList = new JkxAllOrderResponseList();
		try {
			jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("COUNT")){
				responseList.setmCount(jsonObject.getString("COUNT"));
			}
			if(!jsonObject.isNull("PAGE_NO")){
				responseList.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if(!jsonObject.isNull("PAGE_SIZE")){
				responseList.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if(!jsonObject.isNull("TOTAL_PAGE")){
				responseList.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}
			if(!jsonObject.isNull("PAGE")){
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tmpObject = jsonArray.getJSONObject(i);
						JkxAllOrderResponse orderResponse = new JkxAllOrderResponse();
						if(!tmpObject.isNull("ORDER_ID")){
							orderResponse.setmOrderId(tmpObject.getString("ORDER_ID"));
						}
						if(!tmpObject.isNull("ORDER_STATUS")){
							orderResponse.setmOrderStatus(tmpObject.getString("ORDER_STATUS"));
						}
						if(!tmpObject.isNull("ORDER_FLOW")){
							orderResponse.setmOrderFlow(tmpObject.getString("ORDER_FLOW"));
						}
						if(!tmpObject.isNull("HOS_ID")){
							orderResponse.setmHospitalId(tmpObject.getString("HOS_ID"));
						}
						if(!tmpObject.isNull("HOS_NAME")){
							orderResponse.setmHospitalName(tmpObject.getString("HOS_NAME"));
						}
						if(!tmpObject.isNull("PCATE_NAME")){
							orderResponse.setmPcateName(tmpObject.getString("PCATE_NAME"));
						}
						if(!tmpObject.isNull("PRODUCT_ID")){
							orderResponse.setmProductId(tmpObject.getString("PRODUCT_ID"));
						}
						if(!tmpObject.isNull("PRODUCT_NAME")){
							orderResponse.setmProductName(tmpObject.getString("PRODUCT_NAME"));
						}
						if(!tmpObject.isNull("PRODUCT_TYPE")){
							orderResponse.setmProductType(tmpObject.getString("PRODUCT_TYPE"));
						}
						if(!tmpObject.isNull("AGENT_NAME")){
							orderResponse.setmAgentName(tmpObject.getString("AGENT_NAME"));
						}
						if(!tmpObject.isNull("RECEIVE_NAME")){
							orderResponse.setmReceiveName(tmpObject.getString("RECEIVE_NAME"));
						}
						if(!tmpObject.isNull("RECEIVE_SFCODE")){
							orderResponse.setmReceiveSfcode(tmpObject.getString("RECEIVE_SFCODE"));
						}
						if(!tmpObject.isNull("RECEIVE_MOBILE")){
							orderResponse.setmReceiveMobile(tmpObject.getString("RECEIVE_MOBILE"));
						}
						if(!tmpObject.isNull("RECEIVE_GENDER")){
							orderResponse.setmReceiveGender(tmpObject.getString("RECEIVE_GENDER"));
						}
						if(!tmpObject.isNull("RECEIVE_CARD_NUM")){
							orderResponse.setmReceiveCradNum(tmpObject.getString("RECEIVE_CARD_NUM"));
						}
						if(!tmpObject.isNull("RECEIVE_AGE")){
							orderResponse.setmReceiveAge(tmpObject.getString("RECEIVE_AGE"));
						}
						if(!tmpObject.isNull("RECEIVE_ADDR")){
							orderResponse.setmReceiveAddr(tmpObject.getString("RECEIVE_ADDR"));
						}
						if(!tmpObject.isNull("GUARDIAN_NAME")){
							orderResponse.setmGuardianName(tmpObject.getString("GUARDIAN_NAME"));
						}
						if(!tmpObject.isNull("GUARDIAN_MOBILE")){
							orderResponse.setmGuardianMobile(tmpObject.getString("GUARDIAN_MOBILE"));
						}
						if(!tmpObject.isNull("GUARDIAN_SFCODE")){
							orderResponse.setmGuardianSfcode(tmpObject.getString("GUARDIAN_SFCODE"));
						}
						if(!tmpObject.isNull("IN_STIME")){
							orderResponse.setmInStime(tmpObject.getString("IN_STIME"));
						}
						if(!tmpObject.isNull("IN_ETIME")){
							orderResponse.setmInEtime(tmpObject.getString("IN_ETIME"));
						}
						if(!tmpObject.isNull("PI_NUM")){
							orderResponse.setmPiNum(tmpObject.getString("PI_NUM"));
						}
						if(!tmpObject.isNull("PRODUCT_PRICE")){
							orderResponse.setmProductPrice(tmpObject.getString("PRODUCT_PRICE"));
						}
						if(!tmpObject.isNull("SHOP_LONGITUDE")){
							orderResponse.setmOrderLng(tmpObject.getString("SHOP_LONGITUDE"));
						}
						if(!tmpObject.isNull("SHOP_LATITUDE")){
							orderResponse.setmOrderLat(tmpObject.getString("SHOP_LATITUDE"));
						}
						
						if(!tmpObject.isNull("DOCTOR_NAME")){
							orderResponse.setmDOCTOR_NAME(tmpObject.getString("DOCTOR_NAME"));
						}
						responseList.setmListJg(orderResponse);
					}
				}
			}
		} catch (JSONException e) {
			responseList = null;
		}
		return responseList;
	}
	
	/**
	 * Used for code 109. Friend entries with guardian fields, FRIEND_TYPE and NH_CODE, null on
	 * JSONException.
	 */
	private JkxResponseBase parserFriendsInfoData(String jsonString) {
		JSONObject jsonObject = null;
		JkxFriendsInfoResponseList responseList = new JkxFriendsInfoResponseList();
		try {
			jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("COUNT")){
				responseList.setmCount(jsonObject.getString("COUNT"));
			}
			if(!jsonObject.isNull("PAGE_NO")){
				responseList.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if(!jsonObject.isNull("PAGE_SIZE")){
				responseList.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if(!jsonObject.isNull("TOTAL_PAGE")){
				responseList.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}
			if(!jsonObject.isNull("PAGE")){
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tmpObject = jsonArray.getJSONObject(i);
						JkxFriendsInfoResponse infoResponse = new JkxFriendsInfoResponse();
						if(!tmpObject.isNull("FRIEND_ID")){
							infoResponse.setmFriendId(tmpObject.getString("FRIEND_ID"));
						}
						if(!tmpObject.isNull("FRIEND_NAME")){
							infoResponse.setmFriendName(tmpObject.getString("FRIEND_NAME"));
						}
						
						if(!tmpObject.isNull("FRIEND_SFCODE")){
							infoResponse.setmFriendSfCode(tmpObject.getString("FRIEND_SFCODE"));
						}
						if(!tmpObject.isNull("FRIEND_MOBILE")){
							infoResponse.setmFriendMobile(tmpObject.getString("FRIEND_MOBILE"));
						}
						if(!tmpObject.isNull("FRIEND_CARD_NUM")){
							infoResponse.setmFriendCardNum(tmpObject.getString("FRIEND_CARD_NUM"));
						}
						if(!tmpObject.isNull("FRIEND_AGE")){
							infoResponse.setmFriendAge(tmpObject.getString("FRIEND_AGE"));
						}
						if(!tmpObject.isNull("FRIEND_ADDR")){
							infoResponse.setmFriendAddr(tmpObject.getString("FRIEND_ADDR"));
						}
						
						if(!tmpObject.isNull("FRIEND_GENDER")){
							infoResponse.setmFriendGender(tmpObject.getString("FRIEND_GENDER"));
						}
						if(!tmpObject.isNull("FRIEND_MARITAL_STATUS")){
							infoResponse.setmFriendMaritalStatus(tmpObject.getString("FRIEND_MARITAL_STATUS"));
						}
						if(!tmpObject.isNull("GUARDIAN_NAME")){
							infoResponse.setmGuardianName(tmpObject.getString("GUARDIAN_NAME"));
						}
						if(!tmpObject.isNull("GUARDIAN_MOBILE")){
							infoResponse.setmGuardianMobile(tmpObject.getString("GUARDIAN_MOBILE"));
						}
						if(!tmpObject.isNull("GUARDIAN_SFCODE")){
							infoResponse.setmGuardianSfCode(tmpObject.getString("GUARDIAN_SFCODE"));
						}
						if(!tmpObject.isNull("FRIEND_TYPE")){
							infoResponse.setmFriendType(tmpObject.getString("FRIEND_TYPE"));
						}
						if(!tmpObject.isNull("FRIEND_BIRTHDAY")){
							infoResponse.setmFriendBirthDay(tmpObject.getString("FRIEND_BIRTHDAY"));
						}
						if(!tmpObject.isNull("NH_CODE")){
							infoResponse.setmNH_CODE(tmpObject.getString("NH_CODE"));
						}
						responseList.setmListJg(infoResponse);
					}
				}
			}
		} catch (JSONException e) {
			responseList = null;
		}
		return responseList;
	}
	
	/**
	 * Used for code 223. Gson maps the body onto JkxSelectHospitalResponses without a try:
	 * malformed JSON throws Gson's syntax exception out through parserNetData and run, and a null
	 * string yields null.
	 */
	private JkxResponseBase parserSelectHospitalDatas(String jsonString) {
		JkxSelectHospitalResponses responses = null;
		Gson gson = new Gson();
		responses = gson.fromJson(jsonString, JkxSelectHospitalResponses.class);
		return responses;
	}
	
	/**
	 * Used for code 111. HOS_SUMMARY fills the feature field here, whereas the 162 parser fills it
	 * from HOS_PROFESSIONAL_FILED. This one also stores HOS_PROFESSIONAL_FILED in its own field.
	 */
	private JkxResponseBase parserSelectHospitalData(String jsonString) {
		JSONObject jsonObject = null;
		JkxSelectHospitalResponseList responseList = new JkxSelectHospitalResponseList();
		try {
			jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("COUNT")){
				responseList.setmCount(jsonObject.getString("COUNT"));
			}
			if(!jsonObject.isNull("PAGE_NO")){
				responseList.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if(!jsonObject.isNull("PAGE_SIZE")){
				responseList.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if(!jsonObject.isNull("TOTAL_PAGE")){
				responseList.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}
			if(!jsonObject.isNull("PAGE")){
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tmpObject = jsonArray.getJSONObject(i);
						JkxSelectHospitalResponse hospitalResponse = new JkxSelectHospitalResponse();
						if(!tmpObject.isNull("HOS_ID")){
							hospitalResponse.setmHospitalId(tmpObject.getString("HOS_ID"));
						}
						if(!tmpObject.isNull("HOS_NAME")){
							hospitalResponse.setmHospitalName(tmpObject.getString("HOS_NAME"));
						}
						if(!tmpObject.isNull("HOS_PROVINCE")){
							hospitalResponse.setmHospitalProvince(tmpObject.getString("HOS_PROVINCE"));
						}
						if(!tmpObject.isNull("HOS_SCORE")){
							hospitalResponse.setmHospitalScore(tmpObject.getString("HOS_SCORE"));
						}
						if(!tmpObject.isNull("HOS_DESC")){
							hospitalResponse.setmHospitalDesc(tmpObject.getString("HOS_DESC"));
						}
						if(!tmpObject.isNull("HOS_PIC")){
							hospitalResponse.setmHospitalPic(tmpObject.getString("HOS_PIC"));
						}
						if(!tmpObject.isNull("HOS_LONGITUDE")){
							hospitalResponse.setmHospitalLong(tmpObject.getString("HOS_LONGITUDE"));
						}
						if(!tmpObject.isNull("HOS_LATITUDE")){
							hospitalResponse.setmHospitalLat(tmpObject.getString("HOS_LATITUDE"));
						}
						if(!tmpObject.isNull("HOS_SUMMARY")){
							hospitalResponse.setmHospitalFeature(tmpObject.getString("HOS_SUMMARY"));
						}
						if(!tmpObject.isNull("HOS_LEVEL")){
							hospitalResponse.setmHospitalLevel(tmpObject.getString("HOS_LEVEL"));
						}
						if(!tmpObject.isNull("HOS_PROFESSIONAL_FILED")){
							hospitalResponse.setmProfessional_filed(tmpObject.getString("HOS_PROFESSIONAL_FILED"));
						}
						if(!tmpObject.isNull("HOS_DISTANCE")){
							hospitalResponse.setmHospitalDistance(tmpObject.getString("HOS_DISTANCE"));
						}
						if(!tmpObject.isNull("IS_COLLECTION")){
							hospitalResponse.setmIs_Collection(tmpObject.getString("IS_COLLECTION"));
						}
						responseList.setmListJg(hospitalResponse);
					}
				}
			}
		} catch (JSONException e) {
			responseList = null;
		}
		return responseList;
	}
	
	/**
	 * Used for code 162. It adds HOS_TYPE and logs the JSON error message before returning null,
	 * so a failed search leaves a trace in the log.
	 */
	private JkxResponseBase parserSearchHospitalData(String jsonString) {
		JSONObject jsonObject = null;
		JkxSelectHospitalResponseList responseList = new JkxSelectHospitalResponseList();
		try {
			jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("COUNT")){
				responseList.setmCount(jsonObject.getString("COUNT"));
			}
			if(!jsonObject.isNull("PAGE_NO")){
				responseList.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if(!jsonObject.isNull("PAGE_SIZE")){
				responseList.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if(!jsonObject.isNull("TOTAL_PAGE")){
				responseList.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}
			if(!jsonObject.isNull("PAGE")){
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tmpObject = jsonArray.getJSONObject(i);
						JkxSelectHospitalResponse hospitalResponse = new JkxSelectHospitalResponse();
						if(!tmpObject.isNull("HOS_PIC")){
							hospitalResponse.setmHospitalPic(tmpObject.getString("HOS_PIC"));
						}
						if(!tmpObject.isNull("HOS_SCORE")){
							hospitalResponse.setmHospitalScore(tmpObject.getString("HOS_SCORE"));
						}
						if(!tmpObject.isNull("HOS_DESC")){
							hospitalResponse.setmHospitalDesc(tmpObject.getString("HOS_DESC"));
						}
						if(!tmpObject.isNull("HOS_NAME")){
							hospitalResponse.setmHospitalName(tmpObject.getString("HOS_NAME"));
						}
						if(!tmpObject.isNull("HOS_ID")){
							hospitalResponse.setmHospitalId(tmpObject.getString("HOS_ID"));
						}
						if(!tmpObject.isNull("HOS_PROVINCE")){
							hospitalResponse.setmHospitalProvince(tmpObject.getString("HOS_PROVINCE"));
						}
						if(!tmpObject.isNull("HOS_LONGITUDE")){
							hospitalResponse.setmHospitalLong(tmpObject.getString("HOS_LONGITUDE"));
						}
						if(!tmpObject.isNull("HOS_LATITUDE")){
							hospitalResponse.setmHospitalLat(tmpObject.getString("HOS_LATITUDE"));
						}
						if(!tmpObject.isNull("IS_COLLECTION")){
							hospitalResponse.setmIs_Collection(tmpObject.getString("IS_COLLECTION"));
						}
						if(!tmpObject.isNull("HOS_DISTANCE")){
							hospitalResponse.setmHospitalDistance(tmpObject.getString("HOS_DISTANCE"));
						}
						if(!tmpObject.isNull("HOS_LEVEL")){
							hospitalResponse.setmHospitalLevel(tmpObject.getString("HOS_LEVEL"));
						}
						if(!tmpObject.isNull("HOS_TYPE")){
							hospitalResponse.setmHospitalType(tmpObject.getString("HOS_TYPE"));
						}
						if(!tmpObject.isNull("HOS_PROFESSIONAL_FILED")){
							hospitalResponse.setmHospitalFeature(tmpObject.getString("HOS_PROFESSIONAL_FILED"));
						}
						responseList.setmListJg(hospitalResponse);
					}
				}
			}
		} catch (JSONException e) {
			Log.e("==user-defined==JSONException", "Error Description:"+e.getMessage());
			responseList = null;
		}
		return responseList;
	}
	
	/**
	 * Used for code 123. Two levels: each section may hold SD_CHILDREN, which become sub-entries
	 * on that section. Deeper nesting inside a child is not read.
	 */
	private JkxResponseBase parserSelectSectionData(String jsonString) {
		JSONObject jsonObject = null;
		JkxSelectSectionResponseList responseList = new JkxSelectSectionResponseList();
		try {
			jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("COUNT")){
				responseList.setmCount(jsonObject.getString("COUNT"));
			}
			if(!jsonObject.isNull("PAGE_NO")){
				responseList.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if(!jsonObject.isNull("PAGE_SIZE")){
				responseList.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if(!jsonObject.isNull("TOTAL_PAGE")){
				responseList.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}
			if(!jsonObject.isNull("PAGE")){
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObjectSection = jsonArray.getJSONObject(i);
						JkxSelectSectionResponse sectionResponse = new JkxSelectSectionResponse();
						if(!jsonObjectSection.isNull("SD_NAME")){
							sectionResponse.setmSectionName(jsonObjectSection.getString("SD_NAME"));
						}
						if(!jsonObjectSection.isNull("SD_ID")){
							sectionResponse.setmSectionId(jsonObjectSection.getString("SD_ID"));
						}
						if(!jsonObjectSection.isNull("SD_PID")){
							sectionResponse.setmSectionPId(jsonObjectSection.getString("SD_PID"));
						}
						
						
						if(!jsonObjectSection.isNull("SD_CHILDREN")){
							JSONArray subJsonArray = jsonObjectSection.getJSONArray("SD_CHILDREN");
							if(subJsonArray != null){
								for (int j = 0; j < subJsonArray.length(); j++) {
									JSONObject subJsonObject = subJsonArray.getJSONObject(j);
									JkxSelectSectionResponse subSectionResponse = new JkxSelectSectionResponse();
									if(!subJsonObject.isNull("SD_NAME")){
										subSectionResponse.setmSectionName(subJsonObject.getString("SD_NAME"));
									}
									if(!subJsonObject.isNull("SD_ID")){
										subSectionResponse.setmSectionId(subJsonObject.getString("SD_ID"));
									}
									if(!subJsonObject.isNull("SD_PID")){
										subSectionResponse.setmSectionPId(subJsonObject.getString("SD_PID"));
									}
									sectionResponse.setmListJg(subSectionResponse);
								}
							}
						}
						responseList.setmListJg(sectionResponse);
					}
				}
			}
		} catch (JSONException e) {
			responseList = null;
		}
		return responseList;
	}

	/**
	 * Used for code 124. It returns null straight from the catch. Otherwise it builds a paging
	 * header and one item per PAGE entry with thirteen product and schedule fields.
	 */
	private JkxResponseBase parserDoctorAppointmentTimeData(String strResponse) {
    	JkxQueryAppointmentTimeResponseList oLists = new JkxQueryAppointmentTimeResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("COUNT"))
    			oLists.setmCount(oJsonResult.getString("COUNT"));
    		if(!oJsonResult.isNull("PAGE_NO"))
    			oLists.setmPageNo(oJsonResult.getString("PAGE_NO"));
    		if(!oJsonResult.isNull("PAGE_SIZE"))
    			oLists.setmPageSize(oJsonResult.getString("PAGE_SIZE"));
    		if(!oJsonResult.isNull("TOTAL_PAGE"))
    			oLists.setmTotalPage(oJsonResult.getString("TOTAL_PAGE"));
    		if(!oJsonResult.isNull("PAGE")) {
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				JSONObject oJsonParser = jArray.getJSONObject(i);
	    				JkxQueryAppointmentTimeResponse oItem = new JkxQueryAppointmentTimeResponse();
	    				if(!oJsonParser.isNull("PRODUCT_ID"))
	    					oItem.setmDoctorProductId(oJsonParser.getString("PRODUCT_ID"));
	    				if(!oJsonParser.isNull("SHOP_ID"))
	    					oItem.setmDoctorShopId(oJsonParser.getString("SHOP_ID"));
	    				if(!oJsonParser.isNull("PCATE_ID"))
	    					oItem.setmDoctorPcateId(oJsonParser.getString("PCATE_ID"));
	    				if(!oJsonParser.isNull("PRODUCT_NAME"))
	    					oItem.setmDoctorProductName(oJsonParser.getString("PRODUCT_NAME"));
	    				if(!oJsonParser.isNull("IN_CTY"))
	    					oItem.setmDoctorInCty(oJsonParser.getString("IN_CTY"));
	    				if(!oJsonParser.isNull("IN_SURPLUS"))
	    					oItem.setmDoctorInSurplus(oJsonParser.getString("IN_SURPLUS"));
	    				if(!oJsonParser.isNull("IN_STATUS"))
	    					oItem.setmDoctorProductIN_STATUS(oJsonParser.getString("IN_STATUS"));
	    				if(!oJsonParser.isNull("PCATE_NAME"))
	    					oItem.setmDoctorPcateName(oJsonParser.getString("PCATE_NAME"));
	    				if(!oJsonParser.isNull("PRODUCT_DESC"))
	    					oItem.setmDoctorProductDesc(oJsonParser.getString("PRODUCT_DESC"));
	    				if(!oJsonParser.isNull("PRODUCT_PRICE"))
	    					oItem.setmDoctorProductPrice(oJsonParser.getString("PRODUCT_PRICE"));
	    				if(!oJsonParser.isNull("PRODUCT_EXT"))
	    					oItem.setmDoctorProductExt(oJsonParser.getString("PRODUCT_EXT"));
	    				if(!oJsonParser.isNull("PRODUCT_TIME"))
	    					oItem.setmDoctorProductTime(oJsonParser.getString("PRODUCT_TIME"));
	    				if(!oJsonParser.isNull("PRODUCT_PERIOD"))
	    					oItem.setmDoctorProductPeriod(oJsonParser.getString("PRODUCT_PERIOD"));
	    				oLists.setmList(oItem);
	    			}
	    		}
    		}
    	} catch (JSONException e) {
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Used for code 122. Keys map onto article-style setters: PCATE_NAME to summary, DOCTOR_DESC
	 * to content, HOS_NAME to author, DOCTOR_DOMAIN to keywords, DOCTOR_TITLE to subtitle,
	 * DOCTOR_ID to article ID and DOCTOR_PHOTO to image. The lower-case keys category, siteId and
	 * cateId are read exactly as written.
	 */
	private JkxResponseBase parserSelectDoctorData(String strResponse) {
    	JkxSelectDoctorResponseList oLists = new JkxSelectDoctorResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("COUNT"))
    			oLists.setmCount(oJsonResult.getString("COUNT"));
    		if(!oJsonResult.isNull("PAGE_NO"))
    			oLists.setmPageNo(oJsonResult.getString("PAGE_NO"));
    		if(!oJsonResult.isNull("PAGE_SIZE"))
    			oLists.setmPageSize(oJsonResult.getString("PAGE_SIZE"));
    		if(!oJsonResult.isNull("TOTAL_PAGE"))
    			oLists.setmTotalPage(oJsonResult.getString("TOTAL_PAGE"));
    		if(!oJsonResult.isNull("PAGE")) {
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				JSONObject oJsonParser = jArray.getJSONObject(i);
	    				JkxSelectDoctorResponse oItem = new JkxSelectDoctorResponse();
	    				if(!oJsonParser.isNull("PCATE_NAME"))
	    					oItem.setmDoctorSummary(oJsonParser.getString("PCATE_NAME"));
	    				if(!oJsonParser.isNull("DOCTOR_DESC"))
	    					oItem.setmDoctorContent(oJsonParser.getString("DOCTOR_DESC"));
	    				if(!oJsonParser.isNull("HOS_NAME"))
	    					oItem.setmDoctorAuthor(oJsonParser.getString("HOS_NAME"));
	    				if(!oJsonParser.isNull("category"))
	    					oItem.setmDoctorCategory(oJsonParser.getString("category"));
	    				if(!oJsonParser.isNull("DOCTOR_NAME"))
	    					oItem.setmDoctorName(oJsonParser.getString("DOCTOR_NAME"));
	    				if(!oJsonParser.isNull("DOCTOR_DOMAIN"))
	    					oItem.setmDoctorKeyWords(oJsonParser.getString("DOCTOR_DOMAIN"));
	    				if(!oJsonParser.isNull("siteId"))
	    					oItem.setmDoctorSiteId(oJsonParser.getString("siteId"));
	    				if(!oJsonParser.isNull("DOCTOR_TITLE"))
	    					oItem.setmDoctorSubtitle(oJsonParser.getString("DOCTOR_TITLE"));
	    				if(!oJsonParser.isNull("DOCTOR_ID"))
	    					oItem.setmDoctorArticleId(oJsonParser.getString("DOCTOR_ID"));
	    				if(!oJsonParser.isNull("DOCTOR_PHOTO"))
	    					oItem.setmDoctorImage(oJsonParser.getString("DOCTOR_PHOTO"));
	    				if(!oJsonParser.isNull("cateId"))
	    					oItem.setmDoctorCateId(oJsonParser.getString("cateId"));
	    				if(!oJsonParser.isNull("DOCTOR_SCORE")){
	    					oItem.setmDoctorScore(oJsonParser.getString("DOCTOR_SCORE"));
	    				}
	    				if(!oJsonParser.isNull("HOS_ID"))
	    					oItem.setmHOS_ID(oJsonParser.getString("HOS_ID"));
	    				oLists.setmListJg(oItem);
	    			}
	    		}
    		}
    	} catch (JSONException e) {
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Used for codes 112 and 130. Index entries with twelve IND_ fields behind a paging header,
	 * null on JSONException.
	 */
	private JkxResponseBase parserHealthIndexData(String strResponse) {
    	JkxHealthIndexResponseList oLists = new JkxHealthIndexResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("COUNT"))
    			oLists.setmCount(oJsonResult.getString("COUNT"));
    		if(!oJsonResult.isNull("PAGE_NO"))
    			oLists.setmPageNo(oJsonResult.getString("PAGE_NO"));
    		if(!oJsonResult.isNull("PAGE_SIZE"))
    			oLists.setmPageSize(oJsonResult.getString("PAGE_SIZE"));
    		if(!oJsonResult.isNull("TOTAL_PAGE"))
    			oLists.setmTotalPage(oJsonResult.getString("TOTAL_PAGE"));
    		if(!oJsonResult.isNull("PAGE")) {
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				JSONObject oJsonParser = jArray.getJSONObject(i);
	    				JkxHealthIndexResponse oItem = new JkxHealthIndexResponse();
	    				if(!oJsonParser.isNull("IND_ID"))
	    					oItem.setmIndexId(oJsonParser.getString("IND_ID"));
	    				if(!oJsonParser.isNull("IND_NAME"))
	    					oItem.setmIndexName(oJsonParser.getString("IND_NAME"));
	    				if(!oJsonParser.isNull("IND_VALUE"))
	    					oItem.setmIndexValue(oJsonParser.getString("IND_VALUE"));
	    				if(!oJsonParser.isNull("IND_CTIME"))
	    					oItem.setIND_CTIME(oJsonParser.getString("IND_CTIME"));
	    				if(!oJsonParser.isNull("IND_SOURCE"))
	    					oItem.setIND_SOURCE(oJsonParser.getString("IND_SOURCE"));
	    				if(!oJsonParser.isNull("IND_MAX"))
	    					oItem.setmIndexMax(oJsonParser.getString("IND_MAX"));
	    				if(!oJsonParser.isNull("IND_MIN"))
	    					oItem.setmIndexMin(oJsonParser.getString("IND_MIN"));
	    				if(!oJsonParser.isNull("IND_UINT"))
	    					oItem.setmIndexUint(oJsonParser.getString("IND_UINT"));
	    				if(!oJsonParser.isNull("IND_CODE"))
	    					oItem.setmIndexCode(oJsonParser.getString("IND_CODE"));
	    				if(!oJsonParser.isNull("IND_TIP"))
	    					oItem.setmIndexTip(oJsonParser.getString("IND_TIP"));
	    				if(!oJsonParser.isNull("IND_EXP"))
	    					oItem.setmIndexExp(oJsonParser.getString("IND_EXP"));
	    				if(!oJsonParser.isNull("IND_URL"))
	    					oItem.setmIndexUrl(oJsonParser.getString("IND_URL"));
	    				oLists.setmListJg(oItem);
	    			}
	    		}
    		}
    	} catch (JSONException e) {
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Used for code 193. One flat record in which only HT_SIGNS and HT_GUIDE have "<br>" turned
	 * into newlines. Every other HT_ field is stored exactly as received.
	 */
	private JkxResponseBase parserSelectHealthDetailsData(String strResponse) {
    	JkxQueryBrChildResponse oItem = new JkxQueryBrChildResponse();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		
  				  if(!oJsonResult.isNull("NAME"))
  					oItem.setName(oJsonResult.getString("NAME"));
    				if(!oJsonResult.isNull("SFCODE"))
    					oItem.setSfcode(oJsonResult.getString("SFCODE"));
    				// HT_FDATE, the date of this follow-up, is the record's check date.
    				if(!oJsonResult.isNull("HT_FDATE"))
    					oItem.setCheckdate(oJsonResult.getString("HT_FDATE"));
    				if(!oJsonResult.isNull("HT_VW"))
    					oItem.setHT_VW(oJsonResult.getString("HT_VW"));
    				if(!oJsonResult.isNull("HT_SYMPTOM"))
    					oItem.setHT_SYMPTOM(oJsonResult.getString("HT_SYMPTOM"));
    				if(!oJsonResult.isNull("HT_SIGNS"))
    					oItem.setHT_SIGNS(oJsonResult.getString("HT_SIGNS").replace("<br>","\n"));
    				if(!oJsonResult.isNull("HT_GUIDE"))
    					oItem.setHT_GUIDE(oJsonResult.getString("HT_GUIDE").replace("<br>","\n"));
    				if(!oJsonResult.isNull("HT_MD"))
    					oItem.setHT_MD(oJsonResult.getString("HT_MD"));
    				if(!oJsonResult.isNull("HT_MUE"))
    					oItem.setHT_MUE(oJsonResult.getString("HT_MUE"));
    				if(!oJsonResult.isNull("HT_FTYPE"))
    					oItem.setHT_FTYPE(oJsonResult.getString("HT_FTYPE"));
    				if(!oJsonResult.isNull("HT_PS"))
    					oItem.setHT_PS(oJsonResult.getString("HT_PS"));
    				if(!oJsonResult.isNull("HT_TT"))
    					oItem.setHT_TT(oJsonResult.getString("HT_TT"));
    				if(!oJsonResult.isNull("HT_NFDATE"))
    					oItem.setHT_NFDATE(oJsonResult.getString("HT_NFDATE"));
    				if(!oJsonResult.isNull("HT_FDOCTOR"))
    					oItem.setHT_FDOCTOR(oJsonResult.getString("HT_FDOCTOR"));
    				if(!oJsonResult.isNull("ONAME"))
    					oItem.setONAME(oJsonResult.getString("ONAME"));

    	} catch (JSONException e) {
    		return null;
    	}
    	return oItem;
    }
	/**
	 * Used for code 161. Items use the record type shared with 193: SERVICE_NAME becomes the
	 * archive name, INVESTIGATE_DATE the archive date, OH the hospital, DT the department and
	 * SERVICE_TYPE the type.
	 */
	private JkxResponseBase parserSelectHealthData(String strResponse) {
    	JkxSelectHealthResponseList oLists = new JkxSelectHealthResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("PAGE")) {
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				JSONObject oJsonParser = jArray.getJSONObject(i);
	    				JkxQueryBrChildResponse oItem = new JkxQueryBrChildResponse();
	    				  if(!oJsonParser.isNull("URL"))
		    					oItem.setURL(oJsonParser.getString("URL"));
	    				  if(!oJsonParser.isNull("SERVICE_ID"))
	    					oItem.setSERVICE_ID(oJsonParser.getString("SERVICE_ID"));
	    				  if(!oJsonParser.isNull("SERVICE_NAME"))
	    					oItem.setARCHIVES_NAME(oJsonParser.getString("SERVICE_NAME"));
	    				  if(!oJsonParser.isNull("SERVICE_TYPE"))
	    					oItem.setType(oJsonParser.getString("SERVICE_TYPE"));
	    				  if(!oJsonParser.isNull("SOURCE"))
	    					oItem.setSOURCE(oJsonParser.getString("SOURCE"));
	    				  if(!oJsonParser.isNull("INVESTIGATE_DATE"))
	    					oItem.setARCHIVES_DATE(oJsonParser.getString("INVESTIGATE_DATE"));
	    				  if(!oJsonParser.isNull("OH"))
	    					oItem.setHospital(oJsonParser.getString("OH"));
	    				  if(!oJsonParser.isNull("DT"))
	    					oItem.setDepartment(oJsonParser.getString("DT"));
	    				if(!oJsonParser.isNull("SFCODE"))
	    					oItem.setSfcode(oJsonParser.getString("SFCODE"));
	    				  if(!oJsonParser.isNull("NAME"))
	    					oItem.setName(oJsonParser.getString("NAME"));
	    				oLists.setmListJg(oItem);
	    			}
	    		}
    		}
    	} catch (JSONException e) {
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Used for code 164. It catches any Exception, not only JSONException, and returns null, so
	 * even a runtime error inside a setter yields null.
	 */
	private JkxResponseBase parserQueryThridPartyAppsInfo(String strResponse) {
    	JkxThirdPartyAppsInfoResponseList oLists = new JkxThirdPartyAppsInfoResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("PAGE")) {
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				JSONObject oJsonParser = jArray.getJSONObject(i);
	    				JkxThirdPartyAppsInfoResponse oItem = new JkxThirdPartyAppsInfoResponse();
	    				if(!oJsonParser.isNull("TPA_ID"))
	    					oItem.setmTpaId(oJsonParser.getString("TPA_ID"));
	    				if(!oJsonParser.isNull("TPA_NAME"))
	    					oItem.setmTpaName(oJsonParser.getString("TPA_NAME"));
	    				if(!oJsonParser.isNull("TPA_LOGO"))
	    					oItem.setmTpaLogo(oJsonParser.getString("TPA_LOGO"));
	    				if(!oJsonParser.isNull("TPA_URL")){
	    					oItem.setmTpaUrl(oJsonParser.getString("TPA_URL"));
	    				}
	    				oLists.setmList(oItem);
	    				// The whole response is logged once per item. A list of five apps writes
	    				// the same body five times.
	    				Log.i("app", strResponse);
	    			}
	    		}
    		}
    	} catch (Exception e) {
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Used for code 166. It has the same structure, catch-all handling and per-item logging as the
	 * app list above, applied to point records.
	 */
	private JkxResponseBase parserQueryPointsDetailed(String strResponse) {
    	JkxQueryPointsDetailedResponseList oLists = new JkxQueryPointsDetailedResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("PAGE")) {
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				JSONObject oJsonParser = jArray.getJSONObject(i);
	    				JkxQueryPointsDetailedResponse oItem = new JkxQueryPointsDetailedResponse();
	    				if(!oJsonParser.isNull("POINT_ID"))
	    					oItem.setmPointId(oJsonParser.getString("POINT_ID"));
	    				if(!oJsonParser.isNull("POINT_TITLE"))
	    					oItem.setmPointTitle(oJsonParser.getString("POINT_TITLE"));
	    				if(!oJsonParser.isNull("POINT_NUM"))
	    					oItem.setmPointNum(oJsonParser.getString("POINT_NUM"));
	    				if(!oJsonParser.isNull("POINT_TYPE"))
	    					oItem.setmPointType(oJsonParser.getString("POINT_TYPE"));
	    				if(!oJsonParser.isNull("POINT_USE"))
	    					oItem.setmPointUse(oJsonParser.getString("POINT_USE"));
	    				if(!oJsonParser.isNull("POINT_CTIME")){
	    					oItem.setmPointCtime(oJsonParser.getString("POINT_CTIME"));
	    				}
	    				oLists.setmList(oItem);
	    				Log.i("point", strResponse);
	    			}
	    		}
    		}
    	} catch (Exception e) {
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Used for code 116. GW_COUNTY and NH_COUNTY fill the county-name setters, paired with the
	 * GW_AC_CODE and NH_AC_CODE codes, and the result is null on JSONException.
	 */
	private JkxResponseBase parserUserInfoData(String strResponse) {
    	JkxUserInfoResponse oItem = new JkxUserInfoResponse();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		if(!oJsonResult.isNull("SFCODE"))
    			oItem.setmUserSfcard(oJsonResult.getString("SFCODE")); // 身份证号
    		if(!oJsonResult.isNull("NAME"))
    			oItem.setmUserName(oJsonResult.getString("NAME")); // 姓名
    		if(!oJsonResult.isNull("MOBILE"))
    			oItem.setmUserPhoneNumber(oJsonResult.getString("MOBILE")); // 手机号码
    		if(!oJsonResult.isNull("GENDER"))
    			oItem.setmUserSex(oJsonResult.getString("GENDER")); // 性别
    		if(!oJsonResult.isNull("RESIDENT_ADDRESS"))
    			oItem.setmUserAddress(oJsonResult.getString("RESIDENT_ADDRESS")); // 居民所在地详细地址（门牌号）
    		if(!oJsonResult.isNull("ROFS"))
    			oItem.setmUserEducation(oJsonResult.getString("ROFS")); // 文化程度
    		if(!oJsonResult.isNull("MARITAL_STATUS"))
    			oItem.setmUserMarriage(oJsonResult.getString("MARITAL_STATUS")); // 婚姻状况
    		if(!oJsonResult.isNull("PROFESSION"))
    			oItem.setmUserProfession(oJsonResult.getString("PROFESSION")); // 职业
    		if(!oJsonResult.isNull("EMAIL"))
    			oItem.setmUserMail(oJsonResult.getString("EMAIL")); // 邮箱
    		if(!oJsonResult.isNull("PHOTO"))
    			oItem.setmUserPhoto(oJsonResult.getString("PHOTO")); // 头像
    		if(!oJsonResult.isNull("PROVINCE"))
    			oItem.setmUserProvince(oJsonResult.getString("PROVINCE")); // 省
    		if(!oJsonResult.isNull("MUNICIPALITY"))
    			oItem.setmUserCity(oJsonResult.getString("MUNICIPALITY")); // 市
    		if(!oJsonResult.isNull("CARD_NUM"))
    			oItem.setmUserMedicalCard(oJsonResult.getString("CARD_NUM")); // 医保卡号
    		if(!oJsonResult.isNull("AGE"))
    			oItem.setmUserAge(oJsonResult.getString("AGE")); // 年龄
    		if(!oJsonResult.isNull("LEVEL"))
    			oItem.setmResident_Level(oJsonResult.getString("LEVEL")); // 等级
    		if(!oJsonResult.isNull("GROWTH"))
    			oItem.setmResident_Growth(oJsonResult.getString("GROWTH")); // 成长值
    		if(!oJsonResult.isNull("POINT"))
    			oItem.setmResident_Point(oJsonResult.getString("POINT")); // 积分
    		if(!oJsonResult.isNull("GROWTH_NEXT"))
    			oItem.setmResident_Growth_Next(oJsonResult.getString("GROWTH_NEXT")); // 下等级成长值
    		if(!oJsonResult.isNull("NH_CODE"))
    			oItem.setNH_CODE(oJsonResult.getString("NH_CODE")); // 城乡医保号
    		if(!oJsonResult.isNull("GW_COUNTY"))
    			oItem.setGW_AC_NAME(oJsonResult.getString("GW_COUNTY")); // 工伤所在县区
    		if(!oJsonResult.isNull("GW_AC_CODE"))
    			oItem.setGW_AC_CODE(oJsonResult.getString("GW_AC_CODE")); // 工伤所在县区号
    		if(!oJsonResult.isNull("NH_COUNTY"))
    			oItem.setNH_AC_NAME(oJsonResult.getString("NH_COUNTY")); // 城乡所在县区
    		if(!oJsonResult.isNull("NH_AC_CODE"))
    			oItem.setNH_AC_CODE(oJsonResult.getString("NH_AC_CODE")); // 城乡所在县区号
    		if(!oJsonResult.isNull("WEIGHT"))
    			oItem.setWEIGHT(oJsonResult.getString("WEIGHT")); // 体重
    		if(!oJsonResult.isNull("HEIGHT"))
    			oItem.setHEIGHT(oJsonResult.getString("HEIGHT")); // 身高
    		
    	} catch (JSONException e) {
    		return null;
    	}
    	return oItem;
    }

    /**
     * 解析号源数据：页 -> 日期 -> 时段，三层以任意键分组的数组
     */
    private JkxRegisteredSourceResponsePageList parserRegisteredSourceData(String data) {
        // Walks three nested levels of objects whose keys are ignored. Every value at each level
        // must be an array, or getJSONArray throws and the whole result becomes null. Trace:
        // {"a":[{"b":[{"c":[{},{}]}]}]} gives one date list holding one time list with two
        // responses.
        JkxRegisteredSourceResponsePageList pageList = new JkxRegisteredSourceResponsePageList();
        try {
            JSONObject result = new JSONObject(data);
            Iterator<String> it = result.keys();
            while (it.hasNext()) {
                String key = it.next();
                JSONArray array = result.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Iterator<String> iter = obj.keys();
                    // One date list is built per level-one element, collecting time lists from all
                    // of that element's keys in the order the keys iterator yields them.
                    JkxRegisteredSourceResponseDateList dateList = new JkxRegisteredSourceResponseDateList();
                    while (iter.hasNext()) {
                        String key1 = iter.next();
                        JSONArray array1 = obj.getJSONArray(key1);
                        for (int j = 0; j < array1.length(); j++) {
                            JSONObject obj1 = array1.getJSONObject(j);
                            Iterator<String> iter1 = obj1.keys();
                            // Likewise, one time list is built per level-two element. Every array
                            // under any of its keys adds its entries to this same list.
                            JkxRegisteredSourceResponseTimeList timeList = new JkxRegisteredSourceResponseTimeList();
                            while (iter1.hasNext()) {
                                String key2 = iter1.next();
                                JSONArray array2 = obj1.getJSONArray(key2);
                                for (int z = 0; z < array2.length(); z++) {
                                    JSONObject obj2 = array2.getJSONObject(z);
                                    JkxRegisteredSourceResponse response = new JkxRegisteredSourceResponse();
                                    if (!obj2.isNull("PRODUCT_ID"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_ID"));
                                    if (!obj2.isNull("PRODUCT_NAME"))
                                        response.setPRODUCT_NAME(obj2.getString("PRODUCT_NAME"));
                                    if (!obj2.isNull("IN_CTY"))
                                        response.setIN_CTY(obj2.getString("IN_CTY"));
                                    if (!obj2.isNull("IN_SURPLUS"))
                                        response.setIN_SURPLUS(obj2.getString("IN_SURPLUS"));
                                    if (!obj2.isNull("PCATE_NAME"))
                                        response.setPCATE_NAME(obj2.getString("PCATE_NAME"));
                                    if (!obj2.isNull("PRODUCT_DESC"))
                                        response.setPRODUCT_DESC(obj2.getString("PRODUCT_DESC"));
                                    if (!obj2.isNull("PRODUCT_PRICE"))
                                        response.setPRODUCT_PRICE(obj2.getString("PRODUCT_PRICE"));
                                    if (!obj2.isNull("PRODUCT_EXT"))
                                        response.setPRODUCT_EXT(obj2.getString("PRODUCT_EXT"));
                                    if (!obj2.isNull("PRODUCT_TIME"))
                                        response.setPRODUCT_TIME(obj2.getString("PRODUCT_TIME"));
                                    if (!obj2.isNull("PRODUCT_PERIOD"))
                                        response.setPRODUCT_PERIOD(obj2.getString("PRODUCT_PERIOD"));
                                    if (!obj2.isNull("PRODUCT_PERIOD2"))
                                        response.setPRODUCT_PERIOD2(obj2.getString("PRODUCT_PERIOD2"));
                                    if (!obj2.isNull("IN_STATUS"))
                                        response.setIN_STATUS(obj2.getString("IN_STATUS"));
                                    timeList.setmList(response);
                                }
                            }
                            dateList.setmList(timeList);
                        }
                    }
                    pageList.setmList(dateList);
                }
            }
        } catch (JSONException e) {
            pageList = null;
        }
        return pageList;
    }

    /**
     *  医生
     */
    private JkxResponseBase parserSignDoctorData(String data) {
        // Used for code 168. On a JSONException it prints the trace and returns the list as far as
        // it got, so the result is never null.
        JkxSignDoctorResponseList responseList = new JkxSignDoctorResponseList();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("COUNT"))
                responseList.setmCount(result.getString("COUNT"));
            if(!result.isNull("PAGE_NO"))
                responseList.setmPageNo(result.getString("PAGE_NO"));
            if(!result.isNull("PAGE_SIZE"))
                responseList.setmPageSize(result.getString("PAGE_SIZE"));
            if(!result.isNull("TOTAL_PAGE"))
                responseList.setmTotalPage(result.getString("TOTAL_PAGE"));
            if(!result.isNull("PAGE")){
                JSONArray array = result.getJSONArray("PAGE");
                if(array!=null){
                    for(int i=0;i<array.length();i++){
                        JSONObject obj = array.getJSONObject(i);
                        JkxSignDoctorResponse response = new JkxSignDoctorResponse();
                        if(!obj.isNull("DOCTOR_NAME"))
                            response.setDOCTOR_NAME(obj.getString("DOCTOR_NAME"));
                        if(!obj.isNull("DOCTOR_JOBTITLE"))
                            response.setDOCTOR_JOBTITLE(obj.getString("DOCTOR_JOBTITLE"));
                        if(!obj.isNull("DOCTOR_ID"))
                            response.setDOCTOR_ID(obj.getString("DOCTOR_ID"));
                        if(!obj.isNull("DOCTOR_SEX"))
                            response.setDOCTOR_SEX(obj.getString("DOCTOR_SEX"));
                        if(!obj.isNull("DOCTOR_IMG"))
                            response.setDOCTOR_IMG(obj.getString("DOCTOR_IMG"));
                        if(!obj.isNull("SIGNED_STATUS"))
                            response.setSIGNED_STATUS(obj.getString("SIGNED_STATUS"));
                        if(!obj.isNull("IS_PRESIDE"))
                            response.setIS_PRESIDE(obj.getString("IS_PRESIDE"));
                        if(!obj.isNull("DOCTOR_BEGOODAT"))
                            response.setDOCTOR_BEGOODAT(obj.getString("DOCTOR_BEGOODAT"));
                        if(!obj.isNull("BASEAGENCY_NAME"))
                            response.setBASEAGENCY_NAME(obj.getString("BASEAGENCY_NAME"));
                        if(!obj.isNull("DOCTOR_BRIEF"))
                            response.setDOCTOR_BRIEF(obj.getString("DOCTOR_BRIEF"));
                        if(!obj.isNull("SIGNED_NUM"))
                            response.setSIGNED_NUM(obj.getString("SIGNED_NUM"));
                        if(!obj.isNull("HEALTH_PRICE"))
                            response.setHEALTH_PRICE(obj.getString("HEALTH_PRICE"));
                        if(!obj.isNull("VIDEO_PRICE"))
                            response.setVIDEO_PRICE(obj.getString("VIDEO_PRICE"));
                        if(!obj.isNull("SERVER_NUM"))
                            response.setSERVER_NUM(obj.getString("SERVER_NUM"));
                        if(!obj.isNull("SATISFACTION"))
                            response.setSATISFACTION(obj.getString("SATISFACTION"));
                        if(!obj.isNull("LONGITUDE"))
                            response.setDOCTORLng(obj.getString("LONGITUDE"));
                        if(!obj.isNull("LATITUDE"))
                            response.setDOCTORLat(obj.getString("LATITUDE"));
                        if(!obj.isNull("TEAM_ID"))
                            response.setTEAM_ID(obj.getString("TEAM_ID"));
                        if(!obj.isNull("TEAM_NAME"))
                            response.setTEAM_NAME(obj.getString("TEAM_NAME"));
                        if(!obj.isNull("SCHEDULING"))
                            response.setSCHEDULING(obj.getString("SCHEDULING"));
                        if(!obj.isNull("SIGNED_FNUM"))
                            response.setSIGNED_FNUM(obj.getString("SIGNED_FNUM"));
                        responseList.setmList(response);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseList;
    }

    /**
     * Agency entries with four BASEAGENCY_ fields and DISTANCE, with the same partial-on-error
     * handling as the doctor list above.
     */
    private JkxResponseBase parserSignHospitalData(String data) {
        JkxSignHospitalResponseList responseList = new JkxSignHospitalResponseList();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("COUNT"))
                responseList.setmCount(result.getString("COUNT"));
            if(!result.isNull("PAGE_NO"))
                responseList.setmPageNo(result.getString("PAGE_NO"));
            if(!result.isNull("PAGE_SIZE"))
                responseList.setmPageSize(result.getString("PAGE_SIZE"));
            if(!result.isNull("TOTAL_PAGE"))
                responseList.setmTotalPage(result.getString("TOTAL_PAGE"));
            if(!result.isNull("PAGE")){
                JSONArray array = result.getJSONArray("PAGE");
                if(array!=null){
                    for(int i=0;i<array.length();i++){
                        JSONObject obj = array.getJSONObject(i);
                        JkxSignHospitalResponse response = new JkxSignHospitalResponse();
                        if(!obj.isNull("BASEAGENCY_NAME"))
                            response.setBASEAGENCY_NAME(obj.getString("BASEAGENCY_NAME"));
                        if(!obj.isNull("BASEAGENCY_ID"))
                            response.setBASEAGENCY_ID(obj.getString("BASEAGENCY_ID"));
                        if(!obj.isNull("BASEAGENCY_ADDRESS"))
                            response.setBASEAGENCY_ADDRESS(obj.getString("BASEAGENCY_ADDRESS"));
                        if(!obj.isNull("BASEAGENCY_URL"))
                            response.setBASEAGENCY_URL(obj.getString("BASEAGENCY_URL"));
                        if(!obj.isNull("DISTANCE"))
                            response.setDISTANCE(obj.getString("DISTANCE"));
                        responseList.setmList(response);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseList;
    }

    /**
     * 评估结果
     */
    private JkxResponseBase parserEvaluationData(String data) {
        // Used for codes 171 and 197. Only RESULT is kept, and a body that is not JSON still
        // yields an empty response rather than null.
        JkxEvaluateResponse response = new JkxEvaluateResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("RESULT"))
                response.setRESULT(result.getString("RESULT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 删除血糖记录
     */
    private JkxResponseBase parserDeleteBloodSugar(String data) {
        // Used for code 202. The same RESULT-only shape and failure handling as
        // parserEvaluationData.
        JkxDeleteBloodSugarRecordResponse response = new JkxDeleteBloodSugarRecordResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("RESULT"))
                response.setRESULT(result.getString("RESULT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 预约日期信息
     */
    private JkxResponseBase parserDateInfo(String data) {
        // Used for code 206. Each PAGE entry yields STATUS, WEEK and DATE. A non-object entry ends
        // the loop and keeps the earlier entries.
        JkxBookDateResponse response = new JkxBookDateResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("PAGE")){
                JSONArray array = result.getJSONArray("PAGE");
                for (int i=0;i<array.length();i++){
                    JSONObject obj = array.getJSONObject(i);
                    JkxDateResponse dateResponse = new JkxDateResponse();
                    if(!obj.isNull("STATUS"))
                        dateResponse.setSTATUS(obj.getString("STATUS"));
                    if(!obj.isNull("WEEK"))
                        dateResponse.setWEEK(obj.getString("WEEK"));
                    if(!obj.isNull("DATE"))
                        dateResponse.setDATE(obj.getString("DATE"));
                    response.setmList(dateResponse);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 绑定健康卡
     */
    private JkxResponseBase parserHealthCardBind(String data) {
        // Used for codes 208 and 237. Five C_-prefixed card fields from the top-level object,
        // returned even when the body is not JSON.
        JkxHealthCardBindResponse response = new JkxHealthCardBindResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("C_CODE"))
                response.setC_CODE(result.getString("C_CODE"));
            if(!result.isNull("C_STATUS"))
                response.setC_STATUS(result.getString("C_STATUS"));
            if(!result.isNull("C_STATUS_NAME"))
                response.setC_STATUS_NAME(result.getString("C_STATUS_NAME"));
            if(!result.isNull("C_MAKEDATE"))
                response.setC_MAKEDATE(result.getString("C_MAKEDATE"));
            if(!result.isNull("C_EXPDATE"))
                response.setC_EXPDATE(result.getString("C_EXPDATE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 科室列表：一级科室的 PARENT_ID 为 "0"，子科室展平到同一列表并记录父科室 ID
     */
    private JkxDepartMentResponseList parserDepartmentList(String data) {
        // Trace: PAGE [{ID:"1",CHILDREN:[{ID:"11"},{ID:"12"}]},{ID:"2"}] yields four entries in
        // the order 1, 11, 12, 2, with PARENT_ID values "0", "1", "1", "0". Any Exception returns
        // null.
        JkxDepartMentResponseList list = new JkxDepartMentResponseList();
        try {
            JSONObject json = new JSONObject(data);
            if (!json.isNull("PAGE")) {
                JSONArray jsonArray = json.getJSONArray("PAGE");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JkxDepartMenResponse response = new JkxDepartMenResponse();
                        response.setPARENT_ID("0");
                        if (!item.isNull("ID")) {
                            response.setID(item.getString("ID"));
                        }
                        if (!item.isNull("NAME")) {
                            response.setNAME(item.getString("NAME"));
                        }
                        if (!item.isNull("NS_TOATAL")) {
                            response.setNS_TOATAL(item.getString("NS_TOATAL"));
                        }
                        list.setmList(response);
                        if (!item.isNull("CHILDREN")) {
                            JSONArray cs = item.getJSONArray("CHILDREN");
                            if (cs != null) {
                                for (int j = 0; j < cs.length(); j++) {
                                    JSONObject child = cs.getJSONObject(j);
                                    JkxDepartMenResponse menResponse = new JkxDepartMenResponse();
                                    // The child's parent ID is read with an unguarded getString,
                                    // so a parent without ID but with CHILDREN throws here and the
                                    // whole list becomes null.
                                    menResponse.setPARENT_ID(item.getString("ID"));
                                    if (!child.isNull("ID")) {
                                        menResponse.setID(child.getString("ID"));
                                    }
                                    if (!child.isNull("NAME")) {
                                        menResponse.setNAME(child.getString("NAME"));
                                    }
                                    if (!child.isNull("NS_TOATAL")) {
                                        menResponse.setNS_TOATAL(child.getString("NS_TOATAL"));
                                    }
                                    list.setmList(menResponse);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    /**
     * Used for code 215. Five CHILD_ fields at the top level. Unlike the CHILD block of the
     * vaccination parser, CHILD_ID is not read.
     */
    private JkxResponseBase parserBabyInfo(String data) {
        JkxBabyBindResponse response = new JkxBabyBindResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("CHILD_NAME"))
                response.setCHILD_NAME(result.getString("CHILD_NAME"));
            if(!result.isNull("CHILD_AGE"))
                response.setCHILD_AGE(result.getString("CHILD_AGE"));
            if(!result.isNull("CHILD_GENDER"))
                response.setCHILD_GENDER(result.getString("CHILD_GENDER"));
            if(!result.isNull("CHILD_IMG"))
                response.setCHILD_IMG(result.getString("CHILD_IMG"));
            if(!result.isNull("CHILD_BIRTHDAY"))
                response.setCHILD_BIRTHDAY(result.getString("CHILD_BIRTHDAY"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Used for code 217. RESULT only, and the response object is returned even when the body is
     * not JSON.
     */
    private JkxResponseBase parserUploadbraceletData(String data) {
        JkxBraceletDataUploadResponse response = new JkxBraceletDataUploadResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("RESULT"))
                response.setRESULT(result.getString("RESULT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

	/**
	 * Used for code 209. Flat PAGE entries with seventeen business fields and no paging header,
	 * returning a partial list on error.
	 */
	private JkxResponseBase parserCheapBusinessList(String jsonStr) {
		JkxCheapBusinessResponseList mBaseResponseList = new JkxCheapBusinessResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxCheapBusinessResponse response = new JkxCheapBusinessResponse();
						if(!item.isNull("ID")){
							response.setID(item.getString("ID"));
						}
						if(!item.isNull("NAME")){
							response.setNAME(item.getString("NAME"));
						}
						if(!item.isNull("PIC")){
							response.setPIC(item.getString("PIC"));
						}
						if(!item.isNull("TYPE")){
							response.setTYPE(item.getString("TYPE"));
						}
						if(!item.isNull("DISTANCE")){
							response.setDISTANCE(item.getString("DISTANCE"));
						}
						if(!item.isNull("SCORE")){
							response.setSCORE(item.getString("SCORE"));
						}
						if(!item.isNull("DESC")){
							response.setDESC(item.getString("DESC"));
						}
						if(!item.isNull("LONGITUDE")){
							response.setLONGITUDE(item.getString("LONGITUDE"));
						}
						if(!item.isNull("LATITUDE")){
							response.setLATITUDE(item.getString("LATITUDE"));
						}
						if(!item.isNull("MOBILE")){
							response.setMOBILE(item.getString("MOBILE"));
						}
						if(!item.isNull("FAVORABLE")){
							response.setFAVORABLE(item.getString("FAVORABLE"));
						}
						if(!item.isNull("FAVORABLE_DETAILS")){
							response.setFAVORABLE_DETAILS(item.getString("FAVORABLE_DETAILS"));
						}
						if(!item.isNull("FSTIME")){
							response.setFSTIME(item.getString("FSTIME"));
						}
						if(!item.isNull("FETIME")){
							response.setFETIME(item.getString("FETIME"));
						}
						if(!item.isNull("IS_WIFI")){
							response.setIS_WIFI(item.getString("IS_WIFI"));
						}
						if(!item.isNull("IS_DEPOT")){
							response.setIS_DEPOT(item.getString("IS_DEPOT"));
						}
						
						if(!item.isNull("WTIME")){
							response.setWTIME(item.getString("WTIME"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Used for code 210. The same shape as 209, with address, CODE, distance and contact fields.
	 */
	private JkxResponseBase parserNetPointList(String jsonStr) {
		JkxNetPointResponseList mBaseResponseList = new JkxNetPointResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxNetPointResponse response = new JkxNetPointResponse();
						if(!item.isNull("ID")){
							response.setID(item.getString("ID"));
						}
						if(!item.isNull("NAME")){
							response.setNAME(item.getString("NAME"));
						}
						if(!item.isNull("ADDRESS")){
							response.setADDRESS(item.getString("ADDRESS"));
						}
						if(!item.isNull("CODE")){
							response.setCODE(item.getString("CODE"));
						}
						if(!item.isNull("DISTANCE")){
							response.setDISTANCE(item.getString("DISTANCE"));
						}
						if(!item.isNull("LONGITUDE")){
							response.setLONGITUDE(item.getString("LONGITUDE"));
						}
						if(!item.isNull("LATITUDE")){
							response.setLATITUDE(item.getString("LATITUDE"));
						}
						if(!item.isNull("MOBILE")){
							response.setMOBILE(item.getString("MOBILE"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Used for code 211. Six guarded notification fields per entry, with a partial list kept on
	 * error.
	 */
	private JkxResponseBase parserNotificationBroadList(String jsonStr) {
		JkxNotificationBroadResponseList mBaseResponseList = new JkxNotificationBroadResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxNotificationBroadResponse response = new JkxNotificationBroadResponse();
						if(!item.isNull("ID")){
							response.setID(item.getString("ID"));
						}
						if(!item.isNull("TITLE")){
							response.setTITLE(item.getString("TITLE"));
						}
						if(!item.isNull("PIC")){
							response.setPIC(item.getString("PIC"));
						}
						if(!item.isNull("CTIME")){
							response.setCTIME(item.getString("CTIME"));
						}
						if(!item.isNull("DESC")){
							response.setDESC(item.getString("DESC"));
						}
						if(!item.isNull("URL")){
							response.setURL(item.getString("URL"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Used for code 213. Team entries with doctor, count and BASEAGENCY_NAME fields, and a partial
	 * list on error.
	 */
	private JkxResponseBase parserDoctorTeamList(String jsonStr) {
		JkxDoctorTeamResponseList mBaseResponseList = new JkxDoctorTeamResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxDoctorTeamResponse response = new JkxDoctorTeamResponse();
						if(!item.isNull("TEAM_ID")){
							response.setTEAM_ID(item.getString("TEAM_ID"));
						}
						if(!item.isNull("DOCTOR_NAME")){
							response.setDOCTOR_NAME(item.getString("DOCTOR_NAME"));
						}
						if(!item.isNull("DOCTOR_JOBTITLE")){
							response.setDOCTOR_JOBTITLE(item.getString("DOCTOR_JOBTITLE"));
						}
						if(!item.isNull("DOCTOR_IMG")){
							response.setDOCTOR_IMG(item.getString("DOCTOR_IMG"));
						}
						if(!item.isNull("AC_CODE")){
							response.setAC_CODE(item.getString("AC_CODE"));
						}
						if(!item.isNull("TEAM_NAME")){
							response.setTEAM_NAME(item.getString("TEAM_NAME"));
						}
						if(!item.isNull("SIGNED_NUM")){
							response.setSIGNED_NUM(item.getString("SIGNED_NUM"));
						}
						if(!item.isNull("DOCTOR_NUM")){
							response.setDOCTOR_NUM(item.getString("DOCTOR_NUM"));
						}
						if(!item.isNull("SERVER_NUM")){
							response.setSERVER_NUM(item.getString("SERVER_NUM"));
						}
						if(!item.isNull("SATISFACTION")){
							response.setSATISFACTION(item.getString("SATISFACTION"));
						}
						if(!item.isNull("SIGNED_FNUM")){
							response.setSIGNED_FNUM(item.getString("SIGNED_FNUM"));
						}
						if(!item.isNull("BASEAGENCY_NAME")){
							response.setBASEAGENCY_NAME(item.getString("BASEAGENCY_NAME"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Used for code 172. A paging header plus resident comments with TIME, CONTENT, SCORE and
	 * TYPE, kept partial on error.
	 */
	private JkxResponseBase parserSignDoctorEvaluationData(String jsonStr) {
		JkxSignDoctorEvaluationResponseList mBaseResponseList = new JkxSignDoctorEvaluationResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("COUNT")){
				mBaseResponseList.setmCount(jsonObj.getString("COUNT"));
			}	
			if(!jsonObj.isNull("PAGE_NO")){
				mBaseResponseList.setmPageNo(jsonObj.getString("PAGE_NO"));
			}	
			if(!jsonObj.isNull("PAGE_SIZE")){
				mBaseResponseList.setmPageSize(jsonObj.getString("PAGE_SIZE"));
			}	
			if(!jsonObj.isNull("TOTAL_PAGE")){
				mBaseResponseList.setmTotalPage(jsonObj.getString("TOTAL_PAGE"));
			}
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxSignDoctorEvaluationResponse response = new JkxSignDoctorEvaluationResponse();
						if(!item.isNull("RESIDENT_NAME")){
							response.setRESIDENT_NAME(item.getString("RESIDENT_NAME"));
						}
						if(!item.isNull("TIME")){
							response.setTIME(item.getString("TIME"));
						}
						if(!item.isNull("CONTENT")){
							response.setCONTENT(item.getString("CONTENT"));
						}
						if(!item.isNull("SCORE")){
							response.setSCORE(item.getString("SCORE"));
						}
						if(!item.isNull("TYPE")){
							response.setTYPE(item.getString("TYPE"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Used for code 173. One doctor is read from the top level into the item type the lists use,
	 * but without the LONGITUDE, LATITUDE and SIGNED_FNUM keys read by the list parser.
	 */
	private JkxResponseBase parserSignDoctorDetailsData(String jsonStr) {
		JkxSignDoctorResponse response = new JkxSignDoctorResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("DOCTOR_NAME")){
				response.setDOCTOR_NAME(jsonObj.getString("DOCTOR_NAME"));
			}	
			if(!jsonObj.isNull("DOCTOR_JOBTITLE")){
				response.setDOCTOR_JOBTITLE(jsonObj.getString("DOCTOR_JOBTITLE"));
			}	
			if(!jsonObj.isNull("DOCTOR_ID")){
				response.setDOCTOR_ID(jsonObj.getString("DOCTOR_ID"));
			}	
			if(!jsonObj.isNull("DOCTOR_SEX")){
				response.setDOCTOR_SEX(jsonObj.getString("DOCTOR_SEX"));
			}	
			if(!jsonObj.isNull("DOCTOR_IMG")){
				response.setDOCTOR_IMG(jsonObj.getString("DOCTOR_IMG"));
			}	
			if(!jsonObj.isNull("SIGNED_STATUS")){
				response.setSIGNED_STATUS(jsonObj.getString("SIGNED_STATUS"));
			}
			
			if(!jsonObj.isNull("DOCTOR_BEGOODAT")){
				response.setDOCTOR_BEGOODAT(jsonObj.getString("DOCTOR_BEGOODAT"));
			}	
			if(!jsonObj.isNull("BASEAGENCY_NAME")){
				response.setBASEAGENCY_NAME(jsonObj.getString("BASEAGENCY_NAME"));
			}
			if(!jsonObj.isNull("DOCTOR_BRIEF")){
				response.setDOCTOR_BRIEF(jsonObj.getString("DOCTOR_BRIEF"));
			}
			if(!jsonObj.isNull("SIGNED_NUM")){
				response.setSIGNED_NUM(jsonObj.getString("SIGNED_NUM"));
			}
			if(!jsonObj.isNull("HEALTH_PRICE")){
				response.setHEALTH_PRICE(jsonObj.getString("HEALTH_PRICE"));
			}
			if(!jsonObj.isNull("VIDEO_PRICE")){
				response.setVIDEO_PRICE(jsonObj.getString("VIDEO_PRICE"));
			}
			if(!jsonObj.isNull("SERVER_NUM")){
				response.setSERVER_NUM(jsonObj.getString("SERVER_NUM"));
			}
			if(!jsonObj.isNull("SATISFACTION")){
				response.setSATISFACTION(jsonObj.getString("SATISFACTION"));
			}
			if(!jsonObj.isNull("SCHEDULING")){
				response.setSCHEDULING(jsonObj.getString("SCHEDULING"));
			}
			if(!jsonObj.isNull("IS_PRESIDE")){
				response.setIS_PRESIDE(jsonObj.getString("IS_PRESIDE"));
			}
			if(!jsonObj.isNull("TEAM_ID")){
				response.setTEAM_ID(jsonObj.getString("TEAM_ID"));
			}
			if(!jsonObj.isNull("TEAM_NAME")){
				response.setTEAM_NAME(jsonObj.getString("TEAM_NAME"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}	

	/**
	 * Used for code 174. RESULT only, and it never returns null.
	 */
	private JkxResponseBase parserSignData(String jsonStr) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Used for code 204. RESULT only, returned even for a body that is not JSON.
	 */
	private JkxResponseBase parserEditSignFriendsData(String jsonStr) {
		JkxEditFamilyInfoResponse response = new JkxEditFamilyInfoResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Used for code 258. RESULT only, returned even for a body that is not JSON.
	 */
	private JkxResponseBase parserUpdateHomeAuthorizeData(String jsonStr) {
		JkxUpdateHomeAuthorizesResponse response = new JkxUpdateHomeAuthorizesResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Used for code 175, which posts an empty pair list. Only STATUS is kept.
	 */
	private JkxResponseBase parserIsSignDoctorData(String jsonStr) {
		JkxIsSignResultResponse response = new JkxIsSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("STATUS")){
				response.setSTATUS(jsonObj.getString("STATUS"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	
	/**
	 * Used for code 176. The response type matches the RESULT-only parsers, but its value comes
	 * from a different key.
	 */
	private JkxResponseBase parserAddSignFriendsData(String jsonStr) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// the new member's ID is handed back as the result
			if(!jsonObj.isNull("ID")){
				response.setRESULT(jsonObj.getString("ID"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Used for code 177. Member entries with SALUATION_ fields and IMG behind a paging header,
	 * kept partial on error.
	 */
	private JkxResponseBase parserQueryFriendsData(String jsonStr) {
		JkxSignFriendsResponseList mBaseResponseList = new JkxSignFriendsResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("COUNT")){
				mBaseResponseList.setmCount(jsonObj.getString("COUNT"));
			}	
			if(!jsonObj.isNull("PAGE_NO")){
				mBaseResponseList.setmPageNo(jsonObj.getString("PAGE_NO"));
			}	
			if(!jsonObj.isNull("PAGE_SIZE")){
				mBaseResponseList.setmPageSize(jsonObj.getString("PAGE_SIZE"));
			}	
			if(!jsonObj.isNull("TOTAL_PAGE")){
				mBaseResponseList.setmTotalPage(jsonObj.getString("TOTAL_PAGE"));
			}
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxSignFriendsResponse response = new JkxSignFriendsResponse();
						if(!item.isNull("ID")){
							response.setID(item.getString("ID"));
						}
						if(!item.isNull("SALUATION_ID")){
							response.setSALUATION_ID(item.getString("SALUATION_ID"));
						}
						if(!item.isNull("SALUATION_NAME")){
							response.setSALUATION_NAME(item.getString("SALUATION_NAME"));
						}
						if(!item.isNull("MEMBER_NAME")){
							response.setMEMBER_NAME(item.getString("MEMBER_NAME"));
						}
						if(!item.isNull("SFCODE")){
							response.setSFCODE(item.getString("SFCODE"));
						}
						if(!item.isNull("MOBILE")){
							response.setMOBILE(item.getString("MOBILE"));
						}
						if(!item.isNull("AGE")){
							response.setAGE(item.getString("AGE"));
						}
						if(!item.isNull("AGE")){
							response.setAGE(item.getString("AGE"));
						}
						if(!item.isNull("SEX")){
							response.setSEX(item.getString("SEX"));
						}
						if(!item.isNull("TYPE")){
							response.setTYPE(item.getString("TYPE"));
						}
						if(!item.isNull("IMG")){
							response.setIMG(item.getString("IMG"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Used for code 178. RESULT only.
	 */
	private JkxResponseBase parserModifySignFriendsData(String jsonStr) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Used for code 179, which posts an empty pair list. Each entry holds ID and NAME.
	 */
	private JkxResponseBase parserQueryRelationData(String jsonStr) {
		JkxSignRelationResponseList mBaseResponseList = new JkxSignRelationResponseList();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxSignRelationResponse response = new JkxSignRelationResponse();
						if(!item.isNull("ID")){
							response.setID(item.getString("ID"));
						}
						if(!item.isNull("NAME")){
							response.setNAME(item.getString("NAME"));
						}
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBaseResponseList;
	}

	/**
	 * Used for code 180, which posts an empty pair list. ID and CONTENT per reason. The variables
	 * declared up front are reused, but a new bean is created for each entry.
	 */
	private JkxResponseBase parserQueryCancelSignReasonData(String jsonStr) {
		JkxCancelSignReasonResponseList 			       drList = new JkxCancelSignReasonResponseList();
		JkxCancelSignReasonResponse    							bean;
		JSONObject 																		obj;
		JSONObject 																		nobj;
		JSONArray 																		jsonArray;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("PAGE")) {
				jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						nobj = jsonArray.getJSONObject(i);
						bean = new JkxCancelSignReasonResponse();
						if (!nobj.isNull("ID")) {
							bean.setID(nobj.getString("ID"));
						}
				
						if (!nobj.isNull("CONTENT")) {
							bean.setCONTENT(nobj.getString("CONTENT"));
						}
						drList.setmList(bean);
					}
				}

			}
		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		return drList;
	}
	
	
	/**
	 * Used for code 181. RESULT only.
	 */
	private JkxResponseBase parserCommitSignReasonData(String jsonStr) {
        JkxSignResultResponse bean = new JkxSignResultResponse();
		JSONObject 													obj;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("RESULT")) {
				bean.setRESULT(obj.getString("RESULT"));
			}
		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * Used for code 182. Fills two lists: PAGE entries go to mList with the full doctor field set,
	 * and RECOMMEND_DOC entries go to mNearList. Both come from one try, so a JSONException in
	 * PAGE also skips RECOMMEND_DOC.
	 */
	private JkxResponseBase parserMySignDoctorData(String jsonStr) {
		JkxMySignDoctorResponseList       drList = new JkxMySignDoctorResponseList();
		JkxSignDoctorResponse           bean;
        JSONObject 										obj;
        JSONObject 										nobj;
        JSONArray 										jsonArray;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("COUNT")) {
				drList.setmCount(obj.getString("COUNT"));
			}
			if (!obj.isNull("PAGE_NO")) {
				drList.setmPageNo(obj.getString("PAGE_NO"));
			}
			if (!obj.isNull("PAGE_SIZE")) {
				drList.setmPageSize(obj.getString("PAGE_SIZE"));
			}
			if (!obj.isNull("TOTAL_PAGE")) {
				drList.setmTotalPage(obj.getString("TOTAL_PAGE"));
			}

			if (!obj.isNull("PAGE")) {
				jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						nobj = jsonArray.getJSONObject(i);
						bean = new JkxSignDoctorResponse();

						if (!nobj.isNull("DOCTOR_NAME")) {
							bean.setDOCTOR_NAME(nobj.getString("DOCTOR_NAME"));
						}
						if (!nobj.isNull("DOCTOR_JOBTITLE")) {
							bean.setDOCTOR_JOBTITLE(nobj.getString("DOCTOR_JOBTITLE"));
						}

						if (!nobj.isNull("DOCTOR_ID")) {
							bean.setDOCTOR_ID(nobj.getString("DOCTOR_ID"));
						}
						if (!nobj.isNull("DOCTOR_SEX")) {
							bean.setDOCTOR_SEX(nobj.getString("DOCTOR_SEX"));
						}

						if (!nobj.isNull("DOCTOR_IMG")) {
							bean.setDOCTOR_IMG(nobj.getString("DOCTOR_IMG"));
						}
						if (!nobj.isNull("SIGNED_STATUS")) {
							bean.setSIGNED_STATUS(nobj.getString("SIGNED_STATUS"));
						}
						if (!nobj.isNull("DOCTOR_BEGOODAT")) {
							bean.setDOCTOR_BEGOODAT(nobj.getString("DOCTOR_BEGOODAT"));
						}
						if (!nobj.isNull("BASEAGENCY_NAME")) {
							bean.setBASEAGENCY_NAME(nobj.getString("BASEAGENCY_NAME"));
						}
						if (!nobj.isNull("DOCTOR_BRIEF")) {
							bean.setDOCTOR_BRIEF(nobj.getString("DOCTOR_BRIEF"));
						}
						if (!nobj.isNull("SIGNED_NUM")) {
							bean.setSIGNED_NUM(nobj.getString("SIGNED_NUM"));
						}
						if (!nobj.isNull("HEALTH_PRICE")) {
							bean.setHEALTH_PRICE(nobj.getString("HEALTH_PRICE"));
						}
						if (!nobj.isNull("VIDEO_PRICE")) {
							bean.setVIDEO_PRICE(nobj.getString("VIDEO_PRICE"));
						}
						if (!nobj.isNull("SERVER_NUM")) {
							bean.setSERVER_NUM(nobj.getString("SERVER_NUM"));
						}
						if (!nobj.isNull("SATISFACTION")) {
							bean.setSATISFACTION(nobj.getString("SATISFACTION"));
						}
						if (!nobj.isNull("IS_PRESIDE")) {
							bean.setIS_PRESIDE(nobj.getString("IS_PRESIDE"));
						}
						
						if (!nobj.isNull("TEAM_ID")) {
							bean.setTEAM_ID(nobj.getString("TEAM_ID"));
						}
						if (!nobj.isNull("SCHEDULING")) {
							bean.setSCHEDULING(nobj.getString("SCHEDULING"));
						}
						if (!nobj.isNull("TEAM_NAME")) {
							bean.setTEAM_NAME(nobj.getString("TEAM_NAME"));
						}
						if (!nobj.isNull("SIGNED_FNUM")) {
							bean.setSIGNED_FNUM(nobj.getString("SIGNED_FNUM"));
						}
	                    drList.setmList(bean);
					}
				}

			}
			
			//********************************附近推荐医生列表************************
			if (!obj.isNull("RECOMMEND_DOC")) {
				// Recommended entries read only the fourteen keys they share with PAGE entries.
				// TEAM_ID, TEAM_NAME, SCHEDULING, IS_PRESIDE and SIGNED_FNUM stay unset for them.
				jsonArray = obj.getJSONArray("RECOMMEND_DOC");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						nobj = jsonArray.getJSONObject(i);
						bean = new JkxSignDoctorResponse();

						if (!nobj.isNull("DOCTOR_NAME")) {
							bean.setDOCTOR_NAME(nobj.getString("DOCTOR_NAME"));
						}
						if (!nobj.isNull("DOCTOR_JOBTITLE")) {
							bean.setDOCTOR_JOBTITLE(nobj.getString("DOCTOR_JOBTITLE"));
						}

						if (!nobj.isNull("DOCTOR_ID")) {
							bean.setDOCTOR_ID(nobj.getString("DOCTOR_ID"));
						}
						if (!nobj.isNull("DOCTOR_SEX")) {
							bean.setDOCTOR_SEX(nobj.getString("DOCTOR_SEX"));
						}

						if (!nobj.isNull("DOCTOR_IMG")) {
							bean.setDOCTOR_IMG(nobj.getString("DOCTOR_IMG"));
						}
						if (!nobj.isNull("SIGNED_STATUS")) {
							bean.setSIGNED_STATUS(nobj.getString("SIGNED_STATUS"));
						}
						if (!nobj.isNull("DOCTOR_BEGOODAT")) {
							bean.setDOCTOR_BEGOODAT(nobj.getString("DOCTOR_BEGOODAT"));
						}
						if (!nobj.isNull("BASEAGENCY_NAME")) {
							bean.setBASEAGENCY_NAME(nobj.getString("BASEAGENCY_NAME"));
						}
						if (!nobj.isNull("DOCTOR_BRIEF")) {
							bean.setDOCTOR_BRIEF(nobj.getString("DOCTOR_BRIEF"));
						}
						if (!nobj.isNull("SIGNED_NUM")) {
							bean.setSIGNED_NUM(nobj.getString("SIGNED_NUM"));
						}
						if (!nobj.isNull("HEALTH_PRICE")) {
							bean.setHEALTH_PRICE(nobj.getString("HEALTH_PRICE"));
						}
						if (!nobj.isNull("VIDEO_PRICE")) {
							bean.setVIDEO_PRICE(nobj.getString("VIDEO_PRICE"));
						}
						if (!nobj.isNull("SERVER_NUM")) {
							bean.setSERVER_NUM(nobj.getString("SERVER_NUM"));
						}
						if (!nobj.isNull("SATISFACTION")) {
							bean.setSATISFACTION(nobj.getString("SATISFACTION"));
						}
	                    drList.setmNearList(bean);
					}
				}

			}

		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		return drList;
	}
	
	
	
	/**
	 * Used for code 183. A paging header plus records that each carry their own advice list, with
	 * records kept partial on error.
	 */
	private JkxResponseBase parserSignBloodPressureData(String jsonStr) {
		JkxSignBloodPressureRecordsResponseList       drList = new JkxSignBloodPressureRecordsResponseList();
		JkxSignBloodPressureRecordsResponse           bean;
		DoctorAdviceResponse     beanAD;
        JSONObject obj;
        JSONObject nobj;
        JSONObject   nobn;
        JSONArray jsonArray;
        JSONArray   tagArray;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("COUNT")) {
				drList.setmCount(obj.getString("COUNT"));
			}
			if (!obj.isNull("PAGE_NO")) {
				drList.setmPageNo(obj.getString("PAGE_NO"));
			}
			if (!obj.isNull("PAGE_SIZE")) {
				drList.setmPageSize(obj.getString("PAGE_SIZE"));
			}
			if (!obj.isNull("TOTAL_PAGE")) {
				drList.setmTotalPage(obj.getString("TOTAL_PAGE"));
			}
			
			if (!obj.isNull("PAGE")) {
				jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						nobj = jsonArray.getJSONObject(i);
						bean = new JkxSignBloodPressureRecordsResponse();
						// doctor advices attached to this record
						tagArray=nobj.getJSONArray("ADVICES");
						// ADVICES is read with getJSONArray and no isNull guard, so every record
						// needs an ADVICES array. A record without one throws: records added
						// before it are kept and the rest are lost.
						for (int j = 0; j < tagArray.length(); j++) {
							nobn=tagArray.getJSONObject(j);
							beanAD=new DoctorAdviceResponse();
							if (!nobn.isNull("D_ID")) {
								beanAD.setD_ID(nobn.getString("D_ID"));
							}
							if (!nobn.isNull("ADVICE")) {
								beanAD.setADVICE(nobn.getString("ADVICE"));
							}
							if (!nobn.isNull("E_STATUS")) {
								beanAD.setE_STATUS(nobn.getString("E_STATUS"));
							}
							if (!nobn.isNull("D_NAME")) {
								beanAD.setD_NAME(nobn.getString("D_NAME"));
							}
							if (!nobn.isNull("D_IMG")) {
								beanAD.setD_IMG(nobn.getString("D_IMG"));
							}
							if (!nobn.isNull("ID")) {
								beanAD.setID(nobn.getString("ID"));
							}
							if (!nobn.isNull("TIME")) {
								beanAD.setTIME(nobn.getString("TIME"));
							}

							bean.setmList(beanAD);
						}
						if (!nobj.isNull("MEMBER_ID")) {
							bean.setMEMBER_ID(nobj.getString("MEMBER_ID"));
						}
						if (!nobj.isNull("D_ID")) {
							bean.setD_ID(nobj.getString("D_ID"));
						}
						if (!nobj.isNull("ID")) {
							bean.setID(nobj.getString("ID"));
						}
						if (!nobj.isNull("NAME")) {
							bean.setNAME(nobj.getString("NAME"));
						}
						if (!nobj.isNull("TIME")) {
							bean.setTIME(nobj.getString("TIME"));
						}
						if (!nobj.isNull("AGE")) {
							bean.setAGE(nobj.getString("AGE"));
						}
						if (!nobj.isNull("SEX")) {
							bean.setSEX(nobj.getString("SEX"));
						}
						if (!nobj.isNull("SBP")) {
							bean.setSBP(nobj.getString("SBP"));
						}
						if (!nobj.isNull("DBP")) {
							bean.setDBP(nobj.getString("DBP"));
						}
						if (!nobj.isNull("HEARTRATE")) {
							bean.setHEARTRATE(nobj.getString("HEARTRATE"));
						}
						if (!nobj.isNull("DESC")) {
							bean.setDESC(nobj.getString("DESC"));
						}
						if (!nobj.isNull("STATUS")) {
							bean.setSTATUS(nobj.getString("STATUS"));
						}
						if (!nobj.isNull("ADVICE")) {
							bean.setADVICE(nobj.getString("ADVICE"));
						}
						if (!nobj.isNull("E_STATUS")) {
							bean.setE_STATUS(nobj.getString("E_STATUS"));
						}
						if (!nobj.isNull("D_NAME")) {
							bean.setD_NAME(nobj.getString("D_NAME"));
						}
						if (!nobj.isNull("D_IMG")) {
							bean.setD_IMG(nobj.getString("D_IMG"));
						}
						if (!nobj.isNull("SEND_STATUS")) {
							bean.setSEND_STATUS(nobj.getString("SEND_STATUS"));
						}
	                    drList.setmList(bean);
					}
				}

			}


		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		return drList;
	}

	/**
	 * Used for code 250. One device binding with member, doctor and saluation fields, null on
	 * JSONException.
	 */
	private JkxResponseBase parserGetBindDeviceInfoResult(String jsonStr) {
		JkxGetBindDeviceInfoResponse bean= new JkxGetBindDeviceInfoResponse();
		JSONObject obj;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("DEVICE_ID")) {
				bean.setDEVICE_ID(obj.getString("DEVICE_ID"));
			}

			if (!obj.isNull("STATUS")) {
				bean.setSTATUS(obj.getString("STATUS"));
			}

			if (!obj.isNull("ID")) {
				bean.setID(obj.getString("ID"));
			}

			if (!obj.isNull("MEMBER_ID")) {
				bean.setMEMBER_ID(obj.getString("MEMBER_ID"));
			}

			if (!obj.isNull("NAME")) {
				bean.setNAME(obj.getString("NAME"));
			}

			if (!obj.isNull("SFCODE")) {
				bean.setSFCODE(obj.getString("SFCODE"));
			}

			if (!obj.isNull("MOBILE")) {
				bean.setMOBILE(obj.getString("MOBILE"));
			}

			if (!obj.isNull("D_ID")) {
				bean.setD_ID(obj.getString("D_ID"));
			}

			if (!obj.isNull("D_NAME")) {
				bean.setD_NAME(obj.getString("D_NAME"));
			}
			if (!obj.isNull("MSG_NAME")) {
				bean.setMSG_NAME(obj.getString("MSG_NAME"));
			}
			if (!obj.isNull("SALUATION_ID")) {
				bean.setSALUATION_ID(obj.getString("SALUATION_ID"));
			}

			if (!obj.isNull("SALUATION_NAME")) {
				bean.setSALUATION_NAME(obj.getString("SALUATION_NAME"));
			}

			if (!obj.isNull("TIME")) {
				bean.setTIME(obj.getString("TIME"));
			}
			if (!obj.isNull("AGE")) {
				bean.setAGE(obj.getString("AGE"));
			}

			if (!obj.isNull("SEX")) {
				bean.setSEX(obj.getString("SEX"));
			}
			if (!obj.isNull("URL")) {
				bean.setURL(obj.getString("URL"));
			}

		} catch (JSONException jex) {
			bean =null;
		}
		return bean;
	}
	
	/**
	 * Used for code 184. RESULT only.
	 */
	private JkxResponseBase parserAddSignBloodPressureData(String jsonStr) {
        JkxSignResultResponse bean = new JkxSignResultResponse();
		JSONObject 													obj;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("RESULT")) {
				bean.setRESULT(obj.getString("RESULT"));
			}
		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		return bean;
	}
	/**
	 * Used for code 185. RESULT only, in the same type as 184.
	 */
	private JkxResponseBase parserDeleteSignBloodPressureData(String jsonStr) {
        JkxSignResultResponse bean = new JkxSignResultResponse();
		JSONObject 													obj;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("RESULT")) {
				bean.setRESULT(obj.getString("RESULT"));
			}
		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		return bean;
	}
	
	
	
	/**
	 * Used for code 189. Each PAGE field goes through a DateUtil formatter before it is stored:
	 * formatDate for four keys, formatTime for D506_26 and formatDateTime for the rest. Any
	 * Exception turns the whole list into null.
	 */
	private JkxC020007ResponseList parserQureyC020007ResponseList(String jsonStr) {
		JkxC020007ResponseList                 drList = new JkxC020007ResponseList();
		JkxC020007Response                        bean;
        JSONObject 														obj;
        JSONObject 														nobj;
        JSONArray 														jsonArray;
		try {
			obj = new JSONObject(jsonStr);
			if (!obj.isNull("PAGE")) {
				jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						nobj = jsonArray.getJSONObject(i);
						bean = new JkxC020007Response();
						if (!nobj.isNull("D504_02")) {
							bean.setD504_02(DateUtil.formatDate(nobj.getString("D504_02")));
						}
						
						if (!nobj.isNull("D506_25")) {
							bean.setD506_25(DateUtil.formatDate(nobj.getString("D506_25")));
						}
						
						if (!nobj.isNull("D504_03")) {
							bean.setD504_03(DateUtil.formatDate(nobj.getString("D504_03")));
						}
						
						if (!nobj.isNull("D504_09")) {
							bean.setD504_09(DateUtil.formatDate(nobj.getString("D504_09")));
						}
						
						if (!nobj.isNull("D506_24")) {
							bean.setD506_24(DateUtil.formatDateTime(nobj.getString("D506_24")));
						}
						
						if (!nobj.isNull("D506_32")) {
							bean.setD506_32(DateUtil.formatDateTime(nobj.getString("D506_32")));
						}
						
						
						if (!nobj.isNull("D506_26")) {
							bean.setD506_26(DateUtil.formatTime(nobj.getString("D506_26")));
						}
						
						
						if (!nobj.isNull("D504_13")) {
							bean.setD504_13(DateUtil.formatDateTime(nobj.getString("D504_13")));
						}
						
						if (!nobj.isNull("D506_03")) {
							bean.setD506_03(DateUtil.formatDateTime(nobj.getString("D506_03")));
						}
						
						if (!nobj.isNull("D506_19")) {
							bean.setD506_19(DateUtil.formatDateTime(nobj.getString("D506_19")));
						}
						if (!nobj.isNull("D506_92")) {
							bean.setD506_92(DateUtil.formatDateTime(nobj.getString("D506_92")));
						}
						if (!nobj.isNull("D506_57")) {
							bean.setD506_57(DateUtil.formatDateTime(nobj.getString("D506_57")));
						}
						if (!nobj.isNull("D506_29")) {
							bean.setD506_29(DateUtil.formatDateTime(nobj.getString("D506_29")));
						}
						if (!nobj.isNull("D506_149")) {
							bean.setD506_149(DateUtil.formatDateTime(nobj.getString("D506_149")));
						}
						if (!nobj.isNull("D506_150")) {
							bean.setD506_150(DateUtil.formatDateTime(nobj.getString("D506_150")));
						}
						if (!nobj.isNull("D506_58")) {
							bean.setD506_58(DateUtil.formatDateTime(nobj.getString("D506_58")));
						}
						if (!nobj.isNull("D506_60")) {
							bean.setD506_60(DateUtil.formatDateTime(nobj.getString("D506_60")));
						}
						if (!nobj.isNull("D506_59")) {
							bean.setD506_59(DateUtil.formatDateTime(nobj.getString("D506_59")));
						}
	                    drList.setmList(bean);
					}
				}

			}
		} catch (Exception jex) {
			drList = null;
			jex.printStackTrace();
		}
		return drList;
	}

	/**
	 * Used for code 191. Text fields go through DateUtil.normalizeText and D504_11 through
	 * formatDate. Any Exception turns the list into null.
	 */
	private JkxC020003ResponseList parserQureyC020003ResponseList(String str) {
		JkxC020003ResponseList mList = new JkxC020003ResponseList();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("PAGE")) {
				JSONArray jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jobj = jsonArray.getJSONObject(i);
						JkxC020003Response dobj = new JkxC020003Response();

						if (!jobj.isNull("D504_01")) {
							dobj.setD504_01(DateUtil.normalizeText(jobj
									.getString("D504_01")));
						}

						if (!jobj.isNull("D504_09")) {
							dobj.setD504_09(DateUtil.normalizeText(jobj
									.getString("D504_09")));
						}

						if (!jobj.isNull("D504_02")) {
							dobj.setD504_02(DateUtil.normalizeText(jobj
									.getString("D504_02")));
						}

						if (!jobj.isNull("D504_03")) {
							dobj.setD504_03(DateUtil.normalizeText(jobj
									.getString("D504_03")));
						}

						if (!jobj.isNull("D504_05")) {
							dobj.setD504_05(DateUtil.normalizeText(jobj
									.getString("D504_05")));
						}

						if (!jobj.isNull("D504_11")) {
							dobj.setD504_11(DateUtil.formatDate(jobj
									.getString("D504_11")));
						}

						if (!jobj.isNull("D101_02")) {
							dobj.setD101_02(DateUtil.normalizeText(jobj
									.getString("D101_02")));
						}

						mList.setmList(dobj);
					}
				}
			}
		} catch (Exception jex) {
			mList = null;
			jex.printStackTrace();
		}
		return mList;
	}

	/**
	 * Used for code 190. Mostly formatFee, with formatDate for D506_26 and D506_129 and
	 * normalizeText for the three D504 keys. Failures are logged under their own tag and null the
	 * list.
	 */
	private JkxC020015ResponseList parserQureyC020015ResponseList(String str) {
		JkxC020015ResponseList mList = new JkxC020015ResponseList();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("PAGE")) {
				JSONArray jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jobj = jsonArray.getJSONObject(i);
						JkxC020015Response dobj = new JkxC020015Response();

						if (!jobj.isNull("D504_02")) {
							dobj.setD504_02(DateUtil.normalizeText(jobj
									.getString("D504_02")));
						}

						if (!jobj.isNull("D504_03")) {
							dobj.setD504_03(DateUtil.normalizeText(jobj
									.getString("D504_03")));
						}

						if (!jobj.isNull("D504_09")) {
							dobj.setD504_09(DateUtil.normalizeText(jobj
									.getString("D504_09")));
						}

						if (!jobj.isNull("D506_24")) {
							dobj.setD506_24(DateUtil.formatFee(jobj
									.getString("D506_24")));
						}
						if (!jobj.isNull("D506_26")) {
							dobj.setD506_26(DateUtil.formatDate(jobj
									.getString("D506_26")));
						}
						if (!jobj.isNull("D506_128")) {
							dobj.setD506_128(DateUtil.formatFee(jobj
									.getString("D506_128")));
						}
						if (!jobj.isNull("D506_129")) {
							dobj.setD506_129(DateUtil.formatDate(jobj
									.getString("D506_129")));
						}
						if (!jobj.isNull("D506_03")) {
							dobj.setD506_03(DateUtil.formatFee(jobj
									.getString("D506_03")));
						}
						if (!jobj.isNull("D506_130")) {
							dobj.setD506_130(DateUtil.formatFee(jobj
									.getString("D506_130")));
						}
						if (!jobj.isNull("D506_19")) {
							dobj.setD506_19(DateUtil.formatFee(jobj
									.getString("D506_19")));
						}
						if (!jobj.isNull("D506_131")) {
							dobj.setD506_131(DateUtil.formatFee(jobj
									.getString("D506_131")));
						}
						if (!jobj.isNull("D506_132")) {
							dobj.setD506_132(DateUtil.formatFee(jobj
									.getString("D506_132")));
						}
						if (!jobj.isNull("D506_32")) {
							dobj.setD506_32(DateUtil.formatFee(jobj
									.getString("D506_32")));
						}
						if (!jobj.isNull("D506_133")) {
							dobj.setD506_133(DateUtil.formatFee(jobj
									.getString("D506_133")));
						}
						if (!jobj.isNull("D506_77")) {
							dobj.setD506_77(DateUtil.formatFee(jobj
									.getString("D506_77")));
						}
						if (!jobj.isNull("D506_134")) {
							dobj.setD506_134(DateUtil.formatFee(jobj
									.getString("D506_134")));
						}
						if (!jobj.isNull("D506_135")) {
							dobj.setD506_135(DateUtil.formatFee(jobj
									.getString("D506_135")));
						}
						if (!jobj.isNull("D506_136")) {
							dobj.setD506_136(DateUtil.formatFee(jobj
									.getString("D506_136")));
						}
						if (!jobj.isNull("D506_137")) {
							dobj.setD506_137(DateUtil.formatFee(jobj
									.getString("D506_137")));
						}
						if (!jobj.isNull("D506_153")) {
							dobj.setD506_153(DateUtil.formatFee(jobj
									.getString("D506_153")));
						}
						if (!jobj.isNull("D506_152")) {
							dobj.setD506_152(DateUtil.formatFee(jobj
									.getString("D506_152")));
						}
						mList.setmList(dobj);
					}
				}
			}
		} catch (Exception _Ex) {
			Log.e("==c020015-defined==JSONException", "Error Description:"
					+ _Ex.getMessage());
			mList = null;
		}
		return mList;
	}

	/**
	 * Used for code 252. RESULT only, but unlike the sign-result parsers it returns null on
	 * JSONException.
	 */
	private JkxResponseBase parserBindDEviceResult(String strData)
	{
		JkxResponseBase data = new JkxSubmitBindDeviceResponse();
		try {
			JSONObject obj = new JSONObject(strData);
			if (!obj.isNull("RESULT")) {
				((JkxSubmitBindDeviceResponse) data).setRESULT(obj
						.getString("RESULT"));
			}
		} catch (JSONException ex) {
			data = null;
		}
		return data;
	}

	/**
	 * Used for code 186. Builds a province, city and county tree from the PAGE, CITY and COUNTY
	 * arrays. A synthetic whole-area entry is placed first in each province's city list and in
	 * each city's county list.
	 */
	private JkxQueryAreaResponseList parserQueryAreaResponseList(String str) {
		JkxQueryAreaResponseList mList = new JkxQueryAreaResponseList();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("PAGE")) {
				JSONArray jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jobj = jsonArray.getJSONObject(i);
						JkxSelectProvinceResponse dobj = new JkxSelectProvinceResponse();

						if (!jobj.isNull("AREA_ID")) {
							dobj.setPROVINCE_ID(jobj.getString("AREA_ID"));
						}

						if (!jobj.isNull("AREA_NAME")) {
							dobj.setPROVINCE_NAME(jobj.getString("AREA_NAME"));
						}

						if (!jobj.isNull("AREA_FULLNAME")) {
							dobj.setAREA_FULLNAME(jobj
									.getString("AREA_FULLNAME"));
						}

						if (!jobj.isNull("AREA_LEVEL")) {
							dobj.setmAREA_LEVEL(jobj.getString("AREA_LEVEL"));
						}

						if (!jobj.isNull("AREA_TYPE")) {
							dobj.setmAREA_TYPE(jobj.getString("AREA_TYPE"));
						}

						if (!jobj.isNull("IS_XNH")) {
							dobj.setmIS_XNH(jobj.getString("IS_XNH"));
						}

						if (!jobj.isNull("IS_DRUG_CIRCULATION")) {
							dobj.setIS_DRUG_CIRCULATION(jobj
									.getString("IS_DRUG_CIRCULATION"));
						}

						if (!jobj.isNull("IS_SHOW")) {
							dobj.setmIS_SHOW(jobj.getString("IS_SHOW"));
						}
						if (!jobj.isNull("IS_REGISTRATION")) {
							dobj.setmIS_REGISTRATION(jobj
									.getString("IS_REGISTRATION"));
						}

						if (!jobj.isNull("IS_RECORD")) {
							dobj.setIS_RECORD(jobj.getString("IS_RECORD"));
						}

						// The synthetic city copies the province's ID, name and flags with
						// AREA_LEVEL "1". Its reads are unguarded, so every province needs
						// AREA_NAME, AREA_FULLNAME, AREA_ID and the five IS_ flags, or the whole
						// result becomes null.
						JkxSelectCityResponse oCity = new JkxSelectCityResponse();
						oCity.setCITY_NAME(jobj.getString("AREA_NAME"));
						oCity.setAREA_FULLNAME(jobj.getString("AREA_FULLNAME"));
						oCity.setCITY_ID(jobj.getString("AREA_ID"));
						oCity.setAREA_LEVEL("1");
						// 全部区域
						oCity.setAllProvince(true);
						oCity.setIS_REGISTRATION(jobj
								.getString("IS_REGISTRATION"));
						oCity.setIS_XNH(jobj.getString("IS_XNH"));
						oCity.setIS_DRUG_CIRCULATION(jobj
								.getString("IS_DRUG_CIRCULATION"));
						oCity.setIS_RECORD(jobj.getString("IS_RECORD"));
						oCity.setIS_SHOW(jobj.getString("IS_SHOW"));

						dobj.setCityList(oCity);

						if (!jobj.isNull("CITY")) {
							JSONArray cityJsonArray = jobj
									.getJSONArray("CITY");
							if (cityJsonArray != null) {
								for (int ii = 0; ii < cityJsonArray.length(); ii++) {
									JSONObject jjobj = cityJsonArray
											.getJSONObject(ii);
									JkxSelectCityResponse cityObj = new JkxSelectCityResponse();

									if (!jjobj.isNull("AREA_ID")) {
										cityObj.setCITY_ID(jjobj
												.getString("AREA_ID"));
									}

									if (!jjobj.isNull("AREA_NAME")) {
										cityObj.setCITY_NAME(jjobj
												.getString("AREA_NAME"));
									}

									if (!jjobj.isNull("AREA_FULLNAME")) {
										cityObj.setAREA_FULLNAME(jjobj
												.getString("AREA_FULLNAME"));
									}

									if (!jjobj.isNull("AREA_LEVEL")) {
										cityObj.setAREA_LEVEL(jjobj
												.getString("AREA_LEVEL"));
									}

									if (!jjobj.isNull("AREA_TYPE")) {
										cityObj.setAREA_TYPE(jjobj
												.getString("AREA_TYPE"));
									}
									if (!jjobj.isNull("IS_REGISTRATION")) {
										cityObj.setIS_REGISTRATION(jjobj
												.getString("IS_REGISTRATION"));
									}
									if (!jjobj.isNull("IS_XNH")) {
										cityObj.setIS_XNH(jjobj
												.getString("IS_XNH"));
									}
									if (!jjobj.isNull("IS_DRUG_CIRCULATION")) {
										cityObj.setIS_DRUG_CIRCULATION(jjobj
												.getString("IS_DRUG_CIRCULATION"));
									}
									if (!jjobj.isNull("IS_SHOW")) {
										cityObj.setIS_SHOW(jjobj
												.getString("IS_SHOW"));
									}

									if (!jjobj.isNull("IS_RECORD")) {
										cityObj.setIS_RECORD(jjobj
												.getString("IS_RECORD"));
									}

									// The same pattern one level down: the synthetic county copies
									// the city with AREA_LEVEL "2" and needs the same eight keys
									// on every city. Trace: one province with two cities of three
									// counties each gives a city list of 3 and county lists of 4.
									JkxSelectCountyResponse oCounty = new JkxSelectCountyResponse();
									oCounty.setCOUNTY_NAME(jjobj
											.getString("AREA_NAME"));
									oCounty.setCOUNTY_ID(jjobj
											.getString("AREA_ID"));
									oCounty.setAREA_FULLNAME(jjobj
											.getString("AREA_FULLNAME"));
									oCounty.setAREA_LEVEL("2");
									oCounty.setIS_REGISTRATION(jjobj
											.getString("IS_REGISTRATION"));
									oCounty.setIS_XNH(jjobj.getString("IS_XNH"));
									oCounty.setIS_DRUG_CIRCULATION(jjobj
											.getString("IS_DRUG_CIRCULATION"));
									oCounty.setIS_RECORD(jjobj
											.getString("IS_RECORD"));
									oCounty.setIS_SHOW(jjobj
											.getString("IS_SHOW"));
									// 全部区域
									oCounty.setAllCity(true);

									cityObj.setmCountyList(oCounty);

									if (!jjobj.isNull("COUNTY")) {
										JSONArray countyJsonArray = jjobj
												.getJSONArray("COUNTY");
										if (countyJsonArray != null) {
											for (int iii = 0; iii < countyJsonArray
													.length(); iii++) {
												JSONObject jjjobj = countyJsonArray
														.getJSONObject(iii);
												JkxSelectCountyResponse countyObj = new JkxSelectCountyResponse();

												if (!jjjobj.isNull("AREA_ID")) {
													countyObj.setCOUNTY_ID(jjjobj
															.getString("AREA_ID"));
												}
												if (!jjjobj.isNull("AREA_NAME")) {
													countyObj
															.setCOUNTY_NAME(jjjobj
																	.getString("AREA_NAME"));
												}
												if (!jjjobj
														.isNull("AREA_FULLNAME")) {
													countyObj
															.setAREA_FULLNAME(jjjobj
																	.getString("AREA_FULLNAME"));
												}
												if (!jjjobj.isNull("AREA_LEVEL")) {
													countyObj
															.setAREA_LEVEL(jjjobj
																	.getString("AREA_LEVEL"));
												}
												if (!jjjobj.isNull("IS_SHOW")) {
													countyObj
															.setIS_SHOW(jjjobj
																	.getString("IS_SHOW"));
												}
												if (!jjjobj.isNull("IS_XNH")) {
													countyObj
															.setIS_XNH(jjjobj
																	.getString("IS_XNH"));
												}
												if (!jjjobj
														.isNull("IS_DRUG_CIRCULATION")) {
													countyObj
															.setIS_DRUG_CIRCULATION(jjjobj
																	.getString("IS_DRUG_CIRCULATION"));
												}
												if (!jjjobj
														.isNull("IS_REGISTRATION")) {
													countyObj
															.setIS_REGISTRATION(jjjobj
																	.getString("IS_REGISTRATION"));
												}
												if (!jjjobj
														.isNull("IS_RECORD")) {
													countyObj
															.setIS_RECORD(jjjobj
																	.getString("IS_RECORD"));
												}
												cityObj.setmCountyList(countyObj);
											}
										}

									}
									// The city is attached only after its counties are collected,
									// and its synthetic county was added before the COUNTY loop,
									// so that entry stays first.
									dobj.setCityList(cityObj);
								}
							}
						}
						mList.setmList(dobj);
					}
				}
			}
		} catch (Exception _Ex) {
			Log.e("==user-defined==JSONException",
					"Error Description:" + _Ex.getMessage());
			mList = null;
		}
		return mList;
	}

	/**
	 * Used for code 188. RESULT only, never null.
	 */
	private JkxResponseBase parserSignEvaluationData(final String str) {
		JkxResponseBase data = new JkxSignResultResponse();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("RESULT")) {
				((JkxSignResultResponse) data).setRESULT(obj
						.getString("RESULT"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Used for code 187. RESULT only, never null.
	 */
	private JkxResponseBase parserSendSignBloodPressureDoctorData(
			final String str) {

		JkxResponseBase data = new JkxSignResultResponse();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("RESULT")) {
				((JkxSignResultResponse) data).setRESULT(obj
						.getString("RESULT"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return data;
	}

	/**
	 * Used for code 234. RESULT only, never null.
	 */
	private JkxResponseBase parserSelfHelpData(String str) {
		JkxResponseBase data = new JkxSignResultResponse();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("RESULT")) {
				((JkxSignResultResponse) data).setRESULT(obj
						.getString("RESULT"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Used for code 192. Merges the BASEINFO, DIAGNOSEINFO and FEEINFO objects into one record
	 * that is passed to setmList once. Any Exception returns null instead.
	 */
	private JkxB020011ResponseList parserEventB020011Response(final String strData) {

		JkxB020011ResponseList mList = new JkxB020011ResponseList();
		JkxB020011Response dobj = new JkxB020011Response();
		try {
			JSONObject obj = new JSONObject(strData);
			if (!obj.isNull("BASEINFO")) {
				JSONObject jobj = obj.getJSONObject("BASEINFO");
				if (!jobj.isNull("D504_02")) {
					dobj.setD504_02(DateUtil.normalizeText(jobj.getString("D504_02")));
				}
				if (!jobj.isNull("D504_03")) {
					dobj.setD504_03(DateUtil.normalizeText(jobj.getString("D504_03")));
				}
				if (!jobj.isNull("D504_05")) {
					dobj.setD504_05(DateUtil.normalizeText(jobj.getString("D504_05")));
				}
			}
			
			if (!obj.isNull("DIAGNOSEINFO")) {
				JSONObject jobj = obj.getJSONObject("DIAGNOSEINFO");
				if (!jobj.isNull("D101_02")) {
					dobj.setD101_02(DateUtil.normalizeText(jobj.getString("D101_02")));
				}
				if (!jobj.isNull("D504_70")) {
					dobj.setD504_70(DateUtil.formatDate(jobj.getString("D504_70")));
				}
				
				if (!jobj.isNull("D504_09")) {
					dobj.setD504_09(DateUtil.normalizeText(jobj.getString("D504_09")));
				}
				if (!jobj.isNull("D504_50")) {
					dobj.setD504_50(DateUtil.normalizeText(jobj.getString("D504_50")));
				}
			}
			
			// Every FEEINFO value goes through DateUtil.formatFee, while DIAGNOSEINFO mixes
			// normalizeText with formatDate for D504_70.
			if (!obj.isNull("FEEINFO")) {
				JSONObject jobj = obj.getJSONObject("FEEINFO");
				
				if (!jobj.isNull("D506_03")) {
					dobj.setD506_03(DateUtil.formatFee(jobj.getString("D506_03")));
				}
				if (!jobj.isNull("D506_19")) {
					dobj.setD506_19(DateUtil.formatFee(jobj.getString("D506_19")));
				}
				if (!jobj.isNull("D506_24")) {
					dobj.setD506_24(DateUtil.formatFee(jobj.getString("D506_24")));
				}
				if (!jobj.isNull("D506_32")) {
					dobj.setD506_32(DateUtil.formatFee(jobj.getString("D506_32")));
				}
				if (!jobj.isNull("D506_57")) {
					dobj.setD506_57(DateUtil.formatFee(jobj.getString("D506_57")));
				}
				if (!jobj.isNull("D506_58")) {
					dobj.setD506_58(DateUtil.formatFee(jobj.getString("D506_58")));
				}
				if (!jobj.isNull("D506_59")) {
					dobj.setD506_59(DateUtil.formatFee(jobj.getString("D506_59")));
				}
				if (!jobj.isNull("D506_60")) {
					dobj.setD506_60(DateUtil.formatFee(jobj.getString("D506_60")));
				}
				if (!jobj.isNull("D506_103")) {
					dobj.setD506_103(DateUtil.formatFee(jobj.getString("D506_103")));
				}
				if (!jobj.isNull("D506_128")) {
					dobj.setD506_128(DateUtil.formatFee(jobj.getString("D506_128")));
				}
				if (!jobj.isNull("D506_157")) {
					dobj.setD506_157(DateUtil.formatFee(jobj.getString("D506_157")));
				}
			}
			mList.setmList(dobj);
		} catch (Exception _Ex) {
		
			mList = null;
			_Ex.printStackTrace();
		}
		return mList;
	}

	/**
	 * Used for code 200. RESULT only, never null.
	 */
	private JkxResponseBase parserSignHealthKindResultData(String str) {
		JkxResponseBase data = new JkxSignResultResponse();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("RESULT")) {
				((JkxSignResultResponse) data).setRESULT(obj
						.getString("RESULT"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Used for code 198. ADVICES is read first and without a guard. If it is missing, the
	 * JSONException skips every top-level field and an empty response is returned, not null.
	 */
	private JkxResponseBase parserQueryHealthKindResultData(String data) {
		JkxSignQueryHealthKindResultResponse response = new JkxSignQueryHealthKindResultResponse();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);

			JSONArray jsonArray = jsonObject.getJSONArray("ADVICES");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemJsonObject = jsonArray.getJSONObject(i);
				DoctorAdviceResponse doctorAdviceResponse = new DoctorAdviceResponse();
				if (!itemJsonObject.isNull("D_ID")) {
					doctorAdviceResponse.setD_ID(itemJsonObject.getString("D_ID"));
				}
				if (!itemJsonObject.isNull("ADVICE")) {
					doctorAdviceResponse.setADVICE(itemJsonObject.getString("ADVICE"));
				}
				if (!itemJsonObject.isNull("E_STATUS")) {
					doctorAdviceResponse.setE_STATUS(itemJsonObject.getString("E_STATUS"));
				}
				if (!itemJsonObject.isNull("D_NAME")) {
					doctorAdviceResponse.setD_NAME(itemJsonObject.getString("D_NAME"));
				}
				if (!itemJsonObject.isNull("D_IMG")) {
					doctorAdviceResponse.setD_IMG(itemJsonObject.getString("D_IMG"));
				}
				if (!itemJsonObject.isNull("ID")) {
					doctorAdviceResponse.setID(itemJsonObject.getString("ID"));
				}
				if (!itemJsonObject.isNull("TIME")) {
					doctorAdviceResponse.setTIME(itemJsonObject.getString("TIME"));
				}
				response.setmList(doctorAdviceResponse);
			}

			if (!jsonObject.isNull("MEMBER_ID")) {
				response.setMEMBER_ID(jsonObject.getString("MEMBER_ID"));
			}
			if (!jsonObject.isNull("D_ID")) {
				response.setD_ID(jsonObject.getString("D_ID"));
			}
			if (!jsonObject.isNull("D_NAME")) {
				response.setD_NAME(jsonObject.getString("D_NAME"));
			}
			if (!jsonObject.isNull("NAME")) {
				response.setNAME(jsonObject.getString("NAME"));
			}
			if (!jsonObject.isNull("ID")) {
				response.setID(jsonObject.getString("ID"));
			}
			if (!jsonObject.isNull("ADVICE")) {
				response.setADVICE(jsonObject.getString("ADVICE"));
			}
			if (!jsonObject.isNull("DESC")) {
				response.setDESC(jsonObject.getString("DESC"));
			}
			if (!jsonObject.isNull("AGE")) {
				response.setAGE(jsonObject.getString("AGE"));
			}
			if (!jsonObject.isNull("SEX")) {
				response.setSEX(jsonObject.getString("SEX"));
			}
			if (!jsonObject.isNull("MILE")) {
				response.setMILE(jsonObject.getString("MILE"));
			}
			if (!jsonObject.isNull("GAS_WEAKNESS")) {
				response.setGAS_WEAKNESS(jsonObject.getString("GAS_WEAKNESS"));
			}
			if (!jsonObject.isNull("SUN_WEAKNESS")) {
				response.setSUN_WEAKNESS(jsonObject.getString("SUN_WEAKNESS"));
			}
			if (!jsonObject.isNull("SHADE_WEAKNESS")) {
				response.setSHADE_WEAKNESS(jsonObject.getString("SHADE_WEAKNESS"));
			}
			if (!jsonObject.isNull("PHLEGM_DAMP")) {
				response.setPHLEGM_DAMP(jsonObject.getString("PHLEGM_DAMP"));
			}
			if (!jsonObject.isNull("DAMP_HOT")) {
				response.setDAMP_HOT(jsonObject.getString("DAMP_HOT"));
			}
			if (!jsonObject.isNull("SHADE_WEAKNESS")) {
				response.setSHADE_WEAKNESS(jsonObject.getString("SHADE_WEAKNESS"));
			}
			if (!jsonObject.isNull("BOOD_STATIS")) {
				response.setBOOD_STATIS(jsonObject.getString("BOOD_STATIS"));
			}
			if (!jsonObject.isNull("GAS_STASIS")) {
				response.setGAS_STASIS(jsonObject.getString("GAS_STASIS"));
			}
			if (!jsonObject.isNull("SPECIAL")) {
				response.setSPECIAL(jsonObject.getString("SPECIAL"));
			}
			if (!jsonObject.isNull("STATUS")) {
				response.setSTATUS(jsonObject.getString("STATUS"));
			}
			if (!jsonObject.isNull("DEVICE")) {
				response.setDEVICE(jsonObject.getString("DEVICE"));
			}
			if (!jsonObject.isNull("TIME")) {
				response.setTIME(jsonObject.getString("TIME"));
			}
			if (!jsonObject.isNull("UPTIME")) {
				response.setUPTIME(jsonObject.getString("UPTIME"));
			}
			if (!jsonObject.isNull("E_STATUS")) {
				response.setE_STATUS(jsonObject.getString("E_STATUS"));
			}
			if (!jsonObject.isNull("URL")) {
				response.setURL(jsonObject.getString("URL"));
			}
			if (!jsonObject.isNull("SEND_STATUS")) {
				response.setSEND_STATUS(jsonObject.getString("SEND_STATUS"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Used for code 194. base stays null until parsing succeeds, so any JSONException returns
	 * null. Only EVALUATE_ID is kept.
	 */
	private JkxResponseBase parserQueryMessagePj(String data) {
		JkxResponseBase base = null;
		JkxMessagePjResponse response = new JkxMessagePjResponse();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("EVALUATE_ID")) {
				response.seteVALUATE_ID(jsonObject.getString("EVALUATE_ID"));
			}
			base = response;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}

	/**
	 * Used for code 203. RESULT only, never null.
	 */
	private JkxResponseBase parserAddBloodSugarResullt(String data) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("RESULT")) {
				response.setRESULT(jsonObject.getString("RESULT"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Used for code 201. Like the blood-pressure records, each PAGE item needs an ADVICES array.
	 * Here a missing one nulls the whole result, because base is only set after the loop finishes.
	 */
	private JkxResponseBase parserQueryBloodSugarResullt(String data) {
		JkxResponseBase base = null;
		JkxQueryBloodSugarResponseList resList = new JkxQueryBloodSugarResponseList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject itemJsonObject = jsonArray.getJSONObject(i);

						JkxQueryBloodSugarResponse response = new JkxQueryBloodSugarResponse();
						JSONArray adviceJsonArray = itemJsonObject.getJSONArray("ADVICES");
						for (int j = 0; j < adviceJsonArray.length(); j++) {
							JSONObject adviceJsonObject = adviceJsonArray.getJSONObject(j);
							DoctorAdviceResponse doctorAdviceResponse = new DoctorAdviceResponse();
							if (!adviceJsonObject.isNull("D_ID")) {
								doctorAdviceResponse.setD_ID(adviceJsonObject.getString("D_ID"));
							}
							if (!adviceJsonObject.isNull("ADVICE")) {
								doctorAdviceResponse.setADVICE(adviceJsonObject
										.getString("ADVICE"));
							}
							if (!adviceJsonObject.isNull("E_STATUS")) {
								doctorAdviceResponse.setE_STATUS(adviceJsonObject
										.getString("E_STATUS"));
							}
							if (!adviceJsonObject.isNull("D_NAME")) {
								doctorAdviceResponse.setD_NAME(adviceJsonObject
										.getString("D_NAME"));
							}
							if (!adviceJsonObject.isNull("D_IMG")) {
								doctorAdviceResponse.setD_IMG(adviceJsonObject
										.getString("D_IMG"));
							}
							if (!adviceJsonObject.isNull("ID")) {
								doctorAdviceResponse.setID(adviceJsonObject.getString("ID"));
							}
							if (!adviceJsonObject.isNull("TIME")) {
								doctorAdviceResponse.setTIME(adviceJsonObject.getString("TIME"));
							}
							response.setmList(doctorAdviceResponse);
						}
						if (!itemJsonObject.isNull("MEMBER_ID")) {
							response.setMEMBER_ID(itemJsonObject.getString("MEMBER_ID"));
						}
						if (!itemJsonObject.isNull("ID")) {
							response.setID(itemJsonObject.getString("ID"));
						}
						if (!itemJsonObject.isNull("TEST_TYPE")) {
							response.setTEST_TYPE(itemJsonObject.getString("TEST_TYPE"));
						}
						if (!itemJsonObject.isNull("NAME")) {
							response.setNAME(itemJsonObject.getString("NAME"));
						}
						if (!itemJsonObject.isNull("TIME")) {
							response.setTIME(itemJsonObject.getString("TIME"));
						}
						if (!itemJsonObject.isNull("AGE")) {
							response.setAGE(itemJsonObject.getString("AGE"));
						}
						if (!itemJsonObject.isNull("SEX")) {
							response.setSEX(itemJsonObject.getString("SEX"));
						}
						if (!itemJsonObject.isNull("VALUE")) {
							response.setVALUE(itemJsonObject.getString("VALUE"));
						}
						if (!itemJsonObject.isNull("STATUS")) {
							response.setSTATUS(itemJsonObject.getString("STATUS"));
						}
						if (!itemJsonObject.isNull("DESC")) {
							response.setDESC(itemJsonObject.getString("DESC"));
						}
						if (!itemJsonObject.isNull("D_ID")) {
							response.setD_ID(itemJsonObject.getString("D_ID"));
						}
						if (!itemJsonObject.isNull("ADVICE")) {
							response.setADVICE(itemJsonObject.getString("ADVICE"));
						}
						if (!itemJsonObject.isNull("E_STATUS")) {
							response.setE_STATUS(itemJsonObject.getString("E_STATUS"));
						}
						if (!itemJsonObject.isNull("D_NAME")) {
							response.setD_NAME(itemJsonObject.getString("D_NAME"));
						}
						if (!itemJsonObject.isNull("D_IMG")) {
							response.setD_IMG(itemJsonObject.getString("D_IMG"));
						}
						if (!itemJsonObject.isNull("SEND_STATUS")) {
							response.setSEND_STATUS(itemJsonObject.getString("SEND_STATUS"));
						}

						resList.setmList(response);
					}
				}
			}
			base = resList;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}

	/**
	 * Used for code 251. Entries carry NAME and MOBILE_STATUS rather than the MEMBER_NAME of the
	 * 195 and 239 parser, and a JSONException returns null instead of a partial list.
	 */
	private JkxResponseBase parserFamilyMemberData(String data) {
		JkxResponseBase base = null;
		JkxFamilyMemberList resList = new JkxFamilyMemberList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject itemJsonObject = jsonArray.getJSONObject(i);

						JkxQueryFamilyMemberResponse response = new JkxQueryFamilyMemberResponse();
						if (!itemJsonObject.isNull("ID")) {
							response.setID(itemJsonObject.getString("ID"));
						}
						if (!itemJsonObject.isNull("SALUATION_ID")) {
							response.setSALUATION_ID(itemJsonObject.getString("SALUATION_ID"));
						}
						if (!itemJsonObject.isNull("SALUATION_NAME")) {
							response.setSALUATION_NAME(itemJsonObject
									.getString("SALUATION_NAME"));
						}
						if (!itemJsonObject.isNull("NAME")) {
							response.setNAME(itemJsonObject.getString("NAME"));
						}
						if (!itemJsonObject.isNull("SFCODE")) {
							response.setSFCODE(itemJsonObject.getString("SFCODE"));
						}
						if (!itemJsonObject.isNull("MOBILE")) {
							response.setMOBILE(itemJsonObject.getString("MOBILE"));
						}
						if (!itemJsonObject.isNull("MOBILE_STATUS")) {
							response.setMOBILE_STATUS(itemJsonObject
									.getString("MOBILE_STATUS"));
						}
						resList.setmList(response);
					}
				}
			}
			base = resList;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}

	/**
	 * Used for code 101, reached only when the body had no MSG. RESULT only, never null.
	 */
	private JkxResponseBase parserUploadFile(String data) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("RESULT")) {
				response.setRESULT(jsonObject.getString("RESULT"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Used for code 249. COUNT is the only paging value read, and the result is null on
	 * JSONException.
	 */
	private JkxResponseBase parserQueryBindResult(String data) {
		JkxResponseBase base = null;
		JkxQueryBindResponseList resList = new JkxQueryBindResponseList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("COUNT")) {
				resList.setmCount(jsonObject.getString("COUNT"));
			}
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject itemJsonObject = jsonArray.getJSONObject(i);

						JkxQueryBindResponse response = new JkxQueryBindResponse();
						if (!itemJsonObject.isNull("ID")) {
							response.setID(itemJsonObject.getString("ID"));
						}
						if (!itemJsonObject.isNull("NAME")) {
							response.setNAME(itemJsonObject.getString("NAME"));
						}
						if (!itemJsonObject.isNull("AGE")) {
							response.setAGE(itemJsonObject.getString("AGE"));
						}
						if (!itemJsonObject.isNull("SEX")) {
							response.setSEX(itemJsonObject.getString("SEX"));
						}
						if (!itemJsonObject.isNull("URL")) {
							response.setURL(itemJsonObject.getString("URL"));
						}
						if (!itemJsonObject.isNull("SFCODE")) {
							response.setSFCODE(itemJsonObject.getString("SFCODE"));
						}
						if (!itemJsonObject.isNull("DEVICE_ID")) {
							response.setDEVICE_ID(itemJsonObject.getString("DEVICE_ID"));
						}
						if (!itemJsonObject.isNull("MOBILE")) {
							response.setMOBILE(itemJsonObject.getString("MOBILE"));
						}
						if (!itemJsonObject.isNull("TIME")) {
							response.setTIME(itemJsonObject.getString("TIME"));
						}
						if (!itemJsonObject.isNull("RECEIVE_NAME")) {
							response.setRECEIVE_NAME(itemJsonObject.getString("RECEIVE_NAME"));
						}
						if (!itemJsonObject.isNull("TYPE")) {
							response.setTYPE(itemJsonObject.getString("TYPE"));
						}
						resList.setmList(response);
					}
				}
			}
			base = resList;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}

	/**
	 * Used for code 253. RESULT only, with null for a body that is not JSON.
	 */
	private JkxResponseBase parserUnBindDEviceResult(String data) {
		JkxResponseBase base = null;
		JkxUnbindResponse response = new JkxUnbindResponse();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("RESULT")) {
				response.setRESULT(jsonObject.getString("RESULT"));
			}
			base = response;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}

	/**
	 * Used for code 212. A full paging header and entries added through setmListJg, null on
	 * JSONException.
	 */
	private JkxResponseBase parserDesignatedHospitalData(String data) {
		JkxResponseBase base = null;
		JkxDesignatedHospitalResponseList resList = new JkxDesignatedHospitalResponseList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);

			if (!jsonObject.isNull("COUNT")) {
				resList.setmCount(jsonObject.getString("COUNT"));
			}
			if (!jsonObject.isNull("PAGE_NO")) {
				resList.setmPageNo(jsonObject.getString("PAGE_NO"));
			}
			if (!jsonObject.isNull("PAGE_SIZE")) {
				resList.setmPageSize(jsonObject.getString("PAGE_SIZE"));
			}
			if (!jsonObject.isNull("TOTAL_PAGE")) {
				resList.setmTotalPage(jsonObject.getString("TOTAL_PAGE"));
			}

			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject itemJsonObject = jsonArray.getJSONObject(i);

						JkxDesignatedHospitalResponse response = new JkxDesignatedHospitalResponse();
						if (!itemJsonObject.isNull("ID")) {
							response.setID(itemJsonObject.getString("ID"));
						}
						if (!itemJsonObject.isNull("NAME")) {
							response.setNAME(itemJsonObject.getString("NAME"));
						}
						if (!itemJsonObject.isNull("PIC")) {
							response.setPIC(itemJsonObject.getString("PIC"));
						}
						if (!itemJsonObject.isNull("LONGITUDE")) {
							response.setLONGITUDE(itemJsonObject.getString("LONGITUDE"));
						}
						if (!itemJsonObject.isNull("LATITUDE")) {
							response.setLATITUDE(itemJsonObject.getString("LATITUDE"));
						}
						if (!itemJsonObject.isNull("LEVEL")) {
							response.setLEVEL(itemJsonObject.getString("LEVEL"));
						}
						if (!itemJsonObject.isNull("TYPE")) {
							response.setTYPE(itemJsonObject.getString("TYPE"));
						}
						if (!itemJsonObject.isNull("DISTANCE")) {
							response.setDISTANCE(itemJsonObject.getString("DISTANCE"));
						}
						if (!itemJsonObject.isNull("ADDRESS")) {
							response.setADDRESS(itemJsonObject.getString("ADDRESS"));
						}

						resList.setmListJg(response);
					}
				}
			}

			base = resList;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}
}
