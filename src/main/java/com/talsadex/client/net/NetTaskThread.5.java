package com.talsadex.client.net;
import com.talsadex.client.rsp.obj.HospitalXq;
import com.talsadex.client.rsp.obj.JkxAddFriendResponse;
import com.talsadex.client.rsp.obj.JkxCardsInfoResponse;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxHealthDzblListResponse;
import com.talsadex.client.rsp.obj.JkxHealthDzblResponse;
import com.talsadex.client.rsp.obj.JkxHyResponse;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxOrderConfirmResponse;
import com.talsadex.client.rsp.obj.JkxQueryDepartmentResponseList;
import com.talsadex.client.rsp.obj.JkxQueryHospitalXqResponse;
import com.talsadex.client.rsp.obj.JkxQueryHyResponseList;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.talsadex.client.rsp.obj.JkxRegistAppResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers that turn server JSON text into response objects. Each follows the same contract: a
 * missing or JSON-null key leaves that field unset, and any JSONException makes the method return
 * null.
 */
public class NetTaskThread implements Runnable {

	// 电子病历解析
	private JkxResponseBase parserDzblData(String data) {
		// The response is created before parsing so that a body without PAGE still yields an empty
		// list rather than null. An empty or non-object body throws in the JSONObject constructor
		// and yields null.
		JkxHealthDzblListResponse response = new JkxHealthDzblListResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// isNull is true both when the key is absent and when its value is JSON null, so
			// either case skips the array. If PAGE holds a non-array value, getJSONArray throws
			// and the whole result becomes null.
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
						// Items are handed to setmList one at a time in array order, so the list
						// order follows the server's PAGE order.
						response.setmList(bglist);
					}
				}
			}
		} catch (JSONException e) {
			// The catch sits outside the item loop, so one malformed element discards every item
			// already parsed. An example is a PAGE entry that is not an object. Callers get null
			// rather than a partial list.
			response = null;
		}
		return response;
	}

	// 加为好友解析
	private JkxResponseBase parserAddFriendInfoData(String data) {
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
				// The server key HOS_NAME is stored through setSHOP_NAME, so the hospital name
				// ends up in the shop-name field of the order response.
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
							// Here the date comes from S_DATE and is stored as PRODUCT_TIME. The
							// time-slot parser below reads PRODUCT_TIME directly, so both feed the
							// same property from different keys.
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
		JkxQueryHyResponseList response = new JkxQueryHyResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// PERIOD_STATUS is a top-level field, read apart from the per-slot entries in PAGE.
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
						// PRODUCT_PERIOD2 is read only by this time-slot parser. The plain
						// source-list parser never sets it.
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
		JkxQueryDepartmentResponseList response = new JkxQueryDepartmentResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// Paging values are kept as the server's strings. A numeric COUNT of 25, for example,
			// is stored as "25", so callers must parse it before doing arithmetic.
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
		JkxQueryHospitalXqResponse response = new JkxQueryHospitalXqResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// IS_COLLECTION is stored as the raw string the server sends. It is not converted to a
			// boolean.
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
		JkxQueryNewInfoResponseList response = new JkxQueryNewInfoResponseList();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// Same paging fields as the department parser, but stored through upper-case setters
			// on this response type.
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
					// The length is read once before the loop. The array is not modified inside
					// it.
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
		JkxLoginAppResponse response = new JkxLoginAppResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// Login fields are independent. A response that lacks SESSION_ID still returns an
			// object with that field unset, so a non-null result does not prove the login
			// succeeded.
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
			if (!jsonObject.isNull("IS_REGISTERIM")) {
				response.setIS_REGISTERIM(jsonObject.getString("IS_REGISTERIM"));
			}
			// CARDS is optional. When it is absent the card list stays empty, and each card entry
			// must be an object or the whole login result becomes null.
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
		JkxRegistAppResponse response = new JkxRegistAppResponse();
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull("NAME")) {
				response.setmNAME(jsonObject.getString("NAME"));
			}
			if (!jsonObject.isNull("SFCODE")) {
				response.setmSFCODE(jsonObject.getString("SFCODE"));
			}
			// Registration stores PASSWORD exactly as the server returns it, with no
			// transformation here.
			if (!jsonObject.isNull("PASSWORD")) {
				response.setmPASSWORD(jsonObject.getString("PASSWORD"));
			}
		} catch (JSONException e) {
			response = null;
		}
		return response;
	}

}
