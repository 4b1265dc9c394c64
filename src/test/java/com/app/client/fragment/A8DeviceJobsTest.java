package com.app.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talsadex.client.AppHost;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.server.ReplacementServerRule;

/**
 * 区域 A8：设备（手环、胎心监护、智能设备绑定）。每个作业登录后打开用户进入的页面，点按或输入后
 * 看页面显示的内容或替代服务器存下的记录。手环来自 watchdata 替身，胎心记录来自替代服务器的种子数据。
 */
@RunWith(RobolectricTestRunner.class)
public class A8DeviceJobsTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Before
	public void logIn() {
		AppHost.logIn();
		// 设备上蓝牙已打开；录音文件由播放器按 10 秒长的音频播放
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(10000, 0);
			}
		});
	}

	/** 在打开的页面（parent）里由调用方带参数打开 id 页，如 app 内的 showFragment */
	static FragmentActivity openFrom(int parent, int id, Bundle args) {
		FragmentActivity a = AppHost.openPage(parent, null);
		((JkxContentActivity) a).showFragment(id, args);
		idle(1000);
		return a;
	}

	static void idle(long millis) {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, millis);
	}

	static Fragment shown(FragmentActivity a) {
		Fragment last = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isVisible()) {
				last = f;
			}
		}
		return last;
	}

	static boolean onPage(final FragmentActivity a, final Class<?> cls) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return cls.isInstance(shown(a));
			}
		}, 8000);
	}

	static void tap(FragmentActivity a, int id) {
		View v = shown(a).getView().findViewById(id);
		assertTrue("view to tap", v != null);
		v.performClick();
		idle(300);
	}

	static void type(FragmentActivity a, int id, String text) {
		((EditText) shown(a).getView().findViewById(id)).setText(text);
	}

	/** 点列表的第 index 行 */
	static void tapRow(FragmentActivity a, int listId, int index) {
		ListView list = (ListView) shown(a).getView().findViewById(listId);
		int p = index + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
		idle(300);
	}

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

	List<Map<String, Object>> table(String name) {
		return server.getServer().getStore().table(name);
	}

	@Test
	public void manageMyBracelet() throws Exception {
		FragmentActivity a = AppHost.openPage(155, null);
		// 还没有身体数据时，手环页先让用户填个人信息
		assertTrue(onPage(a, JkxBraceletPersoalInfoFragment.class));
		AppHost.show(a, "A8.1-bracelet");
	}

	@Test
	public void searchForBracelet() throws Exception {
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
		tap(a, R.id.connect_device);
		assertTrue(toasted("请选择设备之后连接"));
		tapRow(a, R.id.rh_bracelet_device_list, 0);
		tap(a, R.id.connect_device);
		AppHost.show(a, "A8.3-pick");
		assertTrue(onPage(a, JkxConnectBraceletDeviceSuccessFragment.class));
	}

	@Test
	public void handleBraceletNotFound() throws Exception {
		FragmentActivity a = AppHost.openPage(150, null);
		assertTrue(shows(a, string(R.string.re_search_device)));
		tap(a, R.id.re_search_device);
		assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
	}

	@Test
	public void seeConnectedBracelet() throws Exception {
		FragmentActivity a = AppHost.openPage(151, null);
		AppHost.show(a, "A8.5-connected");
		assertTrue(shows(a, "断开连接"));
	}

	@Test
	public void handleBraceletConnectionFailure() throws Exception {
		FragmentActivity a = AppHost.openPage(152, null);
		tap(a, R.id.re_search_device);
		assertTrue(onPage(a, JkxSearchBraceletDeviceSuccessFragment.class));
	}

	@Test
	public void seeBraceletSportData() throws Exception {
		FragmentActivity a = AppHost.openPage(153, null);
		AppHost.show(a, "A8.7-sport");
		assertTrue(shows(a, "今日运动"));
	}

	@Test
	public void seeBraceletSleepData() throws Exception {
		FragmentActivity a = AppHost.openPage(154, null);
		AppHost.show(a, "A8.8-sleep");
		assertTrue(shows(a, "今日睡眠"));
	}

	@Test
	public void enterBodyDataForBracelet() throws Exception {
		FragmentActivity a = AppHost.openPage(156, null);
		tap(a, R.id.btn_OK);
		assertTrue(toasted(string(R.string.input_height)));
		type(a, R.id.height, "172");
		type(a, R.id.weight, "65");
		tap(a, R.id.btn_OK);
		assertTrue(toasted(string(R.string.alter_personal_info_success)));
		assertEquals("172", String.valueOf(JkxApp.getInstance().getHelper().height));
	}

	@Test
	public void startFetalHeartMonitoring() throws Exception {
		Bundle b = new Bundle();
		b.putString("member_id", "12");
		FragmentActivity a = AppHost.openPage(168, b);
		AppHost.show(a, "A8.10-fetal-home");
		assertTrue(shows(a, string(R.string.link_device)));
		// 没插上监护仪时不进入录制
		tap(a, R.id.button);
		assertTrue(toasted(string(R.string.link_device_after_charu)));
	}

	@Test
	public void recordFetalHeartRate() throws Exception {
		Bundle b = new Bundle();
		b.putString("member_id", "12");
		FragmentActivity a = AppHost.openPage(170, b);
		AppHost.show(a, "A8.11-record");
		assertTrue(onPage(a, JkxHeartCustodyRecordFragment.class));
	}

	@Test
	public void seeFetalHeartHistory() throws Exception {
		FragmentActivity a = AppHost.openPage(172, null);
		AppHost.show(a, "A8.12-history");
		assertTrue(shows(a, "2026-12-10 10:00"));
	}

	@Test
	public void playBackFetalHeartRecord() throws Exception {
		FragmentActivity a = AppHost.openPage(172, null);
		assertTrue(shows(a, "2026-12-10 10:00"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(onPage(a, JkxHeartCustodyPlayFragment.class));
		AppHost.show(a, "A8.13-play");
		assertTrue(shows(a, "00:10"));
	}

	@Test
	public void sendFetalHeartRecordToDoctor() throws Exception {
		FragmentActivity a = AppHost.openPage(172, null);
		assertTrue(shows(a, "2026-12-10 10:00"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(onPage(a, JkxHeartCustodyPlayFragment.class));
		tap(a, R.id.jkx_title_right);
		assertTrue(onPage(a, JkxHeartCustodySendToDoctorFragment.class));
		AppHost.show(a, "A8.14-send");
		tap(a, R.id.send_to_doctor);
		assertTrue(toasted("请选择发送医生"));
		assertEquals(0, table("senddoctor").size());
	}

	@Test
	public void seeBoundSmartDevices() throws Exception {
		FragmentActivity a = AppHost.openPage(192, null);
		AppHost.show(a, "A8.15-bind-list");
		assertTrue(shows(a, "BP-0001"));
	}

	@Test
	public void bindSmartDevice() throws Exception {
		FragmentActivity a = AppHost.openPage(196, null);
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
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		tap(a, R.id.Confirm);
		assertTrue(toasted(string(R.string.select_device_resident)));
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
		FragmentActivity a = openFrom(193, 194, b);
		AppHost.show(a, "A8.17-bind-done");
		assertTrue(shows(a, "BS-0002"));
	}

	@Test
	public void cancelDeviceBinding() throws Exception {
		FragmentActivity a = AppHost.openPage(192, null);
		assertTrue(shows(a, "BP-0001"));
		ListView month = (ListView) shown(a).getView().findViewById(R.id.wise_bind_list);
		View row = month.getChildAt(month.getHeaderViewsCount());
		ListView records = (ListView) row.findViewById(R.id.lv_contain);
		records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
		assertTrue(onPage(a, JkxCancelBindDeviceFragment.class));
		tap(a, R.id.cancel_bind);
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
		ActivityController<JkxContentActivity> page = Robolectric.buildActivity(JkxContentActivity.class, intent).setup();
		FragmentActivity a = page.get();
		idle(500);
		AppHost.show(a, "A8.19-bind-empty");
		tap(a, R.id.beginBind);
		page.pause();
		Activity capture = AppHost.follow(a);
		assertTrue(capture.isFinishing());
		page.resume();
		assertTrue(onPage(a, JkxBindDeviceFragment.class));
		assertTrue(shows(a, "BS-0002"));
		System.clearProperty("jkx.capture.frame");
	}
}
