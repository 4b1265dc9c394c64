package com.talsadex.client.net;
import com.talsadex.client.rsp.obj.DoctorAdviceResponse;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxC020007ResponseList;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponse;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponseList;
import com.talsadex.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.talsadex.client.rsp.obj.JkxMySignDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.DateUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络操作线程。
 */
public class NetTaskThread implements Runnable {


	/**
	 * Only PAGE is read. A body without it yields an empty list, and a JSON error yields the
	 * entries parsed so far.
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
						// isNull is true both for a missing key and for an explicit JSON null, so
						// either case leaves the field unset.
						if (!nobj.isNull("ID")) {
							bean.setID(nobj.getString("ID"));
						}
				
						if (!nobj.isNull("CONTENT")) {
							bean.setCONTENT(nobj.getString("CONTENT"));
						}
						// One bean is passed to setmList per PAGE element, in array order.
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
	 * A malformed body and a body without RESULT both return a bean with RESULT unset, so callers
	 * cannot tell them apart.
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
	 * Signed doctors come from PAGE and nearby doctors from RECOMMEND_DOC, both in one response,
	 * and either array may be absent. A JSON error keeps whatever was read before it.
	 */
	private JkxResponseBase parserMySignDoctorData(String jsonStr) {
		JkxMySignDoctorResponseList       drList = new JkxMySignDoctorResponseList();
		JkxSignDoctorResponse           bean;
        JSONObject 										obj;
        JSONObject 										nobj;
        JSONArray 										jsonArray;
		try {
			obj = new JSONObject(jsonStr);
			// Paging values are copied as strings and nothing derives one from another. For
			// example, COUNT 45 with PAGE_SIZE 10 is stored as "45" and "10", and TOTAL_PAGE is
			// taken only from the body.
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
						// Every doctor field is optional, so a bean may reach setmList with only
						// some fields set.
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
				// RECOMMEND_DOC entries use the same bean type as PAGE entries but skip
				// IS_PRESIDE, TEAM_ID, SCHEDULING, TEAM_NAME and SIGNED_FNUM, which stay unset.
				// They go to setmNearList, not setmList.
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
	 * Each record's advices are read before its own fields, so an advice that fails to parse also
	 * drops the record it belongs to.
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
			// As in the doctor list, paging values are stored as sent, without numeric checks.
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
						// getJSONObject throws if a PAGE element is not an object, which stops the
						// parse at that index.
						nobj = jsonArray.getJSONObject(i);
						bean = new JkxSignBloodPressureRecordsResponse();
						// doctor advices attached to this record
						tagArray=nobj.getJSONArray("ADVICES");
						// An empty ADVICES array still adds the record, just with no advices
						// attached.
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
								beanAD.setID(nobn.getString("TIME"));
							}

							bean.setmList(beanAD);
						}
						if (!nobj.isNull("MEMBER_ID")) {
							bean.setMEMBER_ID(nobj.getString("MEMBER_ID"));
						}
						if (!nobj.isNull("D_ID")) {
							bean.setD_ID(nobj.getString("D_ID"));
						}
						// The record's own D_ID, ID, ADVICE, E_STATUS, D_NAME and D_IMG are read
						// here, separately from the same-named keys inside each advice object.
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
	 * This reads a single flat object. Absent or null keys leave their fields unset.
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
			// On a malformed body the caller gets null, never a half-filled bean.
			bean =null;
		}
		return bean;
	}
	
	/**
	 * This has the same shape as parserCommitSignReasonData: only RESULT is read, and a parse
	 * error returns the bean with RESULT unset.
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
	 * This matches the add parser: only RESULT is read, and a parse error returns the bean with
	 * RESULT unset.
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
	 * This returns null on any failure, unlike the other list parsers here, which return the
	 * partly filled list. Callers must check for null.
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
						// Each key is paired with one DateUtil formatter (formatDate,
						// formatDateTime or formatTime). Keep each key with its formatter when
						// adding or moving fields.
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
			// This catches Exception, not only JSONException, so a failure inside DateUtil also
			// turns the whole result into null and discards rows already parsed.
			drList = null;
			jex.printStackTrace();
		}
		return drList;
	}
	
	
	
}
