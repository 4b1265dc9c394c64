package com.talsadex.client.net;
import android.util.Log;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponse;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponseList;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponse;
import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponseList;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.talsadex.client.rsp.obj.JkxQueryPointsDetailedResponse;
import com.talsadex.client.rsp.obj.JkxQueryPointsDetailedResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxSelectHealthResponseList;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponse;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponseList;
import com.talsadex.client.rsp.obj.JkxUserInfoResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers that turn a JSON response string into the matching response object. Each one returns
 * null when the text does not parse or a value has the wrong JSON type.
 */
public class NetTaskThread implements Runnable {

	
	/**
	 * Parses a paged list of appointment times. The paging fields sit at the top level and the
	 * items sit in the PAGE array.
	 */
	private JkxResponseBase parserDoctorAppointmentTimeData(String strResponse) {
    	JkxQueryAppointmentTimeResponseList oLists = new JkxQueryAppointmentTimeResponseList();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		// isNull is true both for a missing key and for a JSON null, so an absent paging field
    		// stays unset instead of failing. getString converts numbers, so a COUNT of 20 is
    		// stored as "20".
    		if(!oJsonResult.isNull("COUNT"))
    			oLists.setmCount(oJsonResult.getString("COUNT"));
    		if(!oJsonResult.isNull("PAGE_NO"))
    			oLists.setmPageNo(oJsonResult.getString("PAGE_NO"));
    		if(!oJsonResult.isNull("PAGE_SIZE"))
    			oLists.setmPageSize(oJsonResult.getString("PAGE_SIZE"));
    		if(!oJsonResult.isNull("TOTAL_PAGE"))
    			oLists.setmTotalPage(oJsonResult.getString("TOTAL_PAGE"));
    		// If PAGE is missing or null, the list comes back with paging fields only and no
    		// items. It is not null.
    		if(!oJsonResult.isNull("PAGE")) {
	    		// getJSONArray throws when PAGE is present but is not an array. That ends the
	    		// whole parse with null.
	    		JSONArray jArray = oJsonResult.getJSONArray("PAGE");
	    		if(jArray != null) {
	    			for(int i = 0; i < jArray.length(); i++) {
	    				// An element that is not a JSON object throws here, and every item already
	    				// parsed is discarded with it.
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
	    				// Called once per element, in array order.
	    				oLists.setmList(oItem);
	    			}
	    		}
    		}
    	} catch (JSONException e) {
    		// Any malformed input gives null rather than a partial list. Callers must therefore
    		// tell null apart from a list with no items.
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Parses a paged list of doctors. The JSON keys map onto setters whose names differ from them,
	 * for example HOS_NAME goes to setmDoctorAuthor and DOCTOR_ID goes to setmDoctorArticleId.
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
	    				// "category", "siteId" and "cateId" are camelCase, unlike the other keys.
	    				// isNull and getString are case-sensitive, so the spelling must match the
	    				// server exactly.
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
	 * Parses a paged list of health index entries. Every value, including IND_VALUE, IND_MAX and
	 * IND_MIN, is kept as a string, so any numeric comparison is left to the consumer.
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
	 * Parses a single health record. Its fields sit at the top level of the response, with no
	 * paging fields and no PAGE array.
	 */
	private JkxResponseBase parserSelectHealthDetailsData(String strResponse) {
    	JkxQueryBrChildResponse oItem = new JkxQueryBrChildResponse();
    	try {
    		JSONObject oJsonResult = new JSONObject(strResponse);
    		
  				  if(!oJsonResult.isNull("NAME"))
  					oItem.setName(oJsonResult.getString("NAME"));
    				if(!oJsonResult.isNull("SFCODE"))
    					oItem.setSfcode(oJsonResult.getString("SFCODE"));
    				if(!oJsonResult.isNull("HT_FDATE"))
    					oItem.setHT_FTYPE(oJsonResult.getString("HT_FDATE"));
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
	 * Parses a list of health services. Only PAGE is read here, so any paging fields in the
	 * response are ignored. Each element becomes a JkxQueryBrChildResponse, the same type the
	 * single-record parser returns.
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
	 * Parses the list of third-party apps from PAGE. The paging keys are not read.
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
	    				Log.i("app", strResponse);
	    			}
	    		}
    		}
    	} catch (Exception e) {
    		// This catches Exception, not only JSONException, so any runtime exception raised
    		// during parsing also yields null.
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Parses the list of point entries from PAGE. POINT_NUM is kept as a string, so a value of 15
	 * is stored as "15".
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
    		// This catches Exception, not only JSONException, so any runtime exception raised
    		// during parsing also yields null.
    		return null;
    	}
    	return oLists;
    }
	/**
	 * Parses the user profile from a single top-level object. Any field that is absent or null
	 * stays at the value the new JkxUserInfoResponse starts with.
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
    		// A parse failure gives null, never a partly filled user object.
    		return null;
    	}
    	return oItem;
    }

}
