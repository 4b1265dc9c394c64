package com.talsadex.client.net;

import com.talsadex.client.rsp.obj.JkxFamilyMemberListResponse;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSelectCollectHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxSystemMessageChildResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponseList;
import com.talsadex.client.rsp.obj.JkxUpdateAppResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNumberResponse;
import com.talsadex.client.rsp.obj.JkxmenResponse;
import com.talsadex.client.rsp.obj.JkxmentResponseList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON response bodies into JkxResponseBase objects. Every parser follows one pattern: a key
 * is copied only when isNull reports it present and not JSON null. Absent keys leave the setter
 * uncalled and the field at its default. Values are read with getString and kept as strings,
 * including counts, page numbers and scores.
 */
public class NetTaskThread implements Runnable {
	/**
	 * Parses a paged family member list: the paging fields at top level, then one
	 * JkxFamilyMemberResponse per PAGE entry, passed to setmList in array order.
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
			// A missing or null PAGE leaves the list untouched, while the paging fields above are
			// still set.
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
			// Unlike most parsers here, a parse failure still returns the result object. It holds
			// whatever paging fields and members were read before the bad value, so a non-object
			// PAGE entry ends the loop but keeps the earlier members.
			e.printStackTrace();
		}
		return mResult;
	}

	/**
	 * Parses a paged list in the same shape as family members, with one JkxmenResponse per PAGE
	 * entry holding the PCATE_ fields.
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
			// As with family members, on failure the partly filled list is returned, never null.
			e.printStackTrace();
		}
		return mResult;
	}

	private JkxResponseBase parserQueryEvaluationDataData(String content) {
		// Declared as the base type but always constructed as JkxUserEvaluationDataResponse, so
		// the casts below cannot fail until the catch sets it to null.
		JkxResponseBase mResponse = new JkxUserEvaluationDataResponse();
		try {
			JSONObject json = new JSONObject(content);
			// This response uses PAGENO and PAGESIZE without underscores, unlike the PAGE_NO and
			// PAGE_SIZE keys of the other list parsers. No COUNT or TOTAL_PAGE is read here.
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

						if (!mPageJson.isNull("COMMENT_DATE")) {
							// The JSON key is COMMENT_DATE but the value is stored through
							// setCOMMENT_TIME.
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
	 * Parses evaluation summary counts from a flat object, and no list is read. Returns null if
	 * the body is not a valid JSON object.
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
	 * Parses a single evaluation from a flat object. It uses the same keys as one PAGE entry of
	 * parserQueryEvaluationDataData, plus TOTAL_ITME. Returns null on a parse failure.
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
	 * Parses system messages from the PAGE array, where the layout of each entry depends on its
	 * MSG_TYPE. Entries are passed to setmList in array order.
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
						// An entry without MSG_TYPE is still added to the list, with none of its
						// other keys read.
						if (!mPageJson.isNull("MSG_TYPE")) {
							String msgtype = mPageJson.getString("MSG_TYPE");
							mSystemMessageData.setMSG_TYPE(msgtype);
							
							// MSG_TYPE decides how MSG_TEXT is read: "21" holds one wrapped JSON
							// object, "22" a JSON array, and anything else plain text. MSG_URL and
							// MSG_ID are read only in the plain-text branch.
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
									// For type 22, MSG_TEXT holds a JSON array string. Each
									// element becomes one child passed to setMessageThreeList in
									// array order, and an empty array gives the message no
									// children. ARTICLE_CONTENT is not read here, unlike type 21.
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
			// Any malformed entry, including bad JSON inside MSG_TEXT, discards the whole list, so
			// callers get null rather than a partial result.
			mResponse = null;
		}
		return mResponse;

	}

	/**
	 * Parses a paged collected hospital list, and each PAGE entry becomes a
	 * JkxSelectCollectHospitalResponse passed to setmListJg. Returns null on any JSON error,
	 * discarding entries already read.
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
	 * Parses app update details from a flat object. AV_ISMAJOR and AV_VERSION stay strings, so any
	 * comparison or flag test happens in the caller. Returns null if the body does not parse.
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
}
