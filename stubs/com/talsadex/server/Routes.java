/*
 * Stand-in for the app's backend (part of the replacement server, see ReplacementServer):
 * the route table. One line per request code: "code OP entity options…" (notes/protocol.md §3/§4).
 *
 * OP: LIST GET ADD UPDATE DELETE COUNT (generic on the entity), UPLOAD (ADD with files),
 *     LOGIN REGISTER SMS BPSTATS BSSTATS EVALSTATS VACC ACTION NONE (handled by the server),
 *     EXISTS ({"STATUS":"1"} when the filters find a record, else "0").
 * Flags: own (records of the session user, needs a session), s (needs a session), self (the user's
 *     own account record), pg=old (PAGENO/PAGESIZE), pg=all (no paging), sms=KEY (SECURITY_CODE must
 *     be the code last sent to that mobile).
 * Options (comma lists): f= filters (see Store.matches), id= key filters of the target record (the
 *     record key of the first is the new id on ADD), all= value meaning "no filter", where=K=V fixed
 *     filters, sort=[-]KEY, set=REQ=REC renames of request keys stored, fix=K=V fixed values,
 *     def=K=V (stored when the request has no K), now=K date-time stamps, seq=K new numbers, user=OUT=IN copies from the account, look=OUT:entity:
 *     LOCAL:FOREIGN:FIELD copies from another entity, uniq=K (no duplicate), log=entity (history row),
 *     join=entity:LOCAL=FOREIGN (read time), as=OUT=IN aliases in replies, fav=entity:KEY:RECKEY
 *     (IS_COLLECTION), dist=K[:m] (distance in km [m] from the request's LONGITUDE/LATITUDE), arr=K (empty array
 *     when absent), top=K=V / echo=K (top-level reply keys), total=K (match count), list=K (reply key of a LIST page, default PAGE), miss=K=V (reply
 *     when nothing is found instead of an error), r=ok|none|rec|KEY (reply of writes), bags=TEAM_ID
 *     (each member's BAG: the team's service bags, plus SIGN_STATUS of the user's signing with it),
 *     tab=REQ:V=KEY=W (when the request's REQ is V, only records whose KEY is W; any other REQ value,
 *     e.g. A = all, filters nothing), via=REQ:V=CODE (when the request's REQ is V, answer as route
 *     CODE), signed (SIGNED_STATUS: the STATUS of the session user's latest signing with the record's
 *     TEAM_ID, "0" when none), guard (a child member's guardian G_NAME/G_MOBILE/G_SFCODE), one=K (only
 *     the first record of each value of K, e.g. one row per doctor).
 */
package com.talsadex.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Routes {

	static final String HOS_LOC = "as=HOS_LONGITUDE=LONGITUDE,HOS_LATITUDE=LATITUDE";
	static final String HOS_AS = "as=ID=HOS_ID,NAME=HOS_NAME,PIC=HOS_PIC,IMAGE=HOS_PIC,LEVEL=HOS_LEVEL,TYPE=HOS_TYPE,"
			+ "ADDRESS=HOS_ADDRESS,TEL=HOS_TEL,SCORE=HOS_SCORE,SUMMARY=HOS_SUMMARY,INTRODUCE=HOS_DESC,"
			+ "SHOP_PROFESSIONAL_FILED=HOS_PROFESSIONAL_FILED,HOS_LONGITUDE=LONGITUDE,HOS_LATITUDE=LATITUDE";
	static final String FAV_AS = "as=SHOP_ID=HOS_ID,TARGET_NAME=HOS_NAME,SHOP_PROVINCE=HOS_PROVINCE,SHOP_SCORE=HOS_SCORE,"
			+ "SHOP_DESC=HOS_DESC,SHOP_PIC=HOS_PIC,SHOP_LONGITUDE=LONGITUDE,SHOP_LATITUDE=LATITUDE,"
			+ "SHOP_PROFESSIONAL_FILED=HOS_PROFESSIONAL_FILED,SHOP_LEVEL=HOS_LEVEL";
	static final String MEMBER_AS = "as=NAME=MEMBER_NAME,GENDER=SEX,IS_ADULT=MEMBER_TYPE";
	static final String MEMBER_SET = "set=ID=SALUATION_ID,NAME=MEMBER_NAME look=SALUATION_NAME:relations:SALUATION_ID:ID:NAME";
	static final String MEMBER_LOOK = "look=NAME:members:MEMBER_ID:ID:MEMBER_NAME,AGE:members:MEMBER_ID:ID:AGE,"
			+ "SEX:members:MEMBER_ID:ID:SEX,SFCODE:members:MEMBER_ID:ID:SFCODE,MOBILE:members:MEMBER_ID:ID:MOBILE";
	static final String REG_JOIN = "join=numbersources:NS_ID=NS_ID as=PRODUCT_NAME=NS_NAME,PRODUCT_PRICE=NS_PRICE,"
			+ "PRODUCT_ID=NS_ID,PCATE_NAME=DEPT_NAME,GUARDIAN_NAME=G_NAME,GUARDIAN_MOBILE=G_MOBILE,GUARDIAN_SFCODE=G_SFCODE,"
			+ "VISIT_TIME=NS_TIME,RECEIVE_TIME=NS_TIME,TIME_POINT=NS_PERIOD,PRODUCT_ISEXPERT=NS_TITLE";
	/** 医生评价页签（EvaluationQueryPage / MyEvaluationPage 的 TYPE）：G 好评、M 中评、B 差评、D 诊后评价 */
	static final String EVAL_TABS = "tab=TYPE:G=RATE=1,TYPE:M=RATE=2,TYPE:B=RATE=3,TYPE:D=ISDIAGNOSIS=1";
	static final String CARD_AS = "as=C_CODE=CODE,C_STATUS=STATUS,C_STATUS_NAME=STATUS_NAME,C_MAKEDATE=MAKEDATE,C_EXPDATE=EXPDATE";

	static final String[] TABLE = {
		// account / sms
		"100 ACTION -",
		"104 LOGIN users",
		"105 REGISTER users",
		"106 SMS users",
		"107 UPDATE users id=MOBILE sms=MOBILE set=NEW_PASSWORD=PASSWORD r=none",
		"115 UPDATE users self set=RESIDENT_SFCODE=SFCODE,RESIDENT_NAME=NAME,RESIDENT_GENDER=GENDER,RESIDENT_ROFS=ROFS,"
			+ "RESIDENT_MARITAL_STATUS=MARITAL_STATUS,RESIDENT_PROFESSION=PROFESSION,RESIDENT_EMAIL=EMAIL,RESIDENT_PHOTO=PHOTO,"
			+ "RESIDENT_PROVINCE=PROVINCE,RESIDENT_MUNICIPALITY=MUNICIPALITY,RESIDENT_CARD_NUM=CARD_NUM,RESIDENT_AGE=AGE r=none",
		"116 GET users self",
		"128 UPDATE users self set=NEW_PASSWORD=PASSWORD r=none",
		"129 UPDATE users self r=none",
		"133 ACTION users s sms=MOBILE r=none",
		"134 UPDATE users self sms=MOBILE uniq=MOBILE r=none",
		"216 UPDATE users self r=none",
		"259 UPDATE users self fix=IS_REGISTERIM=1 r=none",
		"277 GET users self as=ADDRESS=RESIDENT_ADDRESS,CODING=SFCODE",
		"278 GET appmeta where=KEY=second",
		// friends / family
		"109 LIST friends own",
		"110 DELETE friends own id=FRIEND_ID r=none",
		"126 ADD friends own id=FRIEND_ID r=FRIEND_ID",
		"127 UPDATE friends own id=FRIEND_ID r=none",
		"176 ADD members own id=MEMBER_ID=ID " + MEMBER_SET + " r=ID",
		"178 UPDATE members own id=MEMBER_ID=ID " + MEMBER_SET,
		"195 LIST members own " + MEMBER_AS,
		"204 UPDATE members own id=MEMBER_ID=ID " + MEMBER_SET,
		"239 LIST members own guard " + MEMBER_AS,
		"251 LIST members own " + MEMBER_AS + " fix=MOBILE_STATUS=1",
		"258 UPDATE members own id=MEMBER_ID=ID set=NAME=MEMBER_NAME",
		"261 DELETE members own id=MEMBER_ID=ID",
		"179 LIST relations pg=all",
		"177 LIST members own " + MEMBER_AS + " bags=TEAM_ID echo=TEAM_ID",
		// orders
		"108 LIST orders own f=ORDER_TYPE all=0 sort=-ORDER_CTIME",
		"113 UPDATE orders own id=ORDER_ID fix=ORDER_STATUS=0 r=none",
		// 挂号（PRODUCT_TYPE 0）待就诊（ORDER_TYPE 1）；IN_STIME/IN_ETIME 由号源的时段 PRODUCT_PERIOD2 得出（derive）
		"121 ADD orders own id=ORDER_ID seq=ORDER_NUM,PI_NUM fix=ORDER_STATUS=1,ORDER_FLOW=3,ORDER_TYPE=1,PRODUCT_TYPE=0 now=ORDER_CTIME "
			+ "look=HOS_NAME:hospitals:HOS_ID:HOS_ID:HOS_NAME,SHOP_LONGITUDE:hospitals:HOS_ID:HOS_ID:LONGITUDE,"
			+ "SHOP_LATITUDE:hospitals:HOS_ID:HOS_ID:LATITUDE,PRODUCT_PERIOD2:products:PRODUCT_ID:PRODUCT_ID:PRODUCT_PERIOD2,"
			+ "DOCTOR_ID:products:PRODUCT_ID:PRODUCT_ID:DOCTOR_ID,DOCTOR_NAME:doctors:DOCTOR_ID:DOCTOR_ID:DOCTOR_NAME r=rec",
		"232 ADD regorders own id=ORDER_ID seq=ORDER_NUM,PI_NUM fix=ORDER_STATUS=1,ORDER_FLOW=3 now=ORDER_CTIME " + REG_JOIN + " r=rec",
		"240 GET regorders own f=ORDER_ID " + REG_JOIN,
		"241 UPDATE regorders own id=ORDER_ID fix=ORDER_STATUS=0 r=none",
		"247 LIST regorders own sort=-ORDER_CTIME " + REG_JOIN,
		"242 LIST medicalcards s f=RECEIVE_SFCODE=PATIENT_SFCODE,HOS_ID,RECEIVE_NAME=PATIENT_NAME",
		// referral, schedules, number sources
		"197 UPLOAD referrals own now=CTIME r=ok",
		"206 LIST dates f=SHOP_ID,PCATE_ID pg=all",
		"120 LIST products f=HOS_ID,PCATE_ID,PRODUCT_ID,DATE=S_DATE,^AREA_ID sort=PRODUCT_TIME",
		"124 LIST products f=HOS_ID,HOS_NAME,PCATE_NAME,PRODUCT_NAME sort=PRODUCT_TIME",
		"157 LIST products f=HOS_ID,PCATE_ID,PRODUCT_ID,DATE=S_DATE sort=PRODUCT_PERIOD top=PERIOD_STATUS=1",
		"228 LIST numbersources f=HOS_ID,DEPT_ID,DOCTOR_TITLE,DATES=NS_TIME one=DOCTOR_ID",
		"229 GET numbersources f=NS_ID,HOS_ID,DEPT_ID",
		"230 EXISTS numbersources f=HOS_ID,DEPT_ID",
		"231 LIST numbersources f=deptName=DEPT_NAME,shopId=HOS_ID,!doctorId=DOCTOR_ID one=DOCTOR_ID",
		// doctors, hospitals, departments
		"122 LIST doctors f=HOS_NAME,PCATE_NAME,~KEYWORD=DOCTOR_NAME|DOCTOR_DOMAIN|HOS_NAME,^AREA_ID",
		"244 LIST doctors f=~SEARCH=DOCTOR_NAME|DOCTOR_DOMAIN|HOS_NAME,^A_ID=AREA_ID "
			+ "as=DOCTOR_IMG=DOCTOR_PHOTO,DEPT_ID=PCATE_ID,DEPT_NAME=PCATE_NAME",
		"245 GET doctors f=DOCTOR_ID,HOS_ID as=DEPT_ID=PCATE_ID",
		"111 LIST hospitals f=^AREA_ID,HOS_LEVEL,~HOS_NAME,HOS_PROVINCE,HOS_TYPE dist=HOS_DISTANCE:m fav=hospitalfav:TARGET_ID:HOS_ID " + HOS_LOC,
		"118 GET hospitals f=HOS_ID fav=hospitalfav:TARGET_ID:HOS_ID as=PAGE=MENU",
		"162 LIST hospitals f=^AREA_ID,HOS_LEVEL,~HOS_NAME,HOS_PROVINCE,HOS_TYPE,~KEYWORD=HOS_NAME|HOS_DESC "
			+ "dist=HOS_DISTANCE:m fav=hospitalfav:TARGET_ID:HOS_ID " + HOS_LOC,
		"212 LIST hospitals f=^AREA_ID,HOS_TYPE,~HOS_NAME,~SUPPORT_MODULE=MODULES dist=DISTANCE:m " + HOS_AS,
		"223 LIST hospitals f=^ID=AREA_ID,HOS_TYPE,~HOS_NAME " + HOS_AS,
		"243 GET hospitals f=ID=HOS_ID dist=SHOP_DISTANCE " + HOS_AS,
		"158 DELETE hospitalfav own id=TARGET_ID r=none",
		"159 LIST hospitalfav own join=hospitals:TARGET_ID=HOS_ID dist=SHOP_DISTANCE:m " + FAV_AS,
		"160 ADD hospitalfav own id=C_ID uniq=TARGET_ID r=none",
		"225 COUNT follows own f=CILLECT_ID,TYPE",
		"226 ADD follows own id=F_ID uniq=CILLECT_ID,TYPE r=none",
		"227 DELETE follows own id=CILLECT_ID,TYPE r=none",
		"119 LIST departments f=HOS_ID,PCATE_PID",
		"196 LIST departments f=HOS_ID,PCATE_PID",
		"224 LIST deptree f=ID=HOS_ID pg=all",
		"123 LIST sections pg=all",
		// family doctors and signing
		"168 LIST signdoctors f=TEAM_ID,~DOCTOR_NAME signed",
		"169 LIST signdoctors f=~DOCTOR_NAME",
		"173 GET signdoctors f=DOCTOR_ID signed",
		"182 LIST signrecords own where=STATUS=1 join=signdoctors:DOCTOR_ID=DOCTOR_ID as=SIGNED_STATUS=STATUS",
		"213 LIST teams f=BASEAGENCY_ID,~KEYWORD=TEAM_NAME|DOCTOR_NAME",
		"170 LIST agencies f=^AC_ID,~BASEAGENCY_NAME dist=DISTANCE", // TYPE 是地区级别（HospitalRequest.setAreaLevel）
		"174 ADD signrecords own id=SIGNED_ID fix=STATUS=2,IS_ONESELF=1 now=CTIME log=signhistory "
			+ "look=DOCTOR_ID:teams:TEAM_ID:TEAM_ID:DOCTOR_ID,DOCTOR_NAME:signdoctors:DOCTOR_ID:DOCTOR_ID:DOCTOR_NAME,DOCTOR_IMG:signdoctors:DOCTOR_ID:DOCTOR_ID:DOCTOR_IMG,"
			+ "DOCTOR_TITLE:signdoctors:DOCTOR_ID:DOCTOR_ID:DOCTOR_JOBTITLE,TEAM_NAME:teams:TEAM_ID:TEAM_ID:TEAM_NAME,"
			+ "BASEAGENCY_NAME:signdoctors:DOCTOR_ID:DOCTOR_ID:BASEAGENCY_NAME r=ok",
		"175 GET signrecords own sort=-CTIME miss=STATUS=0",
		"181 UPDATE signrecords own id=TEAM_ID set=CANCEL_REASON=REASON,ID=REASON_ID fix=STATUS=3 log=signhistory",
		"254 LIST signrecords own sort=-CTIME",
		"255 UPDATE signrecords own id=SIGNED_ID set=TERMINATION_ID=REASON_ID fix=STATUS=0 log=signhistory",
		"256 UPDATE signrecords own id=SIGNED_ID fix=STATUS=3 log=signhistory",
		"257 LIST signhistory own f=SIGNED_ID sort=-CTIME",
		"180 LIST cancelreasons pg=all",
		"172 LIST signrating f=DOCTOR_ID sort=-TIME",
		"171 ADD signrating own id=ID user=RESIDENT_NAME=NAME now=TIME fix=TYPE=1 r=ok",
		"188 ADD signrating own id=E_ID user=RESIDENT_NAME=NAME now=TIME r=ok",
		"263 LIST servicebags f=TEAM_ID pg=all",
		"219 GET bagexec own f=ID,MEMBER_ID",
		"220 ADD memberbags own id=MB_ID uniq=MEMBER_ID,BAG_ID r=ok",
		"221 LIST serviceconfirm own where=STATUS=1",
		"222 UPDATE serviceconfirm own id=ID=SC_ID r=ok",
		// evaluations
		// 就诊评价（SOURCE O）不带 DOCTOR_ID：医生取自订单（121 的订单或 232 的挂号单的号源）
		"150 ADD doctorrating own id=DC_ID user=RESIDENT_MOBILE=MOBILE now=COMMENT_DATE "
			+ "look=DOCTOR_ID:orders:ORDER_ID:ORDER_ID:DOCTOR_ID,NS_ID:regorders:ORDER_ID:ORDER_ID:NS_ID,"
			+ "DOCTOR_ID:numbersources:NS_ID:NS_ID:DOCTOR_ID,PRODUCT_NAME:doctors:DOCTOR_ID:DOCTOR_ID:DOCTOR_NAME r=none",
		"151 GET doctorrating f=DOCTOR_ID sort=-COMMENT_DATE total=TOTAL_ITME miss=TOTAL_ITME=0",
		"152 EVALSTATS doctorrating f=DOCTOR_ID",
		"153 LIST doctorrating f=DOCTOR_ID pg=old sort=-COMMENT_DATE " + EVAL_TABS,
		"154 EVALSTATS doctorrating own",
		"155 LIST doctorrating own pg=old sort=-COMMENT_DATE join=doctors:DOCTOR_ID=DOCTOR_ID "
			+ "as=CATE_NAME=PCATE_NAME,COMMENT_TIME=COMMENT_DATE " + EVAL_TABS,
		"156 DELETE doctorrating own id=DC_ID r=none",
		"246 LIST doctorrating f=DOCTOR_ID pg=old sort=-COMMENT_DATE as=COMMENT_TIME=COMMENT_DATE list=MVALUATION " + EVAL_TABS,
		"194 ADD msgrating own id=EVALUATE_ID now=CTIME r=EVALUATE_ID",
		"135 ADD shoprating own id=SR_ID now=CTIME r=none",
		"125 ADD feedback own id=FB_ID now=CTIME r=none",
		// health data
		"112 LIST indices own f=IND_EXP sort=-IND_CTIME",
		"130 LIST indices own f=IND_CODE sort=-IND_CTIME",
		// TYPE 3（电子病历页签）为 emr 表，按 131 答复
		"161 LIST healthrecords own f=SFCODE,MEMBER_ID,~KEYWORD=SERVICE_NAME|SFCODE sort=-INVESTIGATE_DATE via=TYPE:3=131",
		"193 GET healthdetails s f=SERVICE_ID,SERVICE_TYPE",
		"101 UPLOAD healthrecords own id=SERVICE_ID now=CTIME set=WCH_NAME=SERVICE_NAME,WCH_TIME=INVESTIGATE_DATE,HOS_NAME=OH,DEPT_NAME=DT "
			+ "fix=SOURCE=1,SERVICE_TYPE=1 user=SFCODE=SFCODE,NAME=NAME r=ok",
		"131 LIST emr own sort=-C_CTIME as=SERVICE_NAME=C_NAME,INVESTIGATE_DATE=C_CTIME,OH=C_SOURCE,URL=C_URL fix=SOURCE=1",
		"233 LIST selfhelp own f=MEMBER_ID sort=-TIME",
		// 全民体检（新疆 65 地区）：列表、报告（EXAMINATIONID）、单项
		"136 LIST qmexams own f=MEMBER_ID,SFCODE sort=-DATETIME arr=ADVICES",
		"137 GET qmexams own f=EXAMINATIONID",
		"138 LIST qmexams own me f=MEMBER_ID sort=-DATETIME",
		"183 LIST bp own me f=MEMBER_ID sort=-TIME arr=ADVICES",
		"184 ADD bp own me id=ID set=DATE=TIME fix=SEND_STATUS=0 " + MEMBER_LOOK + " r=ok",
		"185 DELETE bp own id=ID",
		"207 BPSTATS bp own me",
		"201 LIST bs own me f=MEMBER_ID sort=-TIME arr=ADVICES",
		"202 DELETE bs own id=ID",
		"203 ADD bs own me id=ID set=DATE=TIME,TYPE=TEST_TYPE fix=SEND_STATUS=0 " + MEMBER_LOOK + " r=ok",
		"205 BSSTATS bs own me",
		"198 GET healthkind own me f=MEMBER_ID sort=-TIME arr=ADVICES miss=STATUS=0",
		"200 ADD healthkind own me id=ID now=TIME,UPTIME fix=STATUS=1,SEND_STATUS=0 " + MEMBER_LOOK + " r=ok",
		"235 UPLOAD fetal own id=ID fix=SEND_STATUS=0 r=ok",
		"236 LIST fetal own f=MEMBER_ID sort=-MONITORING_TIME arr=ADVICES",
		"187 ADD senddoctor own id=SD_ID now=CTIME r=ok",
		"234 ADD senddoctor own id=SD_ID now=CTIME r=ok",
		"218 GET devices own f=ID",
		"249 LIST devices own f=~NAME,TYPE sort=-TIME",
		"250 GET devices own f=DEVICE_ID,TYPE echo=DEVICE_ID miss=STATUS=0",
		"252 ADD devices own id=ID uniq=DEVICE_ID fix=STATUS=1 now=TIME " + MEMBER_LOOK
			+ ",RECEIVE_NAME:members:RECEIVE_MEMBER_ID:ID:MEMBER_NAME r=ok",
		"253 DELETE devices own id=ID",
		"217 ADD bracelet own id=B_ID now=CTIME r=ok",
		"208 ADD cards own id=CARD_ID sms=MOBILE uniq=CODE fix=STATUS=1,STATUS_NAME=正常,EXPDATE=长期 now=MAKEDATE "
			+ CARD_AS + " r=rec",
		"237 GET cards own " + CARD_AS,
		"189 LIST c020007 own f=CODE,CTIME>D506_26,ETIME<D506_26 pg=all",
		"190 LIST c020015 own f=CODE,CTIME>D506_129,ETIME<D506_129 pg=all",
		"191 LIST c020003 own f=CODE pg=all",
		"192 GET b020011 own f=CODE,HOS_CODE",
		"214 VACC vaccination own",
		"215 ADD children own id=ID=CHILD_ID uniq=ID=CHILD_ID set=NAME=CHILD_NAME,GENDER=CHILD_GENDER,BIRTHDAY=CHILD_BIRTHDAY,IMG=CHILD_IMG r=rec",
		"140 LIST children own pg=all",
		// certificates, purchases
		"275 LIST certificates own f=MEMBER_ID",
		"276 GET certificates own f=ID",
		"280 GET certpj own f=MSG_ID=ID",
		"281 UPDATE certpj own id=ID fix=IS_EVALUATE=1",
		"268 LIST purchases own f=STATUS all=-1 sort=-CTIME",
		"269 GET purchases own f=ID",
		"270 ADD purchases own id=ID fix=STATUS=1 def=PATIENT_TYPE= now=CTIME,UTIME user=RESIDENT_NAME=NAME,RESIDENT_MOBILE=MOBILE "
			+ "look=DRUGSTORE_NAME:pharmacies:DRUGSTORE_ID:ID:NAME,DOCTOR_NAME:signdoctors:DOCTOR_ID:DOCTOR_ID:DOCTOR_NAME,"
			+ "BASEAGENCY_NAME:signdoctors:DOCTOR_ID:DOCTOR_ID:BASEAGENCY_NAME",
		"272 GET recipes own f=ID",
		"273 UPDATE purchases own id=ID fix=STATUS=0 now=UTIME,DTIME",
		"274 UPDATE purchases own id=ID fix=REMIND=1 now=UTIME",
		"271 LIST pharmacies f=^AREA_ID dist=DISTANCE:m",
		// catalogs, app metadata
		"117 LIST articles f=CATE_ID,~KEYWORD=ARTICLE_TITLE|ARTICLE_DESC,^AREA_ID sort=-ARTICLE_CTIME",
		"211 LIST notifications f=^AREA_ID,TYPE,~KEYWORD=TITLE sort=-CTIME",
		"262 GET notifications f=MSG_ID=ID",
		"132 LIST messages own f=MSG_TYPE,MSG_STIME>MSG_CTIME1 sort=-MSG_CTIME1",
		"186 LIST areas pg=all",
		"103 GET appversions f=AV_TYPE sort=-AV_VERSION",
		"248 GET appmeta where=KEY=find",
		"265 LIST banners f=AC_CODE pg=all",
		"267 ACTION usage",
		"279 GET templates f=AC_ID",
		"164 LIST thirdparty f=APP_TYPE pg=all",
		"165 ACTION thirdparty",
		"209 LIST businesses f=^AREA_ID,~KEYWORD=NAME|DESC dist=DISTANCE:m",
		"210 LIST netpoints f=CODE,~KEYWORD=NAME|ADDRESS dist=DISTANCE:m",
		"166 LIST points own sort=-POINT_CTIME",
		// 未使用的代码
		"102 NONE -", "114 NONE -", "139 NONE -", "141 NONE -",
		"142 NONE -", "143 NONE -", "144 NONE -", "145 NONE -", "146 NONE -", "147 NONE -", "148 NONE -", "149 NONE -",
		"163 NONE -", "167 NONE -", "199 NONE -", "238 NONE -", "260 NONE -", "264 NONE -", "266 NONE -",
	};

	/** One parsed line of TABLE. */
	public static class Route {
		public int code;
		public String op;
		public String entity;
		public final Map<String, String> opt = new HashMap<String, String>();

		public String get(String key) {
			String v = opt.get(key);
			return v == null ? "" : v;
		}

		public boolean has(String key) {
			return opt.containsKey(key);
		}
	}

	public static Map<Integer, Route> load() {
		Map<Integer, Route> map = new LinkedHashMap<Integer, Route>();
		for (String line : TABLE) {
			String[] t = line.split(" ");
			Route r = new Route();
			r.code = Integer.parseInt(t[0]);
			r.op = t[1];
			r.entity = t[2];
			for (int i = 3; i < t.length; i++) {
				int p = t[i].indexOf('=');
				if (p < 0) {
					r.opt.put(t[i], "");
				} else {
					// 同名选项合并为一个逗号列表
					String k = t[i].substring(0, p);
					String v = t[i].substring(p + 1);
					r.opt.put(k, r.opt.containsKey(k) ? r.opt.get(k) + "," + v : v);
				}
			}
			map.put(r.code, r);
		}
		return map;
	}
}
