/*
 * Builds the form for adding a health record: hospital, section, visit date, check name, check
 * result and up to three photos. The photos live in the static AlbumSelection.photos list, which
 * the grid adapter and the click listeners share. refreshImageGrid redraws the grid through a
 * worker thread and ImageRefreshHandler. The camera, album, hospital and section actions first
 * save the text fields with saveDraft, and onPhotoTaken refills them with restoreDraft. The right
 * title button checks the name and result, then sends a Medicine built from the fields with event
 * 8.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Medicine;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.AppConfig;
import com.bramerel.client.tool.AppInitializer;
import com.bramerel.client.tool.Photo;
import com.bramerel.client.tool.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 添加健康档案
 */
public class HealthFileInputView extends BaseView implements OnClickListener {

	/**
	 * 医院名称
	 */
	private EditText hospitalNameEdit;
	/**
	 * 科室名称
	 */
	private TextView sectionNameText;
	/**
	 * 就诊日期
	 */
	TextView dateText;
	/**
	 * 检查名称
	 */
	private EditText nameEdit;
	/**
	 * 检查结果
	 */
	private EditText contentEdit;

	private Button titleLeftButton, titleRightButton;

	private ImageView hospitalMoreIcon, sectionMoreIcon;

	/**
	 * Set to today by initDate and used only as the date picker's starting selection, so the
	 * picker reopens on today even after another date was picked.
	 */
	private int year, month, day;

	/**
	 * Read from the name field on each submit attempt.
	 */
	private String inputName;

	/**
	 * Package-private so that the popup and grid listeners can show and dismiss it; it is built
	 * once in setupPopupWindow.
	 */
	PopupWindow popupWindow;
	
	/**
	 * The layout inside the popup that ImageGridItemClickListener animates in; each way of closing
	 * the popup clears that animation.
	 */
	LinearLayout popupLayout;

	private GridView imageGrid;

	/**
	 * GridView 适配器
	 */
	ImageGridAdapter imageAdapter;

	/**
	 * SharedPreferences file used by saveImageList and loadImageList; the draft is kept in a
	 * separate file.
	 */
	private String imageUploadPrefsName = "Image_upload";

	public HealthFileInputView(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {

		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_file_input, null);
	}

	/**
	 * 
	 * 初始化数据
	 */
	@Override
	protected void initJkxData() {
		// Needs mJkxView to be already inflated by createJkxLayout; the views wired here send
		// their clicks to onClick, which dispatches by view id.
		contentEdit = (EditText) mJkxView.findViewById(R.id.ET_content);
		nameEdit = (EditText) mJkxView.findViewById(R.id.ET_name);
		dateText = (TextView) mJkxView.findViewById(R.id.TV_inputDate);
		dateText.setOnClickListener(this);
		hospitalNameEdit = (EditText) mJkxView.findViewById(R.id.ET_HospitalName);
		hospitalNameEdit.setOnClickListener(this);
		sectionNameText = (TextView) mJkxView.findViewById(R.id.ET_Section);
		sectionNameText.setOnClickListener(this);
		hospitalMoreIcon = (ImageView) mJkxView.findViewById(R.id.IV_HospitalMore);
		sectionMoreIcon = (ImageView) mJkxView.findViewById(R.id.IV_SectionMore);
		hospitalMoreIcon.setOnClickListener(this);
		sectionMoreIcon.setOnClickListener(this);

		AppConfig.mode = 6;
		bindTitleButtons();
		initDate();

		// Builds the photo popup and grid; the refreshImageGrid call inside it starts the first
		// redraw from the current shared photo list.
		setupPopupWindow();

		AppInitializer.init(mContext);
	}

	/**
	 * 创建弹出的popuowindow，并绑定事件
	 */
	@SuppressLint("InflateParams")
	private void setupPopupWindow() {
		popupWindow = new PopupWindow(mContext);

		View popupView = LayoutInflater.from(mContext).inflate(
				R.layout.item_popupwindows, null);
		popupLayout = (LinearLayout) popupView.findViewById(R.id.ll_popup);

		// Full width and content height, with a background set and focusable and outside touch
		// enabled, so touching outside the popup can close it.
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popupView);

		RelativeLayout parentRelativeLayout = (RelativeLayout) popupView
				.findViewById(R.id.parent);
		Button takePhotoBtn = (Button) popupView
				.findViewById(R.id.item_popupwindows_camera);
		Button pickPhotoBtn = (Button) popupView
				.findViewById(R.id.item_popupwindows_Photo);
		Button cancelBtn = (Button) popupView
				.findViewById(R.id.item_popupwindows_cancel);

		// Tapping the popup's root layout closes the popup, as Cancel does.
		parentRelativeLayout.setOnClickListener(new DismissPopupListener(this));

		// The camera and album handlers both save the draft before raising their event.
		takePhotoBtn.setOnClickListener(new CameraClickListener(this));

		pickPhotoBtn.setOnClickListener(new AlbumClickListener(this));

		cancelBtn.setOnClickListener(new CancelClickListener(this));

		imageGrid = (GridView) mJkxView.findViewById(R.id.noScrollgridview);
		// A transparent selector, so pressed cells show no highlight.
		imageGrid.setSelector(new ColorDrawable(0));
		imageAdapter = new ImageGridAdapter(mContext);
		imageGrid.setAdapter(imageAdapter);
		refreshImageGrid();

		imageGrid.setOnItemClickListener(new ImageGridItemClickListener(this));
	}

	/**
	 * 刷新图片
	 */
	public void refreshImageGrid() {
		// The Handler binds to the Looper of the calling thread, so this must run on the main
		// thread for notifyDataSetChanged to run there; each call starts a new thread.
		ImageRefreshHandler imageRefreshHandler = new ImageRefreshHandler(this);
		new Thread(new ImageSyncTask(this, imageRefreshHandler)).start();
	}

	/**
	 * 绑定上下按钮事件
	 */
	private void bindTitleButtons() {
		titleLeftButton = (Button) mJkxView
				.findViewById(R.id.file_input_title_left_btn);
		titleLeftButton.setOnClickListener(this);

		titleRightButton = (Button) mJkxView
				.findViewById(R.id.file_input_right_btn);
		titleRightButton.setOnClickListener(this);
	}

	/**
	 * 初始化日期
	 */
	private void initDate() {
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		// Calendar's month is zero-based, so 1 is added; a month or day under 10 gets a leading
		// zero, e.g. month index 0 and day 5 give "01" and "05". This is the same format
		// DatePickerListener writes.
		String dateString = new StringBuilder()
				.append(year)
				.append("-")
				.append((month + 1) > 9 ? (month + 1) : ("0" + (month + 1)))
				.append("-").append((day) > 9 ? day : ("0" + day)).toString();
		dateText.setText(dateString);
	}
	
	public void fillHospitalAndSection(String hos_name, String dept_name) {
		// A null argument leaves that field as it is, so either name can be filled in alone.
		if (hos_name != null) {
			hospitalNameEdit.setText(hos_name);
		}
		if (dept_name != null) {
			sectionNameText.setText(dept_name);
		}
	}

	public void onHospitalSelected(String hos_name) {
		
	}
	
	public void onSectionSelected(String dept_name) {
		
	}

	/**
	 * 填充图片检查数据
	 * 
	 * @param hospitalName
	 *            医院名称
	 * @param sectionName
	 *            科室名称
	 * @param checkContent
	 *            检查结果
	 * @param checkName
	 *            检查名称
	 */
	public void fillForm(String hospitalName, String sectionName,
			String checkContent, String checkName) {
		// Unlike fillHospitalAndSection, this overwrites all four fields without a null check.
		hospitalNameEdit.setText(hospitalName);
		sectionNameText.setText(sectionName);
		contentEdit.setText(checkContent);
		nameEdit.setText(checkName);
	}

	/**
	 * 按钮点击事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.file_input_title_left_btn:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.file_input_right_btn:
			// The name is checked first, then the result; each failure shows its own toast and
			// sends nothing. The date, hospital and section are not checked.
			inputName = nameEdit.getText().toString();
			if (inputName == null || inputName.length() == 0) {
				ToastUtil.show(mContext,
						mContext.getResources().getString(R.string.name_not_emptys), 0);
			} else {
				String content = contentEdit.getText().toString();
				if (content != null && content.length() > 0) {
					// Event 8 carries a request built from the current field values.
					mEventCallBack.onEvent2(8, buildRequest());
				} else {
					ToastUtil.show(mContext, mContext.getResources()
							.getString(R.string.input_text_description), 0);
				}
			}
			break;
		case R.id.IV_HospitalMore:
			// The draft is saved before the event so that restoreDraft can refill the fields
			// later.
			saveDraft();
			mEventCallBack.onEvent2(6, null);
			break;
		case R.id.IV_SectionMore:
			// The draft is saved even when the hospital check below blocks the event.
			saveDraft();

			// trim makes a blank or spaces-only hospital name count as empty; in that case the
			// toast is shown and event 7 is not raised.
			if (hospitalNameEdit.getText().toString().trim().isEmpty()) {
				ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_select_hospital), 0);
				return;
			}

			mEventCallBack.onEvent2(7, null);
			break;
		case R.id.TV_inputDate:
			// The picker opens on the stored year, month and day, not on the date currently shown.
			new DatePickerDialog(mContext, new DatePickerListener(this), year,
					month, day).show();
			break;
		}
	}

	/**
	 * 保存草稿
	 */
	final void saveDraft() {
		// Package-private and final because the album and camera listeners call it; it uses the
		// same file and keys as restoreDraft, and commit writes each value synchronously before
		// returning.
		SharedPreferences sf = mContext.getSharedPreferences("zhuanzhenHospital", 0);
		sf.edit().putString("ch_content", contentEdit.getText().toString())
				.commit();
		sf.edit().putString("ch_name", nameEdit.getText().toString()).commit();
		sf.edit().putString("hospitalName", hospitalNameEdit.getText().toString())
				.commit();
		sf.edit().putString("mentName", sectionNameText.getText().toString())
				.commit();
	}

	/**
	 * 从本地恢复草稿
	 */
	public void restoreDraft() {
		SharedPreferences sf = mContext.getSharedPreferences("zhuanzhenHospital", 0);
		if (sf != null) {
			// A missing key gives an empty string, so a field with nothing saved is cleared rather
			// than kept.
			contentEdit.setText(sf.getString("ch_content", ""));
			nameEdit.setText(sf.getString("ch_name", ""));
			sectionNameText.setText(sf.getString("mentName", ""));
			hospitalNameEdit.setText(sf.getString("hospitalName", ""));
		}
	}

	/**
	 * 获取相机拍照返回的图片
	 */
	public void onPhotoTaken(Intent data) {
		// The camera thumbnail is added only while fewer than three photos are held, and a fourth
		// is dropped, which matches the grid's three-cell limit. The result extras must carry a
		// Bitmap under "data".
		if (AlbumSelection.photos.size() < 3) {
			Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
			Photo p = new Photo();
			p.setBitmap(tempBitmap);
			AlbumSelection.photos.add(p);
		}

		if (AlbumSelection.photos.size() > 0) {
			// The grid is refreshed whenever at least one photo exists, even if this one was
			// dropped.
			refreshImageGrid();
		}

		// Refills the text fields from the draft that CameraClickListener saved.
		restoreDraft();
	}

	/**
	 * 保存图片列表到本地SharedPreferences中
	 */
	public void saveImageList(String key, ArrayList<Photo> imageList) {

		// Stores the whole list with Java serialization as one Base64 string under key, replacing
		// any earlier value.
		SharedPreferences pre = mContext.getSharedPreferences(
				imageUploadPrefsName, mContext.MODE_PRIVATE);
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			oos = new ObjectOutputStream(baos);
			// If writing fails, for example because an element is not serializable, the exception
			// is printed and nothing is stored.
			oos.writeObject(imageList);
			// Flag 0 is Base64.DEFAULT, the same flag loadImageList decodes with.
			String imageBase64File = new String(Base64.encode(
					baos.toByteArray(), 0));

			SharedPreferences.Editor editor = pre.edit();
			editor.putString(key, imageBase64File);
			editor.commit();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (baos != null)
					baos.close();
				if (oos != null)
					oos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 加载本地图片集
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Photo> loadImageList(String key) {

		// Stays null when the key is absent or reading fails, so callers must handle null as well
		// as an empty list.
		ArrayList<Photo> photoList = null;
		SharedPreferences pref = mContext.getSharedPreferences(
				imageUploadPrefsName, mContext.MODE_PRIVATE);

		if (pref.contains(key)) {
			String base64FileString = pref.getString(key, null);
			byte[] base64Bytes = Base64.decode(base64FileString, 0);

			ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(bais);
				// A stored value that is not an ArrayList throws ClassCastException, which is
				// caught below, so null is returned.
				photoList = (ArrayList<Photo>) ois.readObject();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (bais != null)
						bais.close();
					if (ois != null)
						ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return photoList;
	}

	/**
	 * 将填写的数据组织成请求对象
	 */
	private Medicine buildRequest() {
		Medicine request = new Medicine();
		request.setMedicineName(contentEdit.getText().toString());
		request.setMedicineCode(nameEdit.getText().toString());
		// Adds midnight to the shown date, so "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00".
		request.setMedicinePrice(dateText.getText().toString() + " 00:00:00");
		request.setMedicineUnit(sectionNameText.getText().toString());
		request.setMedicineSpec(hospitalNameEdit.getText().toString());

		return request;
	}

	/**
	 * 
	 * GridView 的图片适配器
	 * 
	 */
	@SuppressLint("HandlerLeak")
	public class ImageGridAdapter extends BaseAdapter {

		/**
		 * Stays -1 until setSelectedPosition is called; it is not read while drawing cells.
		 */
		private int selectedPosition = -1;
		/** 可以选择的 */
		private boolean selectable;

		public boolean getSelectable() {
			return selectable;
		}

		public void setSelectable(boolean selectable) {
			this.selectable = selectable;
		}

		private LayoutInflater inflater;

		public ImageGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// One cell per photo plus an add cell, capped at three: 0 photos give 1 cell, 2 photos
			// give 3 cells, and 3 photos give 3 cells with no add cell.
			int count = AlbumSelection.photos.size() == 3 ? 3 : AlbumSelection.photos
					.size() + 1;
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycles convertView; the holder kept in its tag saves repeated findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The cell just past the last photo is the add cell showing the add-picture icon;
			// ImageGridItemClickListener uses the same position test to open the popup.
			if (position == AlbumSelection.photos.size()) {
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
						mContext.getResources(),
						R.drawable.icon_addpic_unfocused));
				if (position == 3) {
					holder.imageView.setVisibility(View.GONE);
				}
			} else {
				holder.imageView.setImageBitmap(AlbumSelection.photos.get(position)
						.getBitmap());
			}

			return convertView;
		}

		public class ViewHolder {
			public ImageView imageView;
		}
	}
}
