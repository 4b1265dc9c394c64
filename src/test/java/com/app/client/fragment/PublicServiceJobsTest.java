/*
 * Runs the public-service flows (rural cooperative medical scheme, vaccination, drug purchase
 * applications, health card and health certificates) under Robolectric against a replacement
 * server. Each flow logs in, then reaches its page either with AppHost.openPage or by tapping
 * through the main screen's doctor tab. From there it taps and types like a user. Most helpers act
 * on the fragment that shown picks, so lookups follow whichever page is visible. Waits are polled
 * conditions with time limits. Results are checked on screen or in the server store's tables,
 * where a new record is found by the row count taken just before submitting.
 */
package com.app.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.AppHost;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxMainActivity;
import com.talsadex.server.ReplacementServerRule;

/**
 * 公共服务（新农合、预防接种、购药申请、健康卡、健康证）。每个作业登录后从用户进入的页面开始，
 * 点按屏幕上显示的控件或输入，看页面显示的内容或替代服务器存下的记录。
 */
@RunWith(RobolectricTestRunner.class)
public class PublicServiceJobsTest {

	/**
	 * JUnit creates a new test instance for each method, so every test gets its own server rule
	 * and its own store.
	 */
	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	static void idle(long millis) {
		// The condition is never met, so waitUntil never returns early and the call always lasts
		// the whole period. The result is a fixed pause.
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return false;
			}
		}, millis);
	}

	static Fragment shown(FragmentActivity a) {
		// The last visible fragment in the manager's list order counts as the current page, and
		// null entries are skipped. With no visible fragment it returns null, and view then throws
		// a NullPointerException on getView.
		Fragment last = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isVisible()) {
				last = f;
			}
		}
		return last;
	}

	static View view(FragmentActivity a, int id) {
		// This searches only the current fragment's view tree. A missing id yields null, which tap
		// passes on to AppHost.tap.
		return shown(a).getView().findViewById(id);
	}

	static void tap(FragmentActivity a, int id) {
		AppHost.tap(view(a, id));
		// The 300 ms pause gives the page time to react before the next step inspects it.
		idle(300);
	}

	/** 点当前页面上显示这段文字的控件；列表里的行按列表的行来点 */
	static void tapText(FragmentActivity a, String text) {
		View v = AppHost.find(shown(a).getView(), text);
		assertNotNull(text, v);
		// This climbs from the matched view to the nearest ancestor with a click listener. It
		// stops just below an AdapterView, so a list item is tapped as its row and not as the
		// whole list. With no clickable ancestor it stops at the root.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		AppHost.tap(v);
		idle(300);
	}

	/** 点列表里第 index 条数据的行（页头不算） */
	static void tapRow(FragmentActivity a, int listId, int index) {
		ListView list = (ListView) view(a, listId);
		idle(300);
		// Child views exist only for laid-out rows, so the data index is shifted by the header
		// count and the first visible position. For example, with one header and first visible
		// position 0, index 0 taps child 1. The pause before it lets the list lay out first.
		AppHost.tap(list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition()));
		idle(300);
	}

	static void type(FragmentActivity a, int id, String text) {
		((EditText) view(a, id)).setText(text);
	}

	/** 等页面显示出含这段文字的文本 */
	static boolean shows(final FragmentActivity a, final String text) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// This scans every text in the whole window, not only the current fragment, and
				// matches substrings. It polls for up to 8 seconds and returns false on timeout,
				// which callers wrap in assertTrue.
				for (String s : AppHost.texts(a.getWindow().getDecorView())) {
					if (s.contains(text)) {
						return true;
					}
				}
				return false;
			}
		}, 8000);
	}

	static boolean onPage(final FragmentActivity a, final Class<?> cls) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// Met once the current fragment is an instance of cls; subclasses also match.
				return cls.isInstance(shown(a));
			}
		}, 5000);
	}

	static boolean toasted(final String text) {
		return AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// Only the latest toast counts, compared exactly. An earlier matching toast
				// doesn't satisfy this once a later toast has appeared.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, 3000);
	}

	List<Map<String, Object>> table(String name) {
		return server.getServer().getStore().table(name);
	}

	AppHost.Condition grows(final String name, final int size) {
		return new AppHost.Condition() {
			public boolean met() {
				// Met once the table has more rows than size, the count taken just before
				// submitting. Callers then read the new record at index size.
				return table(name).size() > size;
			}
		};
	}

	/** 底部菜单“医生”页（87）上点一项，进入它打开的页面 */
	static FragmentActivity fromDoctorTab(int id) throws Exception {
		// Each call builds a new main activity. The doctor tab is tapped and given a second before
		// the item id is looked up on the activity.
		Activity main = Robolectric.buildActivity(JkxMainActivity.class).setup().get();
		AppHost.tap(main.findViewById(R.id.jkx_doctor));
		idle(1000);
		AppHost.tap(main.findViewById(id));
		// Waits up to 10 seconds for the activity the tap starts. The cast assumes it is a
		// FragmentActivity.
		FragmentActivity a = (FragmentActivity) AppHost.followWhenStarted(main, 10000);
		assertNotNull("page opened", a);
		idle(1000);
		return a;
	}

	@Test
	public void bindResidentHealthCard() throws Exception {
		// 李芳登录：绑定表单的手机号是她本人的（登录后取的用户资料），不能改写
		AppHost.logIn("13800000002", "123456");
		// 首页（5）点标题的城市，在地区页（106）选南京市玄武区（IS_SHOW 1）；回到首页后显示健康卡入口，
		// 她还没绑卡，点它进绑定页（135）
		ActivityController<JkxMainActivity> home = Robolectric.buildActivity(JkxMainActivity.class).setup();
		// The controller is kept so the main activity's lifecycle can be driven by hand below.
		Activity main = home.get();
		idle(1000);
		AppHost.tap(main.findViewById(R.id.jkx_title_city_text));
		FragmentActivity c = (FragmentActivity) AppHost.followWhenStarted(main, 10000);
		// 设备在新页面盖住首页时让它停下，回来时再启动
		home.pause().stop();
		assertTrue(shows(c, "南京市"));
		tapText(c, "南京市");
		assertTrue(shows(c, "玄武区"));
		tapText(c, "玄武区");
		// Picking the district must close the area page before the main activity is brought back.
		assertTrue(c.isFinishing());
		// restart and resume return the main activity to the foreground. The 2 second pause gives
		// it time before FirstPageClick is looked up.
		home.restart().resume();
		idle(2000);
		AppHost.tap(main.findViewById(R.id.FirstPageClick));
		FragmentActivity a = (FragmentActivity) AppHost.followWhenStarted(main, 10000);
		assertTrue(onPage(a, JkxHealthCardBindFragment.class));
		// The phone field is filled from the logged-in account, so it must equal the number used
		// at login.
		assertEquals("13800000002", ((TextView) view(a, R.id.phone)).getText().toString());
		tap(a, R.id.btn_OK);
		// Submitting with the name still empty must be refused with this toast.
		assertTrue(toasted("请输入居民姓名"));
		type(a, R.id.name, "李芳");
		type(a, R.id.cardNo, "JK3201040002");
		// 点居民区划，在地区页（106）选玄武区，回到绑定页
		tap(a, R.id.areaID);
		assertTrue(shows(a, "南京市"));
		tapText(a, "南京市");
		assertTrue(shows(a, "玄武区"));
		tapText(a, "玄武区");
		assertTrue(onPage(a, JkxHealthCardBindFragment.class));
		assertEquals("玄武区", ((TextView) view(a, R.id.areaID)).getText().toString());
		tap(a, R.id.getEurge);
		// 验证码是服务器收到请求后生成的：等它生成
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return server.getServer().getSmsCode("13800000002") != null;
			}
		}, 8000);
		String code = server.getServer().getSmsCode("13800000002");
		assertNotNull("SMS code sent", code);
		type(a, R.id.EurgeNo, code);
		AppHost.show(a, "health-card");
		// Count before submitting; the new card is expected at this index.
		int before = table("cards").size();
		tap(a, R.id.btn_OK);
		assertTrue(AppHost.waitUntil(grows("cards", before), 8000));
		Map<String, Object> card = table("cards").get(before);
		assertEquals("JK3201040002", card.get("CODE"));
		assertEquals("李芳", card.get("NAME"));
		assertEquals("320102", card.get("AC_CODE"));
		assertTrue(toasted("绑定成功"));
	}

	/** 新农合页（102）的卡片 */
	FragmentActivity ruralCms() {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(102, null);
		// The expected text is the resource string, so this waits until the page has rendered
		// before a test taps on it.
		assertTrue(shows(a, a.getString(R.string.rural_settlement_query)));
		return a;
	}

	@Test
	public void openRuralCooperativeMedicalServices() throws Exception {
		FragmentActivity a = ruralCms();
		AppHost.show(a, "ruralcms");
		tap(a, R.id.B020011text);
		assertTrue(onPage(a, JkxC020003QueryFragment.class));
	}

	@Test
	public void queryRuralMedicalCard() throws Exception {
		FragmentActivity a = ruralCms();
		tap(a, R.id.C020007text);
		assertTrue(onPage(a, JkxRURALQueryFragment.class));
		AppHost.show(a, "rural-card");
		assertTrue(shows(a, "NH320102021"));
		assertTrue(shows(a, "张建国"));
	}

	@Test
	public void querySettlementRecords() throws Exception {
		FragmentActivity a = ruralCms();
		tap(a, R.id.C020007text);
		assertTrue(shows(a, "NH320102021"));
		// The button is found by its resource text, and tapText climbs from that text to the
		// clickable control.
		tapText(a, a.getString(R.string.query));
		assertTrue(onPage(a, JkxC020007QueryFragment.class));
		AppHost.show(a, "settlement");
		assertTrue(shows(a, "住院号: ZY20261012001"));
		assertTrue(shows(a, "补偿金额(元): 612.40"));
	}

	@Test
	public void queryMajorIllnessCompensation() throws Exception {
		FragmentActivity a = ruralCms();
		tap(a, R.id.rh_medicalinsurance_record);
		assertTrue(shows(a, "NH320102021"));
		tapText(a, a.getString(R.string.query));
		assertTrue(onPage(a, JkxC020015QueryFragment.class));
		AppHost.show(a, "major-illness");
		assertTrue(shows(a, "大病赔付(元): 6000.00"));
	}

	@Test
	public void queryInpatientRecords() throws Exception {
		FragmentActivity a = ruralCms();
		tap(a, R.id.B020011text);
		AppHost.show(a, "inpatient");
		assertTrue(shows(a, "ZY20261201001"));
	}

	@Test
	public void seePreSettlementList() throws Exception {
		FragmentActivity a = ruralCms();
		tap(a, R.id.B020011text);
		assertTrue(shows(a, "ZY20261201001"));
		tapText(a, a.getString(R.string.ok));
		assertTrue(onPage(a, JkxB020011Fragment.class));
		AppHost.show(a, "pre-settlement");
		assertTrue(shows(a, "入院诊断: 高血压"));
		assertTrue(shows(a, "住院总费用(元): 1540.00"));
	}

	/** 医生页点预防接种进入 144 */
	FragmentActivity vaccination() throws Exception {
		AppHost.logIn();
		FragmentActivity a = fromDoctorTab(R.id.vaccination);
		assertTrue(onPage(a, JkxVaccinationFragment.class));
		return a;
	}

	@Test
	public void seeChildVaccination() throws Exception {
		FragmentActivity a = vaccination();
		AppHost.show(a, "vaccination");
		assertTrue(shows(a, "张小宝"));
		// 还没接种的疫苗，提示下一次的
		assertTrue(shows(a, "建议下次接种:8月龄"));
		assertTrue(shows(a, "麻腮风疫苗"));
	}

	@Test
	public void bindBabyInformation() throws Exception {
		// 王强还没有宝宝：接种页只显示绑定提示，点它进绑定页（145）
		AppHost.logIn("13800000003", "123456");
		FragmentActivity a = fromDoctorTab(R.id.vaccination);
		assertTrue(onPage(a, JkxVaccinationFragment.class));
		// 绑定提示是布局自带的文字：等服务器的回答（还没有宝宝）到了再点
		assertTrue(toasted("请先绑定宝宝信息"));
		assertTrue(shows(a, a.getString(R.string.baby_bind_hint)));
		tap(a, R.id.tv_hit);
		assertTrue(onPage(a, JkxBabyInfoBindFragment.class));
		tap(a, R.id.btn_OK);
		assertTrue(toasted("请输入宝宝姓名"));
		type(a, R.id.name, "王小丫");
		((TextView) view(a, R.id.date)).setText("2026-03-01");
		tap(a, R.id.RadioButton2);
		AppHost.show(a, "baby-bind");
		int before = table("children").size();
		tap(a, R.id.btn_OK);
		assertTrue(AppHost.waitUntil(grows("children", before), 8000));
		Map<String, Object> child = table("children").get(before);
		assertEquals("王小丫", child.get("CHILD_NAME"));
		// Gender "2" comes from tapping RadioButton2 above.
		assertEquals("2", child.get("CHILD_GENDER"));
		assertEquals("3", child.get("OWNER"));
	}

	@Test
	public void editBoundBaby() throws Exception {
		// 张明已有张小宝：点宝宝信息进编辑页（145），改名后存的是同一个宝宝
		FragmentActivity a = vaccination();
		assertTrue(shows(a, "张小宝"));
		tap(a, R.id.bindBaby);
		assertTrue(onPage(a, JkxBabyInfoBindFragment.class));
		assertTrue(shows(a, "编辑宝宝信息"));
		type(a, R.id.name, "张大宝");
		int before = table("children").size();
		tap(a, R.id.btn_OK);
		// The edit must change the first stored child in place. The poll waits for the new name,
		// and the size check after it shows that no row was added.
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "张大宝".equals(table("children").get(0).get("CHILD_NAME"));
			}
		}, 8000));
		assertEquals(before, table("children").size());
	}

	@Test
	public void seeVaccineList() throws Exception {
		FragmentActivity a = vaccination();
		assertTrue(shows(a, "张小宝"));
		tap(a, R.id.vaccation);
		assertTrue(onPage(a, JkxVaccinationListFragment.class));
		AppHost.show(a, "vaccine-list");
		assertTrue(shows(a, "卡介苗"));
	}

	@Test
	public void switchCurrentChild() throws Exception {
		FragmentActivity a = vaccination();
		assertTrue(shows(a, "张小宝"));
		tap(a, R.id.tv_change);
		assertTrue(onPage(a, JkxChangeChildrenListFragment.class));
		AppHost.show(a, "children");
		assertTrue(shows(a, "张小宝"));
	}

	/** 所选地区开通了药品流通（南京市）时，医生页有“购药申请”，点它进 206 */
	FragmentActivity purchases() throws Exception {
		AppHost.logIn();
		// The chosen area is written into preferences directly, with DRUG set to "1", before
		// fromDoctorTab builds the main activity. The area page is skipped, and the activity
		// starts with this state.
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit()
				.putString("area_id", "320100").putString("area_name", "南京市").putString("area_level", "2")
				.putString("DRUG", "1").commit();
		FragmentActivity a = fromDoctorTab(R.id.rl_apply_purchase);
		assertTrue(onPage(a, JkxApplyPurchaseFragment.class));
		return a;
	}

	@Test
	public void seeMyDrugPurchaseApplications() throws Exception {
		FragmentActivity a = purchases();
		AppHost.show(a, "purchases");
		assertTrue(shows(a, "黄建华"));
	}

	@Test
	public void cancelDrugPurchaseApplication() throws Exception {
		FragmentActivity a = purchases();
		assertTrue(shows(a, "黄建华"));
		// 点“取消”，确认框问的是取消这条申请；确定后服务器把它记为已撤销（STATUS 0）
		tapText(a, a.getString(R.string.cancel));
		// The latest dialog is taken from Robolectric's shadow, so it must be the one that the
		// cancel tap opened.
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d != null && d.isShowing());
		assertEquals("确定要取消这条购药申请吗？", org.robolectric.Shadows.shadowOf(d).getMessage().toString());
		AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		assertTrue(AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				// Only the first purchase row is checked, and the wait ends when its STATUS
				// reaches "0".
				return "0".equals(table("purchases").get(0).get("STATUS"));
			}
		}, 8000));
	}

	@Test
	public void seePurchaseApplicationDetail() throws Exception {
		FragmentActivity a = purchases();
		assertTrue(shows(a, "黄建华"));
		tapText(a, "黄建华");
		assertTrue(onPage(a, JkxApplyPurchaseDetailFragment.class));
		AppHost.show(a, "purchase-detail");
		assertTrue(shows(a, "苯磺酸氨氯地平"));
	}

	@Test
	public void applyToPurchaseDrugs() throws Exception {
		FragmentActivity a = purchases();
		tap(a, R.id.jkx_title_right_btn);
		AppHost.show(a, "apply");
		assertTrue(shows(a, "张明"));
		type(a, R.id.tv_patient, "张明");
		type(a, R.id.symptom_description, "头晕");
		// Validation order is checked here: a description under five characters is refused first.
		// The next submit, with a long enough description, is refused for having no drug chosen.
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted("描述不能少于5个字"));
		type(a, R.id.symptom_description, "头晕，血压偏高");
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(toasted(a.getString(R.string.please_select_drug)));
		// 选药店（209）、选医生（101），回到申请页提交（270）
		tap(a, R.id.nearby_pharmacy);
		assertTrue(shows(a, "玄武大药房"));
		// Picks the first data row of the pharmacy list. The stored DRUGSTORE_ID below must be
		// that row's.
		tapRow(a, R.id.Jkx_drag_listview, 0);
		assertTrue(onPage(a, JkxApplyPurchaseListFragment.class));
		tap(a, R.id.iv_select_doctor);
		assertTrue(shows(a, "黄建华"));
		// Picks the first doctor row. Its id is checked below as DOCTOR_ID.
		tapRow(a, R.id.choose_doctor_list, 0);
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(onPage(a, JkxApplyPurchaseListFragment.class));
		AppHost.show(a, "apply-filled");
		// Count before the real submit; the new application is read at this index.
		final int before = table("purchases").size();
		tap(a, R.id.jkx_title_right_btn);
		assertTrue(AppHost.waitUntil(grows("purchases", before), 8000));
		Map<String, Object> rec = table("purchases").get(before);
		assertEquals("张明", rec.get("PATIENT_NAME"));
		assertEquals("2201", rec.get("DRUGSTORE_ID"));
		assertEquals("801", rec.get("DOCTOR_ID"));
		assertTrue(onPage(a, JkxApplyPurchaseFragment.class));
		// 新申请在“全部”里是待处理（不是已撤销）
		assertTrue(shows(a, (String) rec.get("CTIME")));
		// The cancelled label must appear nowhere in the window. contains compares whole texts,
		// not substrings.
		assertTrue(!AppHost.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.already_chexiao)));
		AppHost.show(a, "applied");
		// 没选慢性病的申请也能打开详情（207）
		tapText(a, (String) rec.get("CTIME"));
		assertTrue(onPage(a, JkxApplyPurchaseDetailFragment.class));
		assertTrue(shows(a, "头晕，血压偏高"));
	}

	@Test
	public void choosePharmacyForPurchase() throws Exception {
		FragmentActivity a = purchases();
		tap(a, R.id.jkx_title_right_btn);
		tap(a, R.id.nearby_pharmacy);
		AppHost.show(a, "pharmacies");
		assertTrue(shows(a, "秦淮百姓药房"));
		// 距离按本机位置（邯郸）到药店算，以米给出、按公里显示
		assertTrue(shows(a, "641.85km"));
	}

	@Test
	public void seePrescriptionDetail() throws Exception {
		// “已处理”页签只列医生已开处方的申请，点它进处方详情（210）
		FragmentActivity a = purchases();
		tap(a, R.id.tv_already_processed);
		assertTrue(shows(a, "CF20261120001"));
		tapText(a, "CF20261120001");
		assertTrue(onPage(a, JkxPurchaseRecipeDetailFragment.class));
		AppHost.show(a, "recipe");
		assertTrue(shows(a, "盐酸二甲双胍片"));
	}

	@Test
	public void seeHealthCertificates() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(211, null);
		AppHost.show(a, "certificates");
		assertTrue(shows(a, "基础服务包"));
	}

	@Test
	public void seeHealthCertificateDetail() throws Exception {
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(211, null);
		assertTrue(shows(a, "基础服务包"));
		tapText(a, "基础服务包");
		assertTrue(onPage(a, JkxHealthCertificateDetailFragment.class));
		AppHost.show(a, "certificate");
		assertTrue(shows(a, "JKZ20260106001"));
	}

	/** The rating page (217), reached from the health-certificate message in the message list (44). */
	private FragmentActivity certificateRating() throws Exception {
		// 消息页（44）里的健康证评价消息，点它进评价页（217）
		AppHost.logIn();
		FragmentActivity a = AppHost.openPage(44, null);
		assertTrue(shows(a, "您已成功预约"));
		// 这条消息最早，用户把列表滑到底
		ListView list = (ListView) view(a, R.id.system_list_view);
		// Selects the last data row: count minus footers minus one. For example, 6 items with one
		// footer selects position 4.
		list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
		assertTrue(shows(a, "您的健康证服务（血压随访）已完成，请对服务进行评价。"));
		tapText(a, "您的健康证服务（血压随访）已完成，请对服务进行评价。");
		assertTrue(onPage(a, JkxHealthCertificatePjFragment.class));
		return a;
	}

	/** Waits for the server to store the certificate's rating. */
	private void rated() {
		// This poll doesn't assert. Callers check IS_EVALUATE afterwards, so a timeout shows up
		// there.
		AppHost.waitUntil(new AppHost.Condition() {
			public boolean met() {
				return "1".equals(table("certpj").get(0).get("IS_EVALUATE"));
			}
		}, 5000);
	}

	@Test
	public void rateHealthCertificateService() throws Exception {
		FragmentActivity a = certificateRating();
		assertTrue(shows(a, "黄建华"));
		tap(a, R.id.pj_tj);
		// A submit with no comment and no rating must leave the first certpj row unevaluated.
		assertEquals("0", table("certpj").get(0).get("IS_EVALUATE"));
		type(a, R.id.content, "服务很周到");
		((RatingBar) view(a, R.id.pj_value)).setRating(4);
		tap(a, R.id.pj_tj);
		rated();
		assertEquals("1", table("certpj").get(0).get("IS_EVALUATE"));
	}

	@Test
	public void rateHealthCertificateServiceWithFiveStars() throws Exception {
		// 点第五颗星的右半边（评分 5.0）后评分栏应仍是五星，提交的分数是 5
		FragmentActivity a = certificateRating();
		type(a, R.id.content, "服务很周到");
		RatingBar bar = (RatingBar) view(a, R.id.pj_value);
		bar.setRating(5);
		// The delta is 0, so the bar must hold exactly 5 after setRating.
		assertEquals(5.0f, bar.getRating(), 0.0f);
		tap(a, R.id.pj_tj);
		rated();
		// The score is stored as the string "5".
		assertEquals("5", table("certpj").get(0).get("SCORE"));
	}

	@Test
	public void ruralCardPeriodStartsOnJanuaryFirst() throws Exception {
		// 农合卡的查询时段是当年整年，从 1 月 1 日起
		FragmentActivity a = ruralCms();
		tap(a, R.id.C020007text);
		assertTrue(shows(a, "NH320102021"));
		// The year comes from the default Calendar. The expected text is the begin-time label, ":
		// ", the year and "-01-01".
		int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		assertTrue(shows(a, a.getString(R.string.begin_time) + ": " + year + "-01-01"));
	}
}
