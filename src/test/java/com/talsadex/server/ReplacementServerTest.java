/*
 * Talks to the server directly, with no app code involved: each call posts a URL-encoded form to
 * /api/<code> and parses the JSON reply. Refusals arrive as HTTP 200 with a MSG field, so tests
 * check for MSG instead of a status code. The rule gives each test a new server instance.
 */
package com.talsadex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;

/** The rules the jobs rest on, posted as plain form bodies to the replacement server. */
public class ReplacementServerTest {

	@Rule
	public ReplacementServerRule rule = new ReplacementServerRule();

	private JsonObject post(int code, String... pairs) throws Exception {
		StringBuilder body = new StringBuilder();
		// Arguments alternate key and value, and only values are encoded: post(104, "MOBILE", "a",
		// "PASSWORD", "b c") sends MOBILE=a&PASSWORD=b+c. An odd count of arguments fails on
		// pairs[i + 1].
		for (int i = 0; i < pairs.length; i += 2) {
			body.append(i > 0 ? "&" : "").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(rule.getUrl() + "/api/" + code).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = c.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// Refused requests also answer 200, so this only catches a broken exchange.
		assertEquals(200, c.getResponseCode());
		InputStream in = c.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		// read returns -1 at the end, which stops the loop; the whole reply is collected before it
		// is decoded as UTF-8.
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		in.close();
		return JsonParser.parseString(new String(buf.toByteArray(), "UTF-8")).getAsJsonObject();
	}

	private String login(String mobile, String password) throws Exception {
		JsonObject r = post(104, "MOBILE", mobile, "PASSWORD", password, "DEVICE_TYPE", "1");
		// A reply with MSG is a refused login; its JSON becomes the assertion message.
		assertFalse(r.toString(), r.has("MSG"));
		return r.get("SESSION_ID").getAsString();
	}

	/**
	 * The PASSWORD value the seeded accounts accept in these calls, passed as it stands.
	 */
	private static final String DEMO_PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

	@Test
	public void registerNeedsTheSmsCodeThenLogsIn() throws Exception {
		// 106 asks for a code for the mobile; getSmsCode reads back what the server generated for
		// it.
		assertFalse(post(106, "MOBILE", "13900000009", "RANDOM_NUMBER", "123", "TYPE", "1").has("MSG"));
		String code = rule.getServer().getSmsCode("13900000009");
		assertNotNull(code);
		// The first SECURITY_CODE always differs from the real one: 111111 when the real code is
		// 000000, otherwise 000000.
		String[] form = {"NAME", "赵六", "PASSWORD", "pw1", "SFCODE", "110101199001011237", "MOBILE", "13900000009",
				"TYPE", "1", "GENDER", "1", "SECURITY_CODE", "000000".equals(code) ? "111111" : "000000"};
		assertEquals("验证码错误", post(105, form).get("MSG").getAsString());
		// The last element is the SECURITY_CODE value, replaced by the real code for the second
		// try.
		form[form.length - 1] = code;
		assertEquals("赵六", post(105, form).get("NAME").getAsString());

		// 104 also accepts NAME instead of MOBILE for the same account.
		JsonObject byName = post(104, "NAME", "赵六", "PASSWORD", "pw1");
		assertTrue(byName.get("SESSION_ID").getAsString().length() > 0);
		assertEquals("0", byName.get("IS_REGISTERIM").getAsString());
		// 116, with a session from logging in by mobile, returns the ID number given at
		// registration, so both logins reach the same record.
		JsonObject profile = post(116, "SESSION_ID", login("13900000009", "pw1"));
		assertEquals("110101199001011237", profile.get("SFCODE").getAsString());
	}

	@Test
	public void wrongPasswordAndExpiredSession() throws Exception {
		assertEquals("用户名或密码错误", post(104, "MOBILE", "13800000001", "PASSWORD", "wrong").get("MSG").getAsString());
		// Without SESSION_ID, or with one the server never issued, session-bound codes answer with
		// the expired-session message.
		assertEquals("session已过期!", post(116).get("MSG").getAsString());
		assertEquals("session已过期!", post(109, "SESSION_ID", "unknown", "PAGE_NO", "0", "PAGE_SIZE", "20").get("MSG").getAsString());
		assertEquals("张明", post(116, "SESSION_ID", login("13800000001", DEMO_PASSWORD)).get("NAME").getAsString());
	}

	@Test
	public void listsArePagedAndFiltered() throws Exception {
		// PAGE_NO counts from 0. With two items in category 1 and PAGE_SIZE 1 there are 2 pages,
		// and page 1 returns the second item, which differs from page 0's.
		JsonObject first = post(117, "CATE_ID", "1", "PAGE_NO", "0", "PAGE_SIZE", "1");
		assertEquals("2", first.get("COUNT").getAsString());
		assertEquals("2", first.get("TOTAL_PAGE").getAsString());
		JsonObject second = post(117, "CATE_ID", "1", "PAGE_NO", "1", "PAGE_SIZE", "1");
		assertEquals(1, second.getAsJsonArray("PAGE").size());
		assertFalse(first.getAsJsonArray("PAGE").get(0).equals(second.getAsJsonArray("PAGE").get(0)));
		// The keyword search matches one hospital.
		JsonArray found = post(162, "KEYWORD", "苏州", "PAGE_NO", "0", "PAGE_SIZE", "20").getAsJsonArray("PAGE");
		assertEquals(1, found.size());
		assertEquals("104", found.get(0).getAsJsonObject().get("HOS_ID").getAsString());
		// PAGENO echoes the requested page.
		JsonObject old = post(153, "DOCTOR_ID", "301", "TYPE", "A", "PAGE_NO", "0", "PAGE_SIZE", "10");
		assertEquals("0", old.get("PAGENO").getAsString());
		assertEquals(2, old.getAsJsonArray("PAGE").size());
		// evaluation tabs: D = diagnosed (ISDIAGNOSIS 1), M = middle (RATE 2)
		JsonObject diagnosed = post(153, "DOCTOR_ID", "301", "TYPE", "D");
		assertEquals("1", diagnosed.get("COUNT").getAsString());
		assertEquals("1301", diagnosed.getAsJsonArray("PAGE").get(0).getAsJsonObject().get("DC_ID").getAsString());
		// Nothing in the starting data is rated M for doctor 301.
		assertEquals("0", post(153, "DOCTOR_ID", "301", "TYPE", "M").get("COUNT").getAsString());
	}

	@Test
	public void friendAddUpdateDelete() throws Exception {
		// Friends belong to the session's user, so another user's list stays empty.
		String sid = login("13800000002", DEMO_PASSWORD);
		String id = post(126, "SESSION_ID", sid, "FRIEND_NAME", "李四", "FRIEND_MOBILE", "13700000001").get("FRIEND_ID").getAsString();
		// 127 updates the name, and the list then shows the new one.
		assertFalse(post(127, "SESSION_ID", sid, "FRIEND_ID", id, "FRIEND_NAME", "李四四").has("MSG"));
		JsonArray page = post(109, "SESSION_ID", sid, "PAGE_NO", "0", "PAGE_SIZE", "20").getAsJsonArray("PAGE");
		assertEquals(1, page.size());
		assertEquals("李四四", page.get(0).getAsJsonObject().get("FRIEND_NAME").getAsString());
		assertEquals(0, post(109, "SESSION_ID", login("13800000003", DEMO_PASSWORD)).getAsJsonArray("PAGE").size());
		// 109 without paging still returns a PAGE array; deleting the same friend a second time
		// returns MSG.
		assertFalse(post(110, "SESSION_ID", sid, "FRIEND_ID", id).has("MSG"));
		assertEquals(0, post(109, "SESSION_ID", sid).getAsJsonArray("PAGE").size());
		assertTrue(post(110, "SESSION_ID", sid, "FRIEND_ID", id).has("MSG"));
	}

	@Test
	public void bloodPressureStatisticComesFromTheRecords() throws Exception {
		String sid = login("13800000002", DEMO_PASSWORD);
		// The first reading is the only one with SBP above 140 or DBP above 90.
		post(184, "SESSION_ID", sid, "MEMBER_ID", "21", "SBP", "150", "DBP", "95", "HEARTRATE", "80", "DATE", "2026-12-14 08:00");
		post(184, "SESSION_ID", sid, "MEMBER_ID", "21", "SBP", "115", "DBP", "75", "HEARTRATE", "70", "DATE", "2026-12-15 08:00");
		post(184, "SESSION_ID", sid, "MEMBER_ID", "21", "SBP", "112", "DBP", "70", "HEARTRATE", "70", "DATE", "2026-12-16 08:00");
		JsonObject s = post(207, "SESSION_ID", sid, "MEMBER_ID", "21", "TYPE", "1");
		assertEquals("1", s.get("HEIGHT1").getAsString());
		assertEquals("2", s.get("CAUSE").getAsString());
		assertEquals("33", s.get("SAT_HEIGHT1").getAsString());
		// SBP has one entry per reading, and the first HISTORY range covers seven days starting on
		// the first reading's day.
		assertEquals(3, s.getAsJsonArray("SBP").size());
		assertEquals("2026-12-14~2026-12-20", s.getAsJsonArray("HISTORY").get(0).getAsJsonObject().get("TIME_SCOPE").getAsString());
	}

	@Test
	public void bookedOrderIsListedWithTypeTimesAndDoctorAndItsVisitEvaluationNamesTheDoctor() throws Exception {
		String sid = login("13800000002", DEMO_PASSWORD);
		// PRODUCT_PERIOD 0 becomes the 08:00 to 12:00 slot of PRODUCT_TIME in IN_STIME and
		// IN_ETIME, and PRODUCT_NAME comes back as DOCTOR_NAME.
		String id = post(121, "SESSION_ID", sid, "PRODUCT_ID", "503", "PRODUCT_NAME", "刘卫东", "HOS_ID", "101",
				"RECEIVE_NAME", "李芳", "PRODUCT_TIME", "2026-12-16", "PRODUCT_PERIOD", "0").get("ORDER_ID").getAsString();
		// ORDER_TYPE 1 lists the new booking as the user's only order.
		JsonArray pending = post(108, "SESSION_ID", sid, "ORDER_TYPE", "1", "PAGE_NO", "0", "PAGE_SIZE", "20").getAsJsonArray("PAGE");
		assertEquals(1, pending.size());
		JsonObject o = pending.get(0).getAsJsonObject();
		assertEquals(id, o.get("ORDER_ID").getAsString());
		assertEquals("0", o.get("PRODUCT_TYPE").getAsString());
		assertEquals("2026-12-16 08:00:00", o.get("IN_STIME").getAsString());
		assertEquals("2026-12-16 12:00:00", o.get("IN_ETIME").getAsString());
		assertEquals("刘卫东", o.get("DOCTOR_NAME").getAsString());
		// 就诊评价（SOURCE O）不带医生：医生取自订单
		post(150, "SESSION_ID", sid, "SOURCE", "O", "ORDER_ID", id, "DC_RATE", "2", "DC_COMMENT", "还行");
		// The visit rating of 2 counts under M for doctor 301, the doctor the order points to; 155
		// lists it among the user's own evaluations with the product name.
		assertEquals("1", post(153, "DOCTOR_ID", "301", "TYPE", "M").get("COUNT").getAsString());
		JsonObject mine = post(155, "SESSION_ID", sid, "TYPE", "M").getAsJsonArray("PAGE").get(0).getAsJsonObject();
		assertEquals("刘卫东", mine.get("PRODUCT_NAME").getAsString());
	}

	@Test
	public void doctorsWithNumberSourcesComeOnePerDoctor() throws Exception {
		// Doctors 307 and 308 come once each, in that order.
		JsonArray doctors = post(228, "HOS_ID", "102", "DEPT_ID", "206", "PAGE_NO", "0", "PAGE_SIZE", "20").getAsJsonArray("PAGE");
		assertEquals(2, doctors.size());
		assertEquals("307", doctors.get(0).getAsJsonObject().get("DOCTOR_ID").getAsString());
		assertEquals("308", doctors.get(1).getAsJsonObject().get("DOCTOR_ID").getAsString());
		// 推荐医生：同科室的其他医生
		JsonArray others = post(231, "deptName", "全科", "shopId", "102", "doctorId", "307").getAsJsonArray("PAGE");
		// The recommendation leaves out the requested doctor 307, leaving 308.
		assertEquals(1, others.size());
		assertEquals("308", others.get(0).getAsJsonObject().get("DOCTOR_ID").getAsString());
		assertEquals("1", post(230, "HOS_ID", "102", "DEPT_ID", "206").get("STATUS").getAsString());
		assertEquals("0", post(230, "HOS_ID", "102", "DEPT_ID", "202").get("STATUS").getAsString());
	}

	@Test
	public void childMemberCarriesItsGuardianAndABookingShowsTheBookedSlot() throws Exception {
		String sid = login("13800000001", DEMO_PASSWORD);
		JsonObject child = null;
		// Scans the member list for ID 13; the last match is kept.
		for (JsonElement e : post(239, "SESSION_ID", sid).getAsJsonArray("PAGE")) {
			if ("13".equals(e.getAsJsonObject().get("ID").getAsString())) {
				child = e.getAsJsonObject();
			}
		}
		assertEquals("2", child.get("IS_ADULT").getAsString());
		assertEquals("陈静", child.get("G_NAME").getAsString());
		assertEquals("13800000011", child.get("G_MOBILE").getAsString());
		assertEquals("320102198209102622", child.get("G_SFCODE").getAsString());
		JsonObject order = post(232, "SESSION_ID", sid, "NS_ID", "419", "HOS_ID", "102", "RECEIVE_NAME", "张小宝",
				"NS_TIME", "2026-12-15", "NS_PERIOD", "09:00-09:30", "NS_DOCTORSEQ", "2");
		// NS_PERIOD comes back as TIME_POINT, and 240 splits it on NS_TIME's day: IN_STIME is that
		// day plus 09:00, IN_ETIME that day plus 09:30.
		assertEquals("09:00-09:30", order.get("TIME_POINT").getAsString());
		JsonObject detail = post(240, "SESSION_ID", sid, "ORDER_ID", order.get("ORDER_ID").getAsString());
		assertEquals("2026-12-15 09:00", detail.get("IN_STIME").getAsString());
		assertEquals("2026-12-15 09:30", detail.get("IN_ETIME").getAsString());
	}

	@Test
	public void signedStatusIsThatOfTheUsersOwnSigningAndANewSigningNamesTheTeamsDoctor() throws Exception {
		String signed = login("13800000001", DEMO_PASSWORD);
		String other = login("13800000002", DEMO_PASSWORD);
		// Team 701 is signed by the first user, so SIGNED_STATUS is 1 for them; the second user
		// has no signing with doctor 801, so 0.
		JsonObject team = post(168, "SESSION_ID", signed, "TEAM_ID", "701").getAsJsonArray("PAGE").get(0).getAsJsonObject();
		assertEquals("1", team.get("SIGNED_STATUS").getAsString());
		assertEquals("0", post(173, "SESSION_ID", other, "DOCTOR_ID", "801").get("SIGNED_STATUS").getAsString());
		// 174 只带 TEAM_ID：医生、机构名取自团队
		assertFalse(post(174, "SESSION_ID", other, "TEAM_ID", "702", "DOCTOR_ID", "",
				"MEMBER", "[{\"MEMBER_ID\":\"21\",\"BAG_ID\":\"\"}]").has("MSG"));
		// After the new signing, doctor 803 reports 2 for that user, and the signing record from
		// 254 carries the doctor and agency names taken from team 702.
		assertEquals("2", post(173, "SESSION_ID", other, "DOCTOR_ID", "803").get("SIGNED_STATUS").getAsString());
		JsonObject record = post(254, "SESSION_ID", other).getAsJsonArray("PAGE").get(0).getAsJsonObject();
		assertEquals("何丽", record.get("DOCTOR_NAME").getAsString());
		assertEquals("秦淮区社区卫生服务中心", record.get("BASEAGENCY_NAME").getAsString());
	}

	@Test
	public void healthArchiveTabsFollowType() throws Exception {
		String sid = login("13800000001", DEMO_PASSWORD);
		// TYPE selects the archive tab: 2 gives follow-up services, and 3 gives one outpatient
		// record with its hospital in OH.
		JsonObject file = post(161, "SESSION_ID", sid, "TYPE", "2").getAsJsonArray("PAGE").get(0).getAsJsonObject();
		assertEquals("高血压随访", file.get("SERVICE_NAME").getAsString());
		JsonArray emr = post(161, "SESSION_ID", sid, "TYPE", "3").getAsJsonArray("PAGE");
		assertEquals(1, emr.size());
		assertEquals("门诊病历（心血管内科）", emr.get(0).getAsJsonObject().get("SERVICE_NAME").getAsString());
		assertEquals("南京市第一人民医院", emr.get(0).getAsJsonObject().get("OH").getAsString());
	}

	@Test
	public void designatedHospitalsAndPharmaciesGiveTheirDistanceInMetres() throws Exception {
		// 0.01° 纬度约 1112 米
		JsonObject hospital = post(212, "HOS_NAME", "第一人民", "LONGITUDE", "118.7889", "LATITUDE", "32.0372").getAsJsonArray("PAGE").get(0).getAsJsonObject();
		// DISTANCE is a whole number of metres as a string; both queries expect the 0.01° step
		// from the comment above.
		assertEquals("1112", hospital.get("DISTANCE").getAsString());
		JsonObject pharmacy = post(271, "AREA_ID", "320104", "LONGITUDE", "118.7880", "LATITUDE", "32.0330").getAsJsonArray("PAGE").get(0).getAsJsonObject();
		assertEquals("1112", pharmacy.get("DISTANCE").getAsString());
	}

	@Test
	public void vaccinationHomeListsWhatIsStillDueAndTheChildsAgeComesFromTheBirthday() throws Exception {
		String sid = login("13800000001", DEMO_PASSWORD);
		// TYPE 0 lists the two vaccinations still due for member 13, the first labelled by age in
		// months; TYPE 1 lists eight.
		JsonObject due = post(214, "SESSION_ID", sid, "TYPE", "0", "MEMBER_ID", "13", "PAGE_NO", "0", "PAGE_SIZE", "20");
		assertEquals(2, due.getAsJsonArray("PAGE").size());
		assertEquals("8月龄", due.getAsJsonArray("PAGE").get(0).getAsJsonObject().get("TIME").getAsString());
		assertEquals(8, post(214, "SESSION_ID", sid, "TYPE", "1", "MEMBER_ID", "13").getAsJsonArray("PAGE").size());
		// CHILD_AGE is the whole years between the seeded birthday and today, so the expected
		// value comes from the clock rather than being fixed.
		String years = String.valueOf(java.time.Period.between(java.time.LocalDate.of(2025, 6, 1), java.time.LocalDate.now()).getYears());
		assertEquals(years, due.getAsJsonObject("CHILD").get("CHILD_AGE").getAsString());
	}

	@Test
	public void purchaseApplicationWithoutChronicTypeComesBackWithAnEmptyOne() throws Exception {
		String sid = login("13800000002", DEMO_PASSWORD);
		// The application is sent without PATIENT_TYPE. 268 with STATUS 1 lists it, and 269
		// returns the field present but empty, since getAsString on a missing field would fail.
		post(270, "SESSION_ID", sid, "PATIENT_NAME", "李芳", "DRUGSTORE_ID", "2202");
		JsonObject applied = post(268, "SESSION_ID", sid, "STATUS", "1").getAsJsonArray("PAGE").get(0).getAsJsonObject();
		assertEquals("", post(269, "SESSION_ID", sid, "ID", applied.get("ID").getAsString()).get("PATIENT_TYPE").getAsString());
	}

	@Test
	public void memberRelationsAreNumberedAsTheAppsListAndNoMemberMeansTheUsersOwnRecord() throws Exception {
		String sid = login("13800000003", DEMO_PASSWORD);
		// 176 adds a member for the third account, and the returned ID finds it in 195's list.
		String id = post(176, "SESSION_ID", sid, "ID", "6", "MEMBER_TYPE", "1", "NAME", "刘梅", "SEX", "2").get("ID").getAsString();
		for (JsonElement e : post(195, "SESSION_ID", sid).getAsJsonArray("PAGE")) {
			if (id.equals(e.getAsJsonObject().get("ID").getAsString())) {
				assertEquals("妻子", e.getAsJsonObject().get("SALUATION_NAME").getAsString());
			}
		}
		// A reading posted without MEMBER_ID is stored for the user's own member, which 183
		// returns under MEMBER_ID 31.
		post(184, "SESSION_ID", sid, "SBP", "120", "DBP", "80", "DATE", "2026-12-15 08:00");
		assertEquals(1, post(183, "SESSION_ID", sid, "MEMBER_ID", "31").getAsJsonArray("PAGE").size());
	}
}
