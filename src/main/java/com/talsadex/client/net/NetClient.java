/*
 * Turns each screen request into a packet object and nothing more. Every public method passes a
 * fixed request code, its listener and its body to packet, or, for the three file uploads, to
 * upload; both end in fill, which stores them with an address built from BASE_URL. No request is
 * sent and no response read in this class. Many methods share one code and then build identical
 * packets; the request is chosen by the method called, not by the body's type, and overloads of
 * one name can carry different codes. All state is static and shared by every caller of the single
 * instance.
 */
package com.talsadex.client.net;

import android.content.Context;

import com.talsadex.client.request.RequestBody;
import com.talsadex.client.request.obj.Account;
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.Address;
import com.talsadex.client.request.obj.AppIdRequest;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.request.obj.AppointmentRequest;
import com.talsadex.client.request.obj.Attachment;
import com.talsadex.client.request.obj.AttentionRequest;
import com.talsadex.client.request.obj.AvCodeRequest;
import com.talsadex.client.request.obj.AvVersionRequest;
import com.talsadex.client.request.obj.BabyInfoRequest;
import com.talsadex.client.request.obj.BindDeviceRequest;
import com.talsadex.client.request.obj.BindPurchaseRequest;
import com.talsadex.client.request.obj.BindQueryRequest;
import com.talsadex.client.request.obj.Birthday;
import com.talsadex.client.request.obj.BloodPressureEvaluateRequest;
import com.talsadex.client.request.obj.BloodPressureStatisticRequest;
import com.talsadex.client.request.obj.BloodSugarAddRequest;
import com.talsadex.client.request.obj.BodyRequest;
import com.talsadex.client.request.obj.CardQueryRequest;
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.request.obj.ClinicInfo;
import com.talsadex.client.request.obj.CodeTimeRangeRequest;
import com.talsadex.client.request.obj.Comment;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.Contact;
import com.talsadex.client.request.obj.Credential;
import com.talsadex.client.request.obj.DataRequest;
import com.talsadex.client.request.obj.Department;
import com.talsadex.client.request.obj.Department2;
import com.talsadex.client.request.obj.DeptRequest;
import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.EmptyResponse;
import com.talsadex.client.request.obj.Feedback;
import com.talsadex.client.request.obj.FunctionRequest;
import com.talsadex.client.request.obj.HealthKindQueryRequest;
import com.talsadex.client.request.obj.HealthKindSubmitRequest;
import com.talsadex.client.request.obj.Hospital;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.HospitalSearchRequest;
import com.talsadex.client.request.obj.InsuranceRequest;
import com.talsadex.client.request.obj.Invoice;
import com.talsadex.client.request.obj.ItemIdOnlyRequest;
import com.talsadex.client.request.obj.JkxEvaluateRequest;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.request.obj.Medicine;
import com.talsadex.client.request.obj.MemberInfo;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.obj.Nickname;
import com.talsadex.client.request.obj.Notice;
import com.talsadex.client.request.obj.OrderDetail;
import com.talsadex.client.request.obj.OrderHospRequest;
import com.talsadex.client.request.obj.PageRequest;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.PagedQuery;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.request.obj.PatientDetail;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.request.obj.Phone;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.PhoneVerifyRequest;
import com.talsadex.client.request.obj.Prescription;
import com.talsadex.client.request.obj.RecordCode;
import com.talsadex.client.request.obj.RecordCore;
import com.talsadex.client.request.obj.RecordDates;
import com.talsadex.client.request.obj.RecordDetail;
import com.talsadex.client.request.obj.RecordDetailExt;
import com.talsadex.client.request.obj.RecordExtra;
import com.talsadex.client.request.obj.RecordFull;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.request.obj.RecordInfo;
import com.talsadex.client.request.obj.RecordKey;
import com.talsadex.client.request.obj.RecordLabel;
import com.talsadex.client.request.obj.RecordLink;
import com.talsadex.client.request.obj.RecordMeta;
import com.talsadex.client.request.obj.RecordName;
import com.talsadex.client.request.obj.RecordNote;
import com.talsadex.client.request.obj.RecordOwner;
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.request.obj.RecordPair;
import com.talsadex.client.request.obj.RecordRange;
import com.talsadex.client.request.obj.RecordRoute;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.request.obj.RecordSpan;
import com.talsadex.client.request.obj.RecordStatus;
import com.talsadex.client.request.obj.RecordTag;
import com.talsadex.client.request.obj.RecordText;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.request.obj.RecordTitle;
import com.talsadex.client.request.obj.RecordWide;
import com.talsadex.client.request.obj.RequestDetail;
import com.talsadex.client.request.obj.RequestFilter;
import com.talsadex.client.request.obj.RequestHeader;
import com.talsadex.client.request.obj.RequestPaging;
import com.talsadex.client.request.obj.RequestQuery;
import com.talsadex.client.request.obj.RequestStatus;
import com.talsadex.client.request.obj.RequestToken;
import com.talsadex.client.request.obj.Review;
import com.talsadex.client.request.obj.Schedule;
import com.talsadex.client.request.obj.ScheduleItem;
import com.talsadex.client.request.obj.Session;
import com.talsadex.client.request.obj.ShopCateRequest;
import com.talsadex.client.request.obj.SignFriendsRequest;
import com.talsadex.client.request.obj.Signature;
import com.talsadex.client.request.obj.Status;
import com.talsadex.client.request.obj.SystemMessageRequest;
import com.talsadex.client.request.obj.Tag;
import com.talsadex.client.request.obj.TimeSlot;
import com.talsadex.client.request.obj.Title;
import com.talsadex.client.request.obj.Token;
import com.talsadex.client.request.obj.VisitRecord;
import com.talsadex.client.request.obj.Ward;

/**
 * 网络请求入口: one method per request the screens send. Each builds the packet of its request
 * code, with the body, the listener and the address BASE_URL + "/api/" + code, and hands it back
 * for FragmentParent.sendNetRequest; NetTaskManager then runs it. The three uploads return a
 * RequestPacket carrying the files.
 */
public class NetClient {

	// 服务器地址，指向本机回环地址上的服务端
	public static String BASE_URL = "http://127.0.0.1:8080";
	/**
	 * fill reads only BASE_URL, so a new value here leaves every packet address unchanged.
	 */
	public static String baseUrl = "http://127.0.0.1:8080";
	// 登录返回的SESSION_ID，每个请求都带上
	public static String sessionId;
	// 重新登录后由各处清空
	public static String cachedSession;
	public static BasePacket pendingRequest;
	public static BasePacket cachedRequest;
	/**
	 * Created by the first getInstance call and returned unchanged after that.
	 */
	public static NetClient instance;
	public static NetClient cachedInstance;

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private NetClient() {
	}

	/**
	 * synchronized, so two threads calling first at the same moment still share one object.
	 */
	public static synchronized NetClient getInstance(Context context) {
		if (instance == null) {
			instance = new NetClient();
		}
		return instance;
	}

	/**
	 * Same object as getInstance.
	 */
	public static NetClient from(Context context) {
		return getInstance(context);
	}

	/**
	 * Same object as getInstance.
	 */
	public static NetClient getClient(Context context) {
		return getInstance(context);
	}

	/**
	 * Plain packet without files; every body type passed in must be an AccountRequest, since that
	 * is how fill stores it.
	 */
	private BasePacket packet(int code, ResponseListener listener, AccountRequest body) {
		return fill(new BasePacket(), code, listener, body);
	}

	/**
	 * Like packet, but a RequestPacket whose request field carries the files; everything else is
	 * the same fill.
	 */
	private BasePacket upload(int code, ResponseListener listener, AccountRequest body,
			RequestParams files) {
		RequestPacket packet = new RequestPacket();
		packet.request = files;
		return fill(packet, code, listener, body);
	}

	/**
	 * Sets the fields every request needs; upload's request field is set before this and left
	 * alone.
	 */
	private BasePacket fill(BasePacket packet, int code, ResponseListener listener,
			AccountRequest body) {
		packet.code = code;
		packet.body = body;
		packet.listener = listener;
		// BASE_URL is read at build time: for code 224 the message is BASE_URL + "/api/224", and
		// packets built before a change keep the old address.
		packet.message = BASE_URL + "/api/" + code;
		return packet;
	}

	// 100 account status after login
	public BasePacket getAccountStatus(ResponseListener listener, AccountRequest body) {
		// The only method for code 100.
		return packet(100, listener, body);
	}

	// 101 insert a health-file record + image files
	public BasePacket uploadHealthFile(ResponseListener listener, Medicine body, RequestParams files) {
		// One of three uploads; the Medicine body and the files travel in one RequestPacket.
		return upload(101, listener, body, files);
	}

	// 103 app update check
	public BasePacket queryUpdateApp(ResponseListener listener, AvVersionRequest body) {
		// The only method for code 103.
		return packet(103, listener, body);
	}

	// 104 login (MOBILE or NAME + PASSWORD); the other names are the silent re-login
	public BasePacket login(ResponseListener listener, Employee body) {
		// login and the seven methods after it all give 104 for an Employee body, so the same body
		// yields the same packet from any of them.
		return packet(104, listener, body);
	}

	public BasePacket requestCode100(ResponseListener listener, Employee body) {
		// Same code-104 packet as login.
		return packet(104, listener, body);
	}

	public BasePacket requestEmployee(ResponseListener listener, Employee body) {
		return packet(104, listener, body);
	}

	public BasePacket requestPhoneBook(ResponseListener listener, Employee body) {
		return packet(104, listener, body);
	}

	public BasePacket requestSystemMessageData(ResponseListener listener, Employee body) {
		return packet(104, listener, body);
	}

	public BasePacket requestUncollect(ResponseListener listener, Employee body) {
		return packet(104, listener, body);
	}

	public BasePacket sendEmployee(ResponseListener listener, Employee body) {
		return packet(104, listener, body);
	}

	public BasePacket sendFriendEmployee(ResponseListener listener, Employee body) {
		return packet(104, listener, body);
	}

	// 105 register user
	public BasePacket sendRecordDetail(ResponseListener listener, RecordDetailExt body) {
		// The only method for code 105, and the only one taking a RecordDetailExt.
		return packet(105, listener, body);
	}

	// 106 send verification code to MOBILE
	public BasePacket rebindPhone(ResponseListener listener, PhoneRebindRequest body) {
		// rebindPhone and the three methods after it all give 106 for a PhoneRebindRequest.
		return packet(106, listener, body);
	}

	public BasePacket requestCode103(ResponseListener listener, PhoneRebindRequest body) {
		// Same code-106 packet as rebindPhone.
		return packet(106, listener, body);
	}

	public BasePacket requestPhoneRebind(ResponseListener listener, PhoneRebindRequest body) {
		return packet(106, listener, body);
	}

	public BasePacket resetPassword(ResponseListener listener, PhoneRebindRequest body) {
		return packet(106, listener, body);
	}

	// 107 reset password with SMS code
	public BasePacket requestPasswordCode(ResponseListener listener, Account body) {
		// The only method for code 107.
		return packet(107, listener, body);
	}

	// 108 my product orders, filtered by ORDER_TYPE
	public BasePacket requestRecordTimes(ResponseListener listener, RecordTimes body) {
		// RecordTimes gives 108 here, 109 in the next four methods, 195 in updateStatus and 239 in
		// deleteFamilyMember; the method picks the code.
		return packet(108, listener, body);
	}

	// 109 my friends/insured persons
	public BasePacket requestCode110(ResponseListener listener, RecordTimes body) {
		// Same code-109 packet as sendRecordTimes, submitRecordTimes and updateFriendSettings.
		return packet(109, listener, body);
	}

	public BasePacket sendRecordTimes(ResponseListener listener, RecordTimes body) {
		return packet(109, listener, body);
	}

	public BasePacket submitRecordTimes(ResponseListener listener, RecordTimes body) {
		return packet(109, listener, body);
	}

	public BasePacket updateFriendSettings(ResponseListener listener, RecordTimes body) {
		return packet(109, listener, body);
	}

	// 110 delete friend by FRIEND_ID
	public BasePacket deleteMember(ResponseListener listener, Title body) {
		// deleteMember and updateFriendTitle give the same code-110 packet.
		return packet(110, listener, body);
	}

	public BasePacket updateFriendTitle(ResponseListener listener, Title body) {
		return packet(110, listener, body);
	}

	// 111 hospital list with filters
	public BasePacket getDoctorScreenList(ResponseListener listener, RecordPage body) {
		// RecordPage gives 111 here; requestHospitals and requestHospitalsByLocation send the same
		// type under 162.
		return packet(111, listener, body);
	}

	// 112 health indices filtered by IND_EXP
	public BasePacket queryHealthIndex(ResponseListener listener, Comment body) {
		// The only method for code 112.
		return packet(112, listener, body);
	}

	// 113 cancel order
	public BasePacket querySystemMessageStatus(ResponseListener listener, RecordMeta body) {
		// querySystemMessageStatus and requestWithMeta give the same code-113 packet.
		return packet(113, listener, body);
	}

	public BasePacket requestWithMeta(ResponseListener listener, RecordMeta body) {
		return packet(113, listener, body);
	}

	// 116 current user profile
	public BasePacket getUserInfo(ResponseListener listener, AccountRequest body) {
		// A plain AccountRequest, accepted directly by several codes, among them 100, 116, 123,
		// 140, 179, 186, 195, 221, 239, 247, 259, 277 and 278.
		return packet(116, listener, body);
	}

	// 117 news/articles
	public BasePacket queryNewInfo(ResponseListener listener, PagedQueryAlt body) {
		// queryNewInfo and the four methods after it all give 117 for a PagedQueryAlt.
		return packet(117, listener, body);
	}

	public BasePacket queryPagedList(ResponseListener listener, PagedQueryAlt body) {
		return packet(117, listener, body);
	}

	public BasePacket queryRecords(ResponseListener listener, PagedQueryAlt body) {
		return packet(117, listener, body);
	}

	public BasePacket requestNews(ResponseListener listener, PagedQueryAlt body) {
		return packet(117, listener, body);
	}

	public BasePacket requestPagedQuery(ResponseListener listener, PagedQueryAlt body) {
		return packet(117, listener, body);
	}

	// 118 hospital home: IS_COLLECTION + menu PAGE
	public BasePacket requestHospitalInfo(ResponseListener listener, RecordOwner body) {
		// The only method for code 118.
		return packet(118, listener, body);
	}

	// 119 departments
	public BasePacket requestDepartmentList(ResponseListener listener, RecordInfo body) {
		// The only method for code 119.
		return packet(119, listener, body);
	}

	// 120 bookable products per day
	public BasePacket hySelectDay(ResponseListener listener, RecordDates body) {
		// RecordDates gives 120 here; hySelectTime sends the same type under 157.
		return packet(120, listener, body);
	}

	// 121 create product order
	public BasePacket submitOrder(ResponseListener listener, RecordFull body, String orderId,
			String orderType) {
		// The only method for code 121.
		return packet(121, listener, body);
	}

	// 122 doctor search list
	public BasePacket requestDoctors(ResponseListener listener, RecordWide body) {
		// The only method for code 122.
		return packet(122, listener, body);
	}

	// 123 section tree
	public BasePacket getDoctorScreenOptions(ResponseListener listener, AccountRequest body) {
		// The only method for code 123.
		return packet(123, listener, body);
	}

	// 124 product/appointment times for a doctor
	public BasePacket requestAppointmentTime(ResponseListener listener, RecordRange body) {
		// The only method for code 124.
		return packet(124, listener, body);
	}

	// 125 submit feedback text
	public BasePacket requestNotice(ResponseListener listener, RecordTag body) {
		// The only method for code 125.
		return packet(125, listener, body);
	}

	// 126 add friend
	public BasePacket addC020007(ResponseListener listener, MemberInfo body) {
		// Code 126 is reached with a MemberInfo body here or a PatientProfile body in
		// requestAddFriend.
		return packet(126, listener, body);
	}

	public BasePacket requestAddFriend(ResponseListener listener, PatientProfile body) {
		return packet(126, listener, body);
	}

	// 127 edit friend
	public BasePacket requestDeleteFriend(ResponseListener listener, PatientProfile body) {
		// PatientProfile gives 127 here, the same code updateC020007 gives for a MemberInfo.
		return packet(127, listener, body);
	}

	public BasePacket updateC020007(ResponseListener listener, MemberInfo body) {
		return packet(127, listener, body);
	}

	// 128 change password
	public BasePacket modifyPassword(ResponseListener listener, Session body) {
		// The only method for code 128.
		return packet(128, listener, body);
	}

	// 129 update own profile
	public BasePacket updatePersonInfo(ResponseListener listener, RecordDetail body) {
		// The only method for code 129.
		return packet(129, listener, body);
	}

	// 130 history of one index
	public BasePacket queryHealthIndexHistory(ResponseListener listener, Phone body) {
		// The only method for code 130.
		return packet(130, listener, body);
	}

	// 132 system messages after MSG_STIME
	public BasePacket querySystemMessages(ResponseListener listener, SystemMessageRequest body) {
		// The only method for code 132.
		return packet(132, listener, body);
	}

	// 133 verify code sent to the OLD phone
	public BasePacket requestCode104(ResponseListener listener, PhoneVerifyRequest body) {
		// PhoneVerifyRequest gives 133 here and 134 in requestCode105, so only the method called
		// tells the two steps apart.
		return packet(133, listener, body);
	}

	// 134 verify code of NEW phone and rebind mobile
	public BasePacket requestCode105(ResponseListener listener, PhoneVerifyRequest body) {
		return packet(134, listener, body);
	}

	// 136 examination list (全民体检)
	public BasePacket queryExaminationList(ResponseListener listener, RecordPair body) {
		// The only method for code 136.
		return packet(136, listener, body);
	}

	// 137 examination detail
	public BasePacket queryExaminationDetail(ResponseListener listener, RecordCode body) {
		// The only method for code 137.
		return packet(137, listener, body);
	}

	// 138 examination item
	public BasePacket queryExaminationItem(ResponseListener listener, RecordHint body) {
		// RecordHint gives 138 here, 201 in requestBloodSugarRecords and requestRecordHint, and
		// 233 in requestRecordList.
		return packet(138, listener, body);
	}

	// 139 signing record detail
	public BasePacket querySignRecordDetail(ResponseListener listener, TimeSlot body) {
		// TimeSlot gives 139 here, 142 in updateTimeSlot and 213 in getDoctorTeamList.
		return packet(139, listener, body);
	}

	// 140 vaccination pages of a child
	public BasePacket queryVaccinationPageList(ResponseListener listener, AccountRequest body) {
		// The only method for code 140.
		return packet(140, listener, body);
	}

	// 141 device bind types of a user
	public BasePacket requestBindType(ResponseListener listener, RecordName body) {
		// The only method for code 141.
		return packet(141, listener, body);
	}

	// 142 update a time slot
	public BasePacket updateTimeSlot(ResponseListener listener, TimeSlot body) {
		return packet(142, listener, body);
	}

	// 150 rate a doctor visit
	public BasePacket requestVisitEvaluate(ResponseListener listener, VisitRecord body) {
		// requestVisitEvaluate and the VisitRecord submitEvaluation give the same code-150 packet.
		return packet(150, listener, body);
	}

	/**
	 * One of four submitEvaluation overloads, picked at compile time by the declared type of body,
	 * each with its own code: VisitRecord 150, MyEvaluationRequest 153, JkxEvaluateRequest 171,
	 * DoctorInfo 188.
	 */
	public BasePacket submitEvaluation(ResponseListener listener, VisitRecord body) {
		return packet(150, listener, body);
	}

	// 151 latest evaluation + total for a doctor
	public BasePacket requestDoctorEvaluations(ResponseListener listener, MyEvaluationRequest body) {
		// MyEvaluationRequest is accepted under 151, 152, 153, 155 and 246; the method picks
		// which.
		return packet(151, listener, body);
	}

	// 152 evaluation counters for a doctor
	public BasePacket requestCode188(ResponseListener listener, MyEvaluationRequest body) {
		// The only method for code 152.
		return packet(152, listener, body);
	}

	// 153 evaluations of a doctor
	public BasePacket requestCode203(ResponseListener listener, MyEvaluationRequest body) {
		// Same code-153 packet as the MyEvaluationRequest overload of submitEvaluation.
		return packet(153, listener, body);
	}

	public BasePacket submitEvaluation(ResponseListener listener, MyEvaluationRequest body) {
		return packet(153, listener, body);
	}

	// 154 evaluation counters for me
	public BasePacket requestCode101(ResponseListener listener) {
		// No body parameter, so this packet's body field is null; the only method for code 154.
		return packet(154, listener, null);
	}

	// 155 my evaluations
	public BasePacket requestCode189(ResponseListener listener, MyEvaluationRequest body) {
		// The only method for code 155.
		return packet(155, listener, body);
	}

	// 156 delete my evaluation DC_ID
	public BasePacket requestCode190(ResponseListener listener, RequestBody body) {
		// RequestBody comes from the request package rather than the obj package, yet must still
		// be an AccountRequest to pass to packet.
		return packet(156, listener, body);
	}

	// 157 bookable time periods for a day
	public BasePacket hySelectTime(ResponseListener listener, RecordDates body) {
		// Same body type as hySelectDay, but code 157.
		return packet(157, listener, body);
	}

	// 158 un-favourite hospital TARGET_ID
	public BasePacket submitSignature(ResponseListener listener, Signature body) {
		// Signature gives 158 here and 160 in querySignature.
		return packet(158, listener, body);
	}

	// 159 my favourite hospitals
	public BasePacket requestCollect(ResponseListener listener, RequestQuery body) {
		// This requestCollect overload, for a RequestQuery, gives 159; the RequestToken overload
		// gives 225.
		return packet(159, listener, body);
	}

	// 160 favourite hospital TARGET_ID
	public BasePacket querySignature(ResponseListener listener, Signature body) {
		return packet(160, listener, body);
	}

	// 161 public-health records / service list
	public BasePacket queryHealthRecords(ResponseListener listener, PatientRecord body) {
		// queryHealthRecords and the three methods after it give 161 for a PatientRecord;
		// queryHealthDetails and submitRecord send the same type under 193.
		return packet(161, listener, body);
	}

	public BasePacket queryPatientRecord(ResponseListener listener, PatientRecord body) {
		return packet(161, listener, body);
	}

	public BasePacket requestPersonalFile(ResponseListener listener, PatientRecord body) {
		return packet(161, listener, body);
	}

	public BasePacket requestRecord(ResponseListener listener, PatientRecord body) {
		return packet(161, listener, body);
	}

	// 162 hospital search with location
	public BasePacket requestHospitals(ResponseListener listener, RecordPage body) {
		// This requestHospitals overload, for a RecordPage, gives 162; the HospitalRequest
		// overload gives 170.
		return packet(162, listener, body);
	}

	/**
	 * Same packet as the RecordPage requestHospitals.
	 */
	public BasePacket requestHospitalsByLocation(ResponseListener listener, RecordPage body) {
		return packet(162, listener, body);
	}

	// 164 third-party apps by APP_TYPE
	public BasePacket queryThirdServiceApps(ResponseListener listener, AppTypeRequest body) {
		// queryThirdServiceApps and requestAppType give the same code-164 packet.
		return packet(164, listener, body);
	}

	public BasePacket requestAppType(ResponseListener listener, AppTypeRequest body) {
		return packet(164, listener, body);
	}

	// 165 report app launch APP_ID
	public BasePacket reportThirdServiceLaunch(ResponseListener listener, AppIdRequest body) {
		// reportThirdServiceLaunch and requestAppId give the same code-165 packet.
		return packet(165, listener, body);
	}

	public BasePacket requestAppId(ResponseListener listener, AppIdRequest body) {
		return packet(165, listener, body);
	}

	// 168 family doctors
	public BasePacket getDoctorDetail(ResponseListener listener, DoctorDetailRequest2 body) {
		// DoctorDetailRequest2 gives 168 in this and the next two methods, 173 in
		// queryDoctorDetail and requestDoctorDetail, and 182 in requestSignDoctors.
		return packet(168, listener, body);
	}

	public BasePacket getFamilyDoctors(ResponseListener listener, DoctorDetailRequest2 body) {
		return packet(168, listener, body);
	}

	public BasePacket queryQrCode(ResponseListener listener, DoctorDetailRequest2 body) {
		return packet(168, listener, body);
	}

	// 169 doctors by name
	public BasePacket queryDoctorsByAddress(ResponseListener listener, Address body) {
		// queryDoctorsByAddress and sendAddressRequest give the same code-169 packet.
		return packet(169, listener, body);
	}

	public BasePacket sendAddressRequest(ResponseListener listener, Address body) {
		return packet(169, listener, body);
	}

	// 170 base agencies
	public BasePacket queryHospitals(ResponseListener listener, HospitalRequest body) {
		// queryHospitals and the HospitalRequest requestHospitals give the same code-170 packet.
		return packet(170, listener, body);
	}

	public BasePacket requestHospitals(ResponseListener listener, HospitalRequest body) {
		return packet(170, listener, body);
	}

	// 171 evaluate doctor
	public BasePacket submitEvaluation(ResponseListener listener, JkxEvaluateRequest body) {
		// The only overload of submitEvaluation, and the only method, for code 171.
		return packet(171, listener, body);
	}

	// 172 evaluations of a family doctor
	public BasePacket queryDoctor(ResponseListener listener, DoctorDetailRequest body) {
		// A DoctorDetailRequest body, as opposed to DoctorDetailRequest2, gives 172 in queryDoctor
		// and queryDoctorEvaluations.
		return packet(172, listener, body);
	}

	public BasePacket queryDoctorEvaluations(ResponseListener listener, DoctorDetailRequest body) {
		return packet(172, listener, body);
	}

	// 173 family doctor detail
	public BasePacket queryDoctorDetail(ResponseListener listener, DoctorDetailRequest2 body) {
		return packet(173, listener, body);
	}

	/**
	 * This requestDoctorDetail overload, for a DoctorDetailRequest2, gives 173; the Schedule
	 * overload gives 245.
	 */
	public BasePacket requestDoctorDetail(ResponseListener listener, DoctorDetailRequest2 body) {
		return packet(173, listener, body);
	}

	// 174 sign up with a doctor team
	public BasePacket sendAttention(ResponseListener listener, AttentionRequest body) {
		// The only method for code 174.
		return packet(174, listener, body);
	}

	// 176 add family member
	public BasePacket addFamily(ResponseListener listener, AddFamilyRequest body) {
		// 没有成员信息时取消签约原因列表(180)
		return packet(body == null ? 180 : 176, listener, body);
	}

	// 177 members signed with / selectable for a team
	public BasePacket getSignFriends(ResponseListener listener, SignFriendsRequest body) {
		// getSignFriends and requestSignFriends always give 177 for a SignFriendsRequest.
		return packet(177, listener, body);
	}

	/**
	 * The code depends on the body: null selects 179, the code queryFamilyList uses, and any
	 * Location selects 177.
	 */
	public BasePacket querySignFriends(ResponseListener listener, Location body) {
		// 没有条件时取关系列表(179)
		return packet(body == null ? 179 : 177, listener, body);
	}

	public BasePacket requestSignFriends(ResponseListener listener, SignFriendsRequest body) {
		return packet(177, listener, body);
	}

	// 178 modify family member
	public BasePacket modifySignFriend(ResponseListener listener, AddFamilyRequest body) {
		// AddFamilyRequest gives 178 here and 180 in submitFamilyRequest, while addFamily gives
		// 176, or 180 for a null body.
		return packet(178, listener, body);
	}

	// 179 salutation/relation dictionary
	public BasePacket queryFamilyList(ResponseListener listener, AccountRequest body) {
		// Code 179, the same one querySignFriends picks for a null body.
		return packet(179, listener, body);
	}

	// 180 reasons for cancelling a signing
	public BasePacket submitFamilyRequest(ResponseListener listener, AddFamilyRequest body) {
		// Code 180, also reached by addFamily with a null body.
		return packet(180, listener, body);
	}

	// 181 cancel signing with reason
	public BasePacket queryRequestDetail(ResponseListener listener, RequestDetail body) {
		// The only method for code 181.
		return packet(181, listener, body);
	}

	// 182 my signed doctors
	public BasePacket requestSignDoctors(ResponseListener listener, DoctorDetailRequest2 body) {
		// The only method for code 182.
		return packet(182, listener, body);
	}

	// 183 blood-pressure records of MEMBER_ID
	public BasePacket requestBloodPressureRecords(ResponseListener listener, RecordText body) {
		// The only method for code 183.
		return packet(183, listener, body);
	}

	// 184 add blood-pressure record
	public BasePacket requestAddBloodPressure(ResponseListener listener, RecordRoute body) {
		// The only method for code 184.
		return packet(184, listener, body);
	}

	// 185 delete blood-pressure record ID
	public BasePacket evaluateBloodPressure(ResponseListener listener, BloodPressureEvaluateRequest body) {
		// The only method for code 185.
		return packet(185, listener, body);
	}

	// 186 province→city→county tree
	public BasePacket requestArea(ResponseListener listener, AccountRequest body) {
		// requestArea and the three methods after it all give 186 for a plain AccountRequest.
		return packet(186, listener, body);
	}

	public BasePacket requestCurrentArea(ResponseListener listener, AccountRequest body) {
		return packet(186, listener, body);
	}

	public BasePacket requestInitialData(ResponseListener listener, AccountRequest body) {
		return packet(186, listener, body);
	}

	public BasePacket requestMedicalCareInfo(ResponseListener listener, AccountRequest body) {
		return packet(186, listener, body);
	}

	// 188 evaluate signed doctor
	public BasePacket bindDoctor(ResponseListener listener, DoctorInfo body) {
		// bindDoctor, requestDoctorInfo and the DoctorInfo submitEvaluation all give 188.
		return packet(188, listener, body);
	}

	public BasePacket requestDoctorInfo(ResponseListener listener, DoctorInfo body) {
		return packet(188, listener, body);
	}

	public BasePacket submitEvaluation(ResponseListener listener, DoctorInfo body) {
		return packet(188, listener, body);
	}

	// 189 settlement records
	public BasePacket queryC020007(ResponseListener listener, CardQueryRequest2 body) {
		// CardQueryRequest2 gives 189 here; CardQueryRequest gives 191 in sendCardQuery.
		return packet(189, listener, body);
	}

	// 190 major-illness records
	public BasePacket queryC020015(ResponseListener listener, CodeTimeRangeRequest body) {
		// The only method for code 190.
		return packet(190, listener, body);
	}

	// 191 inpatient records
	public BasePacket sendCardQuery(ResponseListener listener, CardQueryRequest body) {
		return packet(191, listener, body);
	}

	// 192 pre-settlement
	public BasePacket requestBindPurchase(ResponseListener listener, BindPurchaseRequest body) {
		// The only method for code 192.
		return packet(192, listener, body);
	}

	// 193 one health/pregnancy record detail
	public BasePacket queryHealthDetails(ResponseListener listener, PatientRecord body) {
		// queryHealthDetails and submitRecord give the same code-193 packet.
		return packet(193, listener, body);
	}

	public BasePacket submitRecord(ResponseListener listener, PatientRecord body) {
		return packet(193, listener, body);
	}

	// 194 evaluate a message/insurance
	public BasePacket commitInsurance(ResponseListener listener, InsuranceRequest body) {
		// Code 194 is reached with an InsuranceRequest here or a Status body in
		// submitMessageEvaluation.
		return packet(194, listener, body);
	}

	public BasePacket submitMessageEvaluation(ResponseListener listener, Status body) {
		return packet(194, listener, body);
	}

	// 195 all family members incl. H_RECORD_SWITCH
	public BasePacket queryDoctorAuth(ResponseListener listener, AccountRequest body) {
		// queryDoctorAuth and sendAccountRequest give 195 for a plain AccountRequest.
		return packet(195, listener, body);
	}

	public BasePacket sendAccountRequest(ResponseListener listener, AccountRequest body) {
		return packet(195, listener, body);
	}

	/**
	 * Same code 195, but with a RecordTimes body.
	 */
	public BasePacket updateStatus(ResponseListener listener, RecordTimes body) {
		return packet(195, listener, body);
	}

	// 196 department categories of a hospital
	public BasePacket getCategoryList(ResponseListener listener, CategoryListRequest body) {
		// getCategoryList and requestCategoryList give the same code-196 packet.
		return packet(196, listener, body);
	}

	public BasePacket requestCategoryList(ResponseListener listener, CategoryListRequest body) {
		return packet(196, listener, body);
	}

	// 197 referral/appointment application + images
	public BasePacket sendAppointment(ResponseListener listener, AppointmentRequest body, RequestParams files) {
		// Second upload: the AppointmentRequest body and the files share one RequestPacket under
		// 197.
		return upload(197, listener, body, files);
	}

	// 198 latest constitution
	public BasePacket queryHealthKind(ResponseListener listener, HealthKindQueryRequest body) {
		// The only method for code 198.
		return packet(198, listener, body);
	}

	// 200 submit constitution questionnaire
	public BasePacket submitHealthKind(ResponseListener listener, HealthKindSubmitRequest body) {
		// The only method for code 200.
		return packet(200, listener, body);
	}

	// 201 blood-sugar records of MEMBER_ID
	public BasePacket requestBloodSugarRecords(ResponseListener listener, RecordHint body) {
		// requestBloodSugarRecords and requestRecordHint give the same code-201 packet.
		return packet(201, listener, body);
	}

	public BasePacket requestRecordHint(ResponseListener listener, RecordHint body) {
		return packet(201, listener, body);
	}

	// 202 delete blood-sugar record ID
	public BasePacket deleteBloodSugar(ResponseListener listener, Department body) {
		// The only method for code 202.
		return packet(202, listener, body);
	}

	// 203 add blood-sugar value
	public BasePacket addBloodSugar(ResponseListener listener, BloodSugarAddRequest body) {
		// The only method for code 203.
		return packet(203, listener, body);
	}

	// 204 edit family member
	public BasePacket updateClinic(ResponseListener listener, ClinicInfo body) {
		// ClinicInfo gives 204 here and 261 in submitClinic.
		return packet(204, listener, body);
	}

	// 205 blood-sugar statistics for MEMBER_ID/TYPE
	public BasePacket requestBloodSugarStatistic(ResponseListener listener, BloodPressureStatisticRequest body) {
		// BloodPressureStatisticRequest gives 205 here and 207 in requestBloodPressureStatistic.
		return packet(205, listener, body);
	}

	// 206 bookable dates for SHOP_ID/PCATE_ID
	public BasePacket sendShopCateRequest(ResponseListener listener, ShopCateRequest body) {
		// The only method for code 206.
		return packet(206, listener, body);
	}

	// 207 blood-pressure statistics
	public BasePacket requestBloodPressureStatistic(ResponseListener listener, BloodPressureStatisticRequest body) {
		// Same body type as requestBloodSugarStatistic, but code 207.
		return packet(207, listener, body);
	}

	// 208 bind health card
	public BasePacket requestCardBind(ResponseListener listener, Invoice body) {
		// requestCardBind and submitInvoice give the same code-208 packet.
		return packet(208, listener, body);
	}

	public BasePacket submitInvoice(ResponseListener listener, Invoice body) {
		return packet(208, listener, body);
	}

	// 209 discount businesses near location
	public BasePacket requestCheapBusinessList(ResponseListener listener, RequestStatus body) {
		// requestCheapBusinessList and requestCheapBusinesses give the same code-209 packet.
		return packet(209, listener, body);
	}

	public BasePacket requestCheapBusinesses(ResponseListener listener, RequestStatus body) {
		return packet(209, listener, body);
	}

	// 210 service points near location
	public BasePacket requestNetPoints(ResponseListener listener, RecordExtra body) {
		// The only method for code 210.
		return packet(210, listener, body);
	}

	// 211 notice board list
	public BasePacket requestNotificationList(ResponseListener listener, PagedQuery body) {
		// PagedQuery, unlike the PagedQueryAlt of code 117, goes to 211.
		return packet(211, listener, body);
	}

	// 212 designated hospitals
	public BasePacket requestDesignatedInstitutions(ResponseListener listener, OrderDetail body) {
		// The only method for code 212.
		return packet(212, listener, body);
	}

	// 213 doctor teams of a base agency
	public BasePacket getDoctorTeamList(ResponseListener listener, TimeSlot body) {
		// TimeSlot under 213, the same type 139 and 142 take.
		return packet(213, listener, body);
	}

	// 214 vaccination plan of a child
	public BasePacket queryVaccination(ResponseListener listener, PageRequest2 body) {
		// PageRequest2 gives 214 here, 221 in submitConfirmService and 263 in
		// requestServiceBagList.
		return packet(214, listener, body);
	}

	// 215 bind/edit baby info
	public BasePacket requestBabyInfoBind(ResponseListener listener, BabyInfoRequest body) {
		// The only method for code 215.
		return packet(215, listener, body);
	}

	// 216 update WEIGHT/HEIGHT
	public BasePacket requestMessageDetail(ResponseListener listener, BodyRequest body) {
		// requestMessageDetail and sendBodyRequest give the same code-216 packet.
		return packet(216, listener, body);
	}

	public BasePacket sendBodyRequest(ResponseListener listener, BodyRequest body) {
		return packet(216, listener, body);
	}

	// 217 upload bracelet data JSON string
	public BasePacket uploadData(ResponseListener listener, DataRequest body) {
		// The only method for code 217.
		return packet(217, listener, body);
	}

	// 219 service-bag execution for member
	public BasePacket requestServiceBagExecute(ResponseListener listener, RecordSpan body) {
		// The only method for code 219.
		return packet(219, listener, body);
	}

	// 220 add service bag to member
	public BasePacket requestAddServiceBag(ResponseListener listener, Token body) {
		// The only method for code 220.
		return packet(220, listener, body);
	}

	// 221 services waiting for confirmation
	public BasePacket getConfirmServiceList(ResponseListener listener, AccountRequest body) {
		// Code 221 comes from a plain AccountRequest here or a PageRequest2 in
		// submitConfirmService.
		return packet(221, listener, body);
	}

	public BasePacket submitConfirmService(ResponseListener listener, PageRequest2 body) {
		return packet(221, listener, body);
	}

	// 222 confirm/refuse a service
	public BasePacket confirmService(ResponseListener listener, RequestFilter body) {
		// The only method for code 222.
		return packet(222, listener, body);
	}

	// 223 hospitals of an area
	public BasePacket searchHospitals(ResponseListener listener, HospitalSearchRequest body) {
		// The only method for code 223.
		return packet(223, listener, body);
	}

	// 224 department tree of hospital ID
	public BasePacket requestDepartments(ResponseListener listener, Notice body) {
		// The only method for code 224.
		return packet(224, listener, body);
	}

	// 225 is followed? {COUNT}
	public BasePacket queryCollect(ResponseListener listener, RequestToken body) {
		// RequestToken gives 225 in queryCollect and requestCollect, 226 in addFollow and follow,
		// and 227 in cancelFollow and unfollow.
		return packet(225, listener, body);
	}

	/**
	 * This requestCollect overload, for a RequestToken, gives 225; the RequestQuery one gives 159.
	 */
	public BasePacket requestCollect(ResponseListener listener, RequestToken body) {
		return packet(225, listener, body);
	}

	// 226 follow doctor/department
	public BasePacket addFollow(ResponseListener listener, RequestToken body) {
		// addFollow and follow give the same code-226 packet.
		return packet(226, listener, body);
	}

	public BasePacket follow(ResponseListener listener, RequestToken body) {
		return packet(226, listener, body);
	}

	// 227 unfollow
	public BasePacket cancelFollow(ResponseListener listener, RequestToken body) {
		// cancelFollow and unfollow give the same code-227 packet.
		return packet(227, listener, body);
	}

	public BasePacket unfollow(ResponseListener listener, RequestToken body) {
		return packet(227, listener, body);
	}

	// 228 doctors with number sources for hospital/dept/date
	public BasePacket queryHYList(ResponseListener listener, Prescription body) {
		// queryHYList and the Prescription requestHYList give the same code-228 packet.
		return packet(228, listener, body);
	}

	/**
	 * Overload picked by the declared body type: a Prescription gives 228 here, a RecordSerial
	 * gives 231 in the other requestHYList.
	 */
	public BasePacket requestHYList(ResponseListener listener, Prescription body) {
		return packet(228, listener, body);
	}

	// 229 time periods of one number source
	public BasePacket requestHYPeriod(ResponseListener listener, Diagnosis body) {
		// requestHYPeriod and requestPeriod give the same code-229 packet.
		return packet(229, listener, body);
	}

	public BasePacket requestPeriod(ResponseListener listener, Diagnosis body) {
		return packet(229, listener, body);
	}

	// 230 refresh/update number source of dept
	public BasePacket requestHYUpdate(ResponseListener listener, DeptRequest body) {
		// The only method for code 230.
		return packet(230, listener, body);
	}

	// 231 recommended doctors
	public BasePacket queryRecommandDoctors(ResponseListener listener, RecordSerial body) {
		// Four methods give 231 for a RecordSerial: this one, the RecordSerial requestHYList,
		// requestHYListBySerial and requestHyList.
		return packet(231, listener, body);
	}

	public BasePacket requestHYList(ResponseListener listener, RecordSerial body) {
		return packet(231, listener, body);
	}

	public BasePacket requestHYListBySerial(ResponseListener listener, RecordSerial body) {
		return packet(231, listener, body);
	}

	/**
	 * Differs from requestHYList only in letter case and has a single signature, so it always
	 * gives 231.
	 */
	public BasePacket requestHyList(ResponseListener listener, RecordSerial body) {
		return packet(231, listener, body);
	}

	// 232 create registration order
	public BasePacket requestOrder(ResponseListener listener, PatientDetail body) {
		// The only method for code 232.
		return packet(232, listener, body);
	}

	// 233 records of a member, paged
	public BasePacket requestRecordList(ResponseListener listener, RecordHint body) {
		// RecordHint under 233; the only method for that code.
		return packet(233, listener, body);
	}

	// 234 send data/comment to a doctor
	public BasePacket queryComments(ResponseListener listener, CommentRequest body) {
		// queryComments, requestComment and sendComment all give 234.
		return packet(234, listener, body);
	}

	public BasePacket requestComment(ResponseListener listener, CommentRequest body) {
		return packet(234, listener, body);
	}

	public BasePacket sendComment(ResponseListener listener, CommentRequest body) {
		return packet(234, listener, body);
	}

	// 235 fetal-monitor record + IMG/MP3 files
	public BasePacket submitFeedback(ResponseListener listener, Feedback body, RequestParams files) {
		// Third upload: the Feedback body and the files share one RequestPacket under 235.
		return upload(235, listener, body, files);
	}

	// 236 fetal-monitor history
	public BasePacket queryHeartDetectHistory(ResponseListener listener, RecordTitle body) {
		// The only method for code 236.
		return packet(236, listener, body);
	}

	// 239 family members, paged
	public BasePacket deleteFamilyMember(ResponseListener listener, RecordTimes body) {
		// Code 239 with a RecordTimes body; queryFamilyMembers and requestFamilyMembers give the
		// same code for a plain AccountRequest.
		return packet(239, listener, body);
	}

	public BasePacket queryFamilyMembers(ResponseListener listener, AccountRequest body) {
		return packet(239, listener, body);
	}

	public BasePacket requestFamilyMembers(ResponseListener listener, AccountRequest body) {
		return packet(239, listener, body);
	}

	// 240 registration order detail
	public BasePacket createHospitalPacket(ResponseListener listener, Hospital body) {
		// The only method for code 240.
		return packet(240, listener, body);
	}

	// 241 cancel registration order
	public BasePacket createOrderHospPacket(ResponseListener listener, OrderHospRequest body) {
		// The only method for code 241.
		return packet(241, listener, body);
	}

	// 242 medical cards of a receiver at HOS_ID
	public BasePacket createDepartmentPacket(ResponseListener listener, Department2 body) {
		// Department2 goes to 242, unlike Department, which goes to 202.
		return packet(242, listener, body);
	}

	// 243 hospital detail
	public BasePacket requestHospitalDetail(ResponseListener listener, Attachment body) {
		// The only method for code 243.
		return packet(243, listener, body);
	}

	// 244 find doctors
	public BasePacket searchDoctors(ResponseListener listener, Contact body) {
		// The only method for code 244.
		return packet(244, listener, body);
	}

	// 245 doctor detail
	public BasePacket requestDoctorDetail(ResponseListener listener, Schedule body) {
		// The Schedule overload of requestDoctorDetail, the only path to 245.
		return packet(245, listener, body);
	}

	// 246 doctor evaluation list
	public BasePacket requestEvaluationList(ResponseListener listener, MyEvaluationRequest body) {
		// The only method for code 246.
		return packet(246, listener, body);
	}

	// 247 my registration orders
	public BasePacket getOrderDetailList(ResponseListener listener, AccountRequest body) {
		// The only method for code 247.
		return packet(247, listener, body);
	}

	// 248 discover page URL
	public BasePacket mainFind(ResponseListener listener, EmptyResponse body) {
		// Takes an EmptyResponse as its body; the only method for code 248.
		return packet(248, listener, body);
	}

	// 249 my bound devices
	public BasePacket queryBind(ResponseListener listener, BindQueryRequest body) {
		// queryBind with a BindQueryRequest and requestRecordLink with a RecordLink both give 249.
		return packet(249, listener, body);
	}

	public BasePacket requestRecordLink(ResponseListener listener, RecordLink body) {
		return packet(249, listener, body);
	}

	// 250 bind info of DEVICE_ID
	public BasePacket bindDevice(ResponseListener listener, Credential body) {
		// The only method for code 250.
		return packet(250, listener, body);
	}

	// 252 bind device
	public BasePacket requestBindDevice(ResponseListener listener, BindDeviceRequest body) {
		// The only method for code 252.
		return packet(252, listener, body);
	}

	// 253 unbind device ID
	public BasePacket cancelBindDevice(ResponseListener listener, ItemIdOnlyRequest body) {
		// The only method for code 253.
		return packet(253, listener, body);
	}

	// 254 my signing records
	public BasePacket querySignRecordList(ResponseListener listener, PageRequest body) {
		// PageRequest, not PageRequest2, under 254.
		return packet(254, listener, body);
	}

	// 255 apply to terminate a signing
	public BasePacket cancelSign(ResponseListener listener, RequestHeader body) {
		// Two cancelSign overloads with their own codes: a RequestHeader gives 255, a
		// RequestPaging gives 256.
		return packet(255, listener, body);
	}

	// 256 cancel a signing application
	public BasePacket cancelSign(ResponseListener listener, RequestPaging body) {
		// The RequestPaging overload, the only path to 256.
		return packet(256, listener, body);
	}

	// 257 history of one signing
	public BasePacket querySignRecordDetailList(ResponseListener listener, Ward body) {
		// The only method for code 257.
		return packet(257, listener, body);
	}

	// 258 set H_RECORD_SWITCH of a member
	public BasePacket updateSchedule(ResponseListener listener, ScheduleItem body) {
		// The only method for code 258.
		return packet(258, listener, body);
	}

	// 259 IM/profile step after 116 when IS_REGISTERIM=="0"
	public BasePacket getUserProfile(ResponseListener listener, AccountRequest body) {
		// Nothing here checks IS_REGISTERIM or sends 116 first; the caller keeps that order.
		return packet(259, listener, body);
	}

	// 261 delete family member
	public BasePacket submitClinic(ResponseListener listener, ClinicInfo body) {
		// ClinicInfo under 261, the same type updateClinic sends under 204.
		return packet(261, listener, body);
	}

	// 262 notice detail
	public BasePacket requestNotificationDetail(ResponseListener listener, RecordKey body) {
		// The only method for code 262.
		return packet(262, listener, body);
	}

	// 263 service bags of a team
	public BasePacket getServiceBags(ResponseListener listener, RecordLabel body) {
		// getServiceBags, requestServiceBagList and requestServiceBagResponseList give 263 for
		// three different body types.
		return packet(263, listener, body);
	}

	public BasePacket requestServiceBagList(ResponseListener listener, PageRequest2 body) {
		return packet(263, listener, body);
	}

	public BasePacket requestServiceBagResponseList(ResponseListener listener, RecordNote body) {
		return packet(263, listener, body);
	}

	// 265 banners for area/version
	public BasePacket queryBanners(ResponseListener listener, AvCodeRequest body) {
		// queryBanners and requestBanners give the same code-265 packet.
		return packet(265, listener, body);
	}

	public BasePacket requestBanners(ResponseListener listener, AvCodeRequest body) {
		return packet(265, listener, body);
	}

	// 267 function-usage statistic
	public BasePacket requestFunction(ResponseListener listener, FunctionRequest body) {
		// The only method for code 267.
		return packet(267, listener, body);
	}

	// 268 drug-purchase applications by STATUS
	public BasePacket requestPurchaseList(ResponseListener listener, ApplyPurchaseRequest body) {
		// ApplyPurchaseRequest serves 268, 269, 272, 273, 274 and 276; only the method called
		// tells them apart.
		return packet(268, listener, body);
	}

	// 269 application detail
	public BasePacket requestPurchaseDetail(ResponseListener listener, ApplyPurchaseRequest body) {
		return packet(269, listener, body);
	}

	// 270 submit drug-purchase application
	public BasePacket requestApplyPurchase(ResponseListener listener, RecordCore body) {
		// The only method for code 270.
		return packet(270, listener, body);
	}

	// 271 pharmacies near location
	public BasePacket queryPharmacyList(ResponseListener listener, RecordStatus body) {
		// The only method for code 271.
		return packet(271, listener, body);
	}

	// 272 recipe
	public BasePacket queryRecipeDetail(ResponseListener listener, ApplyPurchaseRequest body) {
		// ApplyPurchaseRequest again, here under 272.
		return packet(272, listener, body);
	}

	// 273 cancel application
	public BasePacket requestPurchaseResult(ResponseListener listener, ApplyPurchaseRequest body) {
		// ApplyPurchaseRequest again, here under 273.
		return packet(273, listener, body);
	}

	// 274 remind doctor about application
	public BasePacket requestPurchaseRetry(ResponseListener listener, ApplyPurchaseRequest body) {
		// ApplyPurchaseRequest again, here under 274.
		return packet(274, listener, body);
	}

	// 275 health certificates
	public BasePacket requestCertificateList(ResponseListener listener, Birthday body) {
		// The only method for code 275.
		return packet(275, listener, body);
	}

	// 276 certificate detail
	public BasePacket requestCertificateDetail(ResponseListener listener, ApplyPurchaseRequest body) {
		// ApplyPurchaseRequest again, here under 276.
		return packet(276, listener, body);
	}

	// 277 my QR-code card data
	public BasePacket requestTwoDimen(ResponseListener listener, AccountRequest body) {
		// The only method for code 277.
		return packet(277, listener, body);
	}

	// 278 second-account page URL
	public BasePacket requestSecondAccount(ResponseListener listener, AccountRequest body) {
		// The only method for code 278.
		return packet(278, listener, body);
	}

	// 279 home template for area AC_ID
	public BasePacket queryHomeTemplate(ResponseListener listener, Nickname body) {
		// queryHomeTemplate and requestHomeTemplate give the same code-279 packet.
		return packet(279, listener, body);
	}

	public BasePacket requestHomeTemplate(ResponseListener listener, Nickname body) {
		return packet(279, listener, body);
	}

	// 280 evaluation page of a certificate
	public BasePacket queryHealthCertificatePj(ResponseListener listener, Tag body) {
		// The only method for code 280.
		return packet(280, listener, body);
	}

	// 281 evaluate/reply
	public BasePacket submitReview(ResponseListener listener, Review body) {
		// The only method for code 281, the highest code built in this class.
		return packet(281, listener, body);
	}
}
