/*
 * Album picker screen built entirely in code: a title bar with a cancel button, an empty-state
 * label and a folder grid. initJkxData wires the listeners and fills the grid from the shared
 * folder list, loading that list only when it is absent. The tapped folder's photos are copied
 * into AllPhotosView's static list before event 2 is sent, so the photo grid opened next shows
 * that folder.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.client.tool.AlbumHelper;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.Photo;
import com.bramerel.client.tool.PhotoFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册：列出手机里的相册文件夹。点文件夹把它的照片交给 AllPhotosView，
 * 事件 2 带上 Bundle（folderName）打开照片网格；取消发事件 1，回到病历录入。
 */
public class MedicalReimburseView extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Built in code without an id, so onClick matches it by reference.
	 */
	private Button cancelButton;

	private TextView titleText;

	private TextView emptyText;

	private AlbumGridView folderGrid;

	/**
	 * After initJkxData this is the same list instance as AlbumSelection.folders.
	 */
	private List<PhotoFolder> folders;

	public MedicalReimburseView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		RelativeLayout titleBar = new RelativeLayout(mContext);
		titleText = new TextView(mContext);
		titleText.setText("选择相册");
		titleText.setTextSize(18);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The title sits centered in the bar, and the cancel button below is aligned right and
		// centered vertically.
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleBar.addView(titleText, titleParams);
		cancelButton = new Button(mContext);
		cancelButton.setText("取消");
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleBar.addView(cancelButton, cancelParams);
		root.addView(titleBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		emptyText = new TextView(mContext);
		emptyText.setText("相册中没有图片");
		emptyText.setGravity(Gravity.CENTER);
		root.addView(emptyText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		folderGrid = new AlbumGridView(mContext);
		// A height of 0 with weight 1 lets the grid take all the height left under the title bar
		// and the label.
		root.addView(folderGrid, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		mJkxView = root;
	}

	@Override
	protected void initJkxData() {
		cancelButton.setOnClickListener(this);
		folderGrid.setOnItemClickListener(this);
		// The grid shows emptyText in its place when it has no items, so the label appears only
		// for empty albums.
		folderGrid.setEmptyView(emptyText);

		// 相册页（70）已读过一次；直接进来时再读一遍
		folders = AlbumSelection.folders;
		// A null or empty cached list triggers a fresh load, which is then cached in
		// AlbumSelection for later screens.
		if (folders == null || folders.isEmpty()) {
			AlbumHelper helper = AlbumHelper.getInstance();
			helper.init(mContext);
			folders = helper.getAlbumList(false);
			AlbumSelection.folders = folders;
		}
		folderGrid.setFolders(folders);
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			mEventCallBack.onEvent2(1, null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the folders that were given to setFolders.
		PhotoFolder folder = folderGrid.getFolder(position);
		// 照片网格读的是静态列表，打开前先换成这个文件夹的照片
		AllPhotosView.photos = folder.photos == null ? new ArrayList<Photo>()
				: new ArrayList<Photo>(folder.photos);
		// The photos were copied into a new list, with null becoming an empty list, so later
		// changes to AllPhotosView.photos leave the folder's own list alone. A null title likewise
		// becomes an empty folder name.
		Bundle bundle = new Bundle();
		bundle.putString("folderName", folder.title == null ? "" : folder.title);
		mEventCallBack.onEvent2(2, bundle);
	}
}
