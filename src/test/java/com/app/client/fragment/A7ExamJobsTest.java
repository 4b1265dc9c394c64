package com.app.client.fragment;

import static com.app.client.fragment.A6HealthJobsTest.idle;
import static com.app.client.fragment.A6HealthJobsTest.onPage;
import static com.app.client.fragment.A6HealthJobsTest.shown;
import static com.app.client.fragment.A6HealthJobsTest.shows;
import static com.app.client.fragment.A6HealthJobsTest.tap;
import static com.app.client.fragment.A6HealthJobsTest.tapRow;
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
 * 区域 A7：体检、病历文档和图片上传。从首页的健康档案入口（95，需先登录）或健康档案浏览（68）进入，
 * 点按后看页面显示的内容或替代服务器存下的记录。
 */
@RunWith(RobolectricTestRunner.class)
public class A7ExamJobsTest {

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
	}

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
		assertTrue(onPage(a, JkxSignHealthRecordsFragment.class));
		return a;
	}

	@Test
	public void seeSelfHelpExaminationRecords() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.health_data);
		assertTrue(onPage(a, JkxSelfHelpExaminationListFragment.class));
		assertTrue(shows(a, "SH20261120001"));
		AppHost.show(a, "A7.1-selfhelp-list");
	}

	@Test
	public void seePersonalMedicalDocuments() throws Exception {
		FragmentActivity a = healthRecords();
		tap(a, R.id.person_document);
		assertTrue(onPage(a, JkxPersonDocumentFragment.class));
		idle(1000);
		AppHost.show(a, "A7.5-person-documents");
		assertTrue(shows(a, "玄武区社区卫生服务中心"));
	}

	@Test
	public void browseTheHealthArchive() throws Exception {
		FragmentActivity a = AppHost.openPage(68, null);
		assertTrue(onPage(a, JkxHealthBrowserFragment.class));
		idle(1500);
		AppHost.show(a, "A7.6-health-browser");
	}

	FragmentActivity fileInput() {
		FragmentActivity a = healthRecords();
		tap(a, R.id.person_document);
		assertTrue(onPage(a, JkxPersonDocumentFragment.class));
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
		AppHost.show(a, "A7.7-file-input");
		int before = table("healthrecords").size();
		tap(a, R.id.file_input_right_btn);
		assertTrue(AppHost.waitUntil(grows("healthrecords", before), 8000));
		// 保存后回到个人病历，新病历在列表里
		assertTrue(onPage(a, JkxPersonDocumentFragment.class));
		idle(1000);
		AppHost.show(a, "A7.7-uploaded");
		assertTrue(shows(a, "南京市第一人民医院"));
	}

	/** 病历录入页（69）点加图格子，在弹出的选图方式里点“从相册选择”，进入相册（70） */
	FragmentActivity album() throws Exception {
		FragmentActivity a = fileInput();
		android.widget.GridView grid = (android.widget.GridView) shown(a).getView().findViewById(R.id.noScrollgridview);
		idle(500);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		idle(300);
		// 弹出的选图方式（A7.10）：拍照 / 从相册选择
		Object view = ((FragmentParent) shown(a)).uiFrame;
		java.lang.reflect.Field f = view.getClass().getDeclaredField("popupWindow");
		f.setAccessible(true);
		android.widget.PopupWindow popup = (android.widget.PopupWindow) f.get(view);
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		idle(500);
		assertTrue(onPage(a, JkxHealthFileInputAlbumFragment.class));
		return a;
	}

	@Test
	public void pickPhotosFromTheAlbum() throws Exception {
		FragmentActivity a = album();
		AppHost.show(a, "A7.8-album");
		// 没选图片时“完成”显示 0/3
		assertTrue(shows(a, "完成(0/3)"));
	}

	@Test
	public void chooseImageSource() throws Exception {
		FragmentActivity a = album();
		tap(a, R.id.bt_album);
		assertTrue(onPage(a, JkxHealthFileInputImageFileFragment.class));
		AppHost.show(a, "A7.10-image-source");
	}

	@Test
	public void pickADepartment() throws Exception {
		// 病历录入页选好医院后点科室（69 → 118，带医院编号和本页编号）
		android.os.Bundle b = new android.os.Bundle();
		b.putString("hospitalID", "101");
		b.putInt("fragmentId", 69);
		FragmentActivity a = AppHost.openPage(118, b);
		assertTrue(onPage(a, JkxDepartmentFragment.class));
		assertTrue(shows(a, "内科"));
		tapRow(a, R.id.hospital_list, 0);
		assertTrue(onPage(a, JkxDepartmentChildFragment.class));
		assertTrue(shows(a, "心血管内科"));
		AppHost.show(a, "A7.11-department-child");
		tapRow(a, R.id.hospital_list, 0);
		assertEquals("心血管内科", a.getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE)
				.getString("mentName", ""));
	}
}
