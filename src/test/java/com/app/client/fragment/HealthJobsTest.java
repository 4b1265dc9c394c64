/*
 * Robolectric tests that drive the health record, self-monitoring and family member pages the way
 * a user would, against a replacement server rule. Each test starts logged in through the
 * `@Before` method, opens a page by its number with `AppHost.openPage`, and taps views found only
 * inside the fragment currently visible. It then either waits for text on screen or checks the
 * rows the server stored. The helpers share no state beyond the activity passed in and the
 * per-test server. Most waits are fixed idles or polled conditions with timeouts, so the order is
 * always tap, wait, then look.
 */
package com.app.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.talsadex.client.AppHost;
import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.server.ReplacementServerRule;

/**
 * 健康档案、家庭成员和自我监测。每个作业从用户打开的页面进入（首页的健康档案入口 95，
 * 需先登录），点按后看页面显示的内容或替代服务器存下的记录。
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

	/**
	 * A new replacement server for each test; `table()` reads its store, and tests compare row
	 * counts before and after an action.
	 */
	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	/**
	 * Runs before every test, so each job starts logged in with the same area chosen.
	 */
	@Before
	public void logIn() {
		// 上一个测试类留下的共享参数会让家庭成员页回来时按它处理
		GlobalState.tempParams = null;
		AppHost.logIn();
		// 登录页收到回复后关闭自己，之后再打开新页面
		idle(1000);
		// 首页（5）没有已选地区时存下的默认地区（邯郸 130400），健康档案页按它选体检入口
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit()
				.putString("area_id", "130400").putString("area_level", "2").commit();
	}

	/**
	 * Walks every fragment the manager holds and keeps the last visible one, so when several are
	 * visible the one later in the list wins; returns null if none is visible, and callers assume
	 * one is.
	 */
	static Fragment shown(FragmentActivity a) {
		Fragment last = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isVisible()) {
				last = f;
			}
		}
		return last;
	}

	/**
	 * The condition is never met, so `waitUntil` returns only once the whole span has run out;
	 * this gives queued work and server answers time to arrive.
	 */
	static void idle(long millis) {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, millis);
	}

	/**
	 * Looks the id up in the visible fragment's view only, so views with the same id on pages
	 * further down the stack are never hit.
	 */
	static void tap(FragmentActivity a, int id) {
		AppHost.tap(shown(a).getView().findViewById(id));
		idle(300);
	}

	/** 等当前页面显示出这段文字 */
	static boolean shows(final FragmentActivity a, final String text) {
		// Returns a boolean instead of asserting, after up to 8 seconds. Each text string is
		// checked on its own, so a match never spans two views.
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				for (String s : AppHost.texts(a.getWindow().getDecorView())) {
					if (s.contains(text)) {
						return true;
					}
				}
				return false;
			}
		}, 8000);
	}

	/**
	 * True when any visible fragment is an instance of `cls`, subclasses included; it gives up
	 * after 5 seconds.
	 */
	static boolean onPage(final FragmentActivity a, final Class<?> cls) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				for (Fragment f : a.getSupportFragmentManager().getFragments()) {
					if (cls.isInstance(f) && f.isVisible()) {
						return true;
					}
				}
				return false;
			}
		}, 5000);
	}

	/** 点列表的第 index 行 */
	static void tapRow(FragmentActivity a, int listId, int index) {
		// Idles first so the list has laid out its rows before they are read.
		idle(300);
		ListView list = (ListView) shown(a).getView().findViewById(listId);
		// `getChildAt` counts only on-screen children, so the row index is shifted by the headers
		// and by the scroll position. For example, index 0 with one header and first visible
		// position 0 taps child 1. Rows off screen can't be reached this way.
		AppHost.tap(list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition()));
		idle(300);
	}

	/** 像用户一样按住标尺拖过 dx 像素（向左为正），停稳后松手 */
	static void drag(View ruler, int dx) {
		// Asserts the ruler has been laid out, since a zero-sized view would take the touches at a
		// meaningless point.
		assertTrue("ruler shown", ruler.isShown() && ruler.getWidth() > 0 && ruler.getHeight() > 0);
		long t = android.os.SystemClock.uptimeMillis();
		// The drag starts from the ruler's centre.
		float x = ruler.getWidth() / 2f;
		float y = ruler.getHeight() / 2f;
		ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves 50 ms apart, each covering a tenth of `dx`. With `dx` = 400 the finger goes to
		// x-40, x-80 and so on up to x-400, so a positive `dx` moves left.
		for (int i = 1; i <= 10; i++) {
			ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x - dx * i / 10f, y, 0));
		}
		// Repeats the end point well after the last move, so the finger rests there before
		// `ACTION_UP` as the doc comment describes.
		ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x - dx, y, 0));
		ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x - dx, y, 0));
		// Gives the ruler time to settle on its value before the test reads or saves it.
		idle(1500);
	}

	/** 画一帧，如同屏幕刷新：页面用 smoothScrollTo 开始的滚动走到位 */
	static void frame(FragmentActivity a) {
		View root = a.getWindow().getDecorView();
		// Draws the whole decor view into an offscreen bitmap of its own size.
		// `Bitmap.createBitmap` rejects a zero width or height, so the window must already be laid
		// out.
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** 拖动开始时标尺先吃掉的距离 */
	static int slop(View v) {
		// Callers add this to the distance they want the value to move, because the first slop
		// pixels of a drag don't move the ruler.
		return ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
	}

	/** 在最新弹出的选择框里选第 index 项并点确定 */
	static void pickInLatestDialog(int index) {
		// Works on the dialog `ShadowDialog` saw last, so it must be called right after the tap
		// that opens the picker.
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		View root = d.getWindow().getDecorView();
		List<View> found = new java.util.ArrayList<View>();
		collect(root, found);
		// Sets every `NumberPicker` in the dialog to the same index before any button is tapped,
		// so the dialog confirms the chosen value.
		for (View v : found) {
			if (v instanceof android.widget.NumberPicker) {
				((android.widget.NumberPicker) v).setValue(index);
			}
		}
		// Taps every button labelled 确定, not just the first one found.
		for (View v : found) {
			if (v instanceof android.widget.Button && "确定".equals(((android.widget.Button) v).getText().toString())) {
				AppHost.tap(v);
			}
		}
		idle(300);
	}

	/**
	 * Adds the view itself, then its descendants depth first, so the root is always in the list.
	 */
	static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				collect(((android.view.ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/**
	 * `ShadowToast.showedToast` looks at every toast shown so far in the test, not only the
	 * latest, so an earlier toast with the same text also counts. `FindDoctorJobsTest` imports
	 * this helper.
	 */
	static boolean toasted(final String text) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return org.robolectric.shadows.ShadowToast.showedToast(text);
			}
		}, 5000);
	}

	/**
	 * Met once the table has more rows than the count taken before the action. Tests then read
	 * `get(before)` as the first new row, which assumes the store appends rows at the end.
	 */
	AppHost.Condition grows(final String name, final int size) {
		return new AppHost.Condition() {
			public boolean met() {
				return table(name).size() > size;
			}
		};
	}

	List<Map<String, Object>> table(String name) {
		return server.getServer().getStore().table(name);
	}

	/** 首页的健康档案入口（95），未切换成员时为本人 */
	FragmentActivity healthRecords() {
		// Waits for the records fragment itself, not just the activity, before a test taps
		// anything on it.
		FragmentActivity a = AppHost.openPage(95, null);
		assertTrue(onPage(a, JkxSignHealthRecordsFragment.class));
		return a;
	}

	@Test
	public void openMemberHealthRecords() throws Exception {
		FragmentActivity a = healthRecords();
		AppHost.show(a, "health-records");
		assertTrue(shows(a, "张明"));
	}

	@Test
	public void seeBloodPressureRecords() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_pressure);
		assertTrue(onPage(a, JkxSignBloodPressureRecordsFragment.class));
		assertTrue(shows(a, "118/76"));
		AppHost.show(a, "bp-records");
	}

	@Test
	public void recordBloodPressure() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_pressure);
		tap(a, R.id.add_blood_record);
		assertTrue(onPage(a, JkxSignAddBloodPressureRecordFragment.class));
		// The idle and the frame let the add page lay out and finish its scroll, so `drag` finds
		// the ruler with a non-zero size.
		idle(1000);
		frame(a);
		View ruler = shown(a).getView().findViewById(R.id.birthruler);
		// 标尺每 20 像素一个单位：收缩压从 120 向左拖 400 像素到 140
		drag(ruler, 400 + slop(ruler));
		// 舒张压从 80 向右拖 200 像素到 70
		tap(a, R.id.layout_low);
		frame(a);
		// A negative `dx` drags right; the slop is subtracted so the full 200 pixels count.
		drag(ruler, -200 - slop(ruler));
		AppHost.show(a, "bp-add");
		// The row count is taken just before saving, so `get(before)` below is the record this
		// save added.
		int before = table("bp").size();
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(AppHost.waitUntil(grows("bp", before), 8000));
		Map<String, Object> rec = table("bp").get(before);
		// Member 11 is the logged-in user, since no member was switched in this test.
		assertEquals("11", rec.get("MEMBER_ID"));
		assertEquals("140", rec.get("SBP"));
		assertEquals("70", rec.get("DBP"));
		assertEquals("75", rec.get("HEARTRATE"));
	}

	@Test
	public void seeBloodPressureResultAndAdvice() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_pressure);
		assertTrue(shows(a, "118/76"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(onPage(a, JkxSignBloodPressureResultFragment.class));
		AppHost.show(a, "bp-result");
		assertTrue(shows(a, "118"));
	}

	@Test
	public void evaluateBloodPressureAdvice() throws Exception {
		// 医生对 118/76 这条记录的建议，带着回复时间
		Map<String, Object> advice = new java.util.HashMap<String, Object>();
		advice.put("ID", "QM202612140011");
		advice.put("D_ID", "301");
		advice.put("D_NAME", "刘卫东");
		advice.put("ADVICE", "血压控制良好，继续保持。");
		advice.put("E_STATUS", "0");
		advice.put("TIME", "2026-12-14 10:00");
		for (Map<String, Object> r : table("bp")) {
			// `String.valueOf` matches whether the seeded value is stored as a string or a number.
			if ("118".equals(String.valueOf(r.get("SBP")))) {
				r.put("ADVICES", new java.util.ArrayList<Object>(java.util.Collections.singletonList(advice)));
			}
		}
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_pressure);
		assertTrue(shows(a, "118/76"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(shows(a, "血压控制良好，继续保持。"));
		tap(a, R.id.bt_evaluation);
		assertTrue(onPage(a, JkxSignEvaluateFragment.class));
		View page = shown(a).getView();
		((android.widget.RatingBar) page.findViewById(R.id.ratingbar)).setRating(5);
		((android.widget.EditText) page.findViewById(R.id.et_content)).setText("建议很及时");
		int before = table("signrating").size();
		tap(a, R.id.bt_commit);
		assertTrue(AppHost.waitUntil(grows("signrating", before), 5000));
		// 评价的是这条建议
		assertEquals("QM202612140011", table("signrating").get(before).get("ID"));
	}

	@Test
	public void seeBloodPressureStatistics() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_pressure);
		tap(a, R.id.jkx_title_right);
		assertTrue(onPage(a, JkxBloodPressureStatisticFragment.class));
		// Gives the statistics page time to send its request before the text is polled.
		idle(2000);
		AppHost.show(a, "bp-stats");
		// 最近一周只有 118/76 一条：理想血压 1 次，占 100%，折线图显示出来
		// 理想血压 是布局自带的标签：等服务器的回答把理想血压的次数填成 1
		final android.widget.TextView ok = (android.widget.TextView) shown(a).getView().findViewById(R.id.oktimes);
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "1".equals(ok.getText().toString());
			}
		}, 8000));
		// With one record out of one in the ideal range, the bar shows 100.
		assertEquals(100, ((android.widget.ProgressBar) shown(a).getView().findViewById(R.id.okBar)).getProgress());
		View chart = shown(a).getView().findViewById(R.id.linechart);
		assertTrue(chart.isShown() && chart.getHeight() > 0);
	}

	@Test
	public void seeBloodSugarRecords() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_sugar);
		assertTrue(onPage(a, JkxSignBloodSugarPressureRecordsFragment.class));
		idle(2000);
		AppHost.show(a, "bs-records");
		assertTrue(shows(a, "6.5"));
	}

	@Test
	public void seeBloodSugarStatistics() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_sugar);
		tap(a, R.id.jkx_title_right);
		assertTrue(onPage(a, JkxBloodSugarStatisticFragment.class));
		idle(2000);
		AppHost.show(a, "bs-stats");
		// 最近一周空腹 5.6、6.5，餐后 8.4：高血糖 2 次
		// 高血糖 是布局自带的标签：等服务器的回答把高血糖的次数填成 2
		final android.widget.TextView high = (android.widget.TextView) shown(a).getView().findViewById(R.id.HighTimes);
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "2".equals(high.getText().toString());
			}
		}, 8000));
	}

	@Test
	public void takeTcmConstitutionTest() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_distinguish);
		assertTrue(onPage(a, JkxSignHealthKindDistinguishFragment.class));
		idle(1500);
		AppHost.show(a, "kind-start");
		tap(a, R.id.bt_start);
		assertTrue(onPage(a, JkxSignHealthKindQuestionFragment.class));
		AppHost.show(a, "kind-question");
	}

	@Test
	public void switchTheMember() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.jkx_title_right1);
		assertTrue(onPage(a, JkxSignChangeUserFragment.class));
		assertTrue(shows(a, "陈静"));
		AppHost.show(a, "change-user");
		// Row index 1 is the second member in the list; the first is the logged-in user.
		tapRow(a, R.id.member_list, 1);
		assertTrue(onPage(a, JkxSignHealthRecordsFragment.class));
		assertTrue(shows(a, "陈静"));
		// 切换后的血压记录属于陈静：她还没有记录
		tap(a, R.id.ib_blood_pressure);
		idle(1500);
		AppHost.show(a, "switched-bp");
		// `shows` polls the full 8 seconds before returning false, so this check costs that whole
		// wait.
		assertTrue(!shows(a, "118/76"));
	}

	@Test
	public void recordBloodSugar() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_sugar);
		tap(a, R.id.add_blood_record);
		assertTrue(onPage(a, JkxSignAddBloodSugarPressureRecordFragment.class));
		idle(1000);
		frame(a);
		// 标尺每 20 像素 0.1：从 7.0 向左拖 200 像素到 8.0
		View ruler = shown(a).getView().findViewById(R.id.birthruler);
		drag(ruler, 200 + slop(ruler));
		AppHost.show(a, "bs-add");
		int before = table("bs").size();
		tap(a, R.id.jkx_title_right);
		assertTrue(AppHost.waitUntil(grows("bs", before), 8000));
		Map<String, Object> rec = table("bs").get(before);
		assertEquals("11", rec.get("MEMBER_ID"));
		assertEquals("8.0", rec.get("VALUE"));
		assertEquals("1", rec.get("TEST_TYPE"));
	}

	@Test
	public void seeBloodSugarResultAndAdvice() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_sugar);
		assertTrue(shows(a, "6.5"));
		ListView days = (ListView) shown(a).getView().findViewById(R.id.health_records_list);
		// The blood sugar list nests one `ListView` per day inside each row; this takes the first
		// day row after the headers (assuming the list is scrolled to the top) and then taps its
		// first reading.
		ListView day = (ListView) days.getChildAt(days.getHeaderViewsCount()).findViewById(R.id.lv_contain);
		AppHost.tap(day.getChildAt(0));
		assertTrue(onPage(a, JkxSignDetailBloodSugarFragment.class));
		assertTrue(shows(a, "6.5"));
		AppHost.show(a, "bs-result");
	}

	@Test
	public void answerTheConstitutionQuestionsAndSeeTheResult() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_distinguish);
		tap(a, R.id.bt_start);
		assertTrue(onPage(a, JkxSignHealthKindQuestionFragment.class));
		// 没答就下一题：提示未回答
		tap(a, R.id.bt_next);
		// An unanswered question keeps the page on the first of ten, so 1/10 still shows.
		assertTrue(shows(a, "1/10"));
		for (int i = 0; i < 10; i++) {
			// Each question page is read fresh, and its single visible row is the current
			// question.
			ListView list = (ListView) shown(a).getView().findViewById(R.id.question_list);
			// 精力充沛答“总是”，疲乏、气短、声音低弱答“经常”，其余答“没有”：气虚质
			AppHost.tap(list.getChildAt(0).findViewById(i == 0 ? R.id.rg_button5 : i < 4 ? R.id.rg_button4 : R.id.rg_button1));
			idle(200);
			// Nine taps on next reach the tenth question; the last answer is submitted with commit
			// instead.
			tap(a, i < 9 ? R.id.bt_next : R.id.bt_commit);
		}
		assertTrue(onPage(a, JkxSignHealthKindDistinguishResultFragment.class));
		// 气虚质 是布局自带的标签：等服务器的回答把气虚质的进度填成 75
		final android.widget.ProgressBar bar = (android.widget.ProgressBar) shown(a).getView().findViewById(R.id.pb_GAS_WEAKNESS);
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return bar.getProgress() == 75;
			}
		}, 8000));
		AppHost.show(a, "kind-result");
		// The result is read from the last row of `healthkind`, the one this submission added.
		Map<String, Object> rec = table("healthkind").get(table("healthkind").size() - 1);
		assertEquals("11", rec.get("MEMBER_ID"));
		assertEquals("75", rec.get("GAS_WEAKNESS"));
	}

	@Test
	public void sendRecordToDoctor() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.ib_blood_pressure);
		assertTrue(shows(a, "118/76"));
		tapRow(a, R.id.health_records_list, 0);
		tap(a, R.id.bt_send_doctor);
		assertTrue(onPage(a, JkxSelfHelpSendToDoctorFragment.class));
		// 没选医生就发送：提示
		tap(a, R.id.send_to_doctor);
		assertTrue(toasted("请选择发送医生"));
		// 选医生（101）：列出签约医生（182），点一行后确定，回到发送页
		tap(a, R.id.doctor_list);
		assertTrue(onPage(a, JkxChooseSignDoctorFragment.class));
		assertTrue(shows(a, "黄建华"));
		AppHost.show(a, "choose-doctor");
		tapRow(a, R.id.choose_doctor_list, 0);
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(onPage(a, JkxSelfHelpSendToDoctorFragment.class));
		assertTrue(shows(a, "黄建华"));
		((android.widget.EditText) shown(a).getView().findViewById(R.id.et_desc)).setText("最近早上头晕");
		AppHost.show(a, "send-to-doctor");
		int before = table("senddoctor").size();
		tap(a, R.id.send_to_doctor);
		assertTrue(AppHost.waitUntil(grows("senddoctor", before), 8000));
		// The stored row links the chosen doctor with the record sent from the result page, and
		// `TYPE` marks it as a blood pressure record.
		Map<String, Object> rec = table("senddoctor").get(before);
		assertEquals("801", rec.get("D_ID"));
		assertEquals("1603", rec.get("ID"));
		assertEquals("1", rec.get("TYPE"));
		assertTrue(toasted("发送成功"));
	}

	@Test
	public void manageFamilyMembers() throws Exception {
		FragmentActivity a = AppHost.openPage(129, null);
		assertTrue(onPage(a, JkxFamilyMemberListFragment.class));
		assertTrue(shows(a, "陈静"));
		AppHost.show(a, "family");
	}

	@Test
	public void addFamilyMember() throws Exception {
		FragmentActivity a = AppHost.openPage(129, null);
		assertTrue(onPage(a, JkxFamilyMemberListFragment.class));
		tap(a, R.id.friend_add_layout);
		assertTrue(onPage(a, JkxSignAddFriendsFragment.class));
		idle(1000);
		// 什么都没填就保存：提示关系不能为空
		tap(a, R.id.jkx_title_right_btn);
		tap(a, R.id.tv_relation);
		// Index 2 in the relation picker; `pickInLatestDialog` also confirms the dialog.
		pickInLatestDialog(2);
		((android.widget.EditText) shown(a).getView().findViewById(R.id.et_name)).setText("王芳");
		tap(a, R.id.rl_sex);
		pickInLatestDialog(1);
		tap(a, R.id.rb_adult);
		((android.widget.EditText) shown(a).getView().findViewById(R.id.et_sfzh)).setText("11010519491231002X");
		AppHost.show(a, "add-member");
		int before = table("members").size();
		tap(a, R.id.jkx_title_right_btn);
		// Waits for the server to store the new member before checking the name.
		assertTrue(AppHost.waitUntil(grows("members", before), 8000));
		assertEquals("王芳", table("members").get(before).get("MEMBER_NAME"));
	}

	@Test
	public void browseMyFamily() throws Exception {
		FragmentActivity a = AppHost.openPage(197, null);
		assertTrue(onPage(a, JkxMyFamilyMemberListFragment.class));
		assertTrue(shows(a, "陈静"));
		AppHost.show(a, "my-family");
	}
}
