package com.talsadex.client.net;
import com.talsadex.client.rsp.obj.JkxBabyBindResponse;
import com.talsadex.client.rsp.obj.JkxBookDateResponse;
import com.talsadex.client.rsp.obj.JkxBraceletDataUploadResponse;
import com.talsadex.client.rsp.obj.JkxDateResponse;
import com.talsadex.client.rsp.obj.JkxDeleteBloodSugarRecordResponse;
import com.talsadex.client.rsp.obj.JkxDepartMenResponse;
import com.talsadex.client.rsp.obj.JkxDepartMentResponseList;
import com.talsadex.client.rsp.obj.JkxEvaluateResponse;
import com.talsadex.client.rsp.obj.JkxHealthCardBindResponse;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponse;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponseDateList;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponsePageList;
import com.talsadex.client.rsp.obj.JkxRegisteredSourceResponseTimeList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponseList;
import com.talsadex.client.rsp.obj.JkxSignHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSignHospitalResponseList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each parser here builds a response object from a JSON string. A key that is absent or JSON null
 * leaves its field untouched, so the object keeps its default value for that field.
 */
public class NetTaskThread implements Runnable {

    /**
     * 解析号源数据：页 -> 日期 -> 时段，三层以任意键分组的数组
     */
    private JkxRegisteredSourceResponsePageList parserRegisteredSourceData(String data) {
        // Returns null when any JSONException is thrown, so one malformed entry anywhere discards
        // the whole result. Callers must check for null.
        JkxRegisteredSourceResponsePageList pageList = new JkxRegisteredSourceResponsePageList();
        try {
            JSONObject result = new JSONObject(data);
            Iterator<String> it = result.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Every value at every level must be a JSON array of objects. A string, number or
                // plain object here throws, and the method returns null.
                JSONArray array = result.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Iterator<String> iter = obj.keys();
                    // One date list is made for each object in the outer array, even when that
                    // object has no keys, so an empty object still yields an empty date list.
                    JkxRegisteredSourceResponseDateList dateList = new JkxRegisteredSourceResponseDateList();
                    while (iter.hasNext()) {
                        String key1 = iter.next();
                        JSONArray array1 = obj.getJSONArray(key1);
                        for (int j = 0; j < array1.length(); j++) {
                            JSONObject obj1 = array1.getJSONObject(j);
                            Iterator<String> iter1 = obj1.keys();
                            // Likewise, one time list is made for each object in a date array. For
                            // example, {"p":[{"d":[{"t":[a,b]}]}]} gives one date list holding one
                            // time list, which receives two responses built from a and b.
                            JkxRegisteredSourceResponseTimeList timeList = new JkxRegisteredSourceResponseTimeList();
                            while (iter1.hasNext()) {
                                String key2 = iter1.next();
                                JSONArray array2 = obj1.getJSONArray(key2);
                                for (int z = 0; z < array2.length(); z++) {
                                    JSONObject obj2 = array2.getJSONObject(z);
                                    JkxRegisteredSourceResponse response = new JkxRegisteredSourceResponse();
                                    if (!obj2.isNull("PRODUCT_ID"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_ID"));
                                    if (!obj2.isNull("PRODUCT_NAME"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_NAME"));
                                    if (!obj2.isNull("IN_CTY"))
                                        response.setPRODUCT_ID(obj2.getString("IN_CTY"));
                                    if (!obj2.isNull("IN_SURPLUS"))
                                        response.setPRODUCT_ID(obj2.getString("IN_SURPLUS"));
                                    if (!obj2.isNull("PCATE_NAME"))
                                        response.setPRODUCT_ID(obj2.getString("PCATE_NAME"));
                                    if (!obj2.isNull("PRODUCT_DESC"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_DESC"));
                                    if (!obj2.isNull("PRODUCT_PRICE"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_PRICE"));
                                    if (!obj2.isNull("PRODUCT_EXT"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_EXT"));
                                    if (!obj2.isNull("PRODUCT_TIME"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_TIME"));
                                    if (!obj2.isNull("PRODUCT_PERIOD"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_PERIOD"));
                                    if (!obj2.isNull("PRODUCT_PERIOD2"))
                                        response.setPRODUCT_ID(obj2.getString("PRODUCT_PERIOD2"));
                                    if (!obj2.isNull("IN_STATUS"))
                                        response.setPRODUCT_ID(obj2.getString("IN_STATUS"));
                                    timeList.setmList(response);
                                }
                            }
                            dateList.setmList(timeList);
                        }
                    }
                    pageList.setmList(dateList);
                }
            }
        } catch (JSONException e) {
            pageList = null;
        }
        return pageList;
    }

    /**
     *  医生
     */
    private JkxResponseBase parserSignDoctorData(String data) {
        // Unlike the registered-source and department parsers, this one never returns null. On a
        // JSONException it returns whatever was filled before the failure, so a half-parsed page
        // looks the same as a short one.
        JkxSignDoctorResponseList responseList = new JkxSignDoctorResponseList();
        try {
            JSONObject result = new JSONObject(data);
            // Paging values are kept as the strings the server sends, and no numeric parsing
            // happens here.
            if(!result.isNull("COUNT"))
                responseList.setmCount(result.getString("COUNT"));
            if(!result.isNull("PAGE_NO"))
                responseList.setmPageNo(result.getString("PAGE_NO"));
            if(!result.isNull("PAGE_SIZE"))
                responseList.setmPageSize(result.getString("PAGE_SIZE"));
            if(!result.isNull("TOTAL_PAGE"))
                responseList.setmTotalPage(result.getString("TOTAL_PAGE"));
            if(!result.isNull("PAGE")){
                // A PAGE that is not an array throws. The paging fields stay set but the list
                // stays empty.
                JSONArray array = result.getJSONArray("PAGE");
                if(array!=null){
                    for(int i=0;i<array.length();i++){
                        // A non-object element ends parsing at that index, and the doctors already
                        // read stay in the list.
                        JSONObject obj = array.getJSONObject(i);
                        JkxSignDoctorResponse response = new JkxSignDoctorResponse();
                        if(!obj.isNull("DOCTOR_NAME"))
                            response.setDOCTOR_NAME(obj.getString("DOCTOR_NAME"));
                        if(!obj.isNull("DOCTOR_JOBTITLE"))
                            response.setDOCTOR_JOBTITLE(obj.getString("DOCTOR_JOBTITLE"));
                        if(!obj.isNull("DOCTOR_ID"))
                            response.setDOCTOR_ID(obj.getString("DOCTOR_ID"));
                        if(!obj.isNull("DOCTOR_SEX"))
                            response.setDOCTOR_SEX(obj.getString("DOCTOR_SEX"));
                        if(!obj.isNull("DOCTOR_IMG"))
                            response.setDOCTOR_IMG(obj.getString("DOCTOR_IMG"));
                        if(!obj.isNull("SIGNED_STATUS"))
                            response.setSIGNED_STATUS(obj.getString("SIGNED_STATUS"));
                        if(!obj.isNull("IS_PRESIDE"))
                            response.setIS_PRESIDE(obj.getString("IS_PRESIDE"));
                        if(!obj.isNull("DOCTOR_BEGOODAT"))
                            response.setDOCTOR_BEGOODAT(obj.getString("DOCTOR_BEGOODAT"));
                        if(!obj.isNull("BASEAGENCY_NAME"))
                            response.setBASEAGENCY_NAME(obj.getString("BASEAGENCY_NAME"));
                        if(!obj.isNull("DOCTOR_BRIEF"))
                            response.setDOCTOR_BRIEF(obj.getString("DOCTOR_BRIEF"));
                        if(!obj.isNull("SIGNED_NUM"))
                            response.setSIGNED_NUM(obj.getString("SIGNED_NUM"));
                        if(!obj.isNull("HEALTH_PRICE"))
                            response.setHEALTH_PRICE(obj.getString("HEALTH_PRICE"));
                        if(!obj.isNull("VIDEO_PRICE"))
                            response.setVIDEO_PRICE(obj.getString("VIDEO_PRICE"));
                        if(!obj.isNull("SERVER_NUM"))
                            response.setSERVER_NUM(obj.getString("SERVER_NUM"));
                        if(!obj.isNull("SATISFACTION"))
                            response.setSATISFACTION(obj.getString("SATISFACTION"));
                        // LONGITUDE and LATITUDE go into the doctor-specific coordinate setters.
                        if(!obj.isNull("LONGITUDE"))
                            response.setDOCTORLng(obj.getString("LONGITUDE"));
                        if(!obj.isNull("LATITUDE"))
                            response.setDOCTORLat(obj.getString("LATITUDE"));
                        if(!obj.isNull("TEAM_ID"))
                            response.setTEAM_ID(obj.getString("TEAM_ID"));
                        if(!obj.isNull("TEAM_NAME"))
                            response.setTEAM_NAME(obj.getString("TEAM_NAME"));
                        if(!obj.isNull("SCHEDULING"))
                            response.setSCHEDULING(obj.getString("SCHEDULING"));
                        if(!obj.isNull("SIGNED_FNUM"))
                            response.setSIGNED_FNUM(obj.getString("SIGNED_FNUM"));
                        responseList.setmList(response);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseList;
    }

    /**
     * Parses the hospital list. It reads the same paging fields and gives the same partial result
     * on a JSONException as the doctor parser.
     */
    private JkxResponseBase parserSignHospitalData(String data) {
        JkxSignHospitalResponseList responseList = new JkxSignHospitalResponseList();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("COUNT"))
                responseList.setmCount(result.getString("COUNT"));
            if(!result.isNull("PAGE_NO"))
                responseList.setmPageNo(result.getString("PAGE_NO"));
            if(!result.isNull("PAGE_SIZE"))
                responseList.setmPageSize(result.getString("PAGE_SIZE"));
            if(!result.isNull("TOTAL_PAGE"))
                responseList.setmTotalPage(result.getString("TOTAL_PAGE"));
            if(!result.isNull("PAGE")){
                JSONArray array = result.getJSONArray("PAGE");
                if(array!=null){
                    for(int i=0;i<array.length();i++){
                        JSONObject obj = array.getJSONObject(i);
                        JkxSignHospitalResponse response = new JkxSignHospitalResponse();
                        if(!obj.isNull("BASEAGENCY_NAME"))
                            response.setBASEAGENCY_NAME(obj.getString("BASEAGENCY_NAME"));
                        if(!obj.isNull("BASEAGENCY_ID"))
                            response.setBASEAGENCY_ID(obj.getString("BASEAGENCY_ID"));
                        if(!obj.isNull("BASEAGENCY_ADDRESS"))
                            response.setBASEAGENCY_ADDRESS(obj.getString("BASEAGENCY_ADDRESS"));
                        if(!obj.isNull("BASEAGENCY_URL"))
                            response.setBASEAGENCY_URL(obj.getString("BASEAGENCY_URL"));
                        if(!obj.isNull("DISTANCE"))
                            response.setDISTANCE(obj.getString("DISTANCE"));
                        responseList.setmList(response);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseList;
    }

    /**
     * 评估结果
     */
    private JkxResponseBase parserEvaluationData(String data) {
        // Never returns null. On malformed input RESULT simply stays unset.
        JkxEvaluateResponse response = new JkxEvaluateResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("RESULT"))
                response.setRESULT(result.getString("RESULT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 删除血糖记录
     */
    private JkxResponseBase parserDeleteBloodSugar(String data) {
        JkxDeleteBloodSugarRecordResponse response = new JkxDeleteBloodSugarRecordResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("RESULT"))
                response.setRESULT(result.getString("RESULT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 预约日期信息
     */
    private JkxResponseBase parserDateInfo(String data) {
        // Entries are passed on in PAGE array order. STATUS, WEEK and DATE are stored as strings
        // without validation.
        JkxBookDateResponse response = new JkxBookDateResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("PAGE")){
                JSONArray array = result.getJSONArray("PAGE");
                for (int i=0;i<array.length();i++){
                    JSONObject obj = array.getJSONObject(i);
                    JkxDateResponse dateResponse = new JkxDateResponse();
                    if(!obj.isNull("STATUS"))
                        dateResponse.setSTATUS(obj.getString("STATUS"));
                    if(!obj.isNull("WEEK"))
                        dateResponse.setWEEK(obj.getString("WEEK"));
                    if(!obj.isNull("DATE"))
                        dateResponse.setDATE(obj.getString("DATE"));
                    response.setmList(dateResponse);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 绑定健康卡
     */
    private JkxResponseBase parserHealthCardBind(String data) {
        // Card dates are stored as raw strings, and no date parsing or expiry check happens here.
        JkxHealthCardBindResponse response = new JkxHealthCardBindResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("C_CODE"))
                response.setC_CODE(result.getString("C_CODE"));
            if(!result.isNull("C_STATUS"))
                response.setC_STATUS(result.getString("C_STATUS"));
            if(!result.isNull("C_STATUS_NAME"))
                response.setC_STATUS_NAME(result.getString("C_STATUS_NAME"));
            if(!result.isNull("C_MAKEDATE"))
                response.setC_MAKEDATE(result.getString("C_MAKEDATE"));
            if(!result.isNull("C_EXPDATE"))
                response.setC_EXPDATE(result.getString("C_EXPDATE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 科室列表：一级科室的 PARENT_ID 为 "0"，子科室展平到同一列表并记录父科室 ID
     */
    private JkxDepartMentResponseList parserDepartmentList(String data) {
        // Catches every Exception, not only JSONException, and then returns null, so callers must
        // handle a null list.
        JkxDepartMentResponseList list = new JkxDepartMentResponseList();
        try {
            JSONObject json = new JSONObject(data);
            if (!json.isNull("PAGE")) {
                JSONArray jsonArray = json.getJSONArray("PAGE");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JkxDepartMenResponse response = new JkxDepartMenResponse();
                        // Top-level departments get the parent ID "0". Children get their parent's
                        // ID, which lets the flat list be regrouped into a tree.
                        response.setPARENT_ID("0");
                        if (!item.isNull("ID")) {
                            response.setID(item.getString("ID"));
                        }
                        if (!item.isNull("NAME")) {
                            response.setNAME(item.getString("NAME"));
                        }
                        if (!item.isNull("NS_TOATAL")) {
                            response.setNS_TOATAL(item.getString("NS_TOATAL"));
                        }
                        // The parent is passed to setmList before its children. For example, PAGE
                        // [{ID:"1",CHILDREN:[{ID:"11"},{ID:"12"}]},{ID:"2"}] passes 1 (parent
                        // "0"), then 11 (parent "1"), 12 (parent "1"), then 2 (parent "0").
                        list.setmList(response);
                        if (!item.isNull("CHILDREN")) {
                            // Only one level of CHILDREN is read, and anything nested deeper is
                            // ignored.
                            JSONArray cs = item.getJSONArray("CHILDREN");
                            if (cs != null) {
                                for (int j = 0; j < cs.length(); j++) {
                                    JSONObject child = cs.getJSONObject(j);
                                    JkxDepartMenResponse menResponse = new JkxDepartMenResponse();
                                    // The parent's ID is read without an isNull check. A parent
                                    // that has children but no ID throws here, and the whole list
                                    // becomes null.
                                    menResponse.setPARENT_ID(item.getString("ID"));
                                    if (!child.isNull("ID")) {
                                        menResponse.setID(child.getString("ID"));
                                    }
                                    if (!child.isNull("NAME")) {
                                        menResponse.setNAME(child.getString("NAME"));
                                    }
                                    if (!child.isNull("NS_TOATAL")) {
                                        menResponse.setNS_TOATAL(child.getString("NS_TOATAL"));
                                    }
                                    list.setmList(menResponse);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    /**
     * Parses the baby binding reply. CHILD_AGE and CHILD_BIRTHDAY are kept as separate strings and
     * are not checked against each other.
     */
    private JkxResponseBase parserBabyInfo(String data) {
        JkxBabyBindResponse response = new JkxBabyBindResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("CHILD_NAME"))
                response.setCHILD_NAME(result.getString("CHILD_NAME"));
            if(!result.isNull("CHILD_AGE"))
                response.setCHILD_AGE(result.getString("CHILD_AGE"));
            if(!result.isNull("CHILD_GENDER"))
                response.setCHILD_GENDER(result.getString("CHILD_GENDER"));
            if(!result.isNull("CHILD_IMG"))
                response.setCHILD_IMG(result.getString("CHILD_IMG"));
            if(!result.isNull("CHILD_BIRTHDAY"))
                response.setCHILD_BIRTHDAY(result.getString("CHILD_BIRTHDAY"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Parses the bracelet upload reply, which carries only RESULT. Malformed input returns the
     * object with RESULT unset rather than null.
     */
    private JkxResponseBase parserUploadbraceletData(String data) {
        JkxBraceletDataUploadResponse response = new JkxBraceletDataUploadResponse();
        try {
            JSONObject result = new JSONObject(data);
            if(!result.isNull("RESULT"))
                response.setRESULT(result.getString("RESULT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
