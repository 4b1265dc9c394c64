package com.talsadex.client.net;

import com.talsadex.client.rsp.obj.DoctorAdviceResponse;
import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponse;
import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxFamilyMemberList;
import com.talsadex.client.rsp.obj.JkxMessagePjResponse;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.talsadex.client.rsp.obj.JkxQueryBindResponseList;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponseList;
import com.talsadex.client.rsp.obj.JkxQueryFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.rsp.obj.JkxUnbindResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private parsers that turn JSON response strings from the network into the
 * matching response objects.
 */
public class NetTaskThread implements Runnable {

	/**
	 * Builds one health-kind result from a JSON object. Unlike the list parsers, it never returns
	 * null: malformed input still yields a response object, with only the fields read before the
	 * failure filled in.
	 */
	private JkxResponseBase parserQueryHealthKindResultData(String data) {
		JkxSignQueryHealthKindResultResponse response = new JkxSignQueryHealthKindResultResponse();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);

			// "ADVICES" is required. If it is missing or not an array, getJSONArray throws before
			// any top-level field below is read, so the response comes back with none of them set.
			JSONArray jsonArray = jsonObject.getJSONArray("ADVICES");
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each array element must be a JSON object, or getJSONObject throws and the rest
				// of the method is skipped.
				JSONObject itemJsonObject = jsonArray.getJSONObject(i);
				DoctorAdviceResponse doctorAdviceResponse = new DoctorAdviceResponse();
				// isNull is true both for an absent key and for an explicit JSON null, so
				// getString is only reached when the key holds a value.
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
					doctorAdviceResponse.setID(itemJsonObject.getString("TIME"));
				}
				// Called once per array element, in array order; an empty "ADVICES" array makes no
				// calls.
				response.setmList(doctorAdviceResponse);
			}

			// Top-level fields are read only after every advice item has been parsed, so a bad
			// advice item leaves all of them unset.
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
			// The exception is only logged; the partly filled response is still returned below.
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Reads only the evaluation id. Returns null when the text is not a JSON object, so callers
	 * must check for null here, unlike the parsers that return their response regardless.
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
			// Reached only after the JSON parsed, so a non-null result always means the input was
			// a JSON object, even if it had no "EVALUATE_ID".
			base = response;
		} catch (JSONException e) {
			base = null;
		}
		return base;
	}

	/**
	 * Never returns null. On bad input, RESULT simply stays unset.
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
	 * Returns a list with one entry per "PAGE" element, or null if any part fails to parse.
	 */
	private JkxResponseBase parserQueryBloodSugarResullt(String data) {
		JkxResponseBase base = null;
		JkxQueryBloodSugarResponseList resList = new JkxQueryBloodSugarResponseList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			// A missing or null "PAGE" is not an error: the method returns an empty list, not
			// null.
			if (!jsonObject.isNull("PAGE")) {
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject itemJsonObject = jsonArray.getJSONObject(i);

						JkxQueryBloodSugarResponse response = new JkxQueryBloodSugarResponse();
						// Every page item must carry an "ADVICES" array. One item without it
						// throws and discards the whole list, including items already added.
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
								doctorAdviceResponse.setID(adviceJsonObject.getString("TIME"));
							}
							// Called once per advice, so an item with an empty "ADVICES" array
							// gets no calls.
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

						// Items are added in the order they appear in "PAGE".
						resList.setmList(response);
					}
				}
			}
			base = resList;
		} catch (JSONException e) {
			// Any JSON error anywhere, top level or in a single item, gives null rather than a
			// partial list.
			base = null;
		}
		return base;
	}

	/**
	 * Parses the family member page. A missing "PAGE" gives an empty list; any malformed element
	 * gives null.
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
	 * Same shape as the blood sugar add parser: always returns a response, with RESULT unset if
	 * the text is not valid JSON.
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
	 * Parses the bound-device page. Returns null on any JSON error, and an empty list when "PAGE"
	 * is absent.
	 */
	private JkxResponseBase parserQueryBindResult(String data) {
		JkxResponseBase base = null;
		JkxQueryBindResponseList resList = new JkxQueryBindResponseList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);
			// COUNT is stored as the string the server sent, and it is read before "PAGE". A
			// number in the JSON becomes its string form, for example 12 becomes "12".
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
	 * Returns null only when the text is not a JSON object. A valid object without "RESULT" still
	 * gives a response, with RESULT unset.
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
	 * Parses a paged hospital list. The paging fields are kept as strings and set before the items
	 * are read, but any later error still makes the method return null.
	 */
	private JkxResponseBase parserDesignatedHospitalData(String data) {
		JkxResponseBase base = null;
		JkxDesignatedHospitalResponseList resList = new JkxDesignatedHospitalResponseList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);

			// An absent paging field is left unset, not defaulted to zero, so callers must allow
			// for missing values.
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
						// Coordinates and distance are kept as strings exactly as received. Any
						// numeric use needs its own parse and its own handling of a missing or
						// malformed value.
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

						// Items go through setmListJg, not setmList, which the other list parsers
						// use.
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
