/*
 * Drives the device pages under Robolectric the way a logged-in user would: each test opens a page
 * by number through AppHost, taps and types inside the top visible fragment, then checks on-screen
 * text, toasts, or rows the rule's server stored. Every helper goes through shown to find its
 * views, and every check polls AppHost.waitUntil with a time limit. Bracelet outcomes are steered
 * by system properties that the tests set and then clear. The fetal-heart recording test binds a
 * real BluetoothService and feeds it heart rates from a monitor object it starts and finishes
 * itself.
 */
package com.app.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramerel.client.tool.ViewHandlerUtil;
import com.daltalix.chart.ADFetalHeartPlayChart;
import com.daltalix.chart.FHRAndTocoPlayChartView;

import com.daltalix.coreservice.BluetoothService;
import com.daltalix.coreservice.FetalMonitorStandIn;
import com.daltalix.fetal.HeartMonitor;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talsadex.client.AppHost;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.server.ReplacementServerRule;

/**
 * 设备（手环、胎心监护、智能设备绑定）。每个作业登录后打开用户进入的页面，点按或输入后
 * 看页面显示的内容或替代服务器存下的记录。手环来自 watchdata 替身，胎心记录来自替代服务器的种子数据。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

	/**
	 * The server behind every request the pages make in a test; table reads its store so a test
	 * can check what a page saved.
	 */
	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Before
	public void logIn() {
		AppHost.logIn();
		// 设备上蓝牙已打开；录音文件由播放器按 10 秒长的音频播放
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// Every data source gets a MediaInfo with a 10000 ms duration and no preparation delay,
		// which is why playback of any record shows 00:10.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(10000, 0);
			}
		});
	}

	/** 在打开的页面（parent）里由调用方带参数打开 id 页，如 app 内的 showFragment */
	static FragmentActivity openFrom(int parent, int id, Bundle args) {
		// The cast needs the parent page to be hosted by JkxContentActivity. The one-second idle
		// lets the new fragment load before callers look at it.
		FragmentActivity a = AppHost.openPage(parent, null);
		((JkxContentActivity) a).showFragment(id, args);
		idle(1000);
		return a;
	}

	/**
	 * The condition is never met, so the call always waits the full millis and lets pending page
	 * and server work run meanwhile.
	 */
	static void idle(long millis) {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, millis);
	}

	/**
	 * Keeps the last visible fragment in the manager's list, skipping null entries. It returns
	 * null when nothing is visible, and callers that call getView on the result then throw
	 * NullPointerException.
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
	 * Polls for up to 8000 ms. isInstance(null) is false, so having no visible fragment counts as
	 * not being on the page.
	 */
	static boolean onPage(final FragmentActivity a, final Class<?> cls) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return cls.isInstance(shown(a));
			}
		}, 8000);
	}

	/**
	 * Looks up the id only inside the visible fragment's view, so views in popups or dialogs must
	 * be tapped through AppHost.tap directly. The 300 ms idle lets the click's effects run.
	 */
	static void tap(FragmentActivity a, int id) {
		AppHost.tap(shown(a).getView().findViewById(id));
		idle(300);
	}

	/**
	 * Sets the text directly without key events or an idle. The cast throws if the id is not an
	 * EditText.
	 */
	static void type(FragmentActivity a, int id, String text) {
		((EditText) shown(a).getView().findViewById(id)).setText(text);
	}

	/** 点列表的第 index 行 */
	static void tapRow(FragmentActivity a, int listId, int index) {
		// getChildAt counts only on-screen children, so the data index is shifted by the header
		// count and by the first visible position. For example, with one header and position 0
		// visible, index 0 is child 1. A row that is scrolled off screen gives null.
		ListView list = (ListView) shown(a).getView().findViewById(listId);
		AppHost.tap(list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition()));
		idle(300);
	}

	/**
	 * Substring match against every text gathered from the activity's decor view, polled for up to
	 * 8000 ms.
	 */
	static boolean shows(final FragmentActivity a, final String text) {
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
	 * Compares exactly with the latest toast only, so a later toast hides an earlier one. Polls
	 * for up to 3000 ms.
	 */
	static boolean toasted(final String text) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, 3000);
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * seeBoundDevicesGroupedByMonth adds a row to the list this returns and expects the page to
	 * show it.
	 */
	List<Map<String, Object>> table(String name) {
		return server.getServer().getStore().table(name);
	}

	/** 我的手环（155）：还没有身体数据时先填身高体重，存好后回到手环页 */
	static FragmentActivity braceletPage() {
		// A user without height and weight lands on the personal-info form first. Only after
		// saving does the bracelet page appear, so both page checks are needed in this order.
		FragmentActivity a = AppHost.openPage(155, null);
		assertTrue(onPage(a, JkxBraceletPersoalInfoFragment.class));
		type(a, R.id.height, "172");
		type(a, R.id.weight, "65");
		tap(a, R.id.btn_OK);
		assertTrue(onPage(a, JkxMyBraceletDeviceFragment.class));
		return a;
	}

	/** 在手环页上连接设备：搜索、选中找到的手环、连接，连上后返回手环页 */
	static void connectBracelet(FragmentActivity a) {
		// Search, select the first found device, connect, then come back with the title's left
		// button. Connecting only works after a row is selected, as pickFoundBracelet shows.
		tap(a, R.id.connect_device);
		assertTrue(onPage(a, JkxSearchBraceletDeviceFragment.class));
		tap(a, R.id.add_device);
		assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
		assertTrue(shows(a, "Sharkey B1"));
		tapRow(a, R.id.rh_bracelet_device_list, 0);
		tap(a, R.id.connect_device);
		assertTrue(onPage(a, JkxConnectBraceletDeviceSuccessFragment.class));
		tap(a, R.id.jkx_title_left_btn);
		assertTrue(onPage(a, JkxMyBraceletDeviceFragment.class));
	}

	static String batteryPercent(FragmentActivity a) {
		// Reads the percent label of whichever fragment is visible, so the bracelet page must be
		// showing.
		return ((TextView) shown(a).getView().findViewById(R.id.batteryPercent)).getText().toString();
	}

	@Test
	public void manageMyBracelet() throws Exception {
		FragmentActivity a = braceletPage();
		// 没连手环：读不到电量，请用户连接
		assertTrue(shows(a, string(R.string.click_to_link_device)));
		assertTrue(toasted(string(R.string.please_link_device)));
		// Without a connection the label keeps its starting value.
		assertEquals("0%", batteryPercent(a));
		connectBracelet(a);
		// 手环电量 80%，手环报 3 格，页上显示 75%
		assertTrue(shows(a, string(R.string.device_linked)));
		assertTrue(shows(a, "75%"));
		AppHost.show(a, "bracelet");
	}

	@Test
	public void searchForBracelet() throws Exception {
		// Page 147 is the search page itself, with no body-data step before it.
		FragmentActivity a = AppHost.openPage(147, null);
		tap(a, R.id.add_device);
		assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
	}

	@Test
	public void pickFoundBracelet() throws Exception {
		FragmentActivity a = AppHost.openPage(147, null);
		tap(a, R.id.add_device);
		assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
		assertTrue(shows(a, "Sharkey B1"));
		// Connecting before picking a row only toasts and leaves the page unchanged.
		tap(a, R.id.connect_device);
		assertTrue(toasted("请选择设备之后连接"));
		tapRow(a, R.id.rh_bracelet_device_list, 0);
		tap(a, R.id.connect_device);
		// 连上的手环页（151）显示名字和 MAC
		assertTrue(onPage(a, JkxConnectBraceletDeviceSuccessFragment.class));
		AppHost.show(a, "pick");
		assertTrue(shows(a, "断开连接"));
		assertTrue(shows(a, "C8:0F:10:5A:21:3E"));
	}

	@Test
	public void handleBraceletNotFound() throws Exception {
		// With the property set to false the search ends on the fail page. Clearing it before
		// searching again lets the same page succeed. The finally clears it again so a failed
		// assertion does not leave it set for later tests in the same JVM.
		System.setProperty("sharkey.inReach", "false");
		try {
			FragmentActivity a = AppHost.openPage(147, null);
			tap(a, R.id.add_device);
			assertTrue(onPage(a, JkxSearchBraceletDeviceFailFragment.class));
			AppHost.show(a, "not-found");
			// 手环拿近后重新搜索
			System.clearProperty("sharkey.inReach");
			tap(a, R.id.re_search_device);
			assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
		} finally {
			System.clearProperty("sharkey.inReach");
		}
	}

	@Test
	public void handleBraceletConnectionFailure() throws Exception {
		// 手环要的配对码不是 app 确认用的 5050：配对被拒
		System.setProperty("sharkey.pin", "1234");
		try {
			FragmentActivity a = AppHost.openPage(147, null);
			tap(a, R.id.add_device);
			assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
			tapRow(a, R.id.rh_bracelet_device_list, 0);
			tap(a, R.id.connect_device);
			assertTrue(onPage(a, JkxConnectBraceletDeviceFailFragment.class));
			// After the refused pairing the loading indicator must be gone, not left spinning over
			// the fail page.
			assertFalse(ViewHandlerUtil.isLoading());
			AppHost.show(a, "connect-fail");
			tap(a, R.id.re_search_device);
			assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
		} finally {
			// Cleared in finally for the same reason as the in-reach property.
			System.clearProperty("sharkey.pin");
		}
	}

	@Test
	public void seeBraceletSportData() throws Exception {
		FragmentActivity a = braceletPage();
		connectBracelet(a);
		tap(a, R.id.sport);
		assertTrue(onPage(a, JkxBraceletDeviceSportDataFragment.class));
		// 今天走 4520 步、跑 1210 步
		assertTrue(shows(a, "4520"));
		assertTrue(shows(a, "1210"));
		AppHost.show(a, "sport");
	}

	@Test
	public void seeBraceletSleepData() throws Exception {
		FragmentActivity a = braceletPage();
		connectBracelet(a);
		tap(a, R.id.sleep);
		assertTrue(onPage(a, JkxBraceletDeviceSleepDataFragment.class));
		// 23:10 入睡、06:50 醒来，深睡 00:20-02:05 与 04:30-05:40：深睡 2:55，浅睡 4:45
		assertTrue(shows(a, "2:55"));
		assertTrue(shows(a, "4:45"));
		assertTrue(shows(a, "00:20-02:05"));
		AppHost.show(a, "sleep");
	}

	@Test
	public void enterBodyDataForBracelet() throws Exception {
		FragmentActivity a = AppHost.openPage(156, null);
		// Tapping OK with empty fields stops at the height check, before any save.
		tap(a, R.id.btn_OK);
		assertTrue(toasted(string(R.string.input_height)));
		type(a, R.id.height, "172");
		type(a, R.id.weight, "65");
		tap(a, R.id.btn_OK);
		assertTrue(toasted(string(R.string.alter_personal_info_success)));
		// String.valueOf must give exactly "172", so the helper must keep the height as a whole
		// number; a stored 172.0 would fail this check.
		assertEquals("172", String.valueOf(JkxApp.getInstance().getHelper().height));
	}

	@Test
	public void startFetalHeartMonitoring() throws Exception {
		Bundle b = new Bundle();
		b.putString("member_id", "12");
		FragmentActivity a = AppHost.openPage(168, b);
		AppHost.show(a, "fetal-home");
		assertTrue(shows(a, string(R.string.link_device)));
		// 没插上监护仪时不进入录制
		tap(a, R.id.button);
		// The toast is the only result expected; no recording page opens.
		assertTrue(toasted(string(R.string.link_device_after_charu)));
	}

	@Test
	public void recordFetalHeartRate() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// 别的用例留下的监护单例连着旧的应用
		HeartMonitor.getInstance(app).release();
		// Both Bluetooth permissions are granted first so scanning and connecting are not refused.
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		// 已配对的胎心监护仪（名字不以 JPD 开头：通用 55 AA 协议），绑定时交出真的 BluetoothService
		BluetoothDevice fhr = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		shadowOf(fhr).setName("LCeFM");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(fhr));
		// The binder from the service set up here is what the app receives when it binds
		// BluetoothService, so its packets reach the recording page.
		BluetoothService service = Robolectric.setupService(BluetoothService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class), service.onBind(null));
		// Sends 142 until told otherwise. It runs in a try whose finally calls finish, so it is
		// stopped even when an assertion fails.
		FetalMonitorStandIn monitor = new FetalMonitorStandIn(service, 142);
		monitor.start();
		try {
			// 健康档案（按存下的地区选体检入口）里陈静的胎心监护历史，右上角进入监护
			app.getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit().putString("area_id", "130400").commit();
			Bundle b = new Bundle();
			b.putString("MEMBER_ID", "12");
			FragmentActivity a = openFrom(95, 172, b);
			tap(a, R.id.jkx_title_right);
			assertTrue(onPage(a, JkxHeartCustodyHomePageFragment.class));
			// The device list shows the bonded device, and its address is the text checked for.
			tap(a, R.id.button2);
			assertTrue(shows(a, "00:11:22:33:44:55"));
			tapRow(a, R.id.lvBlueToothDevice, 0);
			// 连上后收到第一个心率包就进入录制页，页上显示心率
			assertTrue(onPage(a, JkxHeartCustodyRecordFragment.class));
			assertTrue(shows(a, "142"));
			tap(a, R.id.start);
			// The change to 138 comes after recording starts, so the new value must replace the
			// first one on screen.
			monitor.setHeartRate(138);
			assertTrue(shows(a, "138"));
			assertTrue(shows(a, "00:03"));
			AppHost.show(a, "record");
			tap(a, R.id.stop);
			// 停止后选孕周并确认：记录连同截图上传
			PopupWindow weeks = shadowOf(app).getLatestPopupWindow();
			AppHost.tap(weeks.getContentView().findViewById(R.id.select_yunzhou));
			AppHost.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnSubmit));
			AppHost.tap(weeks.getContentView().findViewById(R.id.ok));
			// 存好后回到胎心监护历史（172），新记录在列表里
			assertTrue(onPage(a, JkxHeartCustodyHistoryListFragment.class));
			// The seed data holds one record, so two rows means exactly one was saved, and index 1
			// is the new one.
			assertEquals(2, table("fetal").size());
			Map<String, Object> rec = table("fetal").get(1);
			assertEquals("12", rec.get("MEMBER_ID"));
			assertTrue(String.valueOf(rec.get("MONITORING_STR")).contains("138"));
			// 监护图截图随记录上传
			assertEquals("aaaa.png", rec.get("IMG_NAME"));
			// 录下的声音存成 WAV（44 字节文件头之后有数据），随记录上传
			File wav = new File(Environment.getExternalStorageDirectory(), "jiankangbiaoju/1111.wav");
			// Anything beyond the 44-byte header means at least some audio bytes were written.
			assertTrue(wav.length() > 44);
			assertEquals("1111.wav", rec.get("MP3_NAME"));
			// The history list must show the monitoring time exactly as it was stored.
			assertTrue(shows(a, String.valueOf(rec.get("MONITORING_TIME"))));
			AppHost.show(a, "saved");
		} finally {
			monitor.finish();
		}
	}

	@Test
	public void seeFetalHeartHistory() throws Exception {
		FragmentActivity a = AppHost.openPage(172, null);
		AppHost.show(a, "history");
		assertTrue(shows(a, "2026-12-10 10:00"));
	}

	/** Opens the fetal-heart history (172) and plays its first record back. */
	FragmentActivity playback() {
		FragmentActivity a = AppHost.openPage(172, null);
		assertTrue(shows(a, "2026-12-10 10:00"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(onPage(a, JkxHeartCustodyPlayFragment.class));
		return a;
	}

	@Test
	public void playBackFetalHeartRecord() throws Exception {
		// The 00:10 label comes from the 10000 ms duration the media provider gives every file.
		FragmentActivity a = playback();
		AppHost.show(a, "play");
		assertTrue(shows(a, "00:10"));
	}

	@Test
	public void scrollFetalHeartPlaybackToTheEnd() throws Exception {
		FragmentActivity a = playback();
		assertTrue(shows(a, "00:10"));
		// 回放图随心率数据变宽，滚到头时最后一个心率点进入视野
		ADFetalHeartPlayChart chart = (ADFetalHeartPlayChart) shown(a).getView().findViewById(R.id.adPlayChart);
		// Asks to scroll by the full view width. The assertion expects the position to stop
		// exactly at the chart's content width, truncated to an int.
		chart.getScrollView().scrollTo(chart.getPlayView().getWidth(), 0);
		assertEquals((int) chart.getPlayView().getContentWidth(), chart.getScrollView().getScrollX());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void seeFetalHeartPlaybackMinuteLabelsClearOfTheGrid() throws Exception {
		FragmentActivity a = playback();
		// 回放图的分钟刻度（0min、1min…）写在上下两格之间的空白里：刻度的笔画下没有格线
		FHRAndTocoPlayChartView chart = ((ADFetalHeartPlayChart) shown(a).getView().findViewById(R.id.adPlayChart)).getPlayView();
		// The first bitmap is drawn with the labels. After it, the text colour becomes
		// transparent, so the second bitmap has the same grid without them.
		Bitmap[] drawn = new Bitmap[2];
		for (int i = 0; i < 2; i++) {
			drawn[i] = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
			chart.draw(new Canvas(drawn[i]));
			// 第二张只画格子
			chart.setTextColor(Color.TRANSPARENT);
		}
		for (int y = 0; y < chart.getHeight(); y++) {
			for (int x = 0; x < chart.getWidth(); x++) {
				// A pixel that differs between the two drawings belongs to a label. In the
				// label-free drawing that pixel must be 0 (fully transparent), meaning no grid
				// line lies under the stroke. The message gives its coordinates.
				if (drawn[0].getPixel(x, y) != drawn[1].getPixel(x, y)) {
					assertEquals("(" + x + "," + y + ")", 0, drawn[1].getPixel(x, y));
				}
			}
		}
	}

	@Test
	public void sendFetalHeartRecordToDoctor() throws Exception {
		FragmentActivity a = playback();
		tap(a, R.id.jkx_title_right);
		assertTrue(onPage(a, JkxHeartCustodySendToDoctorFragment.class));
		AppHost.show(a, "send");
		tap(a, R.id.send_to_doctor);
		assertTrue(toasted("请选择发送医生"));
		// Sending with no doctor chosen must not store anything.
		assertEquals(0, table("senddoctor").size());
		// 从签约医生里选一位，写上描述后发送
		tap(a, R.id.doctor_list);
		assertTrue(onPage(a, JkxChooseSignDoctorFragment.class));
		assertTrue(shows(a, "黄建华"));
		tapRow(a, R.id.choose_doctor_list, 0);
		// Confirms the chosen doctor and returns to the send page, which must then show the name.
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(onPage(a, JkxHeartCustodySendToDoctorFragment.class));
		assertTrue(shows(a, "黄建华"));
		type(a, R.id.et_desc, "胎心有时偏快，请帮忙看看");
		tap(a, R.id.send_to_doctor);
		assertTrue(toasted("发送成功"));
		Map<String, Object> sent = table("senddoctor").get(0);
		assertEquals("7", sent.get("TYPE"));
		assertEquals("1801", sent.get("ID"));
		assertEquals("801", sent.get("D_ID"));
		assertEquals("胎心有时偏快，请帮忙看看", sent.get("COMMENTS"));
		// Sending also marks the played record, the first row of the fetal table, with status "1".
		assertEquals("1", table("fetal").get(0).get("SEND_STATUS"));
	}

	@Test
	public void seeBoundSmartDevices() throws Exception {
		FragmentActivity a = AppHost.openPage(192, null);
		AppHost.show(a, "bind-list");
		assertTrue(shows(a, "BP-0001"));
	}

	@Test
	public void bindSmartDevice() throws Exception {
		FragmentActivity a = AppHost.openPage(196, null);
		// The checks are hit in order: empty code, then the hyphenated code is rejected, then the
		// same code without the hyphen passes, then device type, resident and receiver. Each tap
		// of Confirm stops at the first check that is still missing.
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(onPage(a, JkxBindDeviceFragment.class));
		tap(a, R.id.Confirm);
		assertTrue(toasted(string(R.string.input_device_code)));
		type(a, R.id.device_id, "BS-0002");
		tap(a, R.id.Confirm);
		assertTrue(toasted(string(R.string.input_right_device_code)));
		type(a, R.id.device_id, "BS0002");
		tap(a, R.id.Confirm);
		assertTrue(toasted(string(R.string.select_device_type)));
		tap(a, R.id.tv_device_type);
		// Picks the first entry of the device-type list dialog.
		AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(0));
		tap(a, R.id.Confirm);
		assertTrue(toasted(string(R.string.select_device_resident)));
		// 使用人选本人，接收人选配偶，再确认绑定
		tap(a, R.id.selectResident);
		assertTrue(onPage(a, JkxMyFamilyMemberListFragment.class));
		assertTrue(shows(a, "陈静"));
		tapRow(a, R.id.friends_list, 0);
		assertTrue(onPage(a, JkxBindDeviceFragment.class));
		tap(a, R.id.Confirm);
		assertTrue(toasted(string(R.string.select_info_receiver)));
		tap(a, R.id.rl_relation_name);
		assertTrue(onPage(a, JkxMyFamilyMemberListFragment.class));
		assertTrue(shows(a, "陈静"));
		// Row 1 of the family list is taken as the receiver, so the saved row differs from the
		// resident's member id.
		tapRow(a, R.id.friends_list, 1);
		assertTrue(onPage(a, JkxBindDeviceFragment.class));
		tap(a, R.id.Confirm);
		assertTrue(onPage(a, JkxBindDeviceFinishFragment.class));
		AppHost.show(a, "bound");
		assertTrue(shows(a, "BS0002"));
		// The new binding is expected to be the last row of the table.
		Map<String, Object> bound = table("devices").get(table("devices").size() - 1);
		assertEquals("BS0002", bound.get("DEVICE_ID"));
		assertEquals("11", bound.get("MEMBER_ID"));
		assertEquals("12", bound.get("RECEIVE_MEMBER_ID"));
	}

	@Test
	public void seeDeviceBindingDone() throws Exception {
		Bundle b = new Bundle();
		b.putString("DEVICE_ID", "BS-0002");
		b.putString("RECEIVER", "张明");
		b.putString("MOBILE", "13800000001");
		b.putString("SFCODE", "320102198003151234");
		b.putString("CREATE_TIME", "2026-12-14 20:00");
		b.putString("type", "1");
		// The done page is shown from page 193 with every field passed in the bundle, without
		// going through binding.
		FragmentActivity a = openFrom(193, 194, b);
		AppHost.show(a, "bind-done");
		assertTrue(shows(a, "BS-0002"));
	}

	@Test
	public void cancelDeviceBinding() throws Exception {
		FragmentActivity a = AppHost.openPage(192, null);
		assertTrue(shows(a, "BP-0001"));
		// The outer list holds one row per month. Each row nests its own list of bindings, and the
		// first entry of the first month is tapped.
		ListView month = (ListView) shown(a).getView().findViewById(R.id.wise_bind_list);
		View row = month.getChildAt(month.getHeaderViewsCount());
		ListView records = (ListView) row.findViewById(R.id.lv_contain);
		AppHost.tap(records.getChildAt(0));
		assertTrue(onPage(a, JkxCancelBindDeviceFragment.class));
		tap(a, R.id.cancel_bind);
		// The result of the wait is not used; the assertion after it is what fails if the row was
		// never removed within 5000 ms.
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return table("devices").isEmpty();
			}
		}, 5000);
		assertTrue(table("devices").isEmpty());
	}

	@Test
	public void startBindingWhenNoDeviceIsBound() throws Exception {
		// 摄像头拍到的一帧：设备上的二维码 BS-0002
		BitMatrix qr = new QRCodeWriter().encode("BS-0002", BarcodeFormat.QR_CODE, 200, 200);
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				image.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		File frame = File.createTempFile("qrframe", ".png");
		ImageIO.write(image, "png", frame);
		System.setProperty("jkx.capture.frame", frame.getPath());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JkxContentActivity.class);
		intent.putExtra(JkxContentActivity.EXTRA_FRAGMENT_ACTION, 196);
		// Built directly instead of through openPage so the test holds the controller and can
		// pause and resume the page around the capture.
		ActivityController<JkxContentActivity> page = Robolectric.buildActivity(JkxContentActivity.class, intent).setup();
		FragmentActivity a = page.get();
		idle(500);
		AppHost.show(a, "bind-empty");
		tap(a, R.id.beginBind);
		// The page is paused while the capture activity runs. The capture activity must already be
		// finishing, and resuming then delivers its result so the bind page shows the scanned
		// code.
		page.pause();
		Activity capture = AppHost.follow(a);
		assertTrue(capture.isFinishing());
		page.resume();
		assertTrue(onPage(a, JkxBindDeviceFragment.class));
		assertTrue(shows(a, "BS-0002"));
		System.clearProperty("jkx.capture.frame");
	}

	@Test
	public void seeBoundDevicesGroupedByMonth() throws Exception {
		// 6 月 1 日绑的血压计之外，5 月 6 日还绑了一台：日期里的 06 不能把它并进 6 月
		Map<String, Object> may = new java.util.LinkedHashMap<String, Object>(table("devices").get(0));
		may.put("ID", "1902");
		may.put("DEVICE_ID", "BS-0003");
		may.put("TIME", "2026-05-06 09:00");
		table("devices").add(may);
		FragmentActivity a = AppHost.openPage(192, null);
		assertTrue(shows(a, "BS-0003"));
		// The label is "05" followed by the month string, so the second binding gets its own
		// group.
		assertTrue(shows(a, "05" + string(R.string.month)));
	}
}
