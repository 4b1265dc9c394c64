package com.talsadex.client.net;

import android.util.Log;

import com.google.gson.Gson;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.talsadex.client.rsp.obj.JkxAllOrderResponseList;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses;
import com.talsadex.client.rsp.obj.JkxSelectSectionResponse;
import com.talsadex.client.rsp.obj.JkxSelectSectionResponseList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses server JSON replies into response objects. Each parser built on JSONObject returns a
 * filled list on success and null on any JSONException, so callers must treat null as a failed
 * parse, not as an empty page.
 */
public class NetTaskThread implements Runnable {

	/**
	 * Builds one page of orders. A PAGE that is absent or empty still yields a non-null list with
	 * only the paging fields set.
	 */
	private JkxResponseBase parserAllOrderData(String jsonString) {
		JSONObject jsonObject = null;
		JkxAllOrderResponseList responseList = new JkxAllOrderResponseList();
		try {
			jsonObject = new JSONObject(jsonString);
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// leaves the field at its default. getString turns numbers into text, so the paging
			// values stay strings; for example, 20 becomes "20".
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
				// getJSONArray throws if PAGE holds anything but an array. That drops to the catch
				// and discards the paging fields already read.
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						// A single element of PAGE that is not an object fails the whole page, not
						// just that entry.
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
							// The shop coordinates are stored in the order's own lng/lat fields.
							orderResponse.setmOrderLng(tmpObject.getString("SHOP_LONGITUDE"));
						}
						if(!tmpObject.isNull("SHOP_LATITUDE")){
							orderResponse.setmOrderLat(tmpObject.getString("SHOP_LATITUDE"));
						}
						
						if(!tmpObject.isNull("DOCTOR_NAME")){
							orderResponse.setmDOCTOR_NAME(tmpObject.getString("DOCTOR_NAME"));
						}
						// Entries are handed over in array order, so the resulting order follows
						// the server's.
						responseList.setmListJg(orderResponse);
					}
				}
			}
		} catch (JSONException e) {
			// Partial results are dropped, so a half-built list is never returned.
			responseList = null;
		}
		return responseList;
	}
	
	/**
	 * Has the same shape as the order parser: paging fields at the top level, one entry per PAGE
	 * element, and null on any JSON error.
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
	 * Unlike the parsers that read keys one by one, this one lets Gson map the reply onto the
	 * declared fields of JkxSelectHospitalResponses.
	 */
	private JkxResponseBase parserSelectHospitalDatas(String jsonString) {
		JkxSelectHospitalResponses responses = null;
		Gson gson = new Gson();
		// Malformed JSON raises Gson's unchecked JsonSyntaxException, which is not caught here.
		// This path therefore fails with an exception instead of returning null. A null input
		// gives a null result.
		responses = gson.fromJson(jsonString, JkxSelectHospitalResponses.class);
		return responses;
	}
	
	/**
	 * Reads a paged hospital list. Absent keys leave fields unset, and a PAGE with zero elements
	 * gives an empty but non-null list.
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
							// Here HOS_SUMMARY fills the feature field, while
							// HOS_PROFESSIONAL_FILED goes to its own field just below.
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
	 * Uses the same hospital list types as parserSelectHospitalData but reads a different set of
	 * keys: it adds HOS_TYPE and has no HOS_SUMMARY.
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
							// In this parser the feature field comes from HOS_PROFESSIONAL_FILED,
							// so the same getter returns different data depending on which parser
							// built the object.
							hospitalResponse.setmHospitalFeature(tmpObject.getString("HOS_PROFESSIONAL_FILED"));
						}
						responseList.setmListJg(hospitalResponse);
					}
				}
			}
		} catch (JSONException e) {
			// Only this parser logs the failure before returning null.
			Log.e("==user-defined==JSONException", "Error Description:"+e.getMessage());
			responseList = null;
		}
		return responseList;
	}
	
	/**
	 * Reads sections two levels deep. Each top-level entry carries its SD_CHILDREN as nested
	 * responses, and children of children are not read.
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
						
						
						// A missing or null SD_CHILDREN leaves the parent with no children. One
						// child element that is not an object fails the whole reply.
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
									// Children are attached to their parent, not to the top-level
									// list, so the outer list holds only first-level sections.
									sectionResponse.setmListJg(subSectionResponse);
								}
							}
						}
						// The parent is added only after all its children are read, so each added
						// entry already holds its complete child list.
						responseList.setmListJg(sectionResponse);
					}
				}
			}
		} catch (JSONException e) {
			responseList = null;
		}
		return responseList;
	}
}
