/*
 * Runs a photo-picking screen that shows the static photos list in a grid and lets the user mark
 * photos in the shared AlbumSelection.selectedPhotos list. Button taps go to the host through
 * mEventCallBack.onEvent2: back sends 1, cancel sends 2, done sends 3 through DoneClickListener,
 * and preview sends 4. Grid toggles are judged in PhotoSelectListener. That listener also copies
 * each accepted pick into this screen's own selectedPhotos list. Back and cancel use that list to
 * undo just this screen's picks. The static title must be set before initJkxData runs, because it
 * is read without a null check.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.activity.PhotoSelectAdapter;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.AppConfig;
import com.bramerel.client.tool.AppInitializer;
import com.bramerel.client.tool.Photo;

import java.util.ArrayList;

@SuppressLint({ "ShowToast", "InflateParams" })
public class AllPhotosView extends BaseJkxFragment {

	private ProgressBar progressBar;
	private GridView gridView;
	private PhotoSelectAdapter gridAdapter;
	private Button backButton, previewButton, cancelButton;
	// Left package-private because DoneClickListener and PhotoSelectListener change its text and
	// clickability directly.
	Button okButton;
	// The grid's data source; PhotoSelectListener looks photos up in it by the adapter position it
	// receives.
	public static ArrayList<Photo> photos = new ArrayList<Photo>();
	// Photos picked on this screen only, kept beside the shared selection so clearSelection can
	// remove exactly these.
	public ArrayList<Photo> selectedPhotos = new ArrayList<Photo>();
	private TextView  headTitle;
	public static String title;

	

	public AllPhotosView(Context context,EventCallback evet) {
		super(context,evet);
		
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_show_all_photo, null);
	}
	@Override
	protected void initJkxData(){
		backButton = (Button) mJkxView.findViewById(R.id.showallphoto_back);
		cancelButton = (Button) mJkxView.findViewById(R.id.showallphoto_cancel);
		previewButton = (Button) mJkxView.findViewById(R.id.showallphoto_preview);
		okButton = (Button) mJkxView.findViewById(R.id.showallphoto_ok_button);
		headTitle = (TextView) mJkxView.findViewById(R.id.showallphoto_headtitle);
		// Longer titles keep their first 9 characters plus "...". For example, a 12-character
		// title shows 9 characters and "...". The check is above 8 but the cut is at 9, so a
		// 9-character title also gains "...".
		if (title.length() > 8) {
			title = title.substring(0, 9) + "...";
		}
		headTitle.setText(title);
		cancelButton.setOnClickListener(new CancelClickListener());
		backButton.setOnClickListener(new BackClickListener());
		previewButton.setOnClickListener(new PreviewClickListener());
		// initGrid must come before bindGridEvents, because bindGridEvents attaches the toggle
		// listener to the gridAdapter that initGrid creates.
		initGrid();
		bindGridEvents();
		updateButtons();
		
	}
	
	// Redraws the cells against the current shared selection, then resyncs the label and the
	// enabled state of the buttons.
	public void refresh() {
		gridAdapter.notifyDataSetChanged();
		updateButtons();
	}
	
	// Removes the photo from the shared selection only if it is there, updates the count label and
	// reports whether it removed anything. It leaves this screen's own list untouched.
	private boolean deselectPhoto(Photo p) {
		boolean ret = false;
		if (AlbumSelection.selectedPhotos.contains(p)) {
			AlbumSelection.selectedPhotos.remove(p);
			okButton.setText(AppInitializer.getString("finish") + "("
					+ AlbumSelection.selectedPhotos.size() + "/"
					+ AppConfig.maxSelectCount + ")");
			ret = true;
		}
		return ret;
	}

	// Indexing through selectedPhotos is stable here, because deselectPhoto removes only from the
	// shared list; the local list keeps its entries.
	private void clearSelection() {
		for (int i = 0; i < selectedPhotos.size(); i++) {
			deselectPhoto(selectedPhotos.get(i));
		}
	}
	
	private class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			clearSelection();
			mEventCallBack.onEvent2(1, null);
		}
	}

	private class CancelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			clearSelection();
			mEventCallBack.onEvent2(2, null);
		}
	}
	// 预览按钮
	private class PreviewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Preview is requested only with at least one photo selected; updateButtons also makes
			// the button unclickable when the selection is empty.
			if (AlbumSelection.selectedPhotos.size() > 0) {
				mEventCallBack.onEvent2(4, null);
			}
		}
	}
	
	private void initGrid() {


		IntentFilter filter = new IntentFilter("data.broadcast.action");
		progressBar = (ProgressBar) mJkxView.findViewById(R.id.showallphoto_progressbar);
		progressBar.setVisibility(View.GONE);
		gridView = (GridView) mJkxView.findViewById(R.id.showallphoto_myGrid);
		// The adapter is handed the shared selection list, so photos picked before this screen
		// opened show as checked.
		gridAdapter = new PhotoSelectAdapter(mContext, photos, AlbumSelection.selectedPhotos);
		gridView.setAdapter(gridAdapter);
		// The label is the text stored under "finish" plus the count and the limit. For example, 3
		// selected with a limit of 9 gives "(3/9)".
		okButton.setText(AppInitializer.getString("finish") + "("
				+ AlbumSelection.selectedPhotos.size() + "/"
				+ AppConfig.maxSelectCount + ")");
		
		
	}
	private void bindGridEvents() {
		gridAdapter.setToggleListener(new PhotoSelectListener(this));
		okButton.setOnClickListener(new DoneClickListener(this));
	}
	
	
	
	
	// Both branches rewrite the label. A non-empty selection presses, enables and whitens both
	// preview and done. An empty one releases, disables and greys them.
	public void updateButtons() {
		if (AlbumSelection.selectedPhotos.size() > 0) {
			okButton.setText(AppInitializer.getString("finish") + "("
					+ AlbumSelection.selectedPhotos.size() + "/"
					+ AppConfig.maxSelectCount + ")");
			previewButton.setPressed(true);
			okButton.setPressed(true);
			previewButton.setClickable(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
			previewButton.setTextColor(Color.WHITE);
		} else {
			okButton.setText(AppInitializer.getString("finish") + "("
					+ AlbumSelection.selectedPhotos.size() + "/"
					+ AppConfig.maxSelectCount + ")");
			previewButton.setPressed(false);
			previewButton.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
			previewButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	
	
	

}
