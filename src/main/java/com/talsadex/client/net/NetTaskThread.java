package com.talsadex.client.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one network task on a background thread and reports the outcome to the task's listener and
 * to the NetTaskManager callback. Listener methods are called on that background thread, not on
 * the Android main thread.
 */
public class NetTaskThread implements Runnable {

    private Context mContext;
    private BasePacket mTask;
    private NetTaskManager.TaskCallback mCallBack;
    private boolean mCancel;
    private NetConnection mConnect;
    private Gson mGson = new Gson();
    private Class<?> clazz = null;

    /**
     * Wraps one BasePacket request. Each instance creates its own NetConnection, so getResponse()
     * in run() refers to this task's request.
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
     * Must be called before start(), because run() reads it when parsing. Null means the per-code
     * parsers are used.
     */
    public void setClassT(Class<?> cls) {
        clazz = cls;
    }

    /**
     * Each call starts a new thread running run(), so calling it twice sends the request twice.
     */
    public void start() {
        Thread mThread = new Thread(this);
        mThread.start();
    }

    @Override
    public void run() {
        // Each early return still calls onTaskFinished with the task code, and every exit from
        // run() must do the same. mCallBack must be non-null, while the listener may be null.
        if (!isOpenNetwork()) {
            if (mTask.listener != null) {
                mTask.listener.onError(mTask.code, "当前无可用网络,请设置网络");
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // Checked before any request is made, so a task cancelled before its thread runs makes no
        // network call.
        if (mCancel) {
            if (mTask.listener != null) {
                mTask.listener.onCancel(mTask.code);
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // Starts at a non-success value, so a branch that never assigns it, or whose request
        // throws, ends in the error path below.
        int lRspState = 208;

        // A null or empty message ends the task with an error before any request is sent.
        if (mTask.message == null || mTask.message.equals("")) {
            if (mTask.listener != null) {
                mTask.listener.onError(mTask.code, "网络地址错误");
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        switch (mTask.code) {
            case 100:
                try {
                    lRspState = mConnect.request(mTask);
                } catch (Exception e) {
                    lRspState = 208;
                }
                break;
            // A non-null "MSG" in the body is reported as an error even when the request state was
            // a success. Otherwise the task continues through the shared state check below.
            case 101:
                List<NameValuePair> lClassLists = getRequestData(mTask.body);
                try {
                    lRspState = mConnect.requestForResult(mTask, lClassLists);
                } catch (Exception e) {
                    lRspState = 208;
                }

                // a "MSG" field in the response carries an error message
                String lResult = null;
                // A body that is not valid JSON is ignored here. isNull is true both for a missing
                // key and for a JSON null, so either one means "no error message".
                try {
                    JSONObject lJsonObject = new JSONObject(
                            mConnect.getResponse());
                    if ((!lJsonObject.isNull("MSG"))) {
                        lResult = lJsonObject.getString("MSG");
                    }

                } catch (JSONException e) {
                }

                if (lResult != null) {
                    mTask.listener.onError(mTask.code, lResult);
                    mCallBack.onTaskFinished(mTask.code);
                    return;
                }

                break;
            // This code handles its own completion. A response with "MSG" is reported as an error,
            // and any other response is parsed and reported as success right here. Only an
            // exception thrown while requesting or parsing reaches the shared handling below, with
            // state 208.
            case 197:
                List<NameValuePair> lUpdateRelatetList = getRequestData(mTask.body);
                String lEvaluationDataList;
                try {
                    lEvaluationDataList = mConnect.requestForString(mTask,
                            lUpdateRelatetList);
                    String lResultEva = null;
                    try {
                        JSONObject lJsonObject = new JSONObject(
                                lEvaluationDataList);
                        if ((!lJsonObject.isNull("MSG"))) {
                            lResultEva = lJsonObject.getString("MSG");
                        }

                    } catch (JSONException e) {
                    }

                    if (lResultEva != null) {
                        mTask.listener.onError(mTask.code, lResultEva);
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }

                    if (lResultEva == null) {
                        JkxResponseBase lData = parserNetData(lEvaluationDataList);
                        if (mCancel) {
                            if (mTask.listener != null) {
                                mTask.listener.onCancel(mTask.code);
                            }
                            mCallBack.onTaskFinished(mTask.code);
                            return;
                        }
                        if (mTask.listener != null) {
                            mTask.listener.onSuccess(mTask.code, lData);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }
                    lRspState = 0;
                } catch (Exception e) {
                    lRspState = 208;
                }
                break;
            // Uses the same "MSG" check as code 101, then parses the body and reports success in
            // this branch instead of waiting for the shared state check.
            case 235:
                List<NameValuePair> lUpdateRelataList = getRequestData(mTask.body);
                try {
                    lRspState = mConnect.requestForResult(mTask,
                            lUpdateRelataList);
                } catch (Exception e) {
                    lRspState = 208;
                }

                lResult = null;
                try {
                    JSONObject lJsonObject = new JSONObject(
                            mConnect.getResponse());
                    if ((!lJsonObject.isNull("MSG"))) {
                        lResult = lJsonObject.getString("MSG");
                    }

                } catch (JSONException e) {
                }

                if (lResult != null) {
                    mTask.listener.onError(mTask.code, lResult);
                    mCallBack.onTaskFinished(mTask.code);
                    return;
                }

                if (clazz != null) {
                    Object lData2 = parserClassTNetData(mConnect.getResponse());
                    if (mCancel) {
                        if (mTask.listener != null) {
                            mTask.listener.onCancel(mTask.code);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }
                    if (mTask.listener != null) {
                        mTask.listener.onSuccess(mTask.code, lData2);
                    }
                    mCallBack.onTaskFinished(mTask.code);
                } else {
                    JkxResponseBase lData2 = parserNetData(mConnect
                            .getResponse());
                    if (mCancel) {
                        if (mTask.listener != null) {
                            mTask.listener.onCancel(mTask.code);
                        }
                        mCallBack.onTaskFinished(mTask.code);
                        return;
                    }
                    if (mTask.listener != null) {
                        mTask.listener.onSuccess(mTask.code, lData2);
                    }
                    mCallBack.onTaskFinished(mTask.code);
                }
                break;
            // Every code without its own case is sent through post. The name of each request
            // parameter is logged first.
            default:
                List<NameValuePair> lToken = getRequestData(mTask.body);
                if (lToken != null) {
                    for (int i = 0; i < lToken.size(); i++) {
                        NameValuePair lValue = lToken.get(i);
                        String keyName = lValue.getName();
                        Log.e("keyName" + i, "" + keyName);
                    }
                }
                try {
                    lRspState = mConnect.post(mTask, lToken);
                } catch (Exception e) {
                    lRspState = 208;
                }
                break;

        }

        // Logs the final state and the raw body at error level for every request that reaches this
        // point.
        Log.e("lRspState", lRspState + "");
        if (mConnect.getResponse() != null) {
            Log.e("mConnectResponse", mConnect.getResponse());
        }

        // Cancellation is only checked at fixed points like this one. A request already in
        // progress is not interrupted: its result is dropped and onCancel is sent instead of
        // onSuccess or onError.
        if (mCancel) {
            if (mTask.listener != null) {
                mTask.listener.onCancel(mTask.code);
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }

        // Only state 100 counts as success, and any other state reports an error. The error text
        // is the response's "MSG" field when the body is JSON and has one. Otherwise it is the
        // generic network-error text, which is also used for a null or blank body.
        if (lRspState != 100) {
            if (mTask.listener != null) {
                String lMessage = mConnect.getResponse();
                String lMsg = null;
                if ((lMessage == null) || (lMessage.trim().length() < 1)) {
                    mTask.listener.onError(mTask.code, "网络连接错误");
                } else {
                    JSONObject lJsonObject;
                    try {
                        lJsonObject = new JSONObject(lMessage);
                        if (!lJsonObject.isNull("MSG")) {
                            lMsg = lJsonObject.getString("MSG");
                        }
                    } catch (JSONException e) {
                    }

                    if (lMsg == null) {
                        lMsg = "网络连接错误";
                    }
                    mTask.listener.onError(mTask.code, lMsg);
                }
            }
            mCallBack.onTaskFinished(mTask.code);
            return;
        }
        // A class set through setClassT takes precedence, and Gson maps the body into it.
        // Otherwise the per-code parser in parserNetData is used, which yields null for codes it
        // does not list.
        if (clazz != null) {
            Object lData2 = parserClassTNetData(mConnect.getResponse());
            if (mCancel) {
                if (mTask.listener != null) {
                    mTask.listener.onCancel(mTask.code);
                }
                mCallBack.onTaskFinished(mTask.code);
            } else {
                if (mTask.listener != null) {
                    mTask.listener.onSuccess(mTask.code, lData2);
                }
                mCallBack.onTaskFinished(mTask.code);
            }
        } else {
            JkxResponseBase lData2 = parserNetData(mConnect.getResponse());
            if (mCancel) {
                if (mTask.listener != null) {
                    mTask.listener.onCancel(mTask.code);
                }
                mCallBack.onTaskFinished(mTask.code);
            } else {
                if (mTask.listener != null) {
                    mTask.listener.onSuccess(mTask.code, lData2);
                }
                mCallBack.onTaskFinished(mTask.code);
            }
        }
    }

    /**
     * Gson maps the raw body onto the class given to setClassT.
     */
    private Object parserClassTNetData(String pResponse) {

        return mGson.fromJson(pResponse, clazz);

    }

    /**
     * Picks the parser by task code. Returns null for a null response or for a code with no case
     * here, and that null is still passed to onSuccess. Several codes share a parser, for example
     * 130 and 112, 152 and 154, 195 and 239, 208 and 237, and 171 and 197.
     */
    private JkxResponseBase parserNetData(String pResponse) {
        JkxResponseBase lData = null;
        if (pResponse != null) {
            switch (mTask.code) {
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
                case 183:
                    lData = parserSignBloodPressureData(pResponse);
                    break;
                case 109:
                    lData = parserFriendsInfoData(pResponse);
                    break;
                case 132:
                    lData = parserSystemMessageData(pResponse);
                    break;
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
                case 234:
                    lData = parserSelfHelpData(pResponse);
                    break;
                case 258:
                    lData = parserUpdateHomeAuthorizeData(pResponse);
                    break;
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
                case 237:
                    lData = parserHealthCardBind(pResponse);
                    break;
                case 224:
                    lData = parserDepartmentList(pResponse);
                    break;
                case 223:
                    lData = parserSelectHospitalDatas(pResponse);
                    break;
            }
        }
        return lData;
    }

}
