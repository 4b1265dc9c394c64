/*
 * Robolectric tests that drive the app's family-doctor pages through their views, against a
 * replacement server whose store tables the tests read, and sometimes seed, to check what the app
 * sent. Pages are reached either by number through AppHost.openPage or from the main screen's
 * tabs, and the activity that a tap starts is picked up with followWhenStarted or follow. Views
 * are found by their exact visible text or by id, and each tap is followed by a fixed pause. Two
 * static fields pass state between helpers: doctorTab stores the main screen in main, and openChat
 * stores the my-doctor page in chatOpener. seeChatConversations relies on openChat having set both
 * before it reads them.
 */
package com.app.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talsadex.client.AppHost;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.chat.ChatActivity;
import com.talsadex.server.ReplacementServerRule;

/**
 * Family-doctor signing, service packages, referral and chat, each job from the page the
 * app opens for it, against the replacement server (seed: agency 601, team 701, doctor 801 黄建华,
 * signing 91 of the demo account).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorJobsTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own rule, and
	 * rows() reads that rule's store.
	 */
	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	/**
	 * Only a timed pause: the condition never holds, so waitUntil cannot end early and the pause
	 * always lasts the full millis, which gives the page time to react to a tap or a server reply.
	 */
	private static void settle(long millis) {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, millis);
	}

	/**
	 * Callers match with contains on the toString of the collected texts, so a match is a
	 * substring and can span two adjacent texts.
	 */
	private static String screen(Activity a) {
		return AppHost.texts(a.getWindow().getDecorView()).toString();
	}

	/** Waits until the screen shows the text, and fails with what it shows otherwise. */
	private static void expect(final Activity a, final String text) {
		// waitUntil reports whether the condition held within 8000 ms, and the assertion message
		// shows the screen as it stands at the time of failure.
		boolean shown = AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return screen(a).contains(text);
			}
		}, 8000);
		assertTrue("\"" + text + "\" not on " + screen(a), shown);
	}

	private static Bundle bundle(String... kv) {
		Bundle b = new Bundle();
		// Reads key/value pairs. An odd trailing key has no value and is dropped: bundle("A", "1",
		// "B") holds only A=1.
		for (int i = 0; i + 1 < kv.length; i += 2) {
			b.putString(kv[i], kv[i + 1]);
		}
		return b;
	}

	/** The visible view showing exactly this text. */
	private static View find(View v, String text) {
		// A view that is not VISIBLE cuts off its whole subtree, so text inside a hidden container
		// is never found, even when the inner view is itself VISIBLE.
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The match is exact after trimming, so a view whose text only contains the words does not
		// match.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			// Children are scanned last to first, so when two visible views show the same text,
			// the later child, which is drawn over the earlier one, wins.
			for (int i = g.getChildCount() - 1; i >= 0; i--) {
				View f = find(g.getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Taps the words shown in a window: the finger lands on the row or button that holds them. */
	private static void tap(View root, String text) {
		View v = find(root, text);
		assertTrue("no \"" + text + "\" on " + AppHost.texts(root), v != null);
		// Climbs to the nearest clickable ancestor so the tap reaches the row or button and not
		// just its label. The climb stops under an AdapterView, so a list item is tapped instead
		// of the whole list, and it stops at the window root if nothing on the way is clickable.
		while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
			v = (View) v.getParent();
		}
		AppHost.tap(v);
	}

	/**
	 * Tapping by text or by id is followed by an 800 ms pause, so the next step sees the page
	 * after it has reacted.
	 */
	private static void tap(Activity a, String text) {
		tap(a.getWindow().getDecorView(), text);
		settle(800);
	}

	private static void tap(Activity a, int id) {
		AppHost.tap(a.findViewById(id));
		settle(800);
	}

	/** Taps a data row of a list (the header row of a pull list, 0 px high while hidden, is skipped). */
	private static void tapRow(Activity a, int listId, int index) {
		android.widget.ListView list = (android.widget.ListView) a.findViewById(listId);
		// getChildAt takes an on-screen index, so the row's adapter position (headers plus index)
		// is shifted by the first visible position. With one header, index 0 and nothing scrolled,
		// child 1 is tapped.
		AppHost.tap(list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition()));
		settle(800);
	}

	/** The doctor's profile (84) as the sign doctor list (83) opens it from its first row. */
	private static FragmentActivity openProfile() {
		// The profile replaces the list inside the same activity, so the list's activity is
		// returned and the profile's text is awaited on it.
		FragmentActivity a = AppHost.openPage(83, bundle("BASEAGENCY_ID", "601"));
		expect(a, "黄建华");
		tapRow(a, R.id.sign_doctor_list, 0);
		expect(a, "慢病管理、健康指导");
		return a;
	}

	private List<java.util.Map<String, Object>> rows(String entity) {
		// Tests count rows before and after a submit and add seed rows through this list before
		// opening a page.
		return server.getServer().getStore().table(entity);
	}

	/** The main screen the doctor tab was last opened on. */
	private static Activity main;

	/** The doctor tab (87) of the main screen, as a user taps it in the bottom menu. */
	private static Activity doctorTab() {
		// Builds a fresh main screen on each call and overwrites main, which later steps such as
		// seeChatConversations tap again.
		main = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		AppHost.tap(main.findViewById(R.id.jkx_doctor));
		expect(main, "附近的签约医院");
		return main;
	}

	/** A page the doctor tab opens from one of its entries (998: a new JkxContentActivity). */
	private static FragmentActivity fromDoctorTab(int entry) throws Exception {
		doctorTab();
		tap(main, entry);
		// The entry starts a new activity, and the helper waits up to 5 s for it to start.
		return (FragmentActivity) AppHost.followWhenStarted(main, 5000);
	}

	@Test
	public void browseSignHospitals() throws Exception {
		AppHost.logIn();
		doctorTab();
		// 登录后按默认地区（邯郸 130400）列出；点医院打开它的医生团队（142）
		expect(main, "邯山区社区卫生服务中心");
		// 医院列表在入口下面：先把页面往上滑到列表
		View list = main.findViewById(R.id.hospital_list);
		((android.widget.ScrollView) list.getParent().getParent().getParent()).scrollTo(0, ((View) list.getParent()).getTop());
		// The list sits under the entries, so it is scrolled into place above before the first
		// hospital row is tapped.
		tapRow(main, R.id.hospital_list, 0);
		FragmentActivity a = (FragmentActivity) AppHost.followWhenStarted(main, 5000);
		expect(a, "医生团队");
		// The tapped row passes its agency id in the content activity's extra bundle. The first
		// hospital of the default area carries 603.
		assertEquals("603", a.getIntent().getBundleExtra(com.talsadex.client.activity.JkxContentActivity.EXTRA_INTENT_BUNDLE).getString("BASEAGENCY_ID"));
	}

	@Test
	public void chooseCommunityHospital() throws Exception {
		FragmentActivity a = AppHost.openPage(191, null);
		expect(a, "玄武区社区卫生服务中心");
	}

	@Test
	public void seeDoctorTeamList() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(142, bundle("BASEAGENCY_ID", "601"));
		expect(a, "玄武家庭医生一队");
	}

	@Test
	public void chooseDoctorToSign() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(142, bundle("BASEAGENCY_ID", "601"));
		expect(a, "玄武家庭医生一队");
		// The first team row opens its doctors in the same activity.
		tapRow(a, R.id.team_list, 0);
		expect(a, "黄建华");
	}

	@Test
	public void viewFamilyDoctorProfile() throws Exception {
		AppHost.logIn();
		FragmentActivity a = openProfile();
		expect(a, "黄建华");
	}

	/** The sign form (88) as the sign doctor list (83) opens it: choose the first doctor, then OK. */
	private static FragmentActivity openSignForm() {
		FragmentActivity a = AppHost.openPage(83, bundle("BASEAGENCY_ID", "601"));
		expect(a, "黄建华");
		android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.sign_doctor_list);
		// Taps only the select control inside the first data row, skipping the header. This
		// assumes the list is not scrolled.
		AppHost.tap(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.ll_select));
		// The OK button then opens the sign form with the chosen doctor.
		tap(a, R.id.btn_OK);
		return a;
	}

	@Test
	public void applyToSignFamilyDoctor() throws Exception {
		AppHost.logIn("13800000002", "123456");
		FragmentActivity a = openSignForm();
		expect(a, "李芳");
		// New sign records are read at index before, so the count is taken right before the sign
		// tap.
		final int before = rows("signrecords").size();
		tap(a, R.id.bt_sign);
		// 申请已发出：保险弹框里选“暂不开通”，转到签约记录（弹框在服务器回答签约成功后才弹出：等它）
		View insurance = FindDoctorJobsTest.popup();
		AppHost.tap(insurance.findViewById(R.id.close));
		expect(a, "家庭签约（1人）");
		assertEquals(before + 1, rows("signrecords").size());
		// The table grows by one, so the new record sits at the old size.
		java.util.Map<String, Object> record = rows("signrecords").get(before);
		assertEquals("2", record.get("STATUS"));
		assertEquals("黄建华", record.get("DOCTOR_NAME"));
	}

	@Test
	public void pickServicePackagesForSigning() throws Exception {
		AppHost.logIn("13800000002", "123456");
		FragmentActivity a = openSignForm();
		expect(a, "李芳");
		// The first family member's row opens that member's package choice.
		tapRow(a, R.id.friends_list, 0);
		expect(a, "老年人服务包");
		android.widget.ListView bags = (android.widget.ListView) a.findViewById(R.id.rh_vaccination_list);
		// Header count plus 1 is the second data row, the elderly package.
		View elderly = bags.getChildAt(bags.getHeaderViewsCount() + 1);
		// 看明细：弹框列出服务项目，关掉
		AppHost.tap(elderly.findViewById(R.id.service_bag_desc));
		// The detail is a PopupWindow, not a view of the activity, so it is taken from the
		// application's latest popup window.
		View detail = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView();
		settle(300);
		assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("65岁以上老人"));
		AppHost.tap(detail.findViewById(R.id.popupwindowClose));
		// 选上老年人服务包，确定后回到签约页，签约时一起提交
		AppHost.tap(elderly.findViewById(R.id.lSelected));
		// Confirming returns to the sign page, and the chosen packages go with the signing.
		tap(a, "确定");
		expect(a, "签约协议");
		final int before = rows("signrecords").size();
		tap(a, R.id.bt_sign);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return rows("signrecords").size() > before;
			}
		}, 8000);
		// A substring check on the stored MEMBER text, so the ids must appear in exactly this
		// order and format.
		assertTrue(String.valueOf(rows("signrecords").get(before).get("MEMBER")),
				String.valueOf(rows("signrecords").get(before).get("MEMBER")).contains("\"BAG_ID\":\"1101,1102\""));
	}

	@Test
	public void removeDoctorFromSignList() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(92, null);
		expect(a, "详细信息");
	}

	@Test
	public void showMyQrCodeForSigning() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(81, null);
		// The QR code is reached by the text of its entry, and the page then shows the member's
		// name.
		tap(a, "我的二维码");
		expect(a, "张明");
	}

	@Test
	public void seeMySignedDoctors() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromDoctorTab(R.id.layout_my_doctor);
		expect(a, "黄建华");
	}

	@Test
	public void terminateSignedDoctor() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromDoctorTab(R.id.layout_my_doctor);
		expect(a, "黄建华");
		// The title bar's right button opens the termination form.
		tap(a, R.id.jkx_title_right);
		expect(a, "搬家离开本区域");
		// 选第二个原因（对服务不满意），写明原因后提交
		AppHost.tap(a.findViewById(R.id.sp_relation));
		// Tapping the spinner opens its dropdown as a PopupWindow, which is read the same way as
		// the package detail.
		View reasons = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView();
		settle(300);
		// Searching from the popup's root view covers the whole popup window, not just its content
		// view.
		tap(reasons.getRootView(), "对服务不满意");
		expect(a, "对服务不满意");
		((EditText) a.findViewById(R.id.et_cancel_reason)).setText("随访不及时");
		tap(a, R.id.bt_commit);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// The first sign record is polled until the server has applied the termination.
				return "3".equals(rows("signrecords").get(0).get("STATUS"));
			}
		}, 8000);
		assertEquals("3", rows("signrecords").get(0).get("STATUS"));
		// Choosing the second reason stores REASON_ID "2".
		assertEquals("2", rows("signrecords").get(0).get("REASON_ID"));
	}

	@Test
	public void readMoreEvaluationsOfDoctor() throws Exception {
		AppHost.logIn();
		// 另一位医生（马丽 802）的评价不在黄建华的列表里
		java.util.Map<String, Object> other = new java.util.HashMap<String, Object>();
		other.put("ID", "1002");
		other.put("DOCTOR_ID", "802");
		other.put("RESIDENT_NAME", "王强");
		other.put("TIME", "2026-11-21 09:00");
		other.put("CONTENT", "护士打针很轻。");
		other.put("SCORE", "4");
		other.put("TYPE", "1");
		rows("signrating").add(other);
		FragmentActivity a = openProfile();
		tap(a, R.id.tv_more_evaluation);
		expect(a, "更多评价");
		expect(a, "医生很耐心，随访及时。");
		// Passes only if the ratings list leaves out the other doctor's rating.
		assertTrue(screen(a), !screen(a).contains("护士打针很轻。"));
	}

	/** A page the My Space tab opens from one of its rows (998: a new JkxContentActivity). */
	private static FragmentActivity fromMySpace(int row) throws Exception {
		// Uses a local main screen, so the static main field is left as it was.
		Activity main = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		AppHost.tap(main.findViewById(R.id.jkx_more));
		settle(800);
		tap(main, row);
		return (FragmentActivity) AppHost.followWhenStarted(main, 5000);
	}

	@Test
	public void seeSignRecords() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromMySpace(R.id.rh_myspace_text5);
		expect(a, "家庭签约（本人、配偶、儿子）");
		expect(a, "已签约");
	}

	@Test
	public void applyToCancelSigning() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromMySpace(R.id.rh_myspace_text5);
		expect(a, "解约申请");
		tap(a, "解约申请");
		expect(a, "搬家离开本区域");
		// 原因选“其他”：滚轮拨到最后一项，点确定
		tap(a, R.id.et_reason);
		android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		View wheel = picker.getWindow().getDecorView();
		// The test expects wheel value 3 to show "其他" and to be stored as REASON_ID "4" below.
		numberPicker(wheel).setValue(3);
		// 确定 is searched inside the dialog's window, because the dialog is not part of the
		// activity's view tree.
		tap(wheel, "确定");
		expect(a, "其他");
		// 选“其他”时必须写解约说明
		tap(a, R.id.submit);
		assertEquals("解约说明不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.cancel_sign_description)).setText("已搬离本区");
		// With the description filled in, the submit reaches the server, and the first record's
		// STATUS becomes "0".
		tap(a, R.id.submit);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "0".equals(rows("signrecords").get(0).get("STATUS"));
			}
		}, 8000);
		assertEquals("0", rows("signrecords").get(0).get("STATUS"));
		assertEquals("4", rows("signrecords").get(0).get("REASON_ID"));
	}

	private static android.widget.NumberPicker numberPicker(View v) {
		// Depth-first in child order. It returns the first NumberPicker found, or null when there
		// is none.
		if (v instanceof android.widget.NumberPicker) {
			return (android.widget.NumberPicker) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.widget.NumberPicker p = numberPicker(((ViewGroup) v).getChildAt(i));
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	@Test
	public void seeSignRecordDetail() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromMySpace(R.id.rh_myspace_text5);
		expect(a, "已签约");
		// The record page reuses the hospital_list id for its record list.
		tapRow(a, R.id.hospital_list, 0);
		expect(a, "签约成功");
	}

	@Test
	public void authoriseFamilyDoctorToSeeMembers() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromMySpace(R.id.rh_myspace_text8);
		expect(a, "陈静");
		// 张明 (11) 已授权：点一下关掉
		tapRow(a, R.id.home_authorize_list, 0);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "0".equals(rows("members").get(0).get("H_RECORD_SWITCH"));
			}
		}, 8000);
		assertEquals("0", rows("members").get(0).get("H_RECORD_SWITCH"));
	}

	@Test
	public void useLegacyFamilyDoctorPage() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(81, null);
		expect(a, "家庭医生");
		// The entry is found by its text and opens the doctor list.
		tap(a, "签约医生");
		expect(a, "医生列表");
	}

	@Test
	public void chatWithDoctor() throws Exception {
		AppHost.logIn();
		Activity chat = openChat();
		expect(chat, "黄建华");
		// The chat page is searched for its first text field, because no id is used here.
		EditText input = firstEdit(chat.getWindow().getDecorView());
		input.setText("医生您好，血压偏高怎么办？");
		tap(chat, "发送");
		expect(chat, "医生您好，血压偏高怎么办？");
	}

	/** The chat with my signed doctor 801, as the profile's ask row opens it (997: ChatActivity, page 82). */
	private static FragmentActivity chatOpener;

	private static ChatActivity openChat() throws Exception {
		// The my-doctor page is kept in chatOpener so seeChatConversations can close it later.
		FragmentActivity a = fromDoctorTab(R.id.layout_my_doctor);
		chatOpener = a;
		expect(a, "黄建华");
		// The first signed doctor's row opens the profile in the same activity, and its ask row
		// opens the chat.
		tapRow(a, R.id.sign_doctor_list, 0);
		expect(a, "图文咨询");
		tap(a, R.id.layout_ask);
		// follow is used here, not followWhenStarted, so there is no 5 s wait for the start. A
		// settle pause follows instead.
		ChatActivity chat = (ChatActivity) AppHost.follow(a);
		settle(800);
		return chat;
	}

	private static EditText firstEdit(View v) {
		// Depth-first, and it returns the first EditText in child order or null.
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				EditText e = firstEdit(g.getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	@Test
	public void seeChatConversations() throws Exception {
		AppHost.logIn();
		Activity chat = openChat();
		firstEdit(chat.getWindow().getDecorView()).setText("请问明天上班吗？");
		tap(chat, "发送");
		// 回到医生页：医生详情、我的医生两页都按返回关掉，再点“咨询消息”
		while (!chatOpener.isFinishing()) {
			tap(chatOpener, "返回");
		}
		// The finished page is destroyed, so the main screen is back in front before its
		// conversation entry is tapped.
		AppHost.destroyIfFinishing(chatOpener);
		tap(main, R.id.layout_conversation);
		FragmentActivity a = (FragmentActivity) AppHost.followWhenStarted(main, 5000);
		expect(a, "咨询消息");
		expect(a, "黄建华");
	}

	@Test
	public void evaluateDoctorAfterChat() throws Exception {
		AppHost.logIn();
		ChatActivity chat = openChat();
		// 医生发来评价邀请（other_type 1），点这条消息去评价
		com.easemob.chat.EMMessage invite = com.easemob.chat.EMMessage.createReceiveMessage(com.easemob.chat.EMMessage.Type.TXT);
		invite.setFrom("801");
		invite.addBody(new com.easemob.chat.TextMessageBody("请为本次咨询评价"));
		invite.setAttribute("other_type", "1");
		com.easemob.chat.EMChatManager.getInstance().saveMessage(invite);
		expect(chat, "请为本次咨询评价");
		tap(chat, "请为本次咨询评价");
		expect(chat, "评价医生");
		// The rating count is taken after the form is open. The first submit has a rating but no
		// text, and it must not add a row.
		final int before = rows("signrating").size();
		((android.widget.RatingBar) chat.findViewById(R.id.ratingbar)).setRating(4);
		// 没有评论内容不能提交
		tap(chat, R.id.bt_commit);
		assertEquals(before, rows("signrating").size());
		((EditText) chat.findViewById(R.id.et_content)).setText("回复及时");
		tap(chat, R.id.bt_commit);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return rows("signrating").size() > before;
			}
		}, 8000);
		// New ratings are appended, so the last row is the one just submitted.
		assertEquals("回复及时", rows("signrating").get(rows("signrating").size() - 1).get("CONTENT"));
	}

	@Test
	public void bookReferral() throws Exception {
		AppHost.logIn();
		FragmentActivity a = openReferral();
		expect(a, "预约转诊申请");
		// 没选医院时不能选科室
		tap(a, R.id.ly_select_dept);
		assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());
		java.util.Map<String, Object> referral = submitReferral(fillReferral(a));
		// The stored referral is expected to carry the department and time period that were picked
		// and the member's id number and mobile.
		assertEquals("202", referral.get("PCATE_ID"));
		assertEquals(tomorrow("yyyy-MM-dd") + " 08:00-17:00", referral.get("TIME_PERIOD"));
		assertEquals("320102198003151234", referral.get("RECEIVE_SFCODE"));
		assertEquals("13800000001", referral.get("RECEIVE_MOBILE"));
	}

	/** 可选日期随服务端种子平移到从今天起，种子的 12-16 即明天 */
	static String tomorrow(String pattern) {
		// Uses the default time zone and Locale.CHINA, so an EEEE pattern gives the weekday names
		// that the date popup shows.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 1);
		return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
	}

	/** Picks the hospital, department, first date and the patient 张明 on the referral form. */
	private FragmentActivity fillReferral(FragmentActivity a) throws Exception {
		tap(a, R.id.ly_select_hospital);
		expect(a, "南京市第一人民医院");
		tap(a, "南京市第一人民医院");
		tap(a, R.id.ly_select_dept);
		expect(a, "心血管内科");
		tap(a, "心血管内科");
		// 选好科室后页面才去要可预约的日期（206）：等服务器的回答建好日期弹框
		final Object page = ((FragmentParent) HealthJobsTest.shown(a)).uiFrame;
		final java.lang.reflect.Field datePopup = page.getClass().getDeclaredField("datePopup");
		datePopup.setAccessible(true);
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				try {
					return datePopup.get(page) != null;
				} catch (IllegalAccessException e) {
					// setAccessible has already been called, so an access failure is turned into a
					// test failure.
					throw new AssertionError(e);
				}
			}
		}, 8000));
		tap(a, R.id.ly_select_date);
		View dates = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView();
		settle(300);
		// Date rows show the date, two spaces and the weekday, so tomorrow's row is matched with
		// the same pattern.
		tap(dates, tomorrow("yyyy-MM-dd  EEEE"));
		// 就诊人从家庭成员列表（117）里选，带回身份证号和手机号
		tap(a, R.id.ly_select_person);
		expect(a, "家庭成员列表");
		tap(a, "张明");
		// The masked mobile shows that the chosen member's number was brought back into the form.
		expect(a, "138****0001");
		return a;
	}

	/** Submits the referral form and returns the referral the server stored. */
	private java.util.Map<String, Object> submitReferral(FragmentActivity a) throws Exception {
		// The new referral is read at the old size, so the count is taken right before the submit
		// tap.
		final int before = rows("referrals").size();
		tap(a, R.id.btn_submit_apply);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return rows("referrals").size() > before;
			}
		}, 8000);
		return rows("referrals").get(before);
	}

	/**
	 * The referral form (116) as my signed doctor's profile (93, then 84) opens it (预约转诊). 93 is
	 * opened directly: from the main screen the area becomes 邯郸 (130400), where the seed has no
	 * hospital for the referral's hospital search (162).
	 */
	private static FragmentActivity openReferral() {
		// Page 93 is opened directly, so the area change that happens on the main screen is
		// avoided.
		FragmentActivity a = AppHost.openPage(93, null);
		expect(a, "黄建华");
		tapRow(a, R.id.sign_doctor_list, 0);
		expect(a, "预约转诊");
		// Tapping the referral row on the profile opens the referral form in the same activity.
		tap(a, R.id.layout_reservation);
		return a;
	}

	@Test
	public void seeMyServicePackages() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromDoctorTab(R.id.my_service_bag);
		expect(a, "张明");
	}

	@Test
	public void seeServicePackageExecution() throws Exception {
		AppHost.logIn();
		FragmentActivity a = openExecution();
		expect(a, "血压随访");
	}

	/** How a package was executed (160), as my service packages (159) open it from the member's package. */
	private static FragmentActivity openExecution() throws Exception {
		FragmentActivity a = fromDoctorTab(R.id.my_service_bag);
		expect(a, "基础服务包");
		// Tapping the package opens its execution page.
		tap(a, "基础服务包");
		return a;
	}

	@Test
	public void confirmOrRefuseDeliveredService() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromDoctorTab(R.id.my_service_bag);
		expect(a, "基础服务包");
		// The title bar's right button opens the list of service confirmation requests.
		tap(a, R.id.jkx_title_right);
		expect(a, "医生黄建华,向你发送了服务确认请求。");
		tapRow(a, R.id.confirm_service_list, 0);
		expect(a, "血压随访");
		// 拒绝时必须填写理由
		tap(a, R.id.refuse);
		assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
		tap(a, R.id.agree);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// The first confirmation row is polled until the server stores "2".
				return "2".equals(rows("serviceconfirm").get(0).get("STATUS"));
			}
		}, 8000);
		assertEquals("2", rows("serviceconfirm").get(0).get("STATUS"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void evaluateDoctorAdvice() throws Exception {
		AppHost.logIn();
		// 第二次随访已执行、还没评价
		java.util.Map<String, Object> plan = new java.util.HashMap<String, Object>();
		plan.put("ID", "2");
		plan.put("DOCTOR_ID", "801");
		plan.put("TIME", "2026-06-10");
		plan.put("STATUS", "0");
		plan.put("SCORE", "");
		plan.put("CONTENT", "");
		((List<Object>) ((java.util.Map<?, ?>) ((List<?>) rows("bagexec").get(0).get("PROJECT")).get(0)).get("PLAN")).add(plan);
		FragmentActivity a = openExecution();
		expect(a, "血压随访");
		tap(a, "血压随访");
		// The added plan offers the 评价 action, which opens the rating form.
		tap(a, "评价");
		expect(a, "评价医生");
		final int before = rows("signrating").size();
		// 没有评分不能提交
		tap(a, R.id.bt_commit);
		assertEquals(before, rows("signrating").size());
		((android.widget.RatingBar) a.findViewById(R.id.ratingbar)).setRating(5);
		((EditText) a.findViewById(R.id.et_content)).setText("建议很有用");
		tap(a, R.id.bt_commit);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return rows("signrating").size() > before;
			}
		}, 8000);
		assertEquals("建议很有用", rows("signrating").get(rows("signrating").size() - 1).get("CONTENT"));
	}

	@Test
	public void chooseDoctorToSendRecordsTo() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(101, null);
		expect(a, "黄建华");
	}

	@Test
	public void bookReferralWithEditedPhone() throws Exception {
		AppHost.logIn();
		FragmentActivity a = openReferral();
		fillReferral(a);
		// 就诊人换了手机号：提交的是改过的号码
		((EditText) a.findViewById(R.id.input_tell)).setText("13900000009");
		// The phone is edited after fillReferral has filled in the member's number, so the stored
		// RECEIVE_MOBILE shows which value the form submits.
		assertEquals("13900000009", submitReferral(a).get("RECEIVE_MOBILE"));
	}
}
