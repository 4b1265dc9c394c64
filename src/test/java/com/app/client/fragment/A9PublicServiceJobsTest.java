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
import org.robolectric.shadows.ShadowToast;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.AppHost;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.server.ReplacementServerRule;

/**
 * 区域 A9：公共服务（新农合、预防接种、购药申请、健康卡、健康证）。每个作业登录后打开用户进入的页面，
 * 点按或输入后看页面显示的内容或替代服务器存下的记录。
 */
@RunWith(RobolectricTestRunner.class)
public class A9PublicServiceJobsTest {

	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Before
	public void logIn() {
		AppHost.logIn();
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

	static void tap(FragmentActivity a, int id) {
		View v = shown(a).getView().findViewById(id);
		assertTrue("view to tap", v != null);
		v.performClick();
		idle(300);
	}

	static void type(FragmentActivity a, int id, String text) {
		((EditText) shown(a).getView().findViewById(id)).setText(text);
	}

	/** 等页面显示出含这段文字的文本 */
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

	/** 在打开的页面（parent）里由调用方带参数打开 id 页，如 app 内的 showFragment */
	static FragmentActivity openFrom(int parent, int id, Bundle args) {
		FragmentActivity a = AppHost.openPage(parent, null);
		((JkxContentActivity) a).showFragment(id, args);
		idle(1000);
		return a;
	}

	static Bundle id(String key, String value) {
		Bundle b = new Bundle();
		b.putString(key, value);
		return b;
	}

	List<Map<String, Object>> table(String name) {
		return server.getServer().getStore().table(name);
	}

	@Test
	public void bindResidentHealthCard() throws Exception {
		FragmentActivity a = AppHost.openPage(135, null);
		tap(a, R.id.btn_OK);
		assertTrue(toasted("请输入居民姓名"));
		type(a, R.id.name, "张明");
		tap(a, R.id.btn_OK);
		assertTrue(toasted("请输入居民健康卡号"));
		assertEquals(1, table("cards").size());
	}

	@Test
	public void openRuralCooperativeMedicalServices() throws Exception {
		FragmentActivity a = AppHost.openPage(102, null);
		AppHost.show(a, "A9.2-ruralcms");
		assertTrue(shows(a, "新农合"));
	}

	@Test
	public void queryRuralMedicalCard() throws Exception {
		FragmentActivity a = AppHost.openPage(107, null);
		AppHost.show(a, "A9.3-rural-card");
		assertTrue(shows(a, "NH320102021"));
		assertTrue(shows(a, "张建国"));
	}

	@Test
	public void querySettlementRecords() throws Exception {
		FragmentActivity a = AppHost.openPage(103, null);
		AppHost.show(a, "A9.4-settlement");
		assertTrue(shows(a, "住院号: ZY20261012001"));
		assertTrue(shows(a, "补偿金额(元): 612.40"));
	}

	@Test
	public void queryMajorIllnessCompensation() throws Exception {
		FragmentActivity a = AppHost.openPage(110, null);
		AppHost.show(a, "A9.5-major-illness");
		assertTrue(shows(a, "大病赔付(元): 6000.00"));
	}

	@Test
	public void queryInpatientRecords() throws Exception {
		FragmentActivity a = AppHost.openPage(111, null);
		AppHost.show(a, "A9.6-inpatient");
		assertTrue(shows(a, "ZY20261201001"));
	}

	@Test
	public void seePreSettlementList() throws Exception {
		FragmentActivity a = AppHost.openPage(112, null);
		AppHost.show(a, "A9.7-pre-settlement");
		assertTrue(shows(a, "入院诊断: 高血压"));
		assertTrue(shows(a, "住院总费用(元): 1540.00"));
	}

	@Test
	public void seeChildVaccination() throws Exception {
		FragmentActivity a = AppHost.openPage(144, null);
		AppHost.show(a, "A9.8-vaccination");
		assertTrue(shows(a, "张小宝"));
		assertTrue(shows(a, "乙肝疫苗"));
	}

	@Test
	public void bindBabyInformation() throws Exception {
		FragmentActivity a = AppHost.openPage(145, null);
		tap(a, R.id.btn_OK);
		assertTrue(toasted("请输入宝宝姓名"));
		type(a, R.id.name, "张二宝");
		((TextView) shown(a).getView().findViewById(R.id.date)).setText("2026-03-01");
		tap(a, R.id.btn_OK);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return table("children").size() == 2;
			}
		}, 5000);
		assertEquals("张二宝", table("children").get(1).get("CHILD_NAME"));
	}

	@Test
	public void seeVaccineList() throws Exception {
		FragmentActivity a = AppHost.openPage(146, null);
		AppHost.show(a, "A9.10-vaccine-list");
		assertTrue(shows(a, "卡介苗"));
	}

	@Test
	public void switchCurrentChild() throws Exception {
		FragmentActivity a = AppHost.openPage(205, null);
		AppHost.show(a, "A9.11-children");
		assertTrue(shows(a, "张小宝"));
	}

	@Test
	public void seeMyDrugPurchaseApplications() throws Exception {
		FragmentActivity a = AppHost.openPage(206, null);
		AppHost.show(a, "A9.12-purchases");
		assertTrue(shows(a, "黄建华"));
	}

	@Test
	public void seePurchaseApplicationDetail() throws Exception {
		FragmentActivity a = openFrom(206, 207, id("ID", "2301"));
		AppHost.show(a, "A9.13-purchase-detail");
		assertTrue(shows(a, "苯磺酸氨氯地平"));
	}

	@Test
	public void applyToPurchaseDrugs() throws Exception {
		FragmentActivity a = AppHost.openPage(206, null);
		tap(a, R.id.jkx_title_right_btn);
		AppHost.show(a, "A9.14-apply");
		assertTrue(shows(a, "张明"));
		type(a, R.id.tv_patient, "张明");
		type(a, R.id.symptom_description, "头晕");
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted(a.getString(R.string.desc_less_fifteen)));
		type(a, R.id.symptom_description, "头晕，血压偏高");
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted(a.getString(R.string.please_select_drug)));
		// 选药店（209）、选医生（101），回到申请页提交（270）
		tap(a, R.id.nearby_pharmacy);
		assertTrue(shows(a, "玄武大药房"));
		A6HealthJobsTest.tapRow(a, R.id.Jkx_drag_listview, 0);
		assertTrue(A6HealthJobsTest.onPage(a, JkxApplyPurchaseListFragment.class));
		tap(a, R.id.iv_select_doctor);
		assertTrue(shows(a, "黄建华"));
		A6HealthJobsTest.tapRow(a, R.id.choose_doctor_list, 0);
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(A6HealthJobsTest.onPage(a, JkxApplyPurchaseListFragment.class));
		AppHost.show(a, "A9.14-apply-filled");
		final int before = table("purchases").size();
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return table("purchases").size() > before;
			}
		}, 8000));
		Map<String, Object> rec = table("purchases").get(before);
		assertEquals("张明", rec.get("PATIENT_NAME"));
		assertEquals("2201", rec.get("DRUGSTORE_ID"));
		assertEquals("801", rec.get("DOCTOR_ID"));
		assertTrue(A6HealthJobsTest.onPage(a, JkxApplyPurchaseFragment.class));
		// 新申请在“全部”里是待处理（不是已撤销）
		assertTrue(shows(a, (String) rec.get("CTIME")));
		assertTrue(!AppHost.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.already_chexiao)));
		AppHost.show(a, "A9.14-applied");
	}

	@Test
	public void choosePharmacyForPurchase() throws Exception {
		FragmentActivity a = AppHost.openPage(206, null);
		tap(a, R.id.jkx_title_right_btn);
		tap(a, R.id.nearby_pharmacy);
		AppHost.show(a, "A9.15-pharmacies");
		assertTrue(shows(a, "秦淮百姓药房"));
	}

	@Test
	public void seePrescriptionDetail() throws Exception {
		FragmentActivity a = openFrom(206, 210, id("ID", "2301"));
		AppHost.show(a, "A9.16-recipe");
		assertTrue(shows(a, "苯磺酸氨氯地平片"));
	}

	@Test
	public void seeHealthCertificates() throws Exception {
		FragmentActivity a = AppHost.openPage(211, null);
		AppHost.show(a, "A9.17-certificates");
		assertTrue(shows(a, "基础服务包"));
	}

	@Test
	public void seeHealthCertificateDetail() throws Exception {
		FragmentActivity a = openFrom(211, 212, id("ID", "2001"));
		AppHost.show(a, "A9.18-certificate");
		assertTrue(shows(a, "JKZ20260106001"));
	}

	@Test
	public void rateHealthCertificateService() throws Exception {
		FragmentActivity a = openFrom(44, 217, id("msg_id", "2101"));
		assertTrue(shows(a, "黄建华"));
		tap(a, R.id.pj_tj);
		assertEquals("0", table("certpj").get(0).get("IS_EVALUATE"));
		type(a, R.id.content, "服务很周到");
		((RatingBar) shown(a).getView().findViewById(R.id.pj_value)).setRating(4);
		tap(a, R.id.pj_tj);
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "1".equals(table("certpj").get(0).get("IS_EVALUATE"));
			}
		}, 5000);
		assertEquals("1", table("certpj").get(0).get("IS_EVALUATE"));
	}
}
