package com.talsadex.client.net;

import com.talsadex.client.request.RequestBody;
import com.talsadex.client.request.obj.AcIdRequest;
import com.talsadex.client.request.obj.Account;
import com.talsadex.client.request.obj.AccountBindRequest;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.Address;
import com.talsadex.client.request.obj.AgencyDoctorRequest;
import com.talsadex.client.request.obj.AppIdRequest;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.request.obj.AppVersionCheckRequest;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.request.obj.AppointmentRequest;
import com.talsadex.client.request.obj.AreaHospitalRequest;
import com.talsadex.client.request.obj.Attachment;
import com.talsadex.client.request.obj.AttentionRequest;
import com.talsadex.client.request.obj.AvVersionRequest;
import com.talsadex.client.request.obj.BindDeviceRequest;
import com.talsadex.client.request.obj.BindPurchaseRequest;
import com.talsadex.client.request.obj.BloodPressureAddRequest;
import com.talsadex.client.request.obj.BloodPressureEvaluateRequest;
import com.talsadex.client.request.obj.BodyRequest;
import com.talsadex.client.request.obj.CardQueryRequest;
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.request.obj.CheckResultRequest;
import com.talsadex.client.request.obj.CodeTimeRangeRequest;
import com.talsadex.client.request.obj.CollectRequest;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.Contact;
import com.talsadex.client.request.obj.DataRequest;
import com.talsadex.client.request.obj.DeptRequest;
import com.talsadex.client.request.obj.DeviceDetailRequest;
import com.talsadex.client.request.obj.DeviceNoticeRequest;
import com.talsadex.client.request.obj.DeviceTypeRequest;
import com.talsadex.client.request.obj.DoctorCateRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.request.obj.DoctorRateRequest;
import com.talsadex.client.request.obj.DoctorScheduleRequest;
import com.talsadex.client.request.obj.DoctorTypePageRequest;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.FamilyMemberEditRequest;
import com.talsadex.client.request.obj.FetalMonitorRequest;
import com.talsadex.client.request.obj.FriendIdRequest;
import com.talsadex.client.request.obj.FunctionRequest;
import com.talsadex.client.request.obj.HealthRecordSwitchRequest;
import com.talsadex.client.request.obj.HealthValueAddRequest;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.HospitalSearchRequest;
import com.talsadex.client.request.obj.IndicatorExpRequest;
import com.talsadex.client.request.obj.ItemDetailRequest;
import com.talsadex.client.request.obj.ItemIdOnlyRequest;
import com.talsadex.client.request.obj.JkxEvaluateRequest;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.request.obj.Medicine;
import com.talsadex.client.request.obj.MemberHistoryRequest;
import com.talsadex.client.request.obj.MemberIdRequest;
import com.talsadex.client.request.obj.MemberItemRequest;
import com.talsadex.client.request.obj.MemberOrderPageRequest;
import com.talsadex.client.request.obj.MemberPageRequest;
import com.talsadex.client.request.obj.MemberRecordPageRequest;
import com.talsadex.client.request.obj.MemberRecordRequest;
import com.talsadex.client.request.obj.MemberSfcodePageRequest;
import com.talsadex.client.request.obj.MemberTypePageRequest;
import com.talsadex.client.request.obj.MessageIdRequest;
import com.talsadex.client.request.obj.ModuleHospitalRequest;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.NameTypePageRequest;
import com.talsadex.client.request.obj.NumberSourceRequest;
import com.talsadex.client.request.obj.OrderHospRequest;
import com.talsadex.client.request.obj.OrderIdRequest;
import com.talsadex.client.request.obj.PageRequest;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.PagedQuery;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.request.obj.Phone;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.PhoneVerifyRequest;
import com.talsadex.client.request.obj.ProfileEditRequest;
import com.talsadex.client.request.obj.ReceiverQueryRequest;
import com.talsadex.client.request.obj.RecordCore;
import com.talsadex.client.request.obj.RecordDates;
import com.talsadex.client.request.obj.RecordDeleteRequest;
import com.talsadex.client.request.obj.RecordDetail;
import com.talsadex.client.request.obj.RecordDetailExt;
import com.talsadex.client.request.obj.RecordExtra;
import com.talsadex.client.request.obj.RecordFull;
import com.talsadex.client.request.obj.RecordInfo;
import com.talsadex.client.request.obj.RecordKey;
import com.talsadex.client.request.obj.RecordMeta;
import com.talsadex.client.request.obj.RecordOwner;
import com.talsadex.client.request.obj.RecordRange;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.request.obj.RecordStatus;
import com.talsadex.client.request.obj.RecordTag;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.request.obj.RecordWide;
import com.talsadex.client.request.obj.RegisterOrderRequest;
import com.talsadex.client.request.obj.ReplyRequest;
import com.talsadex.client.request.obj.RequestDetail;
import com.talsadex.client.request.obj.RequestQuery;
import com.talsadex.client.request.obj.RequestStatus;
import com.talsadex.client.request.obj.ResidentInfoRequest;
import com.talsadex.client.request.obj.ServiceIdRequest;
import com.talsadex.client.request.obj.Session;
import com.talsadex.client.request.obj.ShopCateRequest;
import com.talsadex.client.request.obj.ShopRatingRequest;
import com.talsadex.client.request.obj.SignTerminateRequest;
import com.talsadex.client.request.obj.SignTypeRequest;
import com.talsadex.client.request.obj.Signature;
import com.talsadex.client.request.obj.SignedIdRequest;
import com.talsadex.client.request.obj.Status;
import com.talsadex.client.request.obj.StatusChangeRequest;
import com.talsadex.client.request.obj.SystemMessageRequest;
import com.talsadex.client.request.obj.TeamIdRequest;
import com.talsadex.client.request.obj.Token;
import com.bramerel.client.tool.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds one pending task and turns its body into POST form pairs. The task code selects which
 * request class the body is cast to and which keys are sent.
 */
public class NetTaskThread implements Runnable {

	// 待处理的任务
	private BasePacket mTask;

	/**
	 * 按任务代码把请求体转换为POST参数
	 * 
	 * @param obj
	 * @return 请求体为空时返回null
	 */
	private List<NameValuePair> getRequestData(AccountRequest obj) {
		// Only this null check uses obj. Every case below reads its fields from mTask.body, so a
		// non-null obj still leads to the casts, whatever class the body has.
		if (obj == null) {
			return null;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// mTask must be set before this call, or reading code throws NullPointerException. Each
		// case casts mTask.body to the class paired with its code. A body of any other class
		// throws ClassCastException here, before anything is sent.
		switch (mTask.code) {
		case 101:
			Medicine medicineTrade = (Medicine) mTask.body;
			// The case reads seven distinct getters.
			params.add(new BasicNameValuePair("WCH_CONTENT", medicineTrade.getContent()));
			params.add(new BasicNameValuePair("WCH_NAME", medicineTrade.getName()));
			params.add(new BasicNameValuePair("HOS_NAME", medicineTrade.getHosName()));
			params.add(new BasicNameValuePair("DEPT_NAME", medicineTrade.getDeptName()));
			params.add(new BasicNameValuePair("WCH_TIME", medicineTrade.getTime()));
			params.add(new BasicNameValuePair("WCH_IMG", medicineTrade.getImg()));
			params.add(new BasicNameValuePair("MEMBER_ID", medicineTrade.getMemberId()));
			params.add(new BasicNameValuePair("WCH_IMG", medicineTrade.getImg()));
			params.add(new BasicNameValuePair("MEMBER_ID", medicineTrade.getMemberId()));
			break;
		case 103:
			// 检查版本
			AvVersionRequest avquery = (AvVersionRequest) mTask.body;
			// Three pairs go out: type, channel, then version. Case 265 drops the channel and adds
			// AC_CODE.
			params.add(new BasicNameValuePair("AV_TYPE", avquery.getAvType()));
			params.add(new BasicNameValuePair("AV_CHANNEL", avquery.getAvChannel()));
			params.add(new BasicNameValuePair("AV_VERSION", avquery.getAvVersion()));
			break;
		case 104:
			// 登录
			Employee empLg = (Employee) mTask.body;
			// The login name goes out under exactly one key: MOBILE when DateUtil.isMobileNumber
			// accepts it, NAME otherwise. The two keys are never sent together.
			if (DateUtil.isMobileNumber(empLg.getEmployeeName())) {
				params.add(new BasicNameValuePair("MOBILE", empLg
						.getEmployeeName()));
			} else {
				params.add(new BasicNameValuePair("NAME", empLg.getEmployeeName()));
			}
			// SFCODE, PASSWORD and the two device fields are added whichever key the name used
			// above.
			params.add(new BasicNameValuePair("SFCODE", empLg.getSfcode()));
			params.add(new BasicNameValuePair("PASSWORD", empLg.getPassword()));
			params.add(new BasicNameValuePair("DEVICE_TYPE", empLg.getDeviceType()));
			params.add(new BasicNameValuePair("DEVICE_ID", empLg.getDeviceId()));
			break;
		case 105:
			// 注册
			RecordDetailExt empRegisterExt = (RecordDetailExt) mTask.body;
			// Seven pairs. SECURITY_CODE is last.
			params.add(new BasicNameValuePair("NAME", empRegisterExt.getName()));
			params.add(new BasicNameValuePair("PASSWORD", empRegisterExt.getPassword()));
			params.add(new BasicNameValuePair("SFCODE", empRegisterExt.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", empRegisterExt.getMobile()));
			params.add(new BasicNameValuePair("TYPE", empRegisterExt.getType()));
			params.add(new BasicNameValuePair("GENDER", empRegisterExt.getGender()));
			params.add(new BasicNameValuePair("SECURITY_CODE", empRegisterExt.getSecurityCode()));
			break;
		case 106:
			PhoneRebindRequest employeesRebindPhone = (PhoneRebindRequest) mTask.body;
			// MOBILE, RANDOM_NUMBER and TYPE are read from PhoneRebindRequest.
			params.add(new BasicNameValuePair("MOBILE", employeesRebindPhone.getMobile()));
			params.add(new BasicNameValuePair("RANDOM_NUMBER", employeesRebindPhone.getRandomNumber()));
			params.add(new BasicNameValuePair("TYPE", employeesRebindPhone.getType()));
			break;
		case 107:
			Account account = (Account) mTask.body;
			// SECURITY_CODE, MOBILE and NEW_PASSWORD are the only pairs. No current password is
			// read in this case.
			params.add(new BasicNameValuePair("SECURITY_CODE", account.getSecurityCode()));
			params.add(new BasicNameValuePair("MOBILE", account.getMobile()));
			params.add(new BasicNameValuePair("NEW_PASSWORD", account.getNewPassword()));
			break;
		case 108:
			RecordTimes empAccout = (RecordTimes) mTask.body;
			// ORDER_TYPE is added ahead of the paging pairs. Case 109 reads the same class without
			// it.
			params.add(new BasicNameValuePair("ORDER_TYPE", empAccout.getOrderType()));
			params.add(new BasicNameValuePair("PAGE_NO", empAccout.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", empAccout.getPageSize()));
			break;
		case 109:
			RecordTimes empLive = (RecordTimes) mTask.body;
			// Same RecordTimes class as case 108 but without ORDER_TYPE. Only the two paging pairs
			// are sent.
			params.add(new BasicNameValuePair("PAGE_NO", empLive.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", empLive.getPageSize()));
			break;
		case 110:
			FriendIdRequest friendIdRequest = (FriendIdRequest) mTask.body;
			// Only FRIEND_ID is sent.
			params.add(new BasicNameValuePair("FRIEND_ID", friendIdRequest.getFriendId()));
			break;
		case 111:
			HospitalSearchRequest hospitalSearch = (HospitalSearchRequest) mTask.body;
			// Eight pairs, with HOS_TYPE last.
			params.add(new BasicNameValuePair("AREA_ID", hospitalSearch.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", hospitalSearch.getAreaLevel()));
			params.add(new BasicNameValuePair("HOS_LEVEL", hospitalSearch.getHosLevel()));
			params.add(new BasicNameValuePair("HOS_NAME", hospitalSearch.getHosName()));
			params.add(new BasicNameValuePair("HOS_PROVINCE", hospitalSearch.getHosProvince()));
			params.add(new BasicNameValuePair("PAGE_NO", hospitalSearch.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", hospitalSearch.getPageSize()));
			params.add(new BasicNameValuePair("HOS_TYPE", hospitalSearch.getHosType()));
			break;
		case 112:
			IndicatorExpRequest indicatorExp = (IndicatorExpRequest) mTask.body;
			// IND_EXP is read with paging.
			params.add(new BasicNameValuePair("IND_EXP", indicatorExp.getIndExp()));
			params.add(new BasicNameValuePair("PAGE_NO", indicatorExp.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", indicatorExp.getPageSize()));
			break;
		case 113:
			RecordMeta recordMeta = (RecordMeta) mTask.body;
			// ORDER_ID comes first, then HOS_ID and the area.
			params.add(new BasicNameValuePair("ORDER_ID", recordMeta.getOrderId()));
			params.add(new BasicNameValuePair("HOS_ID", recordMeta.getHosId()));
			params.add(new BasicNameValuePair("AREA_ID", recordMeta.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", recordMeta.getAreaLevel()));
			break;
		case 115:
			ResidentInfoRequest resident = (ResidentInfoRequest) mTask.body;
			// These are the same kind of profile fields as case 129, but every key carries the
			// RESIDENT_ prefix. The keys are not interchangeable between the two codes.
			params.add(new BasicNameValuePair("RESIDENT_SFCODE", resident.getResidentSfcode()));
			params.add(new BasicNameValuePair("RESIDENT_NAME", resident.getResidentName()));
			params.add(new BasicNameValuePair("RESIDENT_GENDER", resident.getResidentGender()));
			params.add(new BasicNameValuePair("RESIDENT_ROFS", resident.getResidentRofs()));
			params.add(new BasicNameValuePair("RESIDENT_MARITAL_STATUS", resident.getResidentMaritalStatus()));
			params.add(new BasicNameValuePair("RESIDENT_PROFESSION", resident.getResidentProfession()));
			params.add(new BasicNameValuePair("RESIDENT_EMAIL", resident.getResidentEmail()));
			params.add(new BasicNameValuePair("RESIDENT_PHOTO", resident.getResidentPhoto()));
			params.add(new BasicNameValuePair("RESIDENT_PROVINCE", resident.getResidentProvince()));
			params.add(new BasicNameValuePair("RESIDENT_MUNICIPALITY", resident.getResidentMunicipality()));
			params.add(new BasicNameValuePair("RESIDENT_CARD_NUM", resident.getResidentCardNum()));
			params.add(new BasicNameValuePair("RESIDENT_AGE", resident.getResidentAge()));
			break;
		case 117:
			PagedQueryAlt paQueryAlt = (PagedQueryAlt) mTask.body;
			// KEYWORD, AREA_ID and AREA_LEVEL follow paging. The getters of PagedQueryAlt use the
			// PAGE_NO style names.
			params.add(new BasicNameValuePair("CATE_ID", paQueryAlt.getCateId()));
			params.add(new BasicNameValuePair("PAGE_NO", paQueryAlt.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", paQueryAlt
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", paQueryAlt.getKeyword()));
			params.add(new BasicNameValuePair("AREA_ID", paQueryAlt.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", paQueryAlt.getAreaLevel()));
			break;
		case 118:
			RecordOwner recordOwner = (RecordOwner) mTask.body;
			// HOS_NAME and HOS_ID are read from RecordOwner.
			params.add(new BasicNameValuePair("HOS_NAME", recordOwner.getHosName()));
			params.add(new BasicNameValuePair("HOS_ID", recordOwner.getHosId()));
			break;
		case 119:
			RecordInfo recordInfo = (RecordInfo) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", recordInfo.getHosId()));
			// PCATE_PID is also sent by case 196 with HOS_ID. This case adds paging and the area.
			params.add(new BasicNameValuePair("PCATE_PID", recordInfo.getPcatePid()));
			params.add(new BasicNameValuePair("PAGE_NO", recordInfo.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", recordInfo
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("AREA_ID", recordInfo.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", recordInfo.getAreaLevel()));
			break;
		case 120:
			RecordDates messageCalendar = (RecordDates) mTask.body;
			params.add(new BasicNameValuePair("DATE", messageCalendar.getDate()));
			params.add(new BasicNameValuePair("PCATE_ID", messageCalendar.getPcateId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", messageCalendar.getProductId()));
			params.add(new BasicNameValuePair("HOS_ID", messageCalendar.getHosId()));
			// TYPE is fixed at "1" here and at "2" in case 157. Both cases cast to RecordDates and
			// send the same other keys, so this constant is the only parameter that differs
			// between them.
			params.add(new BasicNameValuePair("TYPE", "1"));
			params.add(new BasicNameValuePair("AREA_ID", messageCalendar.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", messageCalendar.getAreaLevel()));
			break;
		case 121:
			// 商品下单
			RecordFull messageOrder = (RecordFull) mTask.body;
			// Twenty-two pairs are sent. AREA_ID and AREA_LEVEL are appended last, after the
			// guardian and product fields.
			params.add(new BasicNameValuePair("PRODUCT_ID", messageOrder.getProductId()));
			params.add(new BasicNameValuePair("PRODUCT_NAME", messageOrder.getProductName()));
			params.add(new BasicNameValuePair("PRODUCT_PRICE", messageOrder.getProductPrice()));
			params.add(new BasicNameValuePair("PCATE_ID", messageOrder.getPcateId()));
			params.add(new BasicNameValuePair("PCATE_NAME", messageOrder.getPcateName()));
			params.add(new BasicNameValuePair("IN_CTY", messageOrder.getInCty()));
			params.add(new BasicNameValuePair("HOS_ID", messageOrder.getHosId()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", messageOrder.getReceiveName()));
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", messageOrder.getReceiveSfcode()));
			params.add(new BasicNameValuePair("RECEIVE_MOBILE", messageOrder.getReceiveMobile()));
			params.add(new BasicNameValuePair("RECEIVE_GENDER", messageOrder.getReceiveGender()));
			params.add(new BasicNameValuePair("RECEIVE_CARD_NUM", messageOrder.getReceiveCardNum()));
			params.add(new BasicNameValuePair("RECEIVE_AGE", messageOrder.getReceiveAge()));
			params.add(new BasicNameValuePair("RECEIVE_ADDR", messageOrder.getReceiveAddr()));
			params.add(new BasicNameValuePair("GUARDIAN_NAME", messageOrder.getGuardianName()));
			params.add(new BasicNameValuePair("GUARDIAN_MOBILE", messageOrder.getGuardianMobile()));
			params.add(new BasicNameValuePair("GUARDIAN_SFCODE", messageOrder.getGuardianSfcode()));
			params.add(new BasicNameValuePair("PRODUCT_TIME", messageOrder.getProductTime()));
			params.add(new BasicNameValuePair("PRODUCT_PERIOD", messageOrder.getProductPeriod()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", messageOrder.getFriendBirthday()));
			params.add(new BasicNameValuePair("AREA_ID", messageOrder.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", messageOrder.getAreaLevel()));
			break;
		case 122:
			RecordWide getMedicineInfo = (RecordWide) mTask.body;
			// Eight pairs, with the area last.
			params.add(new BasicNameValuePair("KEYWORD", getMedicineInfo.getKeyword()));
			params.add(new BasicNameValuePair("HOS_NAME", getMedicineInfo.getHosName()));
			params.add(new BasicNameValuePair("PCATE_NAME", getMedicineInfo.getPcateName()));
			params.add(new BasicNameValuePair("TYPE", getMedicineInfo.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", getMedicineInfo.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", getMedicineInfo.getPageSize()));
			params.add(new BasicNameValuePair("AREA_ID", getMedicineInfo.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", getMedicineInfo.getAreaLevel()));
			break;
		case 124:
			RecordRange getMedicineCount = (RecordRange) mTask.body;
			// HOS_ID plus three name fields.
			params.add(new BasicNameValuePair("HOS_ID", getMedicineCount.getHosId()));
			params.add(new BasicNameValuePair("HOS_NAME", getMedicineCount.getHosName()));
			params.add(new BasicNameValuePair("PCATE_NAME", getMedicineCount.getPcateName()));
			params.add(new BasicNameValuePair("PRODUCT_NAME", getMedicineCount.getProductName()));
			break;
		case 125:
			RecordTag feedback = (RecordTag) mTask.body;
			// Only FEEDBACK_TEXT is sent.
			params.add(new BasicNameValuePair("FEEDBACK_TEXT", feedback.getFeedbackText()));
			break;
		case 126:
			PatientProfile addPatientTracing = (PatientProfile) mTask.body;
			// Twelve pairs go out with no FRIEND_ID. Case 127 reads the same class and puts
			// FRIEND_ID in front.
			params.add(new BasicNameValuePair("FRIEND_NAME", addPatientTracing.getFriendName()));
			params.add(new BasicNameValuePair("FRIEND_SFCODE", addPatientTracing.getFriendSfcode()));
			params.add(new BasicNameValuePair("FRIEND_MOBILE", addPatientTracing.getFriendMobile()));
			params.add(new BasicNameValuePair("FRIEND_CARD_NUM", addPatientTracing.getFriendCardNum()));
			params.add(new BasicNameValuePair("FRIEND_AGE", addPatientTracing.getFriendAge()));
			params.add(new BasicNameValuePair("FRIEND_ADDR", addPatientTracing.getFriendAddr()));
			params.add(new BasicNameValuePair("FRIEND_GENDER", addPatientTracing.getFriendGender()));
			params.add(new BasicNameValuePair("FRIEND_MARITAL_STATUS", addPatientTracing.getFriendMaritalStatus()));
			params.add(new BasicNameValuePair("GUARDIAN_NAME", addPatientTracing.getGuardianName()));
			params.add(new BasicNameValuePair("GUARDIAN_MOBILE", addPatientTracing.getGuardianMobile()));
			params.add(new BasicNameValuePair("GUARDIAN_SFCODE", addPatientTracing.getGuardianSfcode()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", addPatientTracing.getFriendBirthday()));
			break;
		case 127:
			PatientProfile editPatientTracing = (PatientProfile) mTask.body;
			// This case sends the same twelve keys as case 126, with FRIEND_ID added first. Both
			// cast to PatientProfile.
			params.add(new BasicNameValuePair("FRIEND_ID", editPatientTracing.getFriendId()));
			params.add(new BasicNameValuePair("FRIEND_NAME", editPatientTracing.getFriendName()));
			params.add(new BasicNameValuePair("FRIEND_SFCODE", editPatientTracing.getFriendSfcode()));
			params.add(new BasicNameValuePair("FRIEND_MOBILE", editPatientTracing.getFriendMobile()));
			params.add(new BasicNameValuePair("FRIEND_CARD_NUM", editPatientTracing.getFriendCardNum()));
			params.add(new BasicNameValuePair("FRIEND_AGE", editPatientTracing.getFriendAge()));
			params.add(new BasicNameValuePair("FRIEND_ADDR", editPatientTracing.getFriendAddr()));
			params.add(new BasicNameValuePair("FRIEND_GENDER", editPatientTracing.getFriendGender()));
			params.add(new BasicNameValuePair("FRIEND_MARITAL_STATUS", editPatientTracing.getFriendMaritalStatus()));
			params.add(new BasicNameValuePair("GUARDIAN_NAME", editPatientTracing.getGuardianName()));
			params.add(new BasicNameValuePair("GUARDIAN_MOBILE", editPatientTracing.getGuardianMobile()));
			params.add(new BasicNameValuePair("GUARDIAN_SFCODE", editPatientTracing.getGuardianSfcode()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", editPatientTracing.getFriendBirthday()));
			break;
		case 128:
			// 密码修改
			Session employesPassword = (Session) mTask.body;
			// The old password is required here. Case 107 sets NEW_PASSWORD from MOBILE and
			// SECURITY_CODE and reads no old password.
			params.add(new BasicNameValuePair("OLD_PASSWORD", employesPassword.getOldPassword()));
			params.add(new BasicNameValuePair("NEW_PASSWORD", employesPassword.getNewPassword()));
			break;
		case 129:
			// 修改用户信息
			RecordDetail employesProfile = (RecordDetail) mTask.body;
			// The twelve profile keys here have no prefix. Three code fields are appended after
			// RESIDENT_ADDRESS.
			params.add(new BasicNameValuePair("SFCODE", employesProfile.getSfcode()));
			params.add(new BasicNameValuePair("NAME", employesProfile.getName()));
			params.add(new BasicNameValuePair("GENDER", employesProfile.getGender()));
			params.add(new BasicNameValuePair("ROFS", employesProfile.getRofs()));
			params.add(new BasicNameValuePair("MARITAL_STATUS", employesProfile.getMaritalStatus()));
			params.add(new BasicNameValuePair("PROFESSION", employesProfile.getProfession()));
			params.add(new BasicNameValuePair("EMAIL", employesProfile.getEmail()));
			params.add(new BasicNameValuePair("PHOTO", employesProfile.getPhoto()));
			params.add(new BasicNameValuePair("PROVINCE", employesProfile.getProvince()));
			params.add(new BasicNameValuePair("MUNICIPALITY", employesProfile.getMunicipality()));
			params.add(new BasicNameValuePair("CARD_NUM", employesProfile.getCardNum()));
			params.add(new BasicNameValuePair("AGE", employesProfile.getAge()));
			params.add(new BasicNameValuePair("RESIDENT_ADDRESS",
					employesProfile.getResidentAddress()));
			params.add(new BasicNameValuePair("GW_AC_CODE", employesProfile.getGwAcCode()));
			params.add(new BasicNameValuePair("NH_CODE", employesProfile.getNhCode()));
			params.add(new BasicNameValuePair("NH_AC_CODE", employesProfile.getNhAcCode()));
			break;
		case 130:
			Phone seeManager = (Phone) mTask.body;
			// IND_CODE is read from Phone with paging.
			params.add(new BasicNameValuePair("IND_CODE", seeManager.getIndCode()));
			params.add(new BasicNameValuePair("PAGE_NO", seeManager.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", seeManager.
					getPAGE_SIZE()));
			break;
		case 131:
			// There is no cast here. The body is used as the declared AccountRequest, so any body
			// passes and only its two paging getters are read. Cases 239 and 247 do the same.
			AccountRequest measurementRecord = mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", measurementRecord.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", measurementRecord.
					getPAGE_SIZE()));
			break;
		case 132:
			SystemMessageRequest history = (SystemMessageRequest) mTask.body;
			// This case sends PAGE_SIZE and MSG_STIME but no PAGE_NO.
			params.add(new BasicNameValuePair("MSG_TYPE", history.getMsgType()));
			params.add(new BasicNameValuePair("MSG_STIME", history.getMsgStime()));
			params.add(new BasicNameValuePair("PAGE_SIZE", history.
					getPAGE_SIZE()));
			break;
		// Codes 133 and 134 build the same two pairs, MOBILE then SECURITY_CODE. Only the task
		// code tells them apart.
		case 133:
		case 134:
			PhoneVerifyRequest phoneVerify = (PhoneVerifyRequest) mTask.body;
			params.add(new BasicNameValuePair("MOBILE", phoneVerify.getMobile()));
			params.add(new BasicNameValuePair("SECURITY_CODE", phoneVerify.getSecurityCode()));
			break;
		case 135:
			ShopRatingRequest shopRating = (ShopRatingRequest) mTask.body;
			// The three scores and two texts go out under numbered SRATING_ keys, with ORDER_ID
			// last.
			params.add(new BasicNameValuePair("SHOP_ID", shopRating.getShopId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", shopRating.getProductId()));
			params.add(new BasicNameValuePair("SRATING_SCORE1", shopRating.getScore1()));
			params.add(new BasicNameValuePair("SRATING_SCORE2", shopRating.getScore2()));
			params.add(new BasicNameValuePair("SRATING_SCORE3", shopRating.getScore3()));
			params.add(new BasicNameValuePair("SRATING_TEXT1", shopRating.getText1()));
			params.add(new BasicNameValuePair("SRATING_TEXT2", shopRating.getText2()));
			params.add(new BasicNameValuePair("ORDER_ID", shopRating.getOrderId()));
			break;
		case 150:
			// 为空的评分项不提交
			DoctorRateRequest doctorRate = (DoctorRateRequest) mTask.body;
			// SOURCE is added even when its value is null. Every later field in this case is added
			// only when non-null, so a null field leaves its key out of the list instead of
			// sending it with a null value.
			params.add(new BasicNameValuePair("SOURCE", doctorRate.getSource()));
			String doctorId = doctorRate.getDoctorId();
			// Each of the nine optional fields below follows the same test. Adding a field without
			// the null check changes the rule for that key alone.
			if (doctorId != null) {
				params.add(new BasicNameValuePair("DOCTOR_ID", doctorId));
			}
			String orderId = doctorRate.getOrderId();
			if (orderId != null) {
				params.add(new BasicNameValuePair("ORDER_ID", orderId));
			}
			String hosId = doctorRate.getHosId();
			if (hosId != null) {
				params.add(new BasicNameValuePair("HOS_ID", hosId));
			}
			String rateService = doctorRate.getRateService();
			if (rateService != null) {
				params.add(new BasicNameValuePair("DC_RATE_SERVICE", rateService));
			}
			String rateWait = doctorRate.getRateWait();
			if (rateWait != null) {
				params.add(new BasicNameValuePair("DC_RATE_WAIT", rateWait));
			}
			String rateTrack = doctorRate.getRateTrack();
			if (rateTrack != null) {
				params.add(new BasicNameValuePair("DC_RATE_TRACK", rateTrack));
			}
			String rateSkill = doctorRate.getRateSkill();
			if (rateSkill != null) {
				params.add(new BasicNameValuePair("DC_RATE_SKIL", rateSkill));
			}
			String rate = doctorRate.getRate();
			if (rate != null) {
				params.add(new BasicNameValuePair("DC_RATE", rate));
			}
			String comment = doctorRate.getComment();
			if (comment != null) {
				params.add(new BasicNameValuePair("DC_COMMENT", comment));
			}
			String clinicTime = doctorRate.getClinicTime();
			if (clinicTime != null) {
				params.add(new BasicNameValuePair("DC_CLINIC_TIME", clinicTime));
			}
			break;
		case 151:
			MyEvaluationRequest point = (MyEvaluationRequest) mTask.body;
			// Cases 151 and 152 send the same single DOCTOR_ID pair from MyEvaluationRequest.
			params.add(new BasicNameValuePair("DOCTOR_ID", point.getDoctorId()));
			break;
		case 152:
			MyEvaluationRequest agreement = (MyEvaluationRequest) mTask.body;
			// Identical to case 151.
			params.add(new BasicNameValuePair("DOCTOR_ID", agreement.getDoctorId()));
			break;
		case 153:
			MyEvaluationRequest pointList = (MyEvaluationRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", pointList.getDoctorId()));
			// Same class as cases 151 and 152. This case adds TYPE and paging.
			params.add(new BasicNameValuePair("TYPE", pointList.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", pointList
					.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointList
					.getPAGE_SIZE()));
			break;
		case 155:
			MyEvaluationRequest pointUse = (MyEvaluationRequest) mTask.body;
			// This case sends no DOCTOR_ID, only TYPE and paging from MyEvaluationRequest.
			params.add(new BasicNameValuePair("TYPE", pointUse.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", pointUse
					.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					pointUse.getPAGE_SIZE()));
			break;
		case 156:
			RequestBody give = (RequestBody) mTask.body;
			// Only DC_ID is sent. The body is cast to RequestBody.
			params.add(new BasicNameValuePair("DC_ID", give.getDcId()));
			break;
		case 157:
			RecordDates calendarDates = (RecordDates) mTask.body;
			params.add(new BasicNameValuePair("DATE", calendarDates.getDate()));
			params.add(new BasicNameValuePair("PCATE_ID", calendarDates.getPcateId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", calendarDates.getProductId()));
			params.add(new BasicNameValuePair("HOS_ID", calendarDates.getHosId()));
			// Same body class, keys and order as case 120. Only this fixed TYPE value of "2"
			// differs.
			params.add(new BasicNameValuePair("TYPE", "2"));
			params.add(new BasicNameValuePair("AREA_ID", calendarDates.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", calendarDates.getAreaLevel()));
			break;
		case 158:
			Signature agreementSign = (Signature) mTask.body;
			// Cases 158 and 160 both send only TARGET_ID from Signature.
			params.add(new BasicNameValuePair("TARGET_ID", agreementSign.getTargetId()));
			break;
		case 159:
			RequestQuery pointBlutootQuery = (RequestQuery) mTask.body;
			// The location comes before paging.
			params.add(new BasicNameValuePair("LONGITUDE", pointBlutootQuery.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", pointBlutootQuery.getLatitude()));
			params.add(new BasicNameValuePair("PAGE_NO", pointBlutootQuery.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointBlutootQuery.
					getPAGE_SIZE()));
			break;
		case 160:
			Signature agreementHasSign = (Signature) mTask.body;
			// Identical to case 158.
			params.add(new BasicNameValuePair("TARGET_ID", agreementHasSign.getTargetId()));
			break;
		case 161:
			PatientRecord pointBlutootDevice = (PatientRecord) mTask.body;
			// PatientRecord also serves case 193, which reads entirely different getters. Which
			// fields matter depends on the code, not the class.
			params.add(new BasicNameValuePair("SFCODE", pointBlutootDevice.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", pointBlutootDevice.getMobile()));
			params.add(new BasicNameValuePair("PAGE_NO", pointBlutootDevice.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointBlutootDevice.
					getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", pointBlutootDevice.getKeyword()));
			params.add(new BasicNameValuePair("TYPE", pointBlutootDevice.getType()));
			params.add(new BasicNameValuePair("MEMBER_ID", pointBlutootDevice.getMemberId()));
			params.add(new BasicNameValuePair("AC_CODE", pointBlutootDevice.getAcCode()));
			break;
		case 162:
			// Same body class as case 111. This case also adds KEYWORD, LONGITUDE and LATITUDE,
			// and puts KEYWORD first.
			HospitalSearchRequest nearbyHospital = (HospitalSearchRequest) mTask.body;
			params.add(new BasicNameValuePair("KEYWORD", nearbyHospital.getKeyword()));
			params.add(new BasicNameValuePair("AREA_ID", nearbyHospital.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", nearbyHospital.getAreaLevel()));
			params.add(new BasicNameValuePair("HOS_LEVEL", nearbyHospital.getHosLevel()));
			params.add(new BasicNameValuePair("HOS_NAME", nearbyHospital.getHosName()));
			params.add(new BasicNameValuePair("HOS_PROVINCE", nearbyHospital.getHosProvince()));
			params.add(new BasicNameValuePair("LONGITUDE", nearbyHospital.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", nearbyHospital.getLatitude()));
			params.add(new BasicNameValuePair("PAGE_NO", nearbyHospital.getPageNo()));
			params.add(new BasicNameValuePair("PAGE_SIZE", nearbyHospital.getPageSize()));
			// HOS_TYPE comes from getSearchHosType here, not from getHosType as in case 111,
			// although both cases cast to HospitalSearchRequest.
			params.add(new BasicNameValuePair("HOS_TYPE", nearbyHospital.getSearchHosType()));
			break;
		case 164:
			AppTypeRequest appType = (AppTypeRequest) mTask.body;
			// Only APP_TYPE is sent.
			params.add(new BasicNameValuePair("APP_TYPE", appType.getAppType()));
			break;
		case 165:
			AppIdRequest appId = (AppIdRequest) mTask.body;
			// Only APP_ID is sent.
			params.add(new BasicNameValuePair("APP_ID", appId.getAppId()));
			break;
		case 166:
			PageRequest pageRequest = (PageRequest) mTask.body;
			// Only paging is sent.
			params.add(new BasicNameValuePair("PAGE_NO", pageRequest.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pageRequest.getPAGE_SIZE()));
			break;
		case 168:
			DoctorDetailRequest2 teamDoctors = (DoctorDetailRequest2) mTask.body;
			// Paging comes first, then TEAM_ID and DOCTOR_NAME.
			params.add(new BasicNameValuePair("PAGE_NO", teamDoctors.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", teamDoctors.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("TEAM_ID", teamDoctors.getTeamId()));
			params.add(new BasicNameValuePair("DOCTOR_NAME", teamDoctors.getDoctorName()));
			break;
		case 169:
			Address or_address = (Address) mTask.body;
			// DOCTOR_NAME follows paging.
			params.add(new BasicNameValuePair("PAGE_NO", or_address.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", or_address
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("DOCTOR_NAME", or_address.getDoctorName()));
			break;
		case 170:
			HospitalRequest hospitalRequest = (HospitalRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", hospitalRequest
					.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", hospitalRequest
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("BASEAGENCY_NAME",
					hospitalRequest.getBaseagencyName()));
			// Location goes out together with AC_ID and TYPE.
			params.add(new BasicNameValuePair("LONGITUDE", hospitalRequest.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", hospitalRequest.getLatitude()));// 纬度
			params.add(new BasicNameValuePair("AC_ID", hospitalRequest.getAcId()));
			params.add(new BasicNameValuePair("TYPE", hospitalRequest.getType()));
			break;
		case 171:
			// 评价医生
			JkxEvaluateRequest jkxEvaluateRequest = (JkxEvaluateRequest) mTask.body;
			// This case sends five pairs with no TYPE or ID. Case 188 sends the same rating keys
			// plus TYPE and ID.
			params.add(new BasicNameValuePair("DOCTOR_ID", jkxEvaluateRequest
					.getDOCTOR_ID()));
			params.add(new BasicNameValuePair("CONTENT", jkxEvaluateRequest
					.getCONTENT()));// 内容
			params.add(new BasicNameValuePair("SCORE", jkxEvaluateRequest
					.getSCORE()));// 评价的评分
			params.add(new BasicNameValuePair("LONGITUDE", jkxEvaluateRequest
					.getLONGITUDE()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", jkxEvaluateRequest
					.getLATITUDE()));// 纬度
			break;
		case 172:
			// This case casts to DoctorDetailRequest. Case 173 and case 182 cast to
			// DoctorDetailRequest2, so the two classes are not interchangeable between these
			// codes.
			DoctorDetailRequest doctorDetailRequest2 = (DoctorDetailRequest) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", doctorDetailRequest2
					.getPAGE_NO()));// 页码
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorDetailRequest2
					.getPAGE_SIZE()));// 每页多少条
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorDetailRequest2
					.getDoctorId()));// 医生id
			break;
		case 173:
			DoctorDetailRequest2 doctorDetailRequest = (DoctorDetailRequest2) mTask.body;
			// Only DOCTOR_ID is sent, even though case 168 reads paging and TEAM_ID from the same
			// class.
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorDetailRequest.getDoctorId()));// 医生id
			break;
		case 174:
			// 关注或取关
			AttentionRequest attentionRequest = (AttentionRequest) mTask.body;
			// Seven pairs are sent, including MEMBER and TEAM_ID, whatever IS_ATTENTION holds.
			params.add(new BasicNameValuePair("DOCTOR_ID", attentionRequest.getDoctorId()));
			params.add(new BasicNameValuePair("IS_ATTENTION", attentionRequest.getIsAttention()));// 是否关注
			params.add(new BasicNameValuePair("SIGNED_DESC", attentionRequest.getSignedDesc()));
			params.add(new BasicNameValuePair("LONGITUDE", attentionRequest.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", attentionRequest.getLatitude()));// 纬度
			params.add(new BasicNameValuePair("TEAM_ID", attentionRequest.getTeamId()));//团队ID
			params.add(new BasicNameValuePair("MEMBER", attentionRequest.getMember()));
			break;
		case 176:
			// 添加家人，传入ID时为编辑
			AddFamilyRequest familyAdd = (AddFamilyRequest) mTask.body;
			// ID is added even when getId returns null, so one pair list serves both with and
			// without an ID.
			params.add(new BasicNameValuePair("ID", familyAdd.getId()));// 家人主键ID
			params.add(new BasicNameValuePair("MEMBER_TYPE", familyAdd.getMemberType()));
			params.add(new BasicNameValuePair("NAME", familyAdd.getName()));// 名称
			params.add(new BasicNameValuePair("SFCODE", familyAdd.getSfcode()));// 身份证
			params.add(new BasicNameValuePair("MOBILE", familyAdd.getMobile()));// 电话
			params.add(new BasicNameValuePair("ADDRESS", familyAdd.getAddress()));// 地址
			params.add(new BasicNameValuePair("SEX", familyAdd.getSex()));// 性别
			params.add(new BasicNameValuePair("BIRTHDAY", familyAdd.getBirthday()));
			params.add(new BasicNameValuePair("M_SFCODE", familyAdd.getMSfcode()));
			break;
		case 177:
			Location familyService = (Location) mTask.body;
			// ID, TEAM_ID and TYPE are read from Location.
			params.add(new BasicNameValuePair("ID", familyService.getId()));
			params.add(new BasicNameValuePair("TEAM_ID", familyService.getTeamId()));
			params.add(new BasicNameValuePair("TYPE", familyService.getType()));
			break;
		case 178:
			// 添加家庭成员
			AddFamilyRequest familyAddMember = (AddFamilyRequest) mTask.body;
			// Same AddFamilyRequest class as case 176. This case adds MEMBER_ID and leaves out
			// MEMBER_TYPE, ADDRESS, BIRTHDAY and M_SFCODE.
			params.add(new BasicNameValuePair("ID", familyAddMember.getId()));// 家人主键ID
			params.add(new BasicNameValuePair("MEMBER_ID", familyAddMember.getMemberId()));// 成员ID
			params.add(new BasicNameValuePair("NAME", familyAddMember.getName()));// 名称
			params.add(new BasicNameValuePair("SFCODE", familyAddMember.getSfcode()));// 身份证
			params.add(new BasicNameValuePair("MOBILE", familyAddMember.getMobile()));// 电话
			params.add(new BasicNameValuePair("SEX", familyAddMember.getSex()));// 性别
			break;
		case 181:
			RequestDetail orderCancel = (RequestDetail) mTask.body;
			// The location pairs are added before ID and CANCEL_REASON.
			params.add(new BasicNameValuePair("LONGITUDE", orderCancel.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", orderCancel.getLatitude()));
			params.add(new BasicNameValuePair("ID", orderCancel.getId()));
			params.add(new BasicNameValuePair("CANCEL_REASON", orderCancel.getCancelReason()));// 取消理由
			params.add(new BasicNameValuePair("TEAM_ID", orderCancel.getTeamId()));
			break;
		case 182:
			DoctorDetailRequest2 doctorDetailRequest3 = (DoctorDetailRequest2) mTask.body;
			// Same class as case 168. Paging and DOCTOR_NAME are sent without TEAM_ID.
			params.add(new BasicNameValuePair("PAGE_NO", doctorDetailRequest3
					.getPAGE_NO()));// 页码
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorDetailRequest3
					.getPAGE_SIZE()));// 每页多少条
			params.add(new BasicNameValuePair("DOCTOR_NAME",
					doctorDetailRequest3.getDoctorName()));// 医生名
			break;
		case 183:
			MemberPageRequest memberPage = (MemberPageRequest) mTask.body;
			// Paging comes before MEMBER_ID.
			params.add(new BasicNameValuePair("PAGE_NO", memberPage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberPage.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberPage.getMemberId()));
			break;
		case 184:
			BloodPressureAddRequest pressureAdd = (BloodPressureAddRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", pressureAdd.getMemberId()));
			// SBP, DBP and HEARTRATE are read as separate getters. Each value goes out as whatever
			// the getter returns.
			params.add(new BasicNameValuePair("SBP", pressureAdd.getSbp()));
			params.add(new BasicNameValuePair("DBP", pressureAdd.getDbp()));
			params.add(new BasicNameValuePair("HEARTRATE", pressureAdd.getHeartRate()));
			params.add(new BasicNameValuePair("DESC", pressureAdd.getDesc()));
			params.add(new BasicNameValuePair("DATE", pressureAdd.getDate()));
			params.add(new BasicNameValuePair("LONGITUDE", pressureAdd.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", pressureAdd.getLatitude()));
			break;
		case 185:
			BloodPressureEvaluateRequest pressureEvaluate = (BloodPressureEvaluateRequest) mTask.body;
			// Only ID is sent.
			params.add(new BasicNameValuePair("ID", pressureEvaluate.getId()));
			break;
		case 187:
			CommentRequest pressureComment = (CommentRequest) mTask.body;
			// This case sends TYPE, ID and D_ID only. Case 234 uses the same CommentRequest class
			// and adds MEMBER_ID, COMMENTS and the location.
			params.add(new BasicNameValuePair("TYPE", pressureComment.getType()));// 类型
			params.add(new BasicNameValuePair("ID", pressureComment.getId()));
			params.add(new BasicNameValuePair("D_ID", pressureComment.getDId()));
			break;
		case 188:
			DoctorInfo doctorInfo = (DoctorInfo) mTask.body;
			// TYPE and ID are added ahead of the doctor-rating fields that case 171 also sends,
			// namely DOCTOR_ID, CONTENT, SCORE and the location.
			params.add(new BasicNameValuePair("TYPE", doctorInfo.getType()));// 类型
			params.add(new BasicNameValuePair("ID", doctorInfo.getId()));
			params.add(new BasicNameValuePair("CONTENT", doctorInfo.getContent()));// 内容
			params.add(new BasicNameValuePair("SCORE", doctorInfo.getScore()));// 评分
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorInfo.getDoctorId()));
			params.add(new BasicNameValuePair("LONGITUDE", doctorInfo.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", doctorInfo.getLatitude()));// 纬度
			break;
		case 189:
			CardQueryRequest2 myBindCards2 = (CardQueryRequest2) mTask.body;
			// Cases 189 and 190 send the same CODE, CTIME and ETIME keys but cast to different
			// classes. A body built for one code fails the cast for the other.
			params.add(new BasicNameValuePair("CODE", myBindCards2.getCode()));
			params.add(new BasicNameValuePair("CTIME", myBindCards2.getCtime()));
			params.add(new BasicNameValuePair("ETIME", myBindCards2.getEtime()));
			break;
		case 190:
			CodeTimeRangeRequest codeRequest = (CodeTimeRangeRequest) mTask.body;
			params.add(new BasicNameValuePair("CODE", codeRequest.getCode()));
			params.add(new BasicNameValuePair("CTIME", codeRequest.getCtime()));
			params.add(new BasicNameValuePair("ETIME", codeRequest.getEtime()));
			break;
		case 191:
			CardQueryRequest cardBind = (CardQueryRequest) mTask.body;
			// Only CODE is sent. Case 192 adds HOS_CODE from a different class.
			params.add(new BasicNameValuePair("CODE", cardBind.getCode()));
			break;
		case 192:
			BindPurchaseRequest purchaseRequest = (BindPurchaseRequest) mTask.body;
			params.add(new BasicNameValuePair("CODE", purchaseRequest.getCode()));
			params.add(new BasicNameValuePair("HOS_CODE", purchaseRequest.getHosCode()));
			break;
		case 193:
			PatientRecord patientRecord = (PatientRecord) mTask.body;
			// Same PatientRecord class as case 161, but only the service and agency fields are
			// read.
			params.add(new BasicNameValuePair("SERVICE_ID", patientRecord.getServiceId()));
			params.add(new BasicNameValuePair("SERVICE_TYPE", patientRecord.getServiceType()));
			params.add(new BasicNameValuePair("AGENCY_CODE", patientRecord.getAgencyCode()));
			break;
		case 194:
			Status jkxCommentDrugStore = (Status) mTask.body;
			// Only GRADE and CONTENT are sent.
			params.add(new BasicNameValuePair("GRADE", jkxCommentDrugStore.getGrade()));//评分
			params.add(new BasicNameValuePair("CONTENT", jkxCommentDrugStore.getContent()));//内容
			break;
		case 196:
			CategoryListRequest categoryListRequest = (CategoryListRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", categoryListRequest.getHosId()));// 医院ID
			// Only HOS_ID and PCATE_PID are sent. Case 119 sends the same pair with paging and
			// area.
			params.add(new BasicNameValuePair("PCATE_PID", categoryListRequest.getPcatePid()));
			break;
		case 197:
			// 预约订单
			AppointmentRequest appointment = (AppointmentRequest) mTask.body;
			params.add(new BasicNameValuePair("DOCTOR_ID", appointment.getDoctorId()));// 医生ID
			// Ten pairs, with the location between RECEIVE_SFCODE and RECEIVE_MOBILE.
			params.add(new BasicNameValuePair("SHOP_ID", appointment.getShopId()));// 店铺ID
			params.add(new BasicNameValuePair("PCATE_ID", appointment.getPcateId()));
			params.add(new BasicNameValuePair("TIME_PERIOD", appointment.getTimePeriod()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", appointment.getReceiveName()));
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", appointment.getReceiveSfcode()));
			params.add(new BasicNameValuePair("LONGITUDE", appointment.getLongitude()));// 经度
			params.add(new BasicNameValuePair("LATITUDE", appointment.getLatitude()));// 纬度
			params.add(new BasicNameValuePair("RECEIVE_MOBILE", appointment.getReceiveMobile()));
			params.add(new BasicNameValuePair("DESC", appointment.getDesc()));
			break;
		case 198:
			DeviceNoticeRequest notice = (DeviceNoticeRequest) mTask.body;
			// Only MEMBER_ID is sent.
			params.add(new BasicNameValuePair("MEMBER_ID", notice.getMemberId()));// 会员ID
			break;
		case 200:
			CheckResultRequest checkResult = (CheckResultRequest) mTask.body;
			// MEMBER_ID and ID come first, then the location, RESULT_STR and DESC.
			params.add(new BasicNameValuePair("MEMBER_ID", checkResult.getMemberId()));
			params.add(new BasicNameValuePair("ID", checkResult.getId()));
			params.add(new BasicNameValuePair("LONGITUDE", checkResult.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", checkResult.getLatitude()));
			params.add(new BasicNameValuePair("RESULT_STR", checkResult.getResultStr()));
			params.add(new BasicNameValuePair("DESC", checkResult.getDesc()));
			break;
		case 201:
			MemberRecordPageRequest memberRecords = (MemberRecordPageRequest) mTask.body;
			// MEMBER_ID is added first, then PAGE_SIZE before PAGE_NO, which is the reverse of
			// most paging cases.
			params.add(new BasicNameValuePair("MEMBER_ID", memberRecords.getMemberId()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberRecords.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("PAGE_NO", memberRecords.getPAGE_NO()));
			break;
		case 202:
			ItemIdOnlyRequest deviceVerify = (ItemIdOnlyRequest) mTask.body;
			// Only ID is sent.
			params.add(new BasicNameValuePair("ID", deviceVerify.getId()));
			break;
		case 203:
			HealthValueAddRequest healthValue = (HealthValueAddRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", healthValue.getMemberId()));
			// VALUE and TYPE go out together. TYPE tells the receiver what VALUE holds.
			params.add(new BasicNameValuePair("VALUE", healthValue.getValue()));
			params.add(new BasicNameValuePair("TYPE", healthValue.getType()));
			params.add(new BasicNameValuePair("DATE", healthValue.getDate()));
			params.add(new BasicNameValuePair("DESC", healthValue.getDesc()));
			break;
		case 204:
			FamilyMemberEditRequest familyMemberEdit = (FamilyMemberEditRequest) mTask.body;
			// This case carries the same nine keys as case 176 plus MEMBER_ID, in a different
			// order.
			params.add(new BasicNameValuePair("ID", familyMemberEdit.getId()));
			params.add(new BasicNameValuePair("MEMBER_ID", familyMemberEdit.getMemberId()));
			params.add(new BasicNameValuePair("NAME", familyMemberEdit.getName()));
			params.add(new BasicNameValuePair("SFCODE", familyMemberEdit.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", familyMemberEdit.getMobile()));
			params.add(new BasicNameValuePair("BIRTHDAY", familyMemberEdit.getBirthday()));
			params.add(new BasicNameValuePair("SEX", familyMemberEdit.getSex()));
			params.add(new BasicNameValuePair("MEMBER_TYPE", familyMemberEdit.getMemberType()));
			params.add(new BasicNameValuePair("ADDRESS", familyMemberEdit.getAddress()));
			params.add(new BasicNameValuePair("M_SFCODE", familyMemberEdit.getMSfcode()));
			break;
		case 205:
			MemberItemRequest memberItem = (MemberItemRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberItem.getMemberId()));
			// Cases 205 and 207 send the same three pairs, in the same order, from
			// MemberItemRequest.
			params.add(new BasicNameValuePair("ID", memberItem.getId()));
			params.add(new BasicNameValuePair("TYPE", memberItem.getType()));
			break;
		case 206:
			ShopCateRequest shopCate = (ShopCateRequest) mTask.body;
			// SHOP_ID and PCATE_ID are read from ShopCateRequest.
			params.add(new BasicNameValuePair("SHOP_ID", shopCate.getShopId()));
			params.add(new BasicNameValuePair("PCATE_ID", shopCate.getPcateId()));
			break;
		case 207:
			MemberItemRequest memberItem2 = (MemberItemRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", memberItem2.getMemberId()));
			// Identical to case 205. Only the task code separates them.
			params.add(new BasicNameValuePair("ID", memberItem2.getId()));
			params.add(new BasicNameValuePair("TYPE", memberItem2.getType()));
			break;
		case 208:
			AccountBindRequest accountBind = (AccountBindRequest) mTask.body;
			// Six pairs: MOBILE, SECURITY_CODE, TYPE, CODE, AC_CODE and NAME.
			params.add(new BasicNameValuePair("MOBILE", accountBind.getMobile()));
			params.add(new BasicNameValuePair("SECURITY_CODE", accountBind.getSecurityCode()));
			params.add(new BasicNameValuePair("TYPE", accountBind.getType()));
			params.add(new BasicNameValuePair("CODE", accountBind.getCode()));
			params.add(new BasicNameValuePair("AC_CODE", accountBind.getAcCode()));
			params.add(new BasicNameValuePair("NAME", accountBind.getName()));
			break;
		case 209:
			RequestStatus drugstorePrescription = (RequestStatus) mTask.body;
			params.add(new BasicNameValuePair("AREA_ID", drugstorePrescription.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", drugstorePrescription.getAreaLevel()));
			// Paging sits between the area pairs and KEYWORD.
			params.add(new BasicNameValuePair("PAGE_NO", drugstorePrescription.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", drugstorePrescription.
					getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", drugstorePrescription.getKeyword()));
			params.add(new BasicNameValuePair("LONGITUDE", drugstorePrescription.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", drugstorePrescription.getLatitude()));
			break;
		case 210:
			RecordExtra drugstoreSiprit = (RecordExtra) mTask.body;
			// CODE and KEYWORD come before paging and location.
			params.add(new BasicNameValuePair("CODE", drugstoreSiprit.getCode()));
			params.add(new BasicNameValuePair("KEYWORD", drugstoreSiprit.getKeyword()));
			params.add(new BasicNameValuePair("PAGE_NO", drugstoreSiprit.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", drugstoreSiprit.
					getPAGE_SIZE()));
			params.add(new BasicNameValuePair("LONGITUDE", drugstoreSiprit.getLongitude()));//经度
			params.add(new BasicNameValuePair("LATITUDE", drugstoreSiprit.getLatitude()));//纬度
			break;
		case 211:
			PagedQuery pQuery = (PagedQuery) mTask.body;
			// TYPE is added last, after KEYWORD.
			params.add(new BasicNameValuePair("AREA_ID", pQuery.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", pQuery.getAreaLevel()));
			params.add(new BasicNameValuePair("PAGE_NO", pQuery.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pQuery
					.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("KEYWORD", pQuery.getKeyword()));
			params.add(new BasicNameValuePair("TYPE", pQuery.getType()));
			break;
		case 212:
			ModuleHospitalRequest moduleHospital = (ModuleHospitalRequest) mTask.body;
			params.add(new BasicNameValuePair("AREA_ID", moduleHospital.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", moduleHospital.getAreaLevel()));
			params.add(new BasicNameValuePair("SUPPORT_MODULE", moduleHospital.getSupportModule()));
			// This case sends PAGE_SIZE without PAGE_NO.
			params.add(new BasicNameValuePair("PAGE_SIZE", moduleHospital.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("HOS_TYPE", moduleHospital.getHosType()));
			params.add(new BasicNameValuePair("HOS_NAME", moduleHospital.getHosName()));
			params.add(new BasicNameValuePair("LONGITUDE", moduleHospital.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", moduleHospital.getLatitude()));
			break;
		case 213:
			AgencyDoctorRequest agencyDoctor = (AgencyDoctorRequest) mTask.body;
			// PAGE_SIZE is added before PAGE_NO here. The list keeps that order.
			params.add(new BasicNameValuePair("PAGE_SIZE", agencyDoctor.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("PAGE_NO", agencyDoctor.getPAGE_NO()));
			params.add(new BasicNameValuePair("BASEAGENCY_ID", agencyDoctor.getBaseagencyId()));
			params.add(new BasicNameValuePair("DOCTOR_ID", agencyDoctor.getDoctorId()));
			params.add(new BasicNameValuePair("KEYWORD", agencyDoctor.getKeyword()));
			break;
		case 214:
			MemberTypePageRequest memberTypePage = (MemberTypePageRequest) mTask.body;
			// TYPE and MEMBER_ID follow paging.
			params.add(new BasicNameValuePair("PAGE_NO", memberTypePage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberTypePage.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("TYPE", memberTypePage.getType()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberTypePage.getMemberId()));
			break;
		case 215:
			ProfileEditRequest profileEdit = (ProfileEditRequest) mTask.body;
			// ID is added last, after the four profile fields.
			params.add(new BasicNameValuePair("NAME", profileEdit.getName()));
			params.add(new BasicNameValuePair("GENDER", profileEdit.getGender()));
			params.add(new BasicNameValuePair("BIRTHDAY", profileEdit.getBirthday()));
			params.add(new BasicNameValuePair("IMG", profileEdit.getImg()));
			params.add(new BasicNameValuePair("ID", profileEdit.getId()));
			break;
		case 216:
			BodyRequest bodyRequest = (BodyRequest) mTask.body;
			// WEIGHT and HEIGHT pass through as the getters return them.
			params.add(new BasicNameValuePair("WEIGHT", bodyRequest.getWeight()));
			params.add(new BasicNameValuePair("HEIGHT", bodyRequest.getHeight()));
			break;
		case 217:
			DataRequest dataRequest = (DataRequest) mTask.body;
			// DATA is a single pair holding whatever string getData returns.
			params.add(new BasicNameValuePair("DATA", dataRequest.getData()));
			break;
		case 218:
			DeviceDetailRequest devicesDetail = (DeviceDetailRequest) mTask.body;
			// Only ID is sent.
			params.add(new BasicNameValuePair("ID", devicesDetail.getId()));
			break;
		case 219:
			MemberRecordRequest memberRecord = (MemberRecordRequest) mTask.body;
			// ID and MEMBER_ID are read from MemberRecordRequest.
			params.add(new BasicNameValuePair("ID", memberRecord.getId()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberRecord.getMemberId()));
			break;
		case 220:
			Token tokenV = (Token) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", tokenV.getMemberId()));
			// MEMBER_ID and BAG_ID are read from Token.
			params.add(new BasicNameValuePair("BAG_ID", tokenV.getBagId()));
			break;
		case 222:
			StatusChangeRequest statusChange = (StatusChangeRequest) mTask.body;
			// STATUS and REASON are sent together with the location pairs.
			params.add(new BasicNameValuePair("ID", statusChange.getId()));
			params.add(new BasicNameValuePair("STATUS", statusChange.getStatus()));
			params.add(new BasicNameValuePair("REASON", statusChange.getReason()));
			params.add(new BasicNameValuePair("LONGITUDE", statusChange.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", statusChange.getLatitude()));
			break;
		case 223:
			AreaHospitalRequest areaHospital = (AreaHospitalRequest) mTask.body;
			// ID and LEVEL are read from AreaHospitalRequest, along with two hospital type fields
			// and OD_TYPE.
			params.add(new BasicNameValuePair("ID", areaHospital.getId()));
			params.add(new BasicNameValuePair("LEVEL", areaHospital.getLevel()));
			params.add(new BasicNameValuePair("HOS_TYPE", areaHospital.getHosType()));
			params.add(new BasicNameValuePair("HOS_TYPE_CODE", areaHospital.getHosTypeCode()));
			params.add(new BasicNameValuePair("OD_TYPE", areaHospital.getOdType()));
			params.add(new BasicNameValuePair("PAGE_NO", areaHospital.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", areaHospital.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("HOS_NAME", areaHospital.getHosName()));
			break;
		case 224:
			ItemDetailRequest itemDetail = (ItemDetailRequest) mTask.body;
			// Only ID is sent.
			params.add(new BasicNameValuePair("ID", itemDetail.getId()));
			break;
		case 225:
			// Cases 225, 226 and 227 build the same CILLECT_ID and TYPE pairs from CollectRequest.
			// Only the task code distinguishes the three.
			CollectRequest collectAdd = (CollectRequest) mTask.body;
			params.add(new BasicNameValuePair("CILLECT_ID", collectAdd.getCollectId()));
			params.add(new BasicNameValuePair("TYPE", collectAdd.getType()));
			break;
		case 226:
			// Identical to case 225. Changing the keys here without changing 225 and 227 makes the
			// three codes diverge.
			CollectRequest collectCancel = (CollectRequest) mTask.body;
			params.add(new BasicNameValuePair("CILLECT_ID", collectCancel.getCollectId()));
			params.add(new BasicNameValuePair("TYPE", collectCancel.getType()));
			break;
		case 227:
			CollectRequest collectQuery = (CollectRequest) mTask.body;
			params.add(new BasicNameValuePair("CILLECT_ID", collectQuery.getCollectId()));
			params.add(new BasicNameValuePair("TYPE", collectQuery.getType()));
			break;
		case 228:
			DoctorScheduleRequest doctorSchedule = (DoctorScheduleRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", doctorSchedule.getHosId()));
			params.add(new BasicNameValuePair("DEPT_ID", doctorSchedule.getDeptId()));
			params.add(new BasicNameValuePair("PRODUCT_ID", doctorSchedule.getProductId()));
			// DATES is plural here. Cases 120, 157 and 229 use DATE.
			params.add(new BasicNameValuePair("DATES", doctorSchedule.getDates()));
			params.add(new BasicNameValuePair("DOCTOR_TITLE", doctorSchedule.getDoctorTitle()));
			params.add(new BasicNameValuePair("PAGE_NO", doctorSchedule.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorSchedule.getPAGE_SIZE()));
			break;
		case 229:
			NumberSourceRequest numberSource = (NumberSourceRequest) mTask.body;
			params.add(new BasicNameValuePair("HOS_ID", numberSource.getHosId()));
			params.add(new BasicNameValuePair("DEPT_ID", numberSource.getDeptId()));
			params.add(new BasicNameValuePair("NS_ID", numberSource.getNsId()));
			// A single DATE plus PERIOD identifies the slot, alongside HOS_ID, DEPT_ID and NS_ID.
			params.add(new BasicNameValuePair("DATE", numberSource.getDate()));
			params.add(new BasicNameValuePair("PERIOD", numberSource.getPeriod()));
			break;
		case 230:
			DeptRequest deptRequest = (DeptRequest) mTask.body;
			// HOS_ID and DEPT_ID are read from DeptRequest.
			params.add(new BasicNameValuePair("HOS_ID", deptRequest.getHosId()));
			params.add(new BasicNameValuePair("DEPT_ID", deptRequest.getDeptId()));
			break;
		case 231:
			RecordSerial pointBlutootBuy = (RecordSerial) mTask.body;
			// These three keys are in lower camel case, unlike every other key in this method.
			// Pairs carry their names exactly as written, so changing the case changes what is
			// sent.
			params.add(new BasicNameValuePair("deptName", pointBlutootBuy.getDeptName()));
			params.add(new BasicNameValuePair("shopId", pointBlutootBuy.getShopId()));
			params.add(new BasicNameValuePair("doctorId", pointBlutootBuy.getDoctorId()));
			params.add(new BasicNameValuePair("PAGE_NO", pointBlutootBuy.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pointBlutootBuy.
					getPAGE_SIZE()));
			break;
		case 232:
			RegisterOrderRequest registerOrder = (RegisterOrderRequest) mTask.body;
			// Twenty-two pairs are sent. NS_ keys replace the PRODUCT_ keys of case 121, while the
			// RECEIVE_ keys match it.
			params.add(new BasicNameValuePair("NS_ID", registerOrder.getNsId()));
			params.add(new BasicNameValuePair("NS_NAME", registerOrder.getNsName()));
			params.add(new BasicNameValuePair("NS_PRICE", registerOrder.getNsPrice()));
			params.add(new BasicNameValuePair("DEPT_ID", registerOrder.getDeptId()));
			params.add(new BasicNameValuePair("DEPT_NAME", registerOrder.getDeptName()));
			params.add(new BasicNameValuePair("LOCK_NO", registerOrder.getLockNo()));
			params.add(new BasicNameValuePair("HOS_ID", registerOrder.getHosId()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", registerOrder.getReceiveName()));
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", registerOrder.getReceiveSfcode()));
			params.add(new BasicNameValuePair("RECEIVE_MOBILE", registerOrder.getReceiveMobile()));
			params.add(new BasicNameValuePair("RECEIVE_GENDER", registerOrder.getReceiveGender()));
			params.add(new BasicNameValuePair("RECEIVE_CARD_NUM", registerOrder.getReceiveCardNum()));
			params.add(new BasicNameValuePair("RECEIVE_AGE", registerOrder.getReceiveAge()));
			params.add(new BasicNameValuePair("RECEIVE_ADDR", registerOrder.getReceiveAddr()));
			// Guardian fields go out here as G_NAME, G_MOBILE and G_SFCODE. Case 121 sends the
			// same kind of getters as GUARDIAN_NAME, GUARDIAN_MOBILE and GUARDIAN_SFCODE. Keys
			// belong to each code and are not shared between codes.
			params.add(new BasicNameValuePair("G_NAME", registerOrder.getGuardianName()));
			params.add(new BasicNameValuePair("G_MOBILE", registerOrder.getGuardianMobile()));
			params.add(new BasicNameValuePair("G_SFCODE", registerOrder.getGuardianSfcode()));
			params.add(new BasicNameValuePair("NS_TIME", registerOrder.getNsTime()));
			params.add(new BasicNameValuePair("NS_PERIOD", registerOrder.getNsPeriod()));
			params.add(new BasicNameValuePair("FRIEND_BIRTHDAY", registerOrder.getFriendBirthday()));
			params.add(new BasicNameValuePair("NS_DOCTORSEQ", registerOrder.getNsDoctorSeq()));
			params.add(new BasicNameValuePair("PATIENT_CARD", registerOrder.getPatientCard()));
			break;
		case 233:
			MemberRecordPageRequest memberRecords2 = (MemberRecordPageRequest) mTask.body;
			// Same class and keys as case 201, with MEMBER_ID moved after the paging pairs. The
			// list order follows the add order.
			params.add(new BasicNameValuePair("PAGE_NO", memberRecords2.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberRecords2.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberRecords2.getMemberId()));
			break;
		case 234:
			CommentRequest commentSubmit = (CommentRequest) mTask.body;
			// The first three keys match case 187. The remaining four appear only in this code.
			params.add(new BasicNameValuePair("TYPE", commentSubmit.getType()));
			params.add(new BasicNameValuePair("ID", commentSubmit.getId()));
			params.add(new BasicNameValuePair("D_ID", commentSubmit.getDId()));
			params.add(new BasicNameValuePair("MEMBER_ID", commentSubmit.getMemberId()));
			params.add(new BasicNameValuePair("COMMENTS", commentSubmit.getComments()));
			params.add(new BasicNameValuePair("LONGITUDE", commentSubmit.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", commentSubmit.getLatitude()));
			break;
		case 235:
			FetalMonitorRequest fetalMonitor = (FetalMonitorRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", fetalMonitor.getMemberId()));
			// MONITORING_STR and the numeric readings are passed through exactly as the getters
			// return them. No conversion happens here.
			params.add(new BasicNameValuePair("MONITORING_STR", fetalMonitor.getMonitoringStr()));
			params.add(new BasicNameValuePair("TYPE", fetalMonitor.getType()));
			params.add(new BasicNameValuePair("MONITORING_DURATION", fetalMonitor.getMonitoringDuration()));
			params.add(new BasicNameValuePair("FETALMOVEMENT_NUM", fetalMonitor.getFetalMovementNum()));
			params.add(new BasicNameValuePair("GESTATIONAL_WEEKS", fetalMonitor.getGestationalWeeks()));
			params.add(new BasicNameValuePair("MONITORING_TIME", fetalMonitor.getMonitoringTime()));
			break;
		case 236:
			MemberHistoryRequest memberHistory = (MemberHistoryRequest) mTask.body;
			// MEMBER_ID comes before paging.
			params.add(new BasicNameValuePair("MEMBER_ID", memberHistory.getMemberId()));
			params.add(new BasicNameValuePair("PAGE_NO", memberHistory.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberHistory.getPAGE_SIZE()));
			break;
		case 237:
			MemberSfcodePageRequest memberSfcode = (MemberSfcodePageRequest) mTask.body;
			// SFCODE is sent alongside MEMBER_ID and paging.
			params.add(new BasicNameValuePair("MEMBER_ID", memberSfcode.getMemberId()));
			params.add(new BasicNameValuePair("SFCODE", memberSfcode.getSfcode()));
			params.add(new BasicNameValuePair("PAGE_NO", memberSfcode.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberSfcode.getPAGE_SIZE()));
			break;
		case 238:
			ServiceIdRequest serviceIdRequest = (ServiceIdRequest) mTask.body;
			// Only SERVICE_ID is sent.
			params.add(new BasicNameValuePair("SERVICE_ID", serviceIdRequest.getServiceId()));
			break;
		case 239:
			// Like cases 131 and 247, this case has no cast and sends only PAGE_NO and PAGE_SIZE
			// from whatever body is set.
			AccountRequest apply = mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", apply.
					getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", apply.
					getPAGE_SIZE()));
			break;
		case 240:
			OrderIdRequest orderIdRequest = (OrderIdRequest) mTask.body;
			// Only ORDER_ID is sent.
			params.add(new BasicNameValuePair("ORDER_ID", orderIdRequest.getOrderId()));
			break;
		case 241:
			OrderHospRequest order = (OrderHospRequest) mTask.body;
			// ORDER_ID and HOS_ID are read from OrderHospRequest. Case 240 sends ORDER_ID alone
			// from OrderIdRequest.
			params.add(new BasicNameValuePair("ORDER_ID", order.getOrderId()));
			params.add(new BasicNameValuePair("HOS_ID", order.getHosId()));
			break;
		case 242:
			ReceiverQueryRequest receiverQuery = (ReceiverQueryRequest) mTask.body;
			// The receiver identity comes before paging.
			params.add(new BasicNameValuePair("RECEIVE_SFCODE", receiverQuery.getReceiveSfcode()));
			params.add(new BasicNameValuePair("HOS_ID", receiverQuery.getHosId()));
			params.add(new BasicNameValuePair("RECEIVE_NAME", receiverQuery.getReceiveName()));
			params.add(new BasicNameValuePair("PAGE_NO", receiverQuery.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", receiverQuery.getPAGE_SIZE()));
			break;
		case 243:
			Attachment attachment = (Attachment) mTask.body;
			// ID plus location, from Attachment.
			params.add(new BasicNameValuePair("ID", attachment.getId()));
			params.add(new BasicNameValuePair("LONGITUDE", attachment.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", attachment.getLatitude()));
			break;
		case 244:
			Contact contact = (Contact) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO", contact
					.getPAGE_NO()));// 页码
			params.add(new BasicNameValuePair("PAGE_SIZE", contact
					.getPAGE_SIZE()));// 每页条数
			params.add(new BasicNameValuePair("SEARCH", contact.getSearch()));// 搜索条件
			// A_ID and LEVEL follow the search text. Case 223 uses ID and LEVEL for its own area
			// fields.
			params.add(new BasicNameValuePair("A_ID", contact.getAId()));
			params.add(new BasicNameValuePair("LEVEL", contact.getLevel()));
			break;
		case 245:
			DoctorCateRequest doctorCate = (DoctorCateRequest) mTask.body;
			// DOCTOR_ID, HOS_ID and PCATE_ID are read from DoctorCateRequest.
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorCate.getDoctorId()));
			params.add(new BasicNameValuePair("HOS_ID", doctorCate.getHosId()));
			params.add(new BasicNameValuePair("PCATE_ID", doctorCate.getPcateId()));
			break;
		case 246:
			DoctorTypePageRequest doctorTypePage = (DoctorTypePageRequest) mTask.body;
			// TYPE and paging follow DOCTOR_ID.
			params.add(new BasicNameValuePair("DOCTOR_ID", doctorTypePage.getDoctorId()));
			params.add(new BasicNameValuePair("TYPE", doctorTypePage.getType()));
			params.add(new BasicNameValuePair("PAGE_NO", doctorTypePage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", doctorTypePage.getPAGE_SIZE()));
			break;
		case 247:
			// Same two pairs and same uncast body as cases 131 and 239. Only the task code tells
			// these three apart.
			AccountRequest applyList2 = mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO",
					applyList2.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					applyList2.getPAGE_SIZE()));
			break;
		case 249:
			NameTypePageRequest nameTypePage = (NameTypePageRequest) mTask.body;
			// NAME and TYPE follow paging.
			params.add(new BasicNameValuePair("PAGE_NO", nameTypePage.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", nameTypePage.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("NAME", nameTypePage.getName()));
			params.add(new BasicNameValuePair("TYPE", nameTypePage.getType()));
			break;
		case 250:
			DeviceTypeRequest deviceType = (DeviceTypeRequest) mTask.body;
			// DEVICE_ID and TYPE are read from DeviceTypeRequest.
			params.add(new BasicNameValuePair("DEVICE_ID", deviceType.getDeviceId()));
			params.add(new BasicNameValuePair("TYPE", deviceType.getType()));
			break;
		case 251:
			MemberIdRequest memberIdRequest = (MemberIdRequest) mTask.body;
			// Only MEMBER_ID is sent.
			params.add(new BasicNameValuePair("MEMBER_ID", memberIdRequest.getMemberId()));
			break;
		case 252:
			BindDeviceRequest bindDevice = (BindDeviceRequest) mTask.body;
			// Two member keys go out. MEMBER_ID and RECEIVE_MEMBER_ID are read from separate
			// getters.
			params.add(new BasicNameValuePair("DEVICE_ID", bindDevice.getDeviceId()));// 设备ID
			params.add(new BasicNameValuePair("MEMBER_ID", bindDevice.getMemberId()));// 会员ID
			params.add(new BasicNameValuePair("RECEIVE_MEMBER_ID", bindDevice.getReceiveMemberId()));// 接收会员ID
			params.add(new BasicNameValuePair("TYPE", bindDevice.getType()));// 类型
			break;
		case 253:
			RecordDeleteRequest recordDelete = (RecordDeleteRequest) mTask.body;
			// Only ID is sent.
			params.add(new BasicNameValuePair("ID", recordDelete.getId()));
			break;
		case 254:
			PageRequest2 pageRequest2 = (PageRequest2) mTask.body;
			// Same two paging keys as case 166, read from PageRequest2 instead of PageRequest.
			params.add(new BasicNameValuePair("PAGE_NO", pageRequest2.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", pageRequest2.getPAGE_SIZE()));
			break;
		case 255:
			SignTerminateRequest signTerminate = (SignTerminateRequest) mTask.body;
			// REMARKS, SIGNED_ID and TERMINATION_ID are all read from SignTerminateRequest.
			params.add(new BasicNameValuePair("REMARKS", signTerminate.getRemarks()));
			params.add(new BasicNameValuePair("SIGNED_ID", signTerminate.getSignedId()));
			params.add(new BasicNameValuePair("TERMINATION_ID", signTerminate.getTerminationId()));
			break;
		case 256:
			SignTypeRequest signType = (SignTypeRequest) mTask.body;
			// Same SIGNED_ID key as cases 255 and 257, each from its own class.
			params.add(new BasicNameValuePair("SIGNED_ID", signType.getSignedId()));
			params.add(new BasicNameValuePair("TYPE", signType.getType()));
			break;
		case 257:
			SignedIdRequest signedIdRequest = (SignedIdRequest) mTask.body;
			// Only SIGNED_ID is sent.
			params.add(new BasicNameValuePair("SIGNED_ID", signedIdRequest.getSignedId()));
			break;
		case 258:
			HealthRecordSwitchRequest recordSwitch = (HealthRecordSwitchRequest) mTask.body;
			params.add(new BasicNameValuePair("MEMBER_ID", recordSwitch.getMemberId()));
			params.add(new BasicNameValuePair("NAME", recordSwitch.getName()));
			params.add(new BasicNameValuePair("SFCODE", recordSwitch.getSfcode()));
			params.add(new BasicNameValuePair("MOBILE", recordSwitch.getMobile()));
			// The switch value goes out as H_RECORD_SWITCH, after the member's identity fields.
			params.add(new BasicNameValuePair("H_RECORD_SWITCH", recordSwitch.getRecordSwitch()));
			break;
		case 261:
			FamilyMemberEditRequest familyMember = (FamilyMemberEditRequest) mTask.body;
			// Same FamilyMemberEditRequest class as case 204, but only MEMBER_ID is read.
			params.add(new BasicNameValuePair("MEMBER_ID", familyMember.getMemberId()));
			break;
		case 262:
			RecordKey noticeStatus = (RecordKey) mTask.body;
			// MSG_ID here comes from RecordKey. Case 280 sends the same key from MessageIdRequest,
			// so each code needs its own class.
			params.add(new BasicNameValuePair("MSG_ID", noticeStatus.getMsgId()));
			break;
		case 263:
			TeamIdRequest teamIdRequest = (TeamIdRequest) mTask.body;
			// Only TEAM_ID is sent.
			params.add(new BasicNameValuePair("TEAM_ID", teamIdRequest.getTeamId()));
			break;
		case 265:
			AppVersionCheckRequest versionCheck = (AppVersionCheckRequest) mTask.body;
			// Unlike case 103, this version check sends AC_CODE and no AV_CHANNEL. Each code reads
			// its own class.
			params.add(new BasicNameValuePair("AV_TYPE", versionCheck.getAvType()));
			params.add(new BasicNameValuePair("AV_VERSION", versionCheck.getAvVersion()));
			params.add(new BasicNameValuePair("AC_CODE", versionCheck.getAcCode()));
			break;
		case 267:
			FunctionRequest functionRequest = (FunctionRequest) mTask.body;
			// Only FUNCTION is sent.
			params.add(new BasicNameValuePair("FUNCTION", functionRequest.getFunction()));
			break;
		case 268:
			// The getId read by the shared ID-only branch below is not used here. Only STATUS,
			// PAGE_NO and PAGE_SIZE go out.
			ApplyPurchaseRequest applyList = (ApplyPurchaseRequest) mTask.body;
			params.add(new BasicNameValuePair("STATUS", applyList.getStatus()));
			params.add(new BasicNameValuePair("PAGE_NO",
					applyList.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					applyList.getPAGE_SIZE()));
			break;
		// Five codes share this branch, and each sends only ID. Case 268 uses the same
		// ApplyPurchaseRequest class but reads STATUS and paging instead of ID.
		case 269:
		case 272:
		case 273:
		case 274:
		case 276:
			ApplyPurchaseRequest applyPurchaseRequest = (ApplyPurchaseRequest) mTask.body;
			params.add(new BasicNameValuePair("ID", applyPurchaseRequest.getId()));
			break;
		case 270:
			RecordCore recordCore = (RecordCore) mTask.body;
			// Twelve pairs are sent. DRUGSTORE_ID and DOCTOR_ID come last.
			params.add(new BasicNameValuePair("PATIENT_NAME", recordCore.getPatientName()));
			params.add(new BasicNameValuePair("PATIENT_GENDER", recordCore.getPatientGender()));
			params.add(new BasicNameValuePair("PATIENT_AGE", recordCore.getPatientAge()));
			params.add(new BasicNameValuePair("PATIENT_MOBILE", recordCore.getPatientMobile()));
			params.add(new BasicNameValuePair("PATIENT_SFCODE", recordCore.getPatientSfcode()));
			params.add(new BasicNameValuePair("PATIENT_ADDRESS", recordCore.getPatientAddress()));
			params.add(new BasicNameValuePair("PATIENT_TYPE", recordCore.getPatientType()));
			params.add(new BasicNameValuePair("COMMENT", recordCore.getComment()));
			params.add(new BasicNameValuePair("HISTORY_DRUG_USE", recordCore.getHistoryDrugUse()));
			params.add(new BasicNameValuePair("PREVIOUS_HISTORY", recordCore.getPreviousHistory()));
			params.add(new BasicNameValuePair("DRUGSTORE_ID", recordCore.getDrugstoreId()));
			params.add(new BasicNameValuePair("DOCTOR_ID", recordCore.getDoctorId()));
			break;
		case 271:
			RecordStatus recordOrder = (RecordStatus) mTask.body;
			params.add(new BasicNameValuePair("PAGE_NO",
					recordOrder.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE",
					recordOrder.getPAGE_SIZE()));
			// The area and location pairs follow the paging pairs.
			params.add(new BasicNameValuePair("AREA_ID", recordOrder.getAreaId()));
			params.add(new BasicNameValuePair("AREA_LEVEL", recordOrder.getAreaLevel()));
			params.add(new BasicNameValuePair("LONGITUDE", recordOrder.getLongitude()));
			params.add(new BasicNameValuePair("LATITUDE", recordOrder.getLatitude()));
			break;
		case 275:
			MemberOrderPageRequest memberOrders = (MemberOrderPageRequest) mTask.body;
			// Paging comes before MEMBER_ID.
			params.add(new BasicNameValuePair("PAGE_NO", memberOrders.getPAGE_NO()));
			params.add(new BasicNameValuePair("PAGE_SIZE", memberOrders.getPAGE_SIZE()));
			params.add(new BasicNameValuePair("MEMBER_ID", memberOrders.getMemberId()));
			break;
		case 279:
			AcIdRequest acIdRequest = (AcIdRequest) mTask.body;
			// Only AC_ID is sent.
			params.add(new BasicNameValuePair("AC_ID", acIdRequest.getAcId()));
			break;
		case 280:
			MessageIdRequest messageIdRequest = (MessageIdRequest) mTask.body;
			// Same key as case 262, with a different body class.
			params.add(new BasicNameValuePair("MSG_ID", messageIdRequest.getMsgId()));
			break;
		case 281:
			ReplyRequest replyRequest = (ReplyRequest) mTask.body;
			// Four pairs: ID, DOCTOR_ID, REPLY_CONTENT and SCORE.
			params.add(new BasicNameValuePair("ID", replyRequest.getId()));
			params.add(new BasicNameValuePair("DOCTOR_ID", replyRequest.getDoctorId()));
			params.add(new BasicNameValuePair("REPLY_CONTENT", replyRequest.getReplyContent()));
			params.add(new BasicNameValuePair("SCORE", replyRequest.getScore()));
			break;
		// Any code without a case, such as 102 or 114, ends here. The method then returns an empty
		// list, not null, so null never marks an unsupported code.
		default:
			break;
		}
		// Pairs come back in the order they were added. Outside case 150, a getter that returns
		// null still adds a pair with a null value. For example, code 166 always gives two pairs,
		// PAGE_NO then PAGE_SIZE. Code 150 gives between one pair (only SOURCE) and ten (every
		// field set).
		return params;
	}
}
