package com.app.client.fragment;

import static com.app.client.fragment.HealthJobsTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talsadex.client.AppHost;
import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.server.ReplacementServerRule;

/**
 * Jobs: hospital booking (classic flow) and evaluations, each reached as a user does,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Before
	public void logIn() {
		GlobalState.tempParams = null;
		GlobalState.cache.clear();
		AppHost.logIn();
	}

	/** The page on top of the activity's stack. */
	private static Fragment top(FragmentActivity a) {
		Fragment shown = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isVisible()) {
				shown = f;
			}
		}
		return shown;
	}

	/** Waits until the screen, or a row of one of its lists, shows a text containing the given one. */
	private static boolean waitForText(final FragmentActivity a, final String text) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return AppHost.texts(a.getWindow().getDecorView()).toString().contains(text)
						|| rowWith(a.getWindow().getDecorView(), text) != null;
			}
		}, 10000);
	}

	/** Waits until the screen shows the text; fails with what it shows instead. */
	private static void see(FragmentActivity a, String text) {
		assertTrue("no '" + text + "' on " + describe(a.getWindow().getDecorView()) + " toast "
				+ org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitForText(a, text));
	}

	private static String describe(View v) {
		StringBuilder b = new StringBuilder(AppHost.texts(v).toString());
		describeLists(v, b);
		return b.toString();
	}

	private static void describeLists(View v, StringBuilder b) {
		if (v instanceof ListView) {
			ListView l = (ListView) v;
			b.append(" [list ").append(v.getResources().getResourceEntryName(v.getId())).append(" h=")
					.append(l.getHeight()).append(" rows=").append(l.getChildCount()).append(" items=")
					.append(l.getAdapter() == null ? -1 : l.getAdapter().getCount()).append("]");
		} else if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				describeLists(g.getChildAt(i), b);
			}
		}
	}

	private static void settle() {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, 500);
	}

	/** Taps the row of a list on the screen that shows the text (rows below the fold too). */
	private static void tapRow(FragmentActivity a, String text) {
		AppHost.tap(shownRow(a, text));
		settle();
	}

	/** The shown row of a list on the screen that shows the text, scrolled into view. */
	private static View shownRow(FragmentActivity a, String text) {
		see(a, text);
		Object[] row = rowWith(a.getWindow().getDecorView(), text);
		ListView list = (ListView) row[0];
		// rows below the fold come into view as the user scrolls
		list.setSelection(((Integer) row[1]).intValue());
		settle();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppHost.texts(list.getChildAt(i)).toString().contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("row '" + text + "' not on " + describe(list));
	}

	/** Taps a view of the page on top as a user does. */
	private static void tap(FragmentActivity a, int id) {
		AppHost.tap(v(a, id));
		settle();
	}

	/** The list, position and row view of the first list row on the screen showing the text. */
	private static Object[] rowWith(View v, String text) {
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			android.widget.ListAdapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, list);
				if (AppHost.texts(row).toString().contains(text)) {
					return new Object[] { list, Integer.valueOf(i), row };
				}
			}
			return null;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				Object[] row = rowWith(g.getChildAt(i), text);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}

	/** Doctor tab's booking: hospital list (14), a hospital (22), its departments (24, 25). */
	private static FragmentActivity toDepartment(String department) {
		FragmentActivity a = AppHost.openPage(14, null);
		tapRow(a, "南京市第一人民医院");
		tap(a, R.id.button1);
		tapRow(a, "内科");
		tapRow(a, department);
		return a;
	}

	/** From the schedule (26): the first day with numbers, then its first slot, to confirm (27). */
	private static FragmentActivity toConfirm() {
		FragmentActivity a = toDepartment("心血管内科");
		see(a, "有号");
		tap(a, R.id.text_status0);
		tapRow(a, "刘卫东");
		return a;
	}

	/** A view of the page on top (pages below stay in the activity's view tree). */
	private static View v(FragmentActivity a, int id) {
		return top(a).getView().findViewById(id);
	}

	private static ListView list(FragmentActivity a, int id) {
		return (ListView) top(a).getView().findViewById(id);
	}

	@Test
	public void chooseAHospital() throws Exception {
		FragmentActivity a = AppHost.openPage(14, null);
		see(a, "南京市第一人民医院");
		tapRow(a, "南京市第一人民医院");
		assertTrue(top(a) instanceof JkxHospitalGhXqFragment);
		see(a, "三级甲等");
	}

	@Test
	public void searchHospitals() throws Exception {
		FragmentActivity a = AppHost.openPage(14, null);
		tap(a, R.id.jkx_title_right);
		assertTrue(top(a) instanceof JkxHospitalFillterFragment);
		((EditText) v(a, R.id.hospital_search_edit)).setText("江苏省");
		tap(a, R.id.hospital_search_text);
		see(a, "江苏省人民医院");
		assertTrue(rowWith(list(a, R.id.selectHospital_list), "第一人民医院") == null);
		tapRow(a, "江苏省人民医院");
		assertTrue(top(a) instanceof JkxHospitalGhXqFragment);
	}

	@Test
	public void viewAHospitalAndAddItToFavourites() throws Exception {
		FragmentActivity a = AppHost.openPage(14, null);
		tapRow(a, "苏州市立医院");
		see(a, "加入收藏");
		tap(a, R.id.addLY);
		see(a, "取消收藏");
		assertEquals(2, server.getServer().getStore().table("hospitalfav").size());
	}

	@Test
	public void seeFavouriteHospitals() throws Exception {
		FragmentActivity a = AppHost.openPage(67, null);
		see(a, "南京市第一人民医院");
		tapRow(a, "南京市第一人民医院");
		assertTrue(top(a) instanceof JkxHospitalGhXqFragment);
	}

	@Test
	public void chooseADepartment() throws Exception {
		FragmentActivity a = toDepartment("心血管内科");
		assertTrue(top(a) instanceof JkxHySelectFragment);
	}

	@Test
	public void pickAVisitDateAndSlot() throws Exception {
		FragmentActivity a = toConfirm();
		assertTrue(top(a) instanceof JkxConfirmOrderFragment);
		see(a, "心血管内科");
	}

	@Test
	public void pickATimeSlotLoggedOutThenLogIn() throws Exception {
		// logged out (leaving the app clears the flag), a slot of the time list asks for the login first
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("xmpp_login_config", android.content.Context.MODE_PRIVATE).edit()
				.putBoolean("isLoingRunning", false).commit();
		FragmentActivity a = toDepartment("心血管内科");
		see(a, "有号");
		tap(a, R.id.text_status0);
		tap(a, R.id.layout_list_title_timebutton);
		tapRow(a, "就诊时间：08:00-12:00");
		((EditText) v(a, R.id.edit_account)).setText("13800000001");
		((EditText) v(a, R.id.edit_password)).setText("123456");
		tap(a, R.id.login_entry);
		// after the login the confirm page shows the picked slot, as it does for a logged-in pick
		see(a, "【 08:00-12:00】南京市第一人民医院");
		assertTrue(top(a) instanceof JkxConfirmOrderFragment);
	}

	@Test
	public void browseAndFilterDoctors() throws Exception {
		FragmentActivity a = AppHost.openPage(30, null);
		see(a, "刘卫东");
		((EditText) v(a, R.id.doctor_key)).setText("孙立");
		tap(a, R.id.doctor_search);
		final ListView doctors = list(a, R.id.selectDoctor_list);
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return rowWith(doctors, "刘卫东") == null;
			}
		}, 10000));
		assertTrue(rowWith(doctors, "骨科") != null);
		tap(a, R.id.doctor_screen_layout);
		assertTrue(top(a) instanceof JkxDoctorScreenFragment);
	}

	@Test
	public void viewDoctorDetailsAndSlots() throws Exception {
		FragmentActivity a = AppHost.openPage(30, null);
		tapRow(a, "刘卫东");
		assertTrue(top(a) instanceof JkxDoctorDetailsFragment);
		see(a, "从事临床工作二十年");
	}

	@Test
	public void confirmAndSubmitAnAppointment() throws Exception {
		FragmentActivity a = toConfirm();
		EditText phone = (EditText) v(a, R.id.input_tell);
		phone.setText("123");
		tap(a, R.id.text_save);
		assertTrue(top(a) instanceof JkxConfirmOrderFragment);
		phone.setText("13800000001");
		int before = server.getServer().getStore().table("orders").size();
		tap(a, R.id.text_save);
		// the order-created page is filled from the server's answer
		see(a, "就诊医生：刘卫东");
		java.util.List<java.util.Map<String, Object>> orders = server.getServer().getStore().table("orders");
		assertEquals(before + 1, orders.size());
		// the order holds the patient's own fields, not the user's session or id
		java.util.Map<String, Object> order = orders.get(orders.size() - 1);
		assertEquals("张明", order.get("RECEIVE_NAME"));
		assertEquals("320102198003151234", order.get("RECEIVE_SFCODE"));
		com.talsadex.client.UserInfo user = com.talsadex.client.JkxApp.getInstance().getHelper();
		assertTrue(String.valueOf(order.get("RECEIVE_CARD_NUM")), !user.sessionId.equals(order.get("RECEIVE_CARD_NUM")));
		assertTrue(String.valueOf(order.get("RECEIVE_GENDER")), order.get("RECEIVE_GENDER") == null
				|| !order.get("RECEIVE_GENDER").equals(user.userId));
	}

	@Test
	public void seeTheAppointmentCreated() throws Exception {
		FragmentActivity a = toConfirm();
		((EditText) v(a, R.id.input_tell)).setText("13800000001");
		tap(a, R.id.text_save);
		// the confirm page already shows the hospital; the created page shows it from the answer
		see(a, "就诊医院：南京市第一人民医院");
		settle();
		assertTrue(top(a) instanceof JkxConfirmOrderCreateFragment);
		see(a, "刘卫东");
	}

	@Test
	public void seeMyAppointments() throws Exception {
		// a booking made now shows in my appointments, reached from the order-created page
		FragmentActivity a = toConfirm();
		((EditText) v(a, R.id.input_tell)).setText("13800000001");
		tap(a, R.id.text_save);
		see(a, "就诊医生：刘卫东");
		java.util.List<java.util.Map<String, Object>> orders = server.getServer().getStore().table("orders");
		String number = String.valueOf(orders.get(orders.size() - 1).get("PI_NUM"));
		tap(a, R.id.btn_finish);
		assertTrue(top(a) instanceof JkxAllOrderFragment);
		tap(a, R.id.order_all);
		see(a, number);
		see(a, "取号日期： " + orders.get(orders.size() - 1).get("PRODUCT_TIME"));
	}

	@Test
	public void seeAnAppointmentAndCancelIt() throws Exception {
		FragmentActivity a = AppHost.openPage(11, null);
		tap(a, R.id.order_all);
		tapRow(a, "刘卫东");
		assertTrue(top(a) instanceof JkxOrderDetailsFragment);
		see(a, "320102198003151234");
		tap(a, R.id.cancel_order);
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (dialog instanceof android.app.AlertDialog) {
			AppHost.tap(((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		}
		assertTrue(toasted("订单已取消"));
		assertEquals("0", server.getServer().getStore().table("orders").get(0).get("ORDER_STATUS"));
	}

	@Test
	public void managePatients() throws Exception {
		FragmentActivity a = AppHost.openPage(13, null);
		see(a, "张建国");
	}

	@Test
	public void addAPatient() throws Exception {
		final FragmentActivity a = AppHost.openPage(13, null);
		see(a, "张建国");
		tap(a, R.id.friend_add_layout);
		assertTrue(top(a) instanceof JkxAddFriendFragment);
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(top(a) instanceof JkxAddFriendFragment);
		((EditText) v(a, R.id.add_friend_name)).setText("李华");
		((EditText) v(a, R.id.add_friend_sfcode)).setText("320102198003151234");
		((EditText) v(a, R.id.add_friend_mobile)).setText("13800000022");
		tap(a, R.id.jkx_title_right_btn);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return server.getServer().getStore().table("friends").size() == 2;
			}
		}, 5000);
		assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 2,
				server.getServer().getStore().table("friends").size());
		// the server stores the friend before it answers; the page goes back on the answer
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return top(a) instanceof JkxFriendsInfoFragment;
			}
		}, 5000));
		see(a, "李华");
	}

	@Test
	public void deleteAPatient() throws Exception {
		// 首页（5）点“亲友咨询”进亲友信息（13），长按一行，在修改/删除菜单里点删除
		android.app.Activity main = org.robolectric.Robolectric.buildActivity(com.talsadex.client.activity.JkxMainActivity.class).setup().get();
		settle();
		AppHost.tap(main.findViewById(R.id.rh_friendsinformation));
		FragmentActivity a = (FragmentActivity) AppHost.followWhenStarted(main, 5000);
		AppHost.longPress(shownRow(a, "张建国"));
		settle();
		AppHost.tap(AppHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "删除亲友信息成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			}
		}, 5000));
		assertEquals(0, server.getServer().getStore().table("friends").size());
		assertTrue(rowWith(list(a, R.id.friends_list), "张建国") == null);
	}

	@Test
	public void evaluateAVisit() throws Exception {
		FragmentActivity a = AppHost.openPage(11, null);
		tap(a, R.id.order_all);
		tapRow(a, "赵敏");
		tap(a, R.id.evaluate);
		assertTrue(top(a) instanceof JkxPjFragment);
		int before = server.getServer().getStore().table("doctorrating").size();
		tap(a, R.id.pj_good);
		// a touch leaves a bar between stars; the page rounds it to whole stars
		((android.widget.RatingBar) v(a, R.id.pj_service_td)).setRating(4.5f);
		((android.widget.RatingBar) v(a, R.id.pj_medical_technology)).setRating(3.5f);
		((android.widget.RatingBar) v(a, R.id.pj_zl_following)).setRating(3.2f);
		((android.widget.RatingBar) v(a, R.id.pj_wait_timer)).setRating(2.5f);
		((EditText) v(a, R.id.pj_content)).setText("看病很顺利");
		tap(a, R.id.doctor_pj_post);
		assertTrue(toasted("订单评价成功"));
		assertEquals(before + 1, server.getServer().getStore().table("doctorrating").size());
	}

	@Test
	public void evaluateADoctor() throws Exception {
		FragmentActivity a = AppHost.openPage(30, null);
		tapRow(a, "刘卫东");
		tap(a, R.id.doctor_pj);
		assertTrue(top(a) instanceof JkxDoctorEvaluationFragment);
		int before = server.getServer().getStore().table("doctorrating").size();
		tap(a, R.id.doctor_pj_post);
		assertTrue(top(a) instanceof JkxDoctorEvaluationFragment);
		tap(a, R.id.pj_good);
		((android.widget.RatingBar) v(a, R.id.pj_service_td)).setRating(5);
		((android.widget.RatingBar) v(a, R.id.pj_medical_technology)).setRating(5);
		((android.widget.RatingBar) v(a, R.id.pj_zl_following)).setRating(4);
		((android.widget.RatingBar) v(a, R.id.pj_wait_timer)).setRating(4);
		((EditText) v(a, R.id.pj_content)).setText("医生很耐心");
		tap(a, R.id.doctor_pj_post);
		assertTrue(toasted("评价成功"));
		assertEquals(before + 1, server.getServer().getStore().table("doctorrating").size());
	}

	@Test
	public void readEvaluationsOfADoctor() throws Exception {
		final FragmentActivity a = AppHost.openPage(30, null);
		tapRow(a, "刘卫东");
		tap(a, R.id.user_pj);
		assertTrue(top(a) instanceof JkxQueryEvaluationFragment);
		see(a, "刘医生诊断仔细");
		// the bad tab (TYPE B) lists only the bad evaluations
		tap(a, R.id.low_pj_button);
		// the all tab already lists the bad one too: wait for the bad tab's answer to replace the list
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return rowWith(a.getWindow().getDecorView(), "刘医生诊断仔细") == null;
			}
		}, 10000));
		see(a, "排队等了两个小时");
	}

	@Test
	public void seeMyEvaluations() throws Exception {
		FragmentActivity a = AppHost.openPage(62, null);
		see(a, "赵医生看得很细");
	}

	@Test
	public void evaluateAVisitWithWholeStars() throws Exception {
		FragmentActivity a = AppHost.openPage(11, null);
		tap(a, R.id.order_all);
		tapRow(a, "赵敏");
		tap(a, R.id.evaluate);
		android.widget.RatingBar service = (android.widget.RatingBar) v(a, R.id.pj_service_td);
		android.widget.RatingBar skill = (android.widget.RatingBar) v(a, R.id.pj_medical_technology);
		android.widget.RatingBar wait = (android.widget.RatingBar) v(a, R.id.pj_wait_timer);
		// four stars, a touch between the second and third star, then three stars on another bar
		service.setRating(4);
		wait.setRating(2.5f);
		skill.setRating(3);
		assertEquals(4f, service.getRating(), 0f);
		assertEquals(3f, wait.getRating(), 0f);
		assertEquals(3f, skill.getRating(), 0f);
	}
}
