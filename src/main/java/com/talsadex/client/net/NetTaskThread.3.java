package com.talsadex.client.net;

import android.content.Context;
import android.net.ConnectivityManager;
import com.talsadex.client.rsp.obj.ADVICEResponse;
import com.talsadex.client.rsp.obj.HISTORYResponse;
import com.talsadex.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.talsadex.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.talsadex.client.rsp.obj.JkxMyEvaluationDataResponse;
import com.talsadex.client.rsp.obj.JkxMyEvaluationItemResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.talsadex.client.rsp.obj.JkxVaccinationResponse;
import com.talsadex.client.rsp.obj.LineDataAFTERResponse;
import com.talsadex.client.rsp.obj.LineDataBeforeResponse;
import com.talsadex.client.rsp.obj.PieDataResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that holds a cancel flag and the parsers that turn server JSON replies into response
 * objects.
 */
public class NetTaskThread implements Runnable{

	private Context mContext;
	/**是否取消线程**/
	private boolean mCancel;
	
	/**
	 * This call only sets mCancel and interrupts nothing by itself.
	 */
	public void cancel(){
		mCancel = true;
	}
	
	/**
	 * 获取网络是否可用
	 * @return
	 */
	private boolean isOpenNetwork() {
		// mContext must be set before this runs. A null active network counts as offline, so this
		// returns false.
		ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null) {
			return connManager.getActiveNetworkInfo().isAvailable();
		}
		
		return false;
	}
	
	/**数据解析****/
	private JkxBloodSugarStatisticResponse parserBloodSugarStatisticData(String rsp){
		// Always returns a response object. If parsing fails partway, the fields set before the
		// failing key stay filled, and the error is only printed.
		JkxBloodSugarStatisticResponse response = new JkxBloodSugarStatisticResponse();
		try{
			JSONObject jsonObject = new JSONObject(rsp);
			// isNull is true both for an absent key and for a JSON null, so either one leaves that
			// setter uncalled. getString also turns numeric values into their string form.
			if(!jsonObject.isNull("HEIGHT")){
				response.setHEIGHT(jsonObject.getString("HEIGHT"));
			}
			if(!jsonObject.isNull("NORMAL")){
				response.setNORMAL(jsonObject.getString("NORMAL"));
			}
			if(!jsonObject.isNull("FLAT")){
				response.setFLAT(jsonObject.getString("FLAT"));
			}
			// The pie labels are fixed here rather than read from the reply. Each present SAT_ key
			// passes one entry to setPIEList, in the order high, normal, low.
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
			// getJSONArray throws if BEFORE is not an array. The catch then skips AFTER and
			// HISTORY as well, so the order of these blocks decides what survives bad input.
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
						// Every history entry starts with IS_POPUPOUT set to "false", whatever the
						// server sent.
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
	 * Unlike the other parsers, PAGE items and CHILD read every key with getString and no isNull
	 * check. One missing key in one item throws, keeps the items already added, and skips CHILD
	 * entirely. An empty or non-JSON rsp gives an empty response.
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
			
			if(!jsonObject.isNull("CHILD")){
				// CHILD is parsed only after PAGE has succeeded, so a bad PAGE item also leaves
				// the child fields unset.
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
	
	private JkxBloodPressureStatisticResponse parserBloodPressureStatisticData(String rsp){
		// Same contract as the blood sugar parser: a response is always returned, and it may be
		// partly filled when the JSON is malformed.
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
			// SBP points reuse LineDataBeforeResponse and DBP points reuse LineDataAFTERResponse,
			// so the line types depend on the field, not on before or after.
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
						// As in the blood sugar parser, the popup flag always starts as "false".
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
		JkxMyEvaluationDataResponse response = new JkxMyEvaluationDataResponse();
		try {
			JSONObject jsonObject = new JSONObject(rsp);
			// PAGENO and PAGESIZE are stored as strings. They are not checked or converted to
			// numbers here.
			if (!jsonObject.isNull("PAGENO")) {
				response.setmPageNo(jsonObject.getString("PAGENO"));
			}
			if (!jsonObject.isNull("PAGESIZE")) {
				response.setmPageSize(jsonObject.getString("PAGESIZE"));
			}
			if (!jsonObject.isNull("PAGE")) {
				// A PAGE value that is not an array throws, and the whole result becomes null.
				JSONArray jsonArray = jsonObject.getJSONArray("PAGE");
				if (jsonArray != null) {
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
						// COMMENT_COTENT is the key as the server sends it, and the setter uses
						// the same spelling. Both sides must match for the comment text to be
						// read.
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
						// Each item is passed to setMVALUATION in array order.
						response.setMVALUATION(lin);
					}
				}
			}
		} catch (JSONException e) {
			// This discards any fields already parsed, including page numbers.
			response = null;
		}
		return response;
	}
}
