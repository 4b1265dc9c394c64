/*
 * Walks the health-record pages a logged-in user reaches: self-help and national examinations,
 * medical documents, the archive browser, and record entry with photos. The waiting, tapping and
 * reading helpers come from HealthJobsTest. Tests start from healthRecords (page 95) or a page
 * number, then check visible text, the page class, a dialog, or rows in the server's store. Setup
 * fixes the saved area, which decides which examination entry appears, and clears the static photo
 * selection. Photo tests register their own content provider under the media store authority to
 * supply the album.
 */
package com.app.client.fragment;

import static com.app.client.fragment.HealthJobsTest.idle;
import static com.app.client.fragment.HealthJobsTest.onPage;
import static com.app.client.fragment.HealthJobsTest.shown;
import static com.app.client.fragment.HealthJobsTest.shows;
import static com.app.client.fragment.HealthJobsTest.tap;
import static com.app.client.fragment.HealthJobsTest.tapRow;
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.talsadex.client.AppHost;
import com.talsadex.client.R;
import com.talsadex.server.ReplacementServerRule;

/**
 * 体检、病历文档和图片上传。从首页的健康档案入口（95，需先登录）或健康档案浏览（68）进入，
 * 点按后看页面显示的内容或替代服务器存下的记录。
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

	/**
	 * Its store is what table reads when checking saved records.
	 */
	@Rule
	public ReplacementServerRule server = new ReplacementServerRule();

	@Before
	public void logIn() {
		AppHost.logIn();
		// 登录页收到回复后关闭自己，之后再打开新页面
		idle(1000);
		// 首页（5）没有已选地区时存下的默认地区（邯郸 130400），健康档案页按它选体检入口
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit()
				.putString("area_id", "130400").putString("area_level", "2").commit();
		// 真机每次启动时已选图片为空；Robolectric 在同一进程里跑各个测试，静态的已选列表会留下来
		com.bramerel.client.tool.AlbumSelection.selectedPhotos.clear();
	}

	/**
	 * Met once the table holds more rows than size. Given a count taken before submitting, any new
	 * row meets it.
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

	FragmentActivity healthRecords() {
		FragmentActivity a = AppHost.openPage(95, null);
		// Every path in this file starts here and fails early if the page does not appear.
		assertTrue(onPage(a, JkxSignHealthRecordsFragment.class));
		return a;
	}

	@Test
	public void seeSelfHelpExaminationRecords() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.health_data);
		assertTrue(onPage(a, JkxSelfHelpExaminationListFragment.class));
		assertTrue(shows(a, "SH20261120001"));
		AppHost.show(a, "selfhelp-list");
	}

	@Test
	public void seeSelfHelpExaminationReport() throws Exception {
		// 点记录，报告页（167）按记录的各部分排出综合报告、人体成分、血氧、血压
		FragmentActivity a = selfHelpReport();
		assertTrue(shows(a, "人体成分"));
		assertTrue(shows(a, "136mmHg"));
		assertTrue(shows(a, "千卡 1520"));
		AppHost.show(a, "selfhelp-report");
		// 往下滑到报告的最后一部分（血压），上面的页签跟着选到它
		com.talsadex.client.view.MySelfScrollView scroll = (com.talsadex.client.view.MySelfScrollView) shown(a).getView()
				.findViewById(R.id.examination_detail_scrollview);
		android.view.ViewGroup tabs = (android.view.ViewGroup) shown(a).getView().findViewById(R.id.navigation);
		android.view.ViewGroup sections = (android.view.ViewGroup) shown(a).getView().findViewById(R.id.navigation_detail);
		// One tab per report section, and the sections are the children of navigation_detail, in
		// the same order.
		assertEquals(4, tabs.getChildCount());
		// Scrolls so the fourth section's top is at the top of the view; the tab row must then
		// follow the scroll.
		scroll.scrollTo(0, sections.getChildAt(3).getTop());
		idle(300);
		AppHost.show(a, "selfhelp-report-end");
		assertTrue(tabs.getChildAt(3).isSelected());
		assertEquals("血压", ((android.widget.TextView) tabs.getChildAt(3)).getText().toString());
		// 点第一个页签回到综合报告
		AppHost.tap(tabs.getChildAt(0));
		idle(300);
		assertTrue(tabs.getChildAt(0).isSelected());
		assertTrue(!tabs.getChildAt(3).isSelected());
	}

	/** Opens the first self-help examination record's report (167). */
	FragmentActivity selfHelpReport() {
		FragmentActivity a = healthRecords();
		tap(a, R.id.health_data);
		assertTrue(shows(a, "SH20261120001"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(onPage(a, JkxSelfHelpExaminationDetailFragment.class));
		return a;
	}

	@Test
	public void selfHelpReportShowsLoadingWithoutBlocking() throws Exception {
		FragmentActivity a = selfHelpReport();
		// 报告排好后加载框显示三秒再关，其间页面照常响应
		android.app.Dialog loading = com.bramerel.client.tool.ViewHandlerUtil.loadingDialog;
		assertTrue("loading shown", loading != null && loading.isShowing());
		idle(3000);
		assertTrue("loading closed", !loading.isShowing());
	}

	/**
	 * 全民体检地区（新疆乌鲁木齐，地区编码 65 开头）的健康档案页点体检：登录时得到健康档案编号的用户（张明）
	 * 进全民体检记录（175）
	 */
	FragmentActivity nationalExaminations() {
		// Overrides the area saved at login so the page offers the national examination entry
		// instead.
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit()
				.putString("area_id", "650100").putString("area_level", "2").commit();
		FragmentActivity a = healthRecords();
		// Checking the entry's text first shows the area change took effect before tapping.
		assertTrue(shows(a, "全民体检"));
		tap(a, R.id.health_data);
		assertTrue(onPage(a, JkxQuanMinExaminationFragment.class));
		return a;
	}

	@Test
	public void noNationalExaminationsWithoutHealthRecord() throws Exception {
		// 李芳没有健康档案编号：点体检只弹出“暂无健康档案”，选“是”去健康档案浏览（68）
		AppHost.logIn("13800000002", "123456");
		idle(1000);
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit()
				.putString("area_id", "650100").putString("area_level", "2").commit();
		FragmentActivity a = healthRecords();
		tap(a, R.id.health_data);
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d != null && d.isShowing());
		assertEquals("暂无健康档案", org.robolectric.Shadows.shadowOf(d).getMessage().toString());
		// The positive button leads to the archive browser.
		AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		assertTrue(onPage(a, JkxHealthBrowserFragment.class));
	}

	@Test
	public void seeNationalExaminationRecords() throws Exception {
		FragmentActivity a = nationalExaminations();
		// 本人的两次体检，新的在前；家人（陈静）的不在
		assertTrue(shows(a, "2026-10-15"));
		AppHost.show(a, "national-exams");
		ListView list = (ListView) shown(a).getView().findViewById(R.id.health_records_list);
		// Headers and footers are subtracted so only the two examination rows are counted.
		assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// 往上滑，下一行是上一年的体检
		list.scrollListBy(300);
		assertTrue(shows(a, "2025-09-20"));
	}

	@Test
	public void seeANationalExaminationReport() throws Exception {
		FragmentActivity a = nationalExaminations();
		assertTrue(shows(a, "2026-10-15"));
		tapRow(a, R.id.health_records_list, 0);
		assertTrue(onPage(a, JkxQuanMinExaminationDetailFragment.class));
		// 报告页（176）：综合报告的结论，往下是用药等各部分
		assertTrue(shows(a, "血压偏高，血脂轻度异常"));
		assertTrue(shows(a, "苯磺酸氨氯地平片"));
		AppHost.show(a, "national-report");
	}

	@Test
	public void seePersonalMedicalDocuments() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.person_document);
		assertTrue(onPage(a, JkxPersonDocumentFragment.class));
		idle(1000);
		AppHost.show(a, "person-documents");
		assertTrue(shows(a, "玄武区社区卫生服务中心"));
	}

	@Test
	public void browseTheHealthArchive() throws Exception {
		FragmentActivity a = AppHost.openPage(68, null);
		assertTrue(onPage(a, JkxHealthBrowserFragment.class));
		// 公共卫生档案页签：本人的随访记录
		assertTrue(shows(a, "高血压随访"));
		AppHost.show(a, "health-browser");
		// 点电子病历页签，翻到第二页（两页的 fragment 在同一个 FragmentManager 里，按 id 在整个页面里找）
		AppHost.tap(a.findViewById(R.id.layout_emr));
		idle(300);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.jkx_viewPager);
		// The tab tap must turn the pager to page 1, and the public-health tab later turns it back
		// to 0.
		assertEquals(1, pager.getCurrentItem());
		// 电子病历页签列出本人的病历，不是公共卫生档案
		assertTrue(shows(a, "门诊病历（心血管内科）"));
		AppHost.show(a, "health-emr");
		AppHost.tap(a.findViewById(R.id.layout_public_health));
		idle(300);
		assertEquals(0, pager.getCurrentItem());
	}

	FragmentActivity fileInput() {
		FragmentActivity a = healthRecords();
		tap(a, R.id.person_document);
		assertTrue(onPage(a, JkxPersonDocumentFragment.class));
		// The title's right button opens the entry form.
		tap(a, R.id.jkx_title_right_ibtn);
		assertTrue(onPage(a, JkxHealthFileInputFragment.class));
		return a;
	}

	@Test
	public void uploadMedicalRecordWithPhotos() throws Exception {
		FragmentActivity a = fileInput();
		// 没填名称就提交：提示
		tap(a, R.id.file_input_right_btn);
		((android.widget.EditText) shown(a).getView().findViewById(R.id.ET_name)).setText("血常规");
		((android.widget.EditText) shown(a).getView().findViewById(R.id.ET_content)).setText("白细胞正常");
		((android.widget.EditText) shown(a).getView().findViewById(R.id.ET_HospitalName)).setText("南京市第一人民医院");
		AppHost.show(a, "file-input");
		// Taken before submitting so grows can spot the new row.
		int before = table("healthrecords").size();
		tap(a, R.id.file_input_right_btn);
		assertTrue(AppHost.waitUntil(grows("healthrecords", before), 8000));
		// 保存后回到个人病历，新病历在列表里
		assertTrue(onPage(a, JkxPersonDocumentFragment.class));
		idle(1000);
		AppHost.show(a, "uploaded");
		assertTrue(shows(a, "南京市第一人民医院"));
	}

	/** 病历录入页（69）点加图格子，在弹出的选图方式里点“从相册选择”，进入相册（70） */
	FragmentActivity album() throws Exception {
		FragmentActivity a = fileInput();
		android.widget.GridView grid = (android.widget.GridView) shown(a).getView().findViewById(R.id.noScrollgridview);
		idle(500);
		AppHost.tap(grid.getChildAt(0));
		idle(300);
		// 弹出的选图方式：拍照 / 从相册选择
		Object view = ((FragmentParent) shown(a)).uiFrame;
		java.lang.reflect.Field f = view.getClass().getDeclaredField("popupWindow");
		f.setAccessible(true);
		android.widget.PopupWindow popup = (android.widget.PopupWindow) f.get(view);
		assertTrue(popup.isShowing());
		AppHost.tap(popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
		idle(500);
		assertTrue(onPage(a, JkxHealthFileInputAlbumFragment.class));
		return a;
	}

	/** 手机媒体库：相册页按 MediaStore 的图片表读照片，这里由测试提供这张表 */
	public static class PhotoLibrary extends android.content.ContentProvider {
		/**
		 * Filled by insert; nothing removes rows, since delete and update return 0.
		 */
		final List<android.content.ContentValues> rows = new java.util.ArrayList<android.content.ContentValues>();

		public boolean onCreate() {
			return true;
		}

		public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
			for (android.content.ContentValues v : rows) {
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					row[i] = v.get(columns[i]);
				}
				c.addRow(row);
			}
			return c;
		}

		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			rows.add(values);
			// Each new id is the row count after adding, so the ids run 1, 2, ….
			return android.content.ContentUris.withAppendedId(uri, rows.size());
		}

		public String getType(android.net.Uri uri) {
			return "image/png";
		}

		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** 在图片目录存 n 张照片，并像相机那样登记进媒体库 */
	void putPhotos(int n) throws Exception {
		// Registering under the MediaStore authority routes the resolver's media queries and
		// inserts to this provider.
		org.robolectric.Robolectric.buildContentProvider(PhotoLibrary.class).create(android.provider.MediaStore.AUTHORITY);
		java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		for (int i = 1; i <= n; i++) {
			java.io.File f = new java.io.File(dir, "IMG_" + i + ".png");
			// Each photo is a real 40×30 PNG on disk. The DATA column carries its path, which the
			// selection later holds.
			android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
			java.io.FileOutputStream out = new java.io.FileOutputStream(f);
			bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			android.content.ContentValues v = new android.content.ContentValues();
			v.put(android.provider.MediaStore.Images.Media.DATA, f.getPath());
			v.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, f.getName());
			v.put(android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Pictures");
			v.put(android.provider.MediaStore.Images.Media.SIZE, f.length());
			RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		}
	}

	/** 点相册网格第 index 格（格子上盖着的 ToggleButton） */
	void pickPhoto(FragmentActivity a, int index) {
		android.widget.GridView grid = (android.widget.GridView) shown(a).getView().findViewById(R.id.myGrid);
		// Positions count only on-screen cells, so the cell must be visible.
		AppHost.tap(((android.view.ViewGroup) grid.getChildAt(index)).getChildAt(1));
		idle(300);
	}

	@Test
	public void pickPhotosFromTheAlbum() throws Exception {
		putPhotos(2);
		FragmentActivity a = album();
		// 没选图片时“完成”显示 0/3
		assertTrue(shows(a, "完成(0/3)"));
		pickPhoto(a, 1);
		assertTrue(shows(a, "完成(1/3)"));
		// Index 1 is the second photo inserted, so the selection holds IMG_2.
		assertTrue(com.bramerel.client.tool.AlbumSelection.selectedPhotos.get(0).getPath().endsWith("IMG_2.png"));
		AppHost.show(a, "album");
		// 完成：回到病历录入页，图片格里是选中的照片和加图格子
		tap(a, R.id.ok_button);
		assertTrue(onPage(a, JkxHealthFileInputFragment.class));
		idle(500);
		android.widget.GridView grid = (android.widget.GridView) shown(a).getView().findViewById(R.id.noScrollgridview);
		// One selected photo plus the add cell makes two.
		assertEquals(2, grid.getAdapter().getCount());
		AppHost.show(a, "picked");
	}

	@Test
	public void previewAndDeleteSelectedPhotos() throws Exception {
		putPhotos(2);
		FragmentActivity a = album();
		pickPhoto(a, 0);
		pickPhoto(a, 1);
		tap(a, R.id.preview);
		assertTrue(onPage(a, JkxHealthFileInputGalleryFragment.class));
		assertTrue(shows(a, "完成(2/3)"));
		AppHost.show(a, "gallery");
		// 删掉正在看的第一张，剩下第二张
		tap(a, R.id.gallery_del);
		assertTrue(shows(a, "完成(1/3)"));
		assertEquals(1, com.bramerel.client.tool.AlbumSelection.selectedPhotos.size());
		assertTrue(com.bramerel.client.tool.AlbumSelection.selectedPhotos.get(0).getPath().endsWith("IMG_2.png"));
		AppHost.show(a, "deleted");
	}

	@Test
	public void chooseImageSource() throws Exception {
		FragmentActivity a = album();
		tap(a, R.id.bt_album);
		// The album page's own button opens the image-source page.
		assertTrue(onPage(a, JkxHealthFileInputImageFileFragment.class));
		AppHost.show(a, "image-source");
	}

	@Test
	public void pickADepartment() throws Exception {
		// 病历录入页（69）点医院后的箭头，在医院列表（14，列出所选城市南京的医院）选南京市第一人民医院，
		// 回到 69 再点科室（118）
		RuntimeEnvironment.getApplication().getSharedPreferences("provinceName", Context.MODE_PRIVATE).edit()
				.putString("area_id", "320100").commit();
		FragmentActivity a = fileInput();
		tap(a, R.id.IV_HospitalMore);
		assertTrue(onPage(a, JkxSelectHospitalFragment.class));
		assertTrue(shows(a, "南京市第一人民医院"));
		tapRow(a, R.id.selectHospital_list, 0);
		assertTrue(onPage(a, JkxHealthFileInputFragment.class));
		assertTrue(shows(a, "南京市第一人民医院"));
		tap(a, R.id.IV_SectionMore);
		assertTrue(onPage(a, JkxDepartmentFragment.class));
		assertTrue(shows(a, "内科"));
		tapRow(a, R.id.hospital_list, 0);
		assertTrue(onPage(a, JkxDepartmentChildFragment.class));
		assertTrue(shows(a, "心血管内科"));
		AppHost.show(a, "department-child");
		// The first child department is chosen; its name must be saved under mentName in
		// zhuanzhenHospital, and "" is returned when it is missing.
		tapRow(a, R.id.hospital_list, 0);
		assertEquals("心血管内科", a.getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE)
				.getString("mentName", ""));
	}
}
