/*
 * Robolectric UI tests drive the app's account, settings, news and message screens as a user
 * would, then check both the screen and the store of the replacement server. Private helpers wrap
 * AppHost: idle waits a fixed time, tap and type act on views by id, and shows, toasted and
 * listShows poll until a text appears. open follows a tap to the activity it starts. user and
 * smsCode read the server's store and the SMS codes it issued, so a test can type the code the app
 * asked for.
 */
package com.app.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.client.tool.DateFormatUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talsadex.client.AppHost;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxLanuachActivity;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.service.DownloadService;
import com.talsadex.server.ReplacementServerRule;

/**
 * Jobs of the account: log in, account, settings and messages, each reached as a user does, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * JUnit builds a new test object for each test method, so each test gets its own rule
	 * instance.
	 */
	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	/**
	 * The condition never holds, so waitUntil only returns once its millis are used up.
	 */
	private static void idle(long millis) {
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, millis);
	}

	/**
	 * This sets the field's whole text in one step instead of typing it key by key.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * The 300 ms idle after each tap gives the click's handlers time to run before the test's next
	 * step.
	 */
	private static void tap(Activity a, int id) {
		AppHost.tap(a.findViewById(id));
		idle(300);
	}

	/**
	 * This polls until the texts AppHost collects from the window's decor view contain the given
	 * text, and returns false once millis run out.
	 */
	private static boolean shows(final Activity a, final String text, long millis) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return AppHost.texts(a.getWindow().getDecorView()).toString().contains(text);
			}
		}, millis);
	}

	/**
	 * Only the latest toast counts, so an earlier matching toast that was followed by another one
	 * fails the check.
	 */
	private static boolean toasted(final String text, long millis) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, millis);
	}

	/** The main screen with the My Space tab chosen. */
	private static FragmentActivity mySpace() {
		// setup() takes the activity through create, start and resume. The idles before and after
		// tapping jkx_more let the main screen and the chosen tab load.
		FragmentActivity main = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		idle(500);
		tap(main, R.id.jkx_more);
		idle(500);
		return main;
	}

	/** Taps a view that opens a page in a new content activity, and returns that activity. */
	private static FragmentActivity open(Activity from, int id) throws Exception {
		// followWhenStarted waits up to 5 s for the tap to start an activity. A null result fails
		// here with a message instead of failing later on the cast.
		AppHost.tap(from.findViewById(id));
		Activity next = AppHost.followWhenStarted(from, 5000);
		assertNotNull("a page opened", next);
		idle(500);
		return (FragmentActivity) next;
	}

	private Map<String, Object> user(String mobile) {
		// This returns the first users row whose MOBILE equals the number; register expects null
		// here before registration succeeds.
		return server.getServer().getStore().first("users", "MOBILE", mobile);
	}

	/** Waits until the server has made an SMS code for the phone (it does so on the app's request), and returns it. */
	private String smsCode(final String mobile) {
		// The code exists only after the app's request reaches the server, so this polls for up to
		// 5 s. On a timeout the final read returns whatever the server holds, and callers assert
		// that it is not null.
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return server.getServer().getSmsCode(mobile) != null;
			}
		}, 5000);
		return server.getServer().getSmsCode(mobile);
	}

	/** The server offers version 2 of the app (this one is 1): major "1" forces the update, "2" offers it. */
	private Activity splashOffering(String major) throws Exception {
		// The row added to appversions offers AV_VERSION 2 with a server-relative AV_URL.
		// updateOfferedAndDownloaded expects the download intent to carry this path prefixed with
		// the server's URL.
		Map<String, Object> v = new java.util.LinkedHashMap<String, Object>();
		v.put("AV_TYPE", "7");
		v.put("AV_VERSION", "2");
		v.put("AV_ISMAJOR", major);
		v.put("AV_URL", "/img/jkx-2.apk");
		v.put("AV_TEXT", "修复已知问题");
		server.getServer().getStore().table("appversions").add(v);
		Activity launcher = Robolectric.buildActivity(JkxLanuachActivity.class).setup().get();
		// AppHost.follow moves on from the launcher to the activity it starts. The dialog appears
		// only once the update offer has been read, so the wait allows up to 10 s.
		Activity splash = AppHost.follow(launcher);
		assertTrue("update dialog", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		}, 10000));
		return splash;
	}

	@Test
	public void updateOfferedAndDownloaded() throws Exception {
		final Activity splash = splashOffering("2");
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复已知问题", shadowOf(d).getMessage().toString());
		// Accepting the offer must start a service whose intent carries the full download URL in
		// its Url extra.
		AppHost.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
		idle(300);
		Intent download = shadowOf(splash.getApplication()).getNextStartedService();
		assertEquals(server.getUrl() + "/img/jkx-2.apk", download.getStringExtra("Url"));
		// startup goes on to the guide while the service fetches the server's file, then opens the installer
		assertTrue("guide", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return splash.findViewById(R.id.guide_viewPager) != null;
			}
		}, 5000));
		// Robolectric does not run started services on its own, so the test builds DownloadService
		// from the captured intent and runs onStartCommand with startId 1.
		Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
		final File apk = new File(splash.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jkx_update.apk");
		assertTrue("downloaded", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// peekNextStartedActivity leaves the intent in place, so getNextStartedActivity
				// can take it next and check that its data is the downloaded file's Uri.
				return apk.length() > 0 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		}, 10000));
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
	}

	@Test
	public void forcedUpdateExits() throws Exception {
		Activity splash = splashOffering("1");
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// With a forced update, the negative button must finish the splash without starting the
		// main screen.
		AppHost.tap(d.getButton(DialogInterface.BUTTON_NEGATIVE));
		idle(300);
		assertTrue(splash.isFinishing());
		assertNull("no main screen", shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void logIn() throws Exception {
		// logged out, My Space's change-password entry asks for the login first, then goes on
		final FragmentActivity a = open(mySpace(), R.id.rh_myspace_text3);
		// A wrong password comes first so the error toast is checked. The retry with 123456 must
		// then log in as resident 1.
		type(a, R.id.edit_account, "13800000001");
		type(a, R.id.edit_password, "654321");
		tap(a, R.id.login_entry);
		assertTrue(toasted("用户名或密码错误", 5000));

		type(a, R.id.edit_password, "123456");
		tap(a, R.id.login_entry);
		// A successful login finishes the login activity and starts the page it was opened for,
		// which has the modify_old_password field.
		Activity next = AppHost.followWhenStarted(a, 10000);
		assertTrue("login page closes", a.isFinishing());
		assertEquals("1", JkxApp.getInstance().getHelper().residentId);
		assertNotNull("the page that asked for the login", next.findViewById(R.id.modify_old_password));
	}

	@Test
	public void logInWithoutIdCard() throws Exception {
		// a resident with no ID card number on record logs in and gets the profile
		user("13800000002").remove("SFCODE");
		AppHost.logIn("13800000002", "123456");
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "李芳".equals(JkxApp.getInstance().getHelper().name);
			}
		}, 5000));
	}

	@Test
	public void register() throws Exception {
		FragmentActivity a = AppHost.openPage(2, null);
		tap(a, R.id.jkx_title_right_btn);
		type(a, R.id.reg_realName, "王强");
		type(a, R.id.reg_idnumber, "320102199001011232");
		type(a, R.id.reg_password, "abc123");
		type(a, R.id.reg_again_password, "abc123");
		type(a, R.id.reg_phone, "13900000009");
		tap(a, R.id.btn_getValidateCode);
		String code = smsCode("13900000009");
		assertNotNull("SMS code sent", code);
		tap(a, R.id.reg_agree_terms);
		assertTrue(((CheckBox) a.findViewById(R.id.reg_agree_terms)).isChecked());

		// The wrong code can never match the real one: 111111 is used only if the real code is
		// 000000. After it, the server must hold no user for the number.
		type(a, R.id.reg_verification_code, "000000".equals(code) ? "111111" : "000000");
		tap(a, R.id.reg_btn_register);
		assertTrue(toasted("验证码错误", 5000));
		assertNull(user("13900000009"));

		type(a, R.id.reg_verification_code, code);
		tap(a, R.id.reg_btn_register);
		assertTrue("registered", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return user("13900000009") != null;
			}
		}, 5000));
		Map<String, Object> u = user("13900000009");
		assertEquals("王强", u.get("NAME"));
		// The stored password must equal DateFormatUtil.format applied to the plain password, not
		// the plain text itself.
		assertEquals(DateFormatUtil.format("abc123"), u.get("PASSWORD"));
	}

	@Test
	public void recoverForgottenPassword() throws Exception {
		final FragmentActivity a = AppHost.openPage(2, null);
		tap(a, R.id.login_find_password);
		type(a, R.id.find_phone, "13800000002");
		tap(a, R.id.btn_getValidateCode);
		String code = smsCode("13800000002");
		assertNotNull("SMS code sent", code);
		type(a, R.id.find_Validate_code, code);
		type(a, R.id.find_password, "654321");
		// A confirmation that differs from the new password must be refused with the
		// confirm_password_wrong toast.
		type(a, R.id.find_again_password, "654322");
		tap(a, R.id.find_submit);
		assertTrue(toasted(a.getString(R.string.confirm_password_wrong), 3000));

		type(a, R.id.find_again_password, "654321");
		tap(a, R.id.find_submit);
		// find_success_layout is visible from the layout on: wait for the answer (107) to hide the form
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return a.findViewById(R.id.find_layout_main).getVisibility() == View.GONE;
			}
		}, 5000));
		assertEquals(View.VISIBLE, a.findViewById(R.id.find_success_layout).getVisibility());
		assertEquals(DateFormatUtil.format("654321"), user("13800000002").get("PASSWORD"));
	}

	@Test
	public void changePassword() throws Exception {
		// With no arguments, logIn acts for the account that the last assertion reads by mobile
		// 13800000001.
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(33, null);
		type(a, R.id.modify_old_password, "123456");
		type(a, R.id.modify_new_password, "abcdef");
		tap(a, R.id.modify_submit);
		// With the repeat field left empty, the page must show confirm_password_not_empty before
		// any change is made.
		assertTrue(toasted(a.getString(R.string.confirm_password_not_empty), 3000));

		type(a, R.id.modify_again_password, "abcdef");
		tap(a, R.id.modify_submit);
		assertTrue(toasted("密码修改成功", 5000));
		assertEquals(DateFormatUtil.format("abcdef"), user("13800000001").get("PASSWORD"));
	}

	@Test
	public void editProfile() throws Exception {
		AppHost.logIn("13800000002", "123456");
		// The 2.5 s idle lets the login finish before the profile page opens.
		idle(2500);
		final FragmentActivity a = AppHost.openPage(34, null);
		AppHost.show(a, "profile");
		// An empty name must be refused with please_input_name before a valid one is saved.
		type(a, R.id.person_name, "");
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted(a.getString(R.string.please_input_name), 3000));

		type(a, R.id.person_name, "李芳");
		type(a, R.id.address, "南京市玄武区北京东路9号");
		tap(a, R.id.jkx_title_right_btn);
		// the answer to the update hides the form
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return a.findViewById(R.id.change_info).getVisibility() == View.GONE;
			}
		}, 5000));
		assertEquals("南京市玄武区北京东路9号", user("13800000002").get("RESIDENT_ADDRESS"));
		assertEquals("320104", user("13800000002").get("GW_AC_CODE"));
	}

	@Test
	public void openMySpace() throws Exception {
		AppHost.logIn();
		FragmentActivity main = mySpace();
		// Logged in, My Space shows the user's name and the exit button. Tapping exit must bring
		// up the please_login prompt and hide the button.
		assertTrue(shows(main, "张明", 3000));
		assertTrue(main.findViewById(R.id.jkx_more_exitLogin).isShown());
		tap(main, R.id.jkx_more_exitLogin);
		assertTrue(shows(main, main.getString(R.string.please_login), 3000));
		assertTrue(!main.findViewById(R.id.jkx_more_exitLogin).isShown());
	}

	@Test
	public void shareByQrCode() throws Exception {
		FragmentActivity a = open(mySpace(), R.id.rh_myspace_text7);
		ViewPager pager = (ViewPager) a.findViewById(R.id.qr_share_pager);
		// There must be exactly one pager page and one indicator dot.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.qr_share_dots)).getChildCount());
		// the page's QR code reads back as the app's download address
		ImageView qr = (ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
		assertTrue(qr.isShown());
		Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
		// getPixels fills px row by row with ARGB ints, the layout RGBLuminanceSource takes.
		// HybridBinarizer then turns the luminance into the black-and-white matrix that
		// QRCodeReader decodes.
		int[] px = new int[bmp.getWidth() * bmp.getHeight()];
		bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)));
		assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.talsadex.client", new QRCodeReader().decode(image).getText());
	}

	@Test
	public void webPageWithChooser() throws Exception {
		AppHost.logIn();
		FragmentActivity a = open(mySpace(), R.id.second_account);
		assertNotNull(a.findViewById(R.id.webView));
		assertTrue(shows(a, a.getString(R.string.second_account), 3000));
	}

	@Test
	public void settingsAndVersion() throws Exception {
		FragmentActivity a = open(mySpace(), R.id.my_set);
		tap(a, R.id.rh_myspace_text6);
		AppHost.show(a, "version");
		// The expected text is built from the installed package's versionName, so the assertion
		// does not depend on a fixed version.
		String versionName = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
		assertTrue(shows(a, a.getString(R.string.app_name), 3000));
		assertTrue(shows(a, "当前版本：" + versionName, 3000));
	}

	@Test
	public void sendFeedback() throws Exception {
		AppHost.logIn();
		FragmentActivity a = open(mySpace(), R.id.my_set);
		tap(a, R.id.rh_myspace_text8);
		// A text this short is refused with fabiao_tip, and the feedback table must stay empty.
		// The longer text must then add exactly one row.
		type(a, R.id.feedback_content, "太短");
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted(a.getString(R.string.fabiao_tip), 3000));
		assertTrue(server.getServer().getStore().table("feedback").isEmpty());

		type(a, R.id.feedback_content, "预约挂号页面希望能显示医生的出诊时间和剩余号源数量");
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted(a.getString(R.string.fankui_content_success), 5000));
		assertEquals(1, server.getServer().getStore().table("feedback").size());
	}

	@Test
	public void helpManualOpensWebPage() throws Exception {
		FragmentActivity a = open(mySpace(), R.id.my_set);
		tap(a, R.id.ll_help_manual);
		ListView list = (ListView) a.findViewById(R.id.lv_help);
		// populateItems makes Robolectric create and lay out the list's rows, so getChildAt
		// returns real row views. The help list must hold 15 items.
		shadowOf(list).populateItems();
		assertEquals(15, list.getCount());
		// The fourth row's question is read before the tap, so the loaded page can be checked for
		// that same topic as an h3 heading.
		String topic = ((TextView) list.getChildAt(3).findViewById(R.id.tv_question)).getText().toString();
		AppHost.tap(list.getChildAt(3));
		idle(500);
		assertNotNull(a.findViewById(R.id.webView));
		assertTrue(shows(a, a.getString(R.string.help), 3000));
		// the topic's page is on the app's server, which answers with that topic
		String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(NetClient.BASE_URL + "/"));
		// The URL is fetched over HTTP, and the answer must be 200 with the topic in an h3.
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		// With the \A delimiter, Scanner returns the whole body as a single token.
		assertTrue(topic, new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<h3>" + topic + "</h3>"));
	}

	@Test
	public void chooseCity() throws Exception {
		// Picking 南京市 and then 玄武区 must close the picker and save the area's id as area_id in the
		// provinceName preferences.
		final FragmentActivity a = AppHost.openPage(106, null);
		final ListView provinces = (ListView) a.findViewById(R.id.listview_area);
		assertTrue(listShows(provinces, "江苏省"));
		clickText(provinces, "南京市");
		assertTrue(listShows(provinces, "玄武区"));
		clickText(provinces, "玄武区");
		assertTrue("picker closes", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return a.isFinishing();
			}
		}, 3000));
		assertEquals("320102", a.getSharedPreferences("provinceName", 0).getString("area_id", ""));
	}

	private static void clickText(ListView list, String text) {
		// Rows must be populated before AppHost.find can search them for the text.
		shadowOf(list).populateItems();
		View v = AppHost.find(list, text);
		assertNotNull(text, v);
		AppHost.tap(v);
		idle(300);
	}

	@Test
	public void readNews() throws Exception {
		FragmentActivity main = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		idle(500);
		tap(main, R.id.jkx_news);
		// populateItems runs inside the condition on each poll, because the rows change when the
		// news request answers.
		final ListView list = (ListView) main.findViewById(R.id.Jkx_drag_listview);
		assertTrue("news listed", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				shadowOf(list).populateItems();
				return AppHost.texts(list).toString().contains("冬季如何预防高血压波动");
			}
		}, 5000));
		AppHost.show(main, "news");
		// tab 0 has the pull header and the banner above the first article
		AppHost.tap(list.getChildAt(2));
		Activity page = AppHost.followWhenStarted(main, 5000);
		assertNotNull(page.findViewById(R.id.webView));
		assertTrue(shows(page, page.getString(R.string.public_title_new), 3000));
	}

	@Test
	public void newsBannerWithoutLink() throws Exception {
		// the banner article has no link; the splash caches it as the news tab's banner
		for (Map<String, Object> article : server.getServer().getStore().table("articles")) {
			if ("banner".equals(article.get("CATE_ID"))) {
				article.put("ARTICLE_URL", "");
			}
		}
		final Activity splash = AppHost.follow(Robolectric.buildActivity(JkxLanuachActivity.class).setup().get());
		// the splash goes on to the guide or, after a first run, to the main screen
		assertTrue("splash done", AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return splash.findViewById(R.id.guide_viewPager) != null || splash.isFinishing();
			}
		}, 10000));
		// A fresh main activity must still show the banner's title on the news tab, taken from
		// what the splash cached.
		FragmentActivity main = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		idle(500);
		tap(main, R.id.jkx_news);
		assertTrue(shows(main, "欢迎使用健康服务", 5000));
	}

	@Test
	public void systemMessagesAndDetail() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(44, null);
		ListView list = (ListView) a.findViewById(R.id.system_list_view);
		// After the message list loads, row 1 is tapped. The detail page must show the
		// message_detail title and the same message text.
		assertTrue(listShows(list, "您已成功预约12月15日上午刘卫东医生的门诊。"));
		AppHost.show(a, "messages");
		AppHost.tap(list.getChildAt(1));
		idle(500);
		AppHost.show(a, "detail");
		assertTrue(shows(a, a.getString(R.string.message_detail), 3000));
		assertTrue(shows(a, "您已成功预约12月15日上午刘卫东医生的门诊。", 3000));
	}

	@Test
	public void notificationDetail() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(44, null);
		ListView list = (ListView) a.findViewById(R.id.system_list_view);
		assertTrue(listShows(list, "社区卫生服务中心开始接种流感疫苗。"));
		AppHost.tap(list.getChildAt(3));
		assertTrue(shows(a, "玄武区社区卫生服务中心", 5000));
		AppHost.show(a, "notice");
	}

	@Test
	public void termsAndSmsHelp() throws Exception {
		final FragmentActivity a = AppHost.openPage(2, null);
		tap(a, R.id.jkx_title_right_btn);
		tap(a, R.id.reg_agree_terms_textview);
		assertTrue(shows(a, a.getString(R.string.regist_term_title), 3000));
		// the phone's back key
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The wait's result is not asserted; the tap and assertions after it check that the
		// registration form is back.
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return a.findViewById(R.id.tv_notReceiveSecurityCode) != null;
			}
		}, 5000);
		tap(a, R.id.tv_notReceiveSecurityCode);
		assertNotNull(a.findViewById(R.id.tv_code_desc));
		assertTrue(a.findViewById(R.id.tv_code_desc).isShown());
	}

	@Test
	public void rebindPhone() throws Exception {
		AppHost.logIn("13800000002", "123456");
		idle(2500);
		final FragmentActivity a = AppHost.openPage(45, null);
		// Each step raises a dialog that confirm() accepts before the app goes on to request an
		// SMS code.
		tap(a, R.id.checkout_nextstep);
		confirm();
		String code = smsCode("13800000002");
		assertNotNull("code sent to the old phone", code);
		type(a, R.id.checkout_eidtcode, code);
		tap(a, R.id.checkout_identity);
		idle(1000);
		// A seven-digit number must be refused with the wrong-number toast; only the full number
		// then gets a code.
		type(a, R.id.phonenumber, "1390000");
		tap(a, R.id.nextstep);
		confirm();
		assertTrue(toasted("请输入正确的手机号码", 3000));
		type(a, R.id.phonenumber, "13900000022");
		tap(a, R.id.nextstep);
		confirm();
		String code2 = smsCode("13900000022");
		assertNotNull("code sent to the new phone", code2);
		type(a, R.id.eidtcode, code2);
		tap(a, R.id.commit);
		// the answer to the new phone's code (134) hides the change-phone part
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return a.findViewById(R.id.change_phone).getVisibility() == View.GONE;
			}
		}, 5000));
		// The store must now hold a user with the new mobile.
		assertNotNull(user("13900000022"));
		AppHost.show(a, "rebind");
	}

	private static void confirm() {
		// Fails when no alert dialog has been shown. Otherwise it taps the positive button and
		// idles 1.5 s for the work that follows.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("confirm dialog", d);
		AppHost.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
		idle(1500);
	}

	private static boolean listShows(final ListView list, final String text) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// Rows are populated on each poll, because the list fills only after the page's
				// request answers.
				shadowOf(list).populateItems();
				return AppHost.texts(list).toString().contains(text);
			}
		}, 5000);
	}
}
