/*
 * Turns an integer view id into a newly built screen object. The constants name the ids, but
 * createView switches on bare number literals, so a constant only takes effect while its value
 * equals one of those case numbers; several ids share a class, some constants have no case at all,
 * and a few cases have no constant. Every construction goes through BaseView's constructor, which
 * inflates the layout, runs initJkxData and starts location lookup. The class keeps no instance
 * state, and createFrame, createPage, createUi and create all delegate to createView.
 */
package com.talsadex.client.uiframe;

import android.content.Context;

import com.talsadex.client.view.JkxCommunityListView;

public class ViewFactory {
	/**
	 * Falls to the default branch of createView, which returns null; no case uses a negative
	 * number.
	 */
	public static final int VIEW_INVALID = -1;
	/**
	 * Values are decimal through 142 (plus 214 to 216) and hex from 0x008f on; each case in
	 * createView repeats the number itself, so changing a value here without changing the matching
	 * case literal makes that name yield null or a different screen.
	 */
	public static final int VIEW_LOGIN = 2;
	public static final int VIEW_REGISTER = 3;
	public static final int VIEW_FIND_PASSWORD = 4;
	public static final int VIEW_MEDICAL_CARE = 5;
	public static final int VIEW_MY_SPACE = 6;
	public static final int VIEW_HEALTH = 7;
	/**
	 * createView has no case 8, so this id yields null.
	 */
	public static final int VIEW_TYPE_8 = 8;
	public static final int VIEW_NEW = 9;
	public static final int VIEW_TERMS = 10;
	/**
	 * 11, 12 and VIEW_ALL_ORDER_3 (80) fall through to one case and each build an AllOrderView;
	 * the id is not passed to the constructor, so the screen cannot tell which of them was used.
	 */
	public static final int VIEW_ALL_ORDER = 11;
	public static final int VIEW_ALL_ORDER_2 = 12;
	public static final int VIEW_FRIENDS_INFO = 13;
	/**
	 * 14 builds SelectHospitalView2 while 74 builds SelectHospitalView; they are separate classes.
	 */
	public static final int VIEW_SELECT_HOSPITAL_2 = 14;
	
	/**
	 * The numbers 15, 16, 18, 20 and 21 have neither a constant nor a case, so they reach the
	 * default branch.
	 */
	public static final int VIEW_ORDER_DETAILS = 17;
	public static final int VIEW_ADD_FRIEND = 19;
	public static final int VIEW_APPOINTMENT_REGISTER = 22;
	public static final int VIEW_WEB = 23;
	/**
	 * 24 and 25 share one case and both build a DepartmentSelectView.
	 */
	public static final int VIEW_DEPARTMENT_SELECT = 24;
	public static final int VIEW_DEPARTMENT_SELECT_2 = 25;
	public static final int VIEW_SCHEDULE_SELECT = 26;
	public static final int VIEW_CONFIRM_ORDER = 27;
	public static final int VIEW_ORDER_CREATE = 28;
	public static final int VIEW_FEEDBACK = 29;
	/**
	 * 30 builds DoctorListView2, while 0x00A5 (165) builds DoctorListView, a separate class.
	 */
	public static final int VIEW_DOCTOR_LIST_2 = 30;
	public static final int VIEW_DOCTOR_DETAILS = 31;
	public static final int VIEW_DOCTOR_SCREEN = 32;
	/**
	 * Case 33 builds a ModifyPasswordView.
	 */
	public static final int VIEW_TYPE_33 = 33;
	public static final int VIEW_CHANGE_PERSON_INFO = 34;
	/**
	 * 35 is skipped: there is neither a constant nor a case for it.
	 */
	public static final int VIEW_VERSION_INFO = 36;
	/**
	 * 37, 39 and 40 (here and just below) have no case in createView and so yield null.
	 */
	public static final int VIEW_TYPE_37 = 37;
	public static final int VIEW_HEALTH_INDEX = 38;
	public static final int VIEW_TYPE_39 = 39;
	public static final int VIEW_TYPE_40 = 40;
	public static final int VIEW_HEALTH_INDEX_HISTORY = 41;
	/**
	 * Case 42 builds a WelcomePage.
	 */
	public static final int VIEW_TYPE_42 = 42;
	public static final int VIEW_GUIDE = 43;
	public static final int VIEW_SYSTEM_MESSAGE = 44;
	public static final int VIEW_REBIND_PHONE = 45;
	public static final int VIEW_EVALUATE_2 = 46;
	/**
	 * The decimal list jumps from 46 to 60 here and declares 47 to 58 afterwards, so declaration
	 * order is not numeric order; search by value before adding an id.
	 */
	public static final int VIEW_DOCTOR_EVALUATE = 60;
	public static final int VIEW_EVALUATION_QUERY = 61;
	public static final int VIEW_MY_EVALUATION = 62;
	public static final int VIEW_QR_SHARE = 63;
	/**
	 * None of 47 through 58 has a case in createView, so each of these names yields null; 59 has
	 * neither a constant nor a case.
	 */
	public static final int VIEW_TYPE_47 = 47;
	public static final int VIEW_TYPE_48 = 48;
	public static final int VIEW_TYPE_49 = 49;
	public static final int VIEW_TYPE_50 = 50;
	public static final int VIEW_TYPE_51 = 51;
	public static final int VIEW_TYPE_52 = 52;
	public static final int VIEW_TYPE_53 = 53;
	public static final int VIEW_TYPE_54 = 54;
	public static final int VIEW_TYPE_55 = 55;
	public static final int VIEW_TYPE_56 = 56;
	public static final int VIEW_TYPE_57 = 57;
	public static final int VIEW_TYPE_58 = 58;
	/**
	 * 64 and 65 have no case either and yield null.
	 */
	public static final int VIEW_TYPE_64 = 64;
	public static final int VIEW_TYPE_65 = 65;
	/**
	 * Builds the same class as 27. The only difference is the static ConfirmOrderView.selectTimeMode
	 * set in createView.
	 */
	public static final int VIEW_CONFIRM_ORDER_2 = 66;
	public static final int VIEW_COLLECT_HOSPITAL = 67;
	public static final int VIEW_HEALTH_BROWSER = 68;
	public static final int VIEW_HEALTH_FILE_INPUT = 69;
	public static final int VIEW_ALBUM = 70;
	public static final int VIEW_GALLERY = 71;
	public static final int VIEW_MEDICAL_REIMBURSE = 72;
	public static final int VIEW_ALL_PHOTOS = 73;
	public static final int VIEW_SELECT_HOSPITAL = 74;
	/**
	 * 76 has no case and yields null; 75 has neither a constant nor a case.
	 */
	public static final int VIEW_TYPE_76 = 76;
	public static final int VIEW_PHARMACY_NEARBY = 77;
	public static final int VIEW_THIRD_PARTY_SERVICE = 78;
	public static final int VIEW_NOT_RECEIVE_CODE = 79;
	/**
	 * Shares the case of 11 and 12 and so also builds an AllOrderView.
	 */
	public static final int VIEW_ALL_ORDER_3 = 80;
	public static final int VIEW_FAMILY_DOCTOR = 81;
	/**
	 * 82 has no case and yields null.
	 */
	public static final int VIEW_TYPE_82 = 82;
	public static final int VIEW_SIGN_DOCTOR_PAGE = 83;
	public static final int VIEW_DOCTOR_DETAIL_2 = 84;
	public static final int VIEW_MY_QR_CODE = 85;
	/**
	 * 86 builds EvaluateView, a class separate from EvaluateView2 (46) and EvaluateView3 (189).
	 */
	public static final int VIEW_EVALUATE = 86;
	public static final int VIEW_HOSPITAL_SIGN = 87;
	public static final int VIEW_SIGN_DOCTOR = 88;
	public static final int VIEW_CANCEL_DOCTOR = 89;
	public static final int VIEW_ADD_FAMILY = 90;
	public static final int VIEW_MODIFY_FRIEND = 91;
	public static final int VIEW_EVALUATION_LIST_PAGE = 92;
	public static final int VIEW_MY_SIGN_DOCTOR = 93;
	public static final int VIEW_EVALUATION_LIST = 94;
	public static final int VIEW_HEALTH_RECORDS = 95;
	public static final int VIEW_BLOOD_PRESSURE_RECORDS = 96;
	public static final int VIEW_BLOOD_PRESSURE_ADD = 97;
	public static final int VIEW_BLOOD_PRESSURE_RESULT = 98;
	/**
	 * 99 has neither a constant nor a case; 100 resumes the list.
	 */
	public static final int VIEW_EVALUATE_PAGE = 100;
	public static final int VIEW_CHOOSE_DOCTOR = 101;
	public static final int VIEW_RURAL_CMS = 102;
	/**
	 * Declared before 103 to 106, out of numeric order; case 107 builds a FarmersInQueryView.
	 */
	public static final int VIEW_FARMERS_IN_QUERY = 107;
	public static final int VIEW_SETTLEMENT_RECORD = 103;
	/**
	 * 104 and 105 have no case and yield null.
	 */
	public static final int VIEW_TYPE_104 = 104;
	public static final int VIEW_TYPE_105 = 105;
	public static final int VIEW_CITY_SELECT = 106;
	public static final int VIEW_BLOOD_SUGAR_ADD = 108;
	public static final int VIEW_CHANGE_USER = 109;
	public static final int VIEW_MAJOR_ILLNESS_QUERY = 110;
	public static final int VIEW_INPATIENT_RECORD = 111;
	public static final int VIEW_PRE_SETTLEMENT = 112;
	/**
	 * These three decimal ids sit just past the hex run further down, which ends at 0X00D5 (213).
	 * A new hex id must skip 0x00D6 to 0x00D8.
	 */
	public static final int VIEW_MEDICAL_CARE_CONSULTATION = 214;
	public static final int VIEW_MEDICAL_CARE_CUSTOMIZATION = 215;
	public static final int VIEW_FAMILY_DOCTOR_HOME = 216;
	/**
	 * The decimal list resumes at 115 after the three ids above; 113 and 114 have neither a
	 * constant nor a case.
	 */
	public static final int VIEW_BLOOD_SUGAR_RESULT = 115;
	public static final int VIEW_REFER_APPLY = 116;
	public static final int VIEW_FAMILY_MEMBER = 117;
	public static final int VIEW_CATEGORY_LIST = 118;
	/**
	 * 119 has no case and yields null; 121 has neither a constant nor a case.
	 */
	public static final int VIEW_TYPE_119 = 119;
	public static final int VIEW_AD_DETAIL = 120;
	public static final int VIEW_FAMILY_DOCTOR_GUIDE = 122;
	public static final int VIEW_HEALTH_DETAILS = 123;
	public static final int VIEW_HEALTH_KIND_RESULT = 124;
	public static final int VIEW_HEALTH_KIND_START = 125;
	public static final int VIEW_HEALTH_KIND_QUESTION = 126;
	public static final int VIEW_BLOOD_SUGAR_RECORD = 127;
	/**
	 * 128 has no case and yields null.
	 */
	public static final int VIEW_TYPE_128 = 128;
	public static final int VIEW_FAMILY_INFO = 129;
	/**
	 * 130 builds HealthBrowserPage, 68 HealthBrowserView and 143 HealthBrowserView2, three
	 * separate classes.
	 */
	public static final int VIEW_HEALTH_BROWSER_PAGE = 130;
	public static final int VIEW_HEALTH_FILE = 131;
	public static final int VIEW_DEPARTMENT_LIST = 132;
	public static final int VIEW_BLOOD_SUGAR_STATISTIC = 133;
	public static final int VIEW_BLOOD_PRESSURE_STATISTIC = 134;
	public static final int VIEW_HEALTH_CARD_BIND = 135;
	public static final int VIEW_CHEAP_BUSINESS = 136;
	/**
	 * 137 builds NearbyBusinessView2 and 138 builds NearbyBusinessView.
	 */
	public static final int VIEW_NEARBY_BUSINESS_2 = 137;
	public static final int VIEW_NEARBY_BUSINESS = 138;
	public static final int VIEW_BUSINESS_DETAIL = 139;
	/**
	 * 140 has neither a constant nor a case.
	 */
	public static final int VIEW_DESIGNATED_HOSPITAL = 141;
	public static final int VIEW_DOCTOR_TEAM_LIST = 142;
	/**
	 * 0x008f is 143, the first hex value, and both this name and the next carry it, so they select
	 * the same case and the same HealthBrowserView2. Because createView switches on literals,
	 * equal constants like these cause no clash there; used as case labels, two equal values would
	 * not compile.
	 */
	public static final int VIEW_HEALTH_BROWSER_2 = 0x008f;
	public static final int VIEW_HEALTH_BROWSER_2_ALT = 0x008f;
	/**
	 * From here every id is hex and rises by one: 0x0090 is 144, up to 0X00D5 at 213. The last two
	 * reuse 212 and 213.
	 */
	public static final int VIEW_VACCINATION_DETAIL = 0x0090;
	/**
	 * 0x0091 is 145; that case builds the BabyBindView in this package.
	 */
	public static final int VIEW_BABY_BIND = 0x0091;
	public static final int VIEW_VACCINATION_LIST = 0x0092;
	/**
	 * 0x0093 to 0x0098 stand for 147 to 152.
	 */
	public static final int VIEW_BRACELET_SEARCH = 0x0093;
	public static final int VIEW_BRACELET_SEARCHING = 0x0094;
	public static final int VIEW_BRACELET_SUCCESS = 0x0095;
	public static final int VIEW_BRACELET_FAIL = 0x0096;
	public static final int VIEW_BRACELET_DEVICE = 0x0097;
	public static final int VIEW_BRACELET_CONNECT_FAIL = 0x0098;
	public static final int VIEW_SPORT_DATA = 0x0099;
	public static final int VIEW_SLEEP_DATA = 0x009A;
	public static final int VIEW_BRACELET_PAGE = 0x009B;
	public static final int VIEW_PERSONAL_INFO = 0x009C;
	/**
	 * 0x009D is 157.
	 */
	public static final int VIEW_APPOINTMENT_FINAL = 0x009D;
	
	/**
	 * 0x009E to 0x00A2 are 158 to 162, each with a case of its own.
	 */
	public static final int VIEW_SERVICE_BAG_LIST = 0x009E;

	public static final int VIEW_SERVICE_BAG = 0x009F;
	public static final int VIEW_SERVICE_BAG_EXECUTE = 0x00A0;
	public static final int VIEW_SERVICE_CONFIRM_DETAIL = 0x00A1;
	public static final int VIEW_SERVICE_CONFIRM_LIST = 0x00A2;

	/**
	 * 0x00A3 is 163; the run continues one by one through 0x00A7 (167).
	 */
	public static final int VIEW_SEARCH_HOSPITAL = 0x00A3;
	public static final int VIEW_HOSPITAL_DEPARTMENT = 0x00A4;
	public static final int VIEW_DOCTOR_LIST = 0x00A5;
	public static final int VIEW_PATIENT_VISIT = 0x00A6;
	public static final int VIEW_INSPECTION_RESULT_DETAIL = 0x00A7;

	/**
	 * 0x00A8 to 0x00AE are 168 to 174.
	 */
	public static final int VIEW_FETAL_CUSTODY_HOME = 0x00A8;
	public static final int VIEW_SELF_HELP_RECORD = 0x00A9;
	public static final int VIEW_FETAL_RECORD = 0x00AA;
	public static final int VIEW_SEND_TO_DOCTOR_FRAGMENT = 0x00AB;
	public static final int VIEW_HEART_DETECT_HISTORY = 0x00AC;
	public static final int VIEW_FETAL_HEART_PLAY = 0x00AD;
	public static final int VIEW_SEND_TO_DOCTOR_VIEW = 0x00AE;

	/**
	 * 0x00AF to 0x00B1 are 175 to 177.
	 */
	public static final int VIEW_EXAMINATION_RECORD = 0x00AF;
	public static final int VIEW_EXAMINATION_DETAIL_PAGE = 0x00B0;
	public static final int VIEW_PERSON_DOCUMENT = 0x00B1;
	
	/**
	 * 0x00B2 is 178 and 0x00B3 is 179.
	 */
	public static final int VIEW_DOCTOR_DETAIL = 0x00B2;
	public static final int VIEW_FAMILY_MEMBER_LIST = 0x00B3;
	
	/**
	 * 0x00B4, 0x00B5 and 0x00B6 are 180, 181 and 182.
	 */
	public static final int VIEW_ORDER_DETAIL = 0x00B4;

	public static final int VIEW_MEDICAL_CARD_LIST = 0x00B5;
	
	public static final int VIEW_RECOMMEND_LIST = 0x00B6;

    /**
     * 0x00B7 to 0x00BA are 183 to 186.
     */
    public static final int VIEW_HOSPITAL_DETAIL = 0x00B7;
    public static final int VIEW_FIND_DOCTOR = 0x00B8;

    public static final int VIEW_DOCTOR_DETAIL_PAGE = 0x00B9;
    public static final int VIEW_DOCTOR_EVALUATION_LIST = 0x00BA;

	/**
	 * 0x00BB to 0x00BD are 187 to 189.
	 */
	public static final int VIEW_RECOMMEND_DOCTOR = 0x00BB;
	public static final int VIEW_MY_APPOINTMENT = 0x00BC;
	public static final int VIEW_EVALUATE_3 = 0x00BD;

	/**
	 * 0x00BE is 190.
	 */
	public static final int VIEW_EXAM_PACKAGE_DETAIL = 0x00BE;

	/**
	 * The uppercase 0X prefix is the same notation, so this is 191. Its view class is the only one
	 * imported from com.talsadex.client.view.
	 */
	public static final int VIEW_COMMUNITY_LIST = 0X00BF;


	/**
	 * 0x00C0 to 0x00C4 are 192 to 196.
	 */
	public static final int VIEW_BIND_DEVICE = 0x00C0;
	public static final int VIEW_BIND_FINISH = 0x00C1;
	public static final int VIEW_CANCEL_BIND = 0x00C2;
	public static final int VIEW_BIND_EMPTY = 0x00C3;
	public static final int VIEW_FAMILY_INFO_2 = 0x00C4;

	/**
	 * 0x00C5 is 197, and the three below run from 0x00C6 to 0x00C8, that is 198 to 200.
	 */
	public static final int VIEW_SETTINGS_HELP = 0x00C5;

	public static final int VIEW_SIGN_RECORD_LIST = 0x00C6;
	public static final int VIEW_CANCEL_SIGN = 0x00C7;
	public static final int VIEW_DOCTOR_RECORD_DETAIL = 0x00C8;



	/**
	 * 0x00C9 is 201.
	 */
	public static final int VIEW_HOME_DOCTOR_AUTHORIZE = 0x00C9;
	/**
	 * The six VIEW_TYPE_ names here hold 202 to 207, so each name's suffix equals its value.
	 */
	public static final int VIEW_TYPE_202 = 0X00CA;
	public static final int VIEW_TYPE_203 = 0X00CB;
	public static final int VIEW_TYPE_204 = 0X00CC;
	public static final int VIEW_TYPE_205 = 0X00CD;
	public static final int VIEW_TYPE_206 = 0X00CE;
	public static final int VIEW_TYPE_207 = 0X00CF;
	/**
	 * 0X00D0 is 208, 0X00D1 is 209, 0X00D2 is 210 and 0X00D3 is 211.
	 */
	public static final int VIEW_NOTIFICATION_DETAIL=0X00D0;
	public static final int VIEW_HELP_MANUAL = 0X00D1;
	public static final int VIEW_CHILD_CHANGE = 0X00D2;
	public static final int VIEW_APPLY_PURCHASE = 0X00D3;
	public static final int VIEW_PURCHASE_DETAIL = 0X00D4;
	public static final int VIEW_PURCHASE_APPLY = 0X00D5;
	/**
	 * Equal to VIEW_PURCHASE_DETAIL, so either name reaches case 212 in createView.
	 */
	public static final int VIEW_HEALTH_CERTIFICATE_DETAIL = 0X00D4;
	/**
	 * Equal to VIEW_PURCHASE_APPLY, so either name reaches case 213.
	 */
	public static final int VIEW_CHOOSER = 0X00D5;


	/**
	 * 999, 998 and 997 have no case in createView, so each yields null.
	 */
	public static final int VIEW_TYPE_999 = 999;
	public static final int VIEW_TYPE_998 = 998;
	public static final int VIEW_TYPE_997 = 997;

	// Builds the view for the given view id; unknown ids yield null.
	public BaseView createView(int viewId, Context context, EventCallback eventCallback) {
		// Left unassigned here; every branch, default included, sets it, which Java's
		// definite-assignment rule needs before the return.
		BaseView view;
		// Labels are bare literals rather than the constants above, so the compiler does not tie a
		// case to any name; ids without a label fall to default.
		switch (viewId) {
		// Each branch builds a new instance; its constructor goes through BaseView's, which
		// inflates the layout, runs initJkxData and starts location lookup, so even a discarded
		// view has done that work.
		case 2:
			view = new LoginView(context, eventCallback);
			break;
		case 3:
			view = new RegisterView(context, eventCallback);
			break;
		case 4:
			view = new FindPasswordPage(context, eventCallback);
			break;
		case 5:
			view = new JkxMedicalCareView(context, eventCallback);
			break;
		case 6:
			view = new MySpacePage(context, eventCallback);
			break;
		case 7:
			view = new HealthPage(context, eventCallback);
			break;
		case 9:
			view = new JkxNewView(context, eventCallback);
			break;
		case 10:
			view = new TermsPage(context, eventCallback);
			break;
		// Fall-through: 11 and 12 carry no statements, so all three ids reach the AllOrderView
		// below.
		case 11:
		case 12:
		case 80:
			view = new AllOrderView(context, eventCallback);
			break;
		case 13:
			view = new FriendsInfoPage(context, eventCallback);
			break;
		case 14:
			view = new SelectHospitalView2(context, eventCallback);
			break;
		case 17:
			view = new OrderDetailsView(context, eventCallback);
			break;
		case 19:
			view = new JkxAddFriendView(context, eventCallback);
			break;
		case 22:
			view = new AppointmentRegisterPage(context, eventCallback);
			break;
		case 23:
			view = new WebPage(context, eventCallback);
			break;
		// 24 falls through to the construction under 25.
		case 24:
		case 25:
			view = new DepartmentSelectView(context, eventCallback);
			break;
		case 26:
			view = new ScheduleSelectView(context, eventCallback);
			break;
		case 27:
			// The static mode is written before the constructor runs, so the new instance already
			// sees 0 during construction; the field keeps this value until something writes it
			// again.
			ConfirmOrderView.selectTimeMode = 0;
			view = new ConfirmOrderView(context, eventCallback);
			break;
		case 28:
			view = new OrderCreateView(context, eventCallback);
			break;
		case 29:
			view = new FeedbackView(context, eventCallback);
			break;
		case 30:
			view = new DoctorListView2(context, eventCallback);
			break;
		case 31:
			view = new DoctorDetailsView(context, eventCallback);
			break;
		case 32:
			view = new DoctorScreenView(context, eventCallback);
			break;
		case 33:
			view = new ModifyPasswordView(context, eventCallback);
			break;
		case 34:
			view = new ChangePersonInfoView(context, eventCallback);
			break;
		case 36:
			view = new VersionInfoPage(context, eventCallback);
			break;
		case 38:
			view = new HealthIndexPage(context, eventCallback);
			break;
		case 41:
			view = new HealthIndexHistoryView(context, eventCallback);
			break;
		case 42:
			view = new WelcomePage(context, eventCallback);
			break;
		case 43:
			view = new GuidePage(context, eventCallback);
			break;
		case 44:
			view = new SystemMessagePage(context, eventCallback);
			break;
		case 45:
			view = new RebindPhonePage(context, eventCallback);
			break;
		case 46:
			view = new EvaluateView2(context, eventCallback);
			break;
		case 60:
			view = new DoctorEvaluateView(context, eventCallback);
			break;
		case 61:
			view = new EvaluationQueryPage(context, eventCallback);
			break;
		case 62:
			view = new MyEvaluationView(context, eventCallback);
			break;
		case 63:
			view = new QrShareView(context, eventCallback);
			break;
		case 66:
			// Same as case 27 but writes 1 first; since the field is static, it keeps 1 after this
			// call until something writes it again.
			ConfirmOrderView.selectTimeMode = 1;
			view = new ConfirmOrderView(context, eventCallback);
			break;
		case 67:
			view = new CollectHospitalView(context, eventCallback);
			break;
		case 68:
			view = new HealthBrowserView(context, eventCallback);
			break;
		case 69:
			view = new HealthFileInputView(context, eventCallback);
			break;
		case 70:
			view = new AlbumView(context, eventCallback);
			break;
		case 71:
			view = new GalleryView(context, eventCallback);
			break;
		case 72:
			view = new MedicalReimburseView(context, eventCallback);
			break;
		case 73:
			view = new AllPhotosView(context, eventCallback);
			break;
		case 74:
			view = new SelectHospitalView(context, eventCallback);
			break;
		case 77:
			view = new PharmacyNearbyView(context, eventCallback);
			break;
		case 78:
			view = new ThirdPartyServicePage(context, eventCallback);
			break;
		case 79:
			view = new NotReceiveCodeView(context, eventCallback);
			break;
		case 81:
			view = new FamilyDoctorView(context, eventCallback);
			break;
		case 83:
			view = new SignDoctorPage(context, eventCallback);
			break;
		case 84:
			view = new DoctorDetailView2(context, eventCallback);
			break;
		case 85:
			view = new MyQrCodeView(context, eventCallback);
			break;
		case 86:
			view = new EvaluateView(context, eventCallback);
			break;
		case 87:
			view = new HospitalSignPage(context, eventCallback);
			break;
		case 88:
			view = new SignDoctorView(context, eventCallback);
			break;
		case 89:
			view = new CancelDoctorView(context, eventCallback);
			break;
		case 90:
			view = new AddFamilyView(context, eventCallback);
			break;
		case 91:
			view = new ModifyFriendView(context, eventCallback);
			break;
		case 92:
			view = new EvaluationListPage(context, eventCallback);
			break;
		case 93:
			view = new MySignDoctorPage(context, eventCallback);
			break;
		case 94:
			view = new EvaluationListView(context, eventCallback);
			break;
		case 95:
			view = new HealthRecordsPage(context, eventCallback);
			break;
		case 96:
			view = new BloodPressureRecordsView(context, eventCallback);
			break;
		case 97:
			view = new BloodPressureAddView(context, eventCallback);
			break;
		case 98:
			view = new BloodPressureResultView(context, eventCallback);
			break;
		case 100:
			view = new EvaluatePage(context, eventCallback);
			break;
		case 101:
			view = new ChooseDoctorView(context, eventCallback);
			break;
		case 102:
			view = new JkxRuralCMSView(context, eventCallback);
			break;
		case 103:
			view = new SettlementRecordView(context, eventCallback);
			break;
		case 106:
			view = new CitySelectView(context, eventCallback);
			break;
		case 107:
			view = new FarmersInQueryView(context, eventCallback);
			break;
		case 108:
			view = new BloodSugarAddView(context, eventCallback);
			break;
		case 109:
			view = new ChangeUserView(context, eventCallback);
			break;
		case 110:
			view = new MajorIllnessQueryPage(context, eventCallback);
			break;
		case 111:
			view = new InpatientRecordView(context, eventCallback);
			break;
		case 112:
			view = new PreSettlementPage(context, eventCallback);
			break;
		case 115:
			view = new BloodSugarResultPage(context, eventCallback);
			break;
		case 116:
			view = new ReferApplyPage(context, eventCallback);
			break;
		case 117:
			view = new FamilyMemberFragment(context, eventCallback);
			break;
		case 118:
			view = new CategoryListView(context, eventCallback);
			break;
		case 120:
			view = new MessagePjView(context, eventCallback);
			break;
		case 122:
			view = new FamilyDoctorGuidePage(context, eventCallback);
			break;
		case 123:
			view = new HealthDetailsView(context, eventCallback);
			break;
		case 124:
			view = new HealthKindResultView(context, eventCallback);
			break;
		case 125:
			view = new HealthKindStartView(context, eventCallback);
			break;
		case 126:
			view = new HealthKindQuestionView(context, eventCallback);
			break;
		case 127:
			view = new BloodSugarRecordView(context, eventCallback);
			break;
		case 129:
			view = new FamilyInfoPage(context, eventCallback);
			break;
		case 130:
			view = new HealthBrowserPage(context, eventCallback);
			break;
		case 131:
			view = new HealthFileView(context, eventCallback);
			break;
		case 132:
			view = new DepartmentListView(context, eventCallback);
			break;
		case 133:
			view = new BloodSugarStatisticView(context, eventCallback);
			break;
		case 134:
			view = new BloodPressureStatisticView(context, eventCallback);
			break;
		case 135:
			view = new HealthCardBindPage(context, eventCallback);
			break;
		case 136:
			view = new CheapBusinessPage(context, eventCallback);
			break;
		case 137:
			view = new NearbyBusinessView2(context, eventCallback);
			break;
		case 138:
			view = new NearbyBusinessView(context, eventCallback);
			break;
		case 139:
			view = new BusinessDetailView(context, eventCallback);
			break;
		case 141:
			view = new DesignatedHospitalView(context, eventCallback);
			break;
		case 142:
			view = new DoctorTeamListView(context, eventCallback);
			break;
		// Reached by both names holding 0x008f.
		case 143:
			view = new HealthBrowserView2(context, eventCallback);
			break;
		case 144:
			view = new VaccinationDetailPage(context, eventCallback);
			break;
		case 145:
			// BabyBindView's form fields are ready when this returns, since its initJkxData runs
			// inside the BaseView constructor, so fillBabyInfo can be called right away.
			view = new BabyBindView(context, eventCallback);
			break;
		case 146:
			view = new VaccinationListPage(context, eventCallback);
			break;
		case 147:
			view = new BraceletSearchView(context, eventCallback);
			break;
		case 148:
			view = new BraceletSearchingView(context, eventCallback);
			break;
		case 149:
			// Assigned to a BaseView variable, so SearchBraceletSuccessPresenter must extend
			// BaseView like the other classes here.
			view = new SearchBraceletSuccessPresenter(context, eventCallback);
			break;
		case 150:
			view = new BraceletFailView(context, eventCallback);
			break;
		case 151:
			view = new BraceletDeviceView(context, eventCallback);
			break;
		case 152:
			view = new BraceletConnectFailView(context, eventCallback);
			break;
		case 153:
			view = new SportDataView(context, eventCallback);
			break;
		case 154:
			view = new SleepDataView(context, eventCallback);
			break;
		case 155:
			view = new BraceletPage(context, eventCallback);
			break;
		case 156:
			view = new PersonalInfoView(context, eventCallback);
			break;
		case 157:
			view = new MessageDetailView(context, eventCallback);
			break;
		case 158:
			view = new ServiceBagListView(context, eventCallback);
			break;
		case 159:
			view = new ServiceBagView(context, eventCallback);
			break;
		case 160:
			view = new ServiceBagExecuteView(context, eventCallback);
			break;
		case 161:
			view = new ServiceConfirmDetailView(context, eventCallback);
			break;
		case 162:
			view = new ServiceConfirmListView(context, eventCallback);
			break;
		case 163:
			view = new SearchHospitalView(context, eventCallback);
			break;
		case 164:
			view = new HospitalDepartmentView(context, eventCallback);
			break;
		case 165:
			view = new DoctorListView(context, eventCallback);
			break;
		case 166:
			view = new PatientVisitView(context, eventCallback);
			break;
		case 167:
			view = new ExaminationDetailView(context, eventCallback);
			break;
		case 168:
			view = new FetalCustodyHomePage(context, eventCallback);
			break;
		case 169:
			view = new SelfHelpRecordFragment(context, eventCallback);
			break;
		case 170:
			view = new FetalRecordPage(context, eventCallback);
			break;
		case 171:
			view = new SendToDoctorFragment(context, eventCallback);
			break;
		case 172:
			view = new HeartDetectHistoryPage(context, eventCallback);
			break;
		case 173:
			view = new FetalHeartPlayPage(context, eventCallback);
			break;
		case 174:
			view = new SendToDoctorView(context, eventCallback);
			break;
		case 175:
			view = new ExaminationRecordPage(context, eventCallback);
			break;
		case 176:
			view = new ExaminationDetailPage(context, eventCallback);
			break;
		case 177:
			view = new PersonDocumentView(context, eventCallback);
			break;
		case 178:
			view = new DoctorDetailView(context, eventCallback);
			break;
		case 179:
			view = new FamilyMemberListPage(context, eventCallback);
			break;
		case 180:
			view = new OrderDetailView(context, eventCallback);
			break;
		case 181:
			view = new MedicalCardListView(context, eventCallback);
			break;
		case 182:
			view = new RecommendListPage(context, eventCallback);
			break;
		case 183:
			view = new HospitalDetailView(context, eventCallback);
			break;
		case 184:
			view = new FindDoctorPage(context, eventCallback);
			break;
		case 185:
			view = new DoctorDetailPage(context, eventCallback);
			break;
		case 186:
			view = new DoctorEvaluationListView(context, eventCallback);
			break;
		case 187:
			view = new RecommendDoctorPage(context, eventCallback);
			break;
		case 188:
			view = new MyAppointmentView(context, eventCallback);
			break;
		case 189:
			view = new EvaluateView3(context, eventCallback);
			break;
		case 190:
			view = new MainFindView(context, eventCallback);
			break;
		// Reached by VIEW_COMMUNITY_LIST (0X00BF).
		case 191:
			view = new JkxCommunityListView(context, eventCallback);
			break;
		case 192:
			view = new WiseBindListPage(context, eventCallback);
			break;
		case 193:
			view = new BindDeviceView(context, eventCallback);
			break;
		case 194:
			view = new BindFinishView(context, eventCallback);
			break;
		case 195:
			view = new CancelBindPage(context, eventCallback);
			break;
		case 196:
			view = new WiseBindEmptyPage(context, eventCallback);
			break;
		case 197:
			view = new FamilyInfoPage2(context, eventCallback);
			break;
		case 198:
			view = new SettingsHelpPage(context, eventCallback);
			break;
		case 199:
			view = new SignRecordListView(context, eventCallback);
			break;
		case 200:
			view = new CancelSignView(context, eventCallback);
			break;
		case 201:
			view = new DoctorRecordDetailView(context, eventCallback);
			break;
		// 202 is the value of VIEW_TYPE_202 (0X00CA).
		case 202:
			view = new HomeDoctorAuthorizeView(context, eventCallback);
			break;
		case 203:
			view = new NotificationDetailView(context, eventCallback);
			break;
		case 204:
			view = new HelpManualView(context, eventCallback);
			break;
		case 205:
			view = new ChildChangeView(context, eventCallback);
			break;
		case 206:
			view = new ApplyPurchasePage(context, eventCallback);
			break;
		case 207:
			view = new PurchaseDetailView(context, eventCallback);
			break;
		case 208:
			view = new PurchaseApplyView(context, eventCallback);
			break;
		// 209 to 211 are the values of 0X00D1 to 0X00D3 above.
		case 209:
			view = new PurchasePharmacyView(context, eventCallback);
			break;
		case 210:
			view = new PrescriptionDetailView(context, eventCallback);
			break;
		case 211:
			view = new HealthCertificateListPage(context, eventCallback);
			break;
		case 212:
			view = new HealthCertificateDetailPage(context, eventCallback);
			break;
		case 213:
			view = new ChooserPage(context, eventCallback);
			break;
		// Reached by the three decimal constants declared between 112 and 115.
		case 214:
			view = new JkxMedicalCareConsultationView(context, eventCallback);
			break;
		case 215:
			view = new JkxMedicalCareCustomizationView(context, eventCallback);
			break;
		case 216:
			view = new JkxFamilyDoctorHomeView(context, eventCallback);
			break;
		// No constant in this class holds 217 or 218, so callers must pass these numbers directly.
		case 217:
			view = new EvaluationView(context, eventCallback);
			break;
		case 218:
			view = new InsuranceView(context, eventCallback);
			break;
		// Every id not listed above, including -1, 8, 47 to 58 and 997 to 999, ends here, so
		// callers must check for null before using the result.
		default:
			view = null;
			break;
		}
		// Null only when default ran; every case stores a freshly constructed object.
		return view;
	}

	// 各 Fragment 用不同的名字取视图，都和 createView 相同。
	public BaseView createFrame(int viewId, Context context, EventCallback eventCallback) {
		return createView(viewId, context, eventCallback);
	}

	/**
	 * The class has no instance fields, so every entry point returns a new instance for a listed
	 * id and null for the rest, whichever name is called.
	 */
	public BaseView createPage(int viewId, Context context, EventCallback eventCallback) {
		return createView(viewId, context, eventCallback);
	}

	public BaseView createUi(int viewId, Context context, EventCallback eventCallback) {
		return createView(viewId, context, eventCallback);
	}

	public BaseView create(int viewId, Context context, EventCallback eventCallback) {
		return createView(viewId, context, eventCallback);
	}

}
