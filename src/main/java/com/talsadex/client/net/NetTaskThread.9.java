package com.talsadex.client.net;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponseList;
import com.talsadex.client.rsp.obj.JkxDoctorTeamResponse;
import com.talsadex.client.rsp.obj.JkxDoctorTeamResponseList;
import com.talsadex.client.rsp.obj.JkxEditFamilyInfoResponse;
import com.talsadex.client.rsp.obj.JkxIsSignResultResponse;
import com.talsadex.client.rsp.obj.JkxNetPointResponse;
import com.talsadex.client.rsp.obj.JkxNetPointResponseList;
import com.talsadex.client.rsp.obj.JkxNotificationBroadResponse;
import com.talsadex.client.rsp.obj.JkxNotificationBroadResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponseList;
import com.talsadex.client.rsp.obj.JkxSignRelationResponse;
import com.talsadex.client.rsp.obj.JkxSignRelationResponseList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.rsp.obj.JkxUpdateHomeAuthorizesResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each parser here turns one JSON reply string into a response object and never lets a
 * JSONException out. Bad input gives back a partly filled or empty object instead, so callers
 * cannot tell a failed parse from an empty reply.
 */
public class NetTaskThread implements Runnable{

	/**
	 * Reads only the PAGE array into a JkxCheapBusinessResponseList. No other top-level key is
	 * read here.
	 */
	private JkxResponseBase parserCheapBusinessList(String obj) {
		JkxCheapBusinessResponseList mBaseResponseList = (JkxCheapBusinessResponseList) new JkxCheapBusinessResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			// isNull is true for a missing key and for an explicit JSON null alike. Either case
			// returns an empty list rather than failing.
			if(!jsonObj.isNull("PAGE")){
				JSONArray items = jsonObj.getJSONArray("PAGE");
				if (items != null) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						JkxCheapBusinessResponse response = new JkxCheapBusinessResponse();
						// Every field follows the same rule: an absent or null key skips its
						// setter, so that field keeps whatever the response held when constructed.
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
						// Called once per PAGE element, in array order, after all of that
						// element's fields are read.
						mBaseResponseList.setmList(response);
					}
				}
			}
		} catch (JSONException e) {
			// Malformed JSON, a PAGE that is not an array, or a PAGE element that is not an object
			// all end up here. Items added before the failure stay in the list. With PAGE =
			// [{...}, "x", {...}], the list keeps only the first item.
			e.printStackTrace();
		}
		return mBaseResponseList;
	}
	
	/**
	 * Reads only the PAGE array into a JkxNetPointResponseList, with the same null and failure
	 * rules as parserCheapBusinessList.
	 */
	private JkxResponseBase parserNetPointList(String obj) {
		JkxNetPointResponseList mBaseResponseList = (JkxNetPointResponseList) new JkxNetPointResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	 * Reads only the PAGE array into a JkxNotificationBroadResponseList, with the same null and
	 * failure rules as parserCheapBusinessList.
	 */
	private JkxResponseBase parserNotificationBroadList(String obj) {
		JkxNotificationBroadResponseList mBaseResponseList = (JkxNotificationBroadResponseList) new JkxNotificationBroadResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	 * Reads only the PAGE array into a JkxDoctorTeamResponseList. Items are keyed by TEAM_ID, not
	 * ID.
	 */
	private JkxResponseBase parserDoctorTeamList(String obj) {
		JkxDoctorTeamResponseList mBaseResponseList = (JkxDoctorTeamResponseList) new JkxDoctorTeamResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	 * Unlike the plain list parsers, this one also copies the paging fields COUNT, PAGE_NO,
	 * PAGE_SIZE and TOTAL_PAGE, all kept as strings.
	 */
	private JkxResponseBase parserSignDoctorEvaluationData(String obj) {
		JkxSignDoctorEvaluationResponseList mBaseResponseList = (JkxSignDoctorEvaluationResponseList) new JkxSignDoctorEvaluationResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			// The paging fields are read before PAGE, so they are already set even when the PAGE
			// array later fails to parse.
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
	 * The reply is one flat object, not a PAGE list. If a getString call throws, the fields set
	 * above it remain and the ones below stay unset.
	 */
	private JkxResponseBase parserSignDoctorDetailsData(String obj) {
		JkxSignDoctorResponse response = new JkxSignDoctorResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	 * Reads only RESULT. parserModifySignFriendsData fills the same response type from the same
	 * key.
	 */
	private JkxResponseBase parserSignData(String obj) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Same single RESULT read as parserSignData, but returned as a JkxEditFamilyInfoResponse.
	 */
	private JkxResponseBase parserEditSignFriendsData(String obj) {
		JkxEditFamilyInfoResponse response = new JkxEditFamilyInfoResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Same single RESULT read as parserSignData, but returned as a
	 * JkxUpdateHomeAuthorizesResponse.
	 */
	private JkxResponseBase parserUpdateHomeAuthorizeData(String obj) {
		JkxUpdateHomeAuthorizesResponse response = new JkxUpdateHomeAuthorizesResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Reads STATUS rather than RESULT, unlike the other single-field parsers.
	 */
	private JkxResponseBase parserIsSignDoctorData(String obj) {
		JkxIsSignResultResponse response = new JkxIsSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			if(!jsonObj.isNull("STATUS")){
				response.setSTATUS(jsonObj.getString("STATUS"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	
	/**
	 * Returns the same response type as parserSignData, so a caller reads the new ID from the
	 * RESULT field.
	 */
	private JkxResponseBase parserAddSignFriendsData(String obj) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	 * The paging fields are read first, as in parserSignDoctorEvaluationData, so they survive a
	 * PAGE failure.
	 */
	private JkxResponseBase parserQueryFriendsData(String obj) {
		JkxSignFriendsResponseList mBaseResponseList = (JkxSignFriendsResponseList) new JkxSignFriendsResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	 * Identical to parserSignData: only RESULT is read.
	 */
	private JkxResponseBase parserModifySignFriendsData(String obj) {
		JkxSignResultResponse response = new JkxSignResultResponse();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			if(!jsonObj.isNull("RESULT")){
				response.setRESULT(jsonObj.getString("RESULT"));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Reads only the PAGE array. Each item carries just ID and NAME.
	 */
	private JkxResponseBase parserQueryRelationData(String obj) {
		JkxSignRelationResponseList mBaseResponseList = (JkxSignRelationResponseList) new JkxSignRelationResponseList();
		try {
			JSONObject jsonObj = new JSONObject(obj);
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
	
}
