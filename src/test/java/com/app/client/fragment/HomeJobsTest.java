package com.app.client.fragment;

import static com.app.client.fragment.FindDoctorJobsTest.screen;
import static com.app.client.fragment.FindDoctorJobsTest.see;
import static com.app.client.fragment.FindDoctorJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talsadex.client.AppHost;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.server.ReplacementServerRule;

/**
 * Jobs: the template home pages (as the main screen shows them when a template was saved)
 * and the nearby services reached from the default home page's entries, against the replacement
 * server. The default home and the Find tab are covered by AppStartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Before
	public void nanjing() {
		new FindDoctorJobsTest().nanjing();
	}

	/**
	 * The main screen. With a home template ("1" consultation, "2" family doctor, "3" customised)
	 * deployed for the area on the server and saved by an earlier start, its home tab shows that
	 * template.
	 */
	@SuppressWarnings("unchecked")
	FragmentActivity main(String template) {
		if (template.length() > 0) {
			Map<String, Object> t = server.getServer().getStore().table("templates").get(0);
			t.put("IS_DEPLOY", "1");
			for (Map<String, Object> menu : (List<Map<String, Object>>) t.get("TEMPLATE")) {
				if ("1".equals(menu.get("MENU_CODE"))) {
					menu.put("TEMPLATE_CODE", template);
				}
			}
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("template_code", 0).edit()
				.putString("template_home", template).commit();
		FragmentActivity a = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		settle();
		return a;
	}

	/** Taps a home entry and follows into the page it opens. */
	static Activity open(Activity main, int entry) throws Exception {
		View v = main.findViewById(entry);
		assertTrue("no entry on " + screen(main), v != null);
		AppHost.tap(v);
		Activity page = AppHost.followWhenStarted(main, 5000);
		assertTrue("entry opened no page", page != null);
		settle();
		return page;
	}

	/** Taps the shown list row that shows the text. */
	static void tapRow(Activity a, String text) {
		View row = rowShowing(a.getWindow().getDecorView(), text);
		assertTrue("no row '" + text + "' on " + screen(a), row != null);
		AppHost.tap(row);
		settle();
	}

	private static View rowShowing(View v, String text) {
		if (v.getParent() instanceof AbsListView && v.isShown() && AppHost.texts(v).toString().contains(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View row = rowShowing(((ViewGroup) v).getChildAt(i), text);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}

	@Test
	public void consultationTemplateHome() throws Exception {
		FragmentActivity a = main("1");
		assertTrue(a.findViewById(R.id.ll_my_order) != null);
		see(a, "冬季如何预防高血压波动");
		System.out.println(screen(a));
	}

	@Test
	public void customisedTemplateHome() throws Exception {
		FragmentActivity a = main("3");
		assertTrue(a.findViewById(R.id.ll_first_line) != null);
		// the module grid the area's template lists
		see(a, "医保查询");
		// its fourth row lists the community centres of the area as 170 answers them
		see(a, "玄武区社区卫生服务中心");
		System.out.println(screen(a));
	}

	@Test
	public void familyDoctorTemplateHome() throws Exception {
		FragmentActivity a = main("2");
		assertTrue(a.findViewById(R.id.ll_health_record) != null);
		see(a, "社区卫生服务中心");
		System.out.println(screen(a));
	}

	/** The main screen left for another app, opened again and then closed keeps no receiver. */
	@Test
	public void mainScreenReopenedAndClosed() throws Exception {
		ActivityController<JkxMainActivity> c = Robolectric.buildActivity(JkxMainActivity.class).setup();
		settle();
		c.pause().stop().restart().start().resume();
		settle();
		Intent message = new Intent("com.jkx.message");
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(message).size());
		c.pause().stop().destroy();
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(message).size());
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("android.com.account.conflict")).size());
	}

	@Test
	public void readNotices() throws Exception {
		Activity a = open(main(""), R.id.notificationBroad);
		see(a, "65岁以上老人免费体检通知");
		System.out.println(screen(a));
	}

	@Test
	public void thirdPartyServices() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(78, null);
		see(a, "健康商城");
		System.out.println(screen(a));
	}

	@Test
	public void nearbyPharmacies() throws Exception {
		Activity a = open(main(""), R.id.rh_nearbydrugstore);
		see(a, "附近药店");
		// the POI search's pharmacies nearest the phone's fix (邯郸 by default)
		see(a, "仁济大药房(人民路店)");
		System.out.println(screen(a));
	}

	@Test
	public void discountMerchants() throws Exception {
		Activity a = open(main(""), R.id.cheapBusiness);
		see(a, "康乐体检中心");
		System.out.println(screen(a));
	}

	@Test
	public void merchantDetail() throws Exception {
		Activity a = open(main(""), R.id.cheapBusiness);
		see(a, "康乐体检中心");
		tapRow(a, "康乐体检中心");
		see(a, "凭本应用预约享9折优惠");
		System.out.println(screen(a));
	}

	@Test
	public void healthCardPoints() throws Exception {
		Activity a = open(main(""), R.id.cardNetpoint);
		see(a, "玄武区医保服务点");
		System.out.println(screen(a));
	}

	@Test
	public void designatedInstitutions() throws Exception {
		Activity a = open(main(""), R.id.focusHospital);
		see(a, "江苏省人民医院");
		System.out.println(screen(a));
	}
}
