package com.talsadex.client.net;

import android.util.Log;
import com.talsadex.client.rsp.obj.JkxB020011Response;
import com.talsadex.client.rsp.obj.JkxB020011ResponseList;
import com.talsadex.client.rsp.obj.JkxC020003Response;
import com.talsadex.client.rsp.obj.JkxC020003ResponseList;
import com.talsadex.client.rsp.obj.JkxC020015Response;
import com.talsadex.client.rsp.obj.JkxC020015ResponseList;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.rsp.obj.JkxSubmitBindDeviceResponse;
import com.bramerel.client.tool.DateUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's JSON reply strings into response objects. The list parsers return null on
 * failure, while most of the single-result parsers do not.
 */
public class NetTaskThread implements Runnable {
	/**
	 * Builds one response per element of the PAGE array, in array order. Keys that are absent or
	 * JSON null leave the matching field unset.
	 */
	private JkxC020003ResponseList parserQureyC020003ResponseList(String str) {
		JkxC020003ResponseList mList = new JkxC020003ResponseList();
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("PAGE")) {
				JSONArray jsonArray = obj.getJSONArray("PAGE");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						// A PAGE element that is not a JSON object throws here and fails the whole
						// parse.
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

						// D504_11 goes through formatDate while the other D504 fields go through
						// normalizeText. Keep each key with its formatter when adding fields.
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
	 * Same contract as the C020003 parser: rows in PAGE order, null on any exception, and an empty
	 * list when PAGE is absent. Amount fields go through formatFee and D506_26 and D506_129
	 * through formatDate.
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
	 * Returns null on malformed JSON, and a response with RESULT unset when the key is absent or
	 * JSON null.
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
	 * Builds a three-level tree of provinces, cities and counties from PAGE. Each level holds a
	 * synthetic "whole area" entry followed by the real children.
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

						// On the province entry the guarded keys may be absent. The same keys are
						// read again below without a guard.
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

						// This entry stands for the whole province and is placed ahead of the real
						// cities. Its fields are read with getString and no isNull check, so a
						// province object missing AREA_NAME, AREA_FULLNAME, AREA_ID,
						// IS_REGISTRATION, IS_XNH, IS_DRUG_CIRCULATION, IS_RECORD or IS_SHOW
						// throws, and the whole area list comes back null.
						JkxSelectCityResponse oCity = new JkxSelectCityResponse();
						oCity.setCITY_NAME(jobj.getString("AREA_NAME"));
						oCity.setAREA_FULLNAME(jobj.getString("AREA_FULLNAME"));
						oCity.setCITY_ID(jobj.getString("AREA_ID"));
						// Level "1" marks the whole-province entry, whatever AREA_LEVEL the
						// province object carries.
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

						// A province with no CITY key still carries its whole-province entry.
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

									// Same pattern one level down: an "all of this city" county
									// entry goes first in each city's county list. Its keys are
									// also read unguarded, so one city missing any of them makes
									// the whole list null.
									JkxSelectCountyResponse oCounty = new JkxSelectCountyResponse();
									oCounty.setCOUNTY_NAME(jjobj
											.getString("AREA_NAME"));
									oCounty.setCOUNTY_ID(jjobj
											.getString("AREA_ID"));
									oCounty.setAREA_FULLNAME(jjobj
											.getString("AREA_FULLNAME"));
									// Level "2" marks the whole-city entry, whatever AREA_LEVEL
									// the city object carries.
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

									// A city with no COUNTY key still carries its whole-city
									// entry.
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
									// The city is added only after its counties, so the synthetic
									// county stays first and the real ones follow in array order.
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
	 * Unlike parserBindDEviceResult, a parse failure here still returns a non-null response with
	 * RESULT unset. Callers must check RESULT, not null, to detect a bad reply. The same holds for
	 * the other RESULT parsers below.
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
	 * The reply describes a single record. The list always holds exactly one entry on success,
	 * even when BASEINFO, DIAGNOSEINFO and FEEINFO are all absent. In that case the entry has
	 * every field unset.
	 */
	private JkxB020011ResponseList parserEventB020011Response(final String strData) {

		JkxB020011ResponseList mList = new JkxB020011ResponseList();
		// One object collects fields from all three sections, so a key that appeared in two
		// sections would take the value of the later one.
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
		
			// Any exception drops the partly filled record and yields null.
			mList = null;
			_Ex.printStackTrace();
		}
		return mList;
	}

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

}
