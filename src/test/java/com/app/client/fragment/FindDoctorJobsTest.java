package com.app.client.fragment;

import static com.app.client.fragment.HealthJobsTest.toasted;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talsadex.client.AppHost;
import com.talsadex.client.R;
import com.talsadex.server.ReplacementServerRule;

/**
 * Jobs: find a doctor and book a visit (new flow), each reached as a user does from the
 * home page's entries (hospital booking 163, find doctor 184, my bookings 188), against the
 * replacement server and its seeded hospitals, doctors and number sources.
 */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorJobsTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	/** The user's chosen area (home page area picker): Nanjing, where the seeded hospitals are. */
	@Before
	public void nanjing() {
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", 0).edit()
				.putString("area_id", "320100").putString("area_level", "2").putString("area_name", "南京市").commit();
	}

	// ---------------------------------------------------------------- helpers

	static String screen(Activity a) {
		return AppHost.texts(a.getWindow().getDecorView()).toString();
	}

	/** Waits until the screen shows the text; fails with what it shows instead. */
	static void see(final Activity a, final String text) {
		boolean ok = AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return screen(a).contains(text);
			}
		}, 10000);
		assertTrue("expected '" + text + "' on " + screen(a), ok);
	}

	static void settle() {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, 600);
	}

	static void tap(Activity a, int id) {
		// the page on top shows its view; pages below keep theirs in the tree
		View v = shownView(a.getWindow().getDecorView(), id);
		if (v == null) {
			v = a.findViewById(id);
		}
		assertTrue("no view " + a.getResources().getResourceEntryName(id) + " on " + screen(a), v != null);
		AppHost.tap(v);
		settle();
	}

	static View shownView(View v, int id) {
		if (v.getId() == id && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = shownView(g.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the list row that shows the text. */
	static void tapRow(Activity a, String text) {
		tapRow(a.getWindow().getDecorView(), text);
	}

	static void tapRow(View root, String text) {
		AbsListView list = listWith(root, text);
		if (list == null) {
			list = listWith(root, "");
		}
		assertTrue("no list on " + AppHost.texts(root), list != null);
		// rows below the screen come into view as the user scrolls
		for (int p = 0; p < list.getCount(); p++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				View row = list.getChildAt(i);
				if (AppHost.texts(row).toString().contains(text)) {
					AppHost.tap(row);
					settle();
					return;
				}
			}
			list.setSelection(p + 1);
			settle();
		}
		throw new AssertionError("no row '" + text + "' in " + list.getCount() + "/" + list.getChildCount() + " on " + AppHost.texts(root));
	}

	static AbsListView listWith(View v, String text) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof AbsListView && AppHost.texts(v).toString().contains(text)) {
			AbsListView inner = null;
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount() && inner == null; i++) {
				inner = listWith(g.getChildAt(i), text);
			}
			return inner != null ? inner : (AbsListView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				AbsListView l = listWith(g.getChildAt(i), text);
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}

	/** Home(5) ⇒ rh_gh: the hospital search page (163) with the seeded hospitals. */
	static FragmentActivity hospitals() {
		FragmentActivity a = AppHost.openPage(163, null);
		see(a, "南京市第一人民医院");
		return a;
	}

	/** 163 → the first hospital's departments (164). */
	static FragmentActivity departments() {
		FragmentActivity a = hospitals();
		tapRow(a, "南京市第一人民医院");
		see(a, "心血管内科");
		return a;
	}

	/** 164 → a department's doctors with slots (165). */
	static FragmentActivity doctorsWithSlots() {
		FragmentActivity a = departments();
		tapRow(a, "内科");
		tapRow(a, "心血管内科");
		see(a, "刘卫东");
		return a;
	}

	/** Pulls the list down and lets go, as a user refreshes it. */
	static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 700, 0));
		settle();
	}

	/** The popup window shown last, as a user sees it over the page (it opens on a server's answer). */
	static View popup() {
		assertTrue("no popup", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
				return w != null && w.isShowing() && w.getContentView().getHeight() > 0;
			}
		}, 10000));
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Home(5) ⇒ rh_finddoctor: the doctor search page (184). */
	static FragmentActivity findDoctor() {
		FragmentActivity a = AppHost.openPage(184, null);
		see(a, "刘卫东");
		return a;
	}

	/** 184 → the doctor page (185). */
	static FragmentActivity doctorPage() {
		FragmentActivity a = findDoctor();
		tapRow(a, "刘卫东");
		see(a, "高血压");
		return a;
	}

	/** 165 → a doctor's first slot → its periods (popup) → the visit confirmation (166). */
	static FragmentActivity confirmVisit() {
		AppHost.logIn();
		FragmentActivity a = doctorsWithSlots();
		tap(a, R.id.hy_time);
		tapRow(popup(), "08:30-09:00");
		see(a, "张明");
		return a;
	}

	static void tapText(Activity a, String text) {
		View v = withText(a.getWindow().getDecorView(), text);
		assertTrue("no '" + text + "' on " + screen(a), v != null);
		while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		AppHost.tap(v);
		settle();
	}

	static View withText(View v, String text) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return null;
		}
		List<String> t = AppHost.texts(v);
		if (!(v instanceof ViewGroup)) {
			return t.toString().contains(text) ? v : null;
		}
		ViewGroup g = (ViewGroup) v;
		for (int i = 0; i < g.getChildCount(); i++) {
			View found = withText(g.getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Home(5) ⇒ rh_ruralcms: my bookings (188), logged in. */
	static FragmentActivity myBookings() {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(188, null);
		see(a, "刘卫东");
		return a;
	}

	/** 188 → the booking's detail (180). */
	static FragmentActivity bookingDetail() {
		FragmentActivity a = myBookings();
		tapRow(a, "刘卫东");
		see(a, "南京市第一人民医院");
		return a;
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void searchHospitals() throws Exception {
		final FragmentActivity a = hospitals();
		// a name no hospital has leaves the list empty
		((EditText) a.findViewById(R.id.search)).setText("无此医院");
		pull(a.findViewById(R.id.selectHospital_list));
		// the rows stay until the server's empty answer replaces them
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return !screen(a).contains("南京市第一人民医院");
			}
		}, 10000));
		System.out.println(screen(a));
		((EditText) a.findViewById(R.id.search)).setText("江苏省");
		pull(a.findViewById(R.id.selectHospital_list));
		see(a, "江苏省人民医院");
		assertTrue(!screen(a).contains("南京市第一人民医院"));
	}

	@Test
	public void chooseDepartment() throws Exception {
		FragmentActivity a = departments();
		System.out.println(screen(a));
		// the header's call entry dials the hospital
		tap(a, R.id.phone_call);
		android.content.Intent call = shadowOf(a).getNextStartedActivity();
		assertTrue(String.valueOf(call), call != null && "tel:025-52271000".equals(String.valueOf(call.getData())));
	}

	@Test
	public void hospitalDetails() throws Exception {
		FragmentActivity a = departments();
		tap(a, R.id.detail);
		see(a, "心血管内科、神经内科");
		System.out.println(screen(a));
		// the intro entry opens the hospital's profile page
		tap(a, R.id.hospital_brief);
		see(a, "医院简介");
		assertTrue(screen(a), !screen(a).contains("退药流程"));
	}

	@Test
	public void seeDoctorsWithSlots() throws Exception {
		FragmentActivity a = doctorsWithSlots();
		// 号源日期随服务端种子平移，种子的 12-15 即今天
		see(a, new SimpleDateFormat("MM-dd").format(new Date()));
		System.out.println(screen(a));
	}

	@Test
	public void doctorSchedule() throws Exception {
		FragmentActivity a = doctorsWithSlots();
		tap(a, R.id.more);
		// 排班 is the page's own label; the slots' 预约 cells come from the schedule filled after it
		see(a, "预约");
		tapText(a, "预约");
		View periods = popup();
		System.out.println(screen(a) + AppHost.texts(periods));
		assertTrue(AppHost.texts(periods).contains("08:30-09:00"));
	}

	@Test
	public void recommendedDoctors() throws Exception {
		FragmentActivity a = doctorsWithSlots();
		tap(a, R.id.more);
		tap(a, R.id.recommand_more);
		see(a, "更多推荐");
		see(a, "上午");
		System.out.println(screen(a));
	}

	@Test
	public void findDoctorBySearch() throws Exception {
		FragmentActivity a = findDoctor();
		System.out.println(screen(a));
	}

	@Test
	public void openDoctorPage() throws Exception {
		AppHost.logIn();
		FragmentActivity a = doctorPage();
		// the page has loaded once the evaluations show (after the follow state)
		see(a, "刘医生诊断仔细");
		int before = server.getServer().getStore().table("follows").size();
		tap(a, R.id.jkx_title_right_icon);
		assertTrue(toasted("关注成功"));
		System.out.println(screen(a));
		assertTrue("followed", server.getServer().getStore().table("follows").size() == before + 1);
	}

	@Test
	public void doctorEvaluations() throws Exception {
		FragmentActivity a = doctorPage();
		tap(a, R.id.loading_more_evaluate);
		see(a, "刘医生诊断仔细");
		System.out.println(screen(a));
	}

	@Test
	public void recommendedDoctorOnTheDoctorPage() throws Exception {
		AppHost.logIn();
		final FragmentActivity a = findDoctor();
		tapRow(a, "陈志刚");
		// the page has loaded once its evaluation count shows (after the follow state)
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "0".equals(((android.widget.TextView) a.findViewById(R.id.pingjia_count)).getText().toString());
			}
		}, 10000));
		// the page shows the recommended doctor in place of the first one
		tapText(a, "刘卫东");
		see(a, "刘医生诊断仔细");
		tap(a, R.id.jkx_title_right_icon);
		assertTrue(toasted("关注成功"));
		assertTrue("followed", server.getServer().getStore().first("follows", "CILLECT_ID", "301") != null);
		tap(a, R.id.loading_more_evaluate);
		see(a, "排队等了两个小时");
		System.out.println(screen(a));
	}

	@Test
	public void famousDoctors() throws Exception {
		FragmentActivity a = doctorPage();
		tap(a, R.id.recommand_more);
		// other doctors of the department, not the one whose page it was
		see(a, "陈志刚");
		assertTrue(screen(a), !screen(a).contains("刘卫东"));
		System.out.println(screen(a));
	}

	@Test
	public void confirmBooking() throws Exception {
		FragmentActivity a = confirmVisit();
		tap(a, R.id.yuyue);
		// the order's page opens on the server's answer
		see(a, "预约详情");
		System.out.println(screen(a));
		assertTrue(server.getServer().getStore().table("regorders").size() == 3);
		// the order's page shows the booked slot
		see(a, "08:30-09:00");
	}

	@Test
	public void choosePatient() throws Exception {
		FragmentActivity a = confirmVisit();
		tap(a, R.id.alert_jiuzhenren);
		see(a, "就诊人列表");
		see(a, "陈静");
		System.out.println(screen(a));
	}

	@Test
	public void chooseMedicalCard() throws Exception {
		FragmentActivity a = confirmVisit();
		tap(a, R.id.card_popup_click);
		see(a, "选择就诊卡");
		see(a, "MZ1010001");
		System.out.println(screen(a));
	}

	@Test
	public void seeMyBookings() throws Exception {
		FragmentActivity a = myBookings();
		System.out.println(screen(a));
	}

	@Test
	public void bookingDetailCancel() throws Exception {
		final FragmentActivity a = bookingDetail();
		tap(a, R.id.cancel_yuyue);
		// the button goes once the order, asked again after the cancel's answer, comes back cancelled
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return a.findViewById(R.id.cancel_yuyue).getVisibility() != View.VISIBLE;
			}
		}, 10000));
		System.out.println(screen(a));
		assertTrue("0".equals(server.getServer().getStore().first("regorders", "ORDER_ID", "81").get("ORDER_STATUS")));
		// a cancelled booking can be made again from the hospital search
		tap(a, R.id.yueyue_again);
		see(a, "预约挂号");
		assertTrue(screen(a), !screen(a).contains("预约详情"));
	}

	@Test
	public void evaluateVisit() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(188, null);
		see(a, "刘卫东");
		tapRow(a, "赵敏");
		see(a, "南京市第一人民医院");
		assertTrue(a.findViewById(R.id.pingjia).isShown());
		tap(a, R.id.pingjia);
		// no comment yet: the page asks for one
		tap(a, R.id.doctor_pj_post);
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("评论内容不能为空"));
		int before = server.getServer().getStore().table("doctorrating").size();
		((EditText) a.findViewById(R.id.pj_content)).setText("医生很耐心");
		tap(a, R.id.pj_good);
		tap(a, R.id.iv5_serve);
		tap(a, R.id.iv5_medical);
		tap(a, R.id.iv5_following);
		tap(a, R.id.iv5_time);
		tap(a, R.id.doctor_pj_post);
		assertTrue(toasted("订单评价成功"));
		System.out.println(screen(a) + " " + ShadowToast.getTextOfLatestToast());
		assertTrue(server.getServer().getStore().table("doctorrating").size() == before + 1);
	}
}
