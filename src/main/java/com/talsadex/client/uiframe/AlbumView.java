/*
 * Builds the photo picker screen: photos from every folder returned by AlbumHelper are flattened
 * into one grid, and toggle taps go to an AlbumToggleListener that edits the selection. Two
 * selection lists are kept. The static AlbumSelection.selectedPhotos is shared with the adapter.
 * selectedPhotos holds the picks made in this view, which the cancel and album buttons use to take
 * those picks back out of the shared list. Finish and preview stay disabled while the shared list
 * is empty, and each button reports to the event callback with its own code.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.activity.PhotoSelectAdapter;
import com.bramerel.client.tool.AlbumHelper;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.AppConfig;
import com.bramerel.client.tool.AppInitializer;
import com.bramerel.client.tool.Photo;
import com.bramerel.client.tool.PhotoFolder;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InflateParams", "ShowToast" }) 
public class AlbumView extends BaseView 
	implements View.OnClickListener,AdapterView.OnItemClickListener,DragListView.OnRefreshLoadingMoreListener{

	private GridView gridView;
	private TextView emptyText;
	Button okButton;
	private Button albumButton, cancelButton, previewButton;
	
	private PhotoSelectAdapter gridAdapter;
	
	private AlbumHelper albumHelper;
	
	public static List<PhotoFolder> albumList;
	
	public static Bitmap emptyBitmap;
	
	ArrayList<Photo> photos;
	
	public ArrayList<Photo> selectedPhotos=new ArrayList<Photo>();
	
	public AlbumView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {

		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.plugin_camera_album, null);

		// The hosting context is cast to Activity here, so a non-Activity context makes this
		// throw.
		AppConfig.activities.add((Activity) mContext);

		emptyBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				AppInitializer.getResourceId(
						"plugin_camera_no_pictures"));
	}

	@Override
	protected void initJkxData() {
		
		albumHelper = AlbumHelper.getInstance();
		
		albumHelper.init(mContext);
		
		// The loop below concatenates the folders' photos in folder order, so a grid position is
		// simply an index into photos.
		AlbumSelection.folders = albumHelper.getAlbumList(true);
		
		photos=new ArrayList<Photo>();
		
		for (int i = 0; i < AlbumSelection.folders.size(); i++) {
			photos.addAll(AlbumSelection.folders.get(i).photos);
		}
		
		albumButton = (Button) mJkxView.findViewById(R.id.bt_album);
		
		cancelButton = (Button) mJkxView.findViewById(R.id.cancel);
		
		cancelButton.setOnClickListener(this);
		
		albumButton.setOnClickListener(this);
		
		previewButton = (Button) mJkxView.findViewById(R.id.preview);
		
		previewButton.setOnClickListener(this);

		gridView = (GridView) mJkxView.findViewById(R.id.myGrid);

		// The adapter gets the shared selection list, the same one the toggle listener and
		// deselectPhoto edit, not this view's own list.
		gridAdapter = new PhotoSelectAdapter(mContext, photos, AlbumSelection.selectedPhotos);
		
		gridView.setAdapter(gridAdapter);

		emptyText = (TextView) mJkxView.findViewById(R.id.myText);

		gridView.setEmptyView(emptyText);

		okButton = (Button) mJkxView.findViewById(R.id.ok_button);

		okButton.setText(AppInitializer.getStringByName("finish")
				+ "(" + AlbumSelection.selectedPhotos.size() + "/"+AppConfig.maxSelectCount+")");

		bindListeners();
		
		updateButtons();
		
	}

	public void refreshGrid() {
		gridAdapter.notifyDataSetChanged();
		updateButtons();
	}
	
	private void bindListeners() {

		gridAdapter.setToggleListener(new AlbumToggleListener(this));
		okButton.setOnClickListener(this);

	}
	
	// Removes the photo only from the shared list and refreshes the finish count. It returns false
	// and changes nothing when the photo was not selected, which AlbumToggleListener uses to tell
	// a new pick from a removal at the limit.
	final boolean deselectPhoto(Photo photo) {
		if (AlbumSelection.selectedPhotos.contains(photo)) {
			AlbumSelection.selectedPhotos.remove(photo);
			okButton.setText(AppInitializer
					.getStringByName("finish")
					+ "("
					+ AlbumSelection.selectedPhotos.size() + "/"+AppConfig.maxSelectCount
					+ ")");
			
			return true;
		}
		return false;
	}
	
	// Drops each of this view's picks from the shared list. selectedPhotos itself is not emptied,
	// and photos selected elsewhere stay selected.
	private void clearSelected(){
		for (int i = 0; i < selectedPhotos.size(); i++) {
			deselectPhoto(selectedPhotos.get(i));
		}
	}
	
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}
	
	// Both branches write the same count text. Only clickability, pressed state and white versus
	// grey #E1E0DE text depend on whether the shared list is empty.
	final void updateButtons() {
		if (AlbumSelection.selectedPhotos.size() > 0) {
			okButton.setText(AppInitializer
					.getStringByName("finish")
					+ "("
					+ AlbumSelection.selectedPhotos.size()+"/"+AppConfig.maxSelectCount + ")");
			previewButton.setPressed(true);
			okButton.setPressed(true);
			previewButton.setClickable(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
			previewButton.setTextColor(Color.WHITE);
		} else {
			okButton.setText(AppInitializer
					.getStringByName("finish")
					+ "("
					+ AlbumSelection.selectedPhotos.size() +"/"+AppConfig.maxSelectCount  + ")");
			previewButton.setPressed(false);
			previewButton.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
			previewButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Cancel and album both take this view's picks out of the shared selection before
		// reporting, with codes 3 and 2 respectively.
		case R.id.cancel:
			clearSelected();
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.bt_album:
			clearSelected();
			mEventCallBack.onEvent2(2, null);
			break;
		// Preview is reported only when something is selected, matching the button being
		// unclickable at zero.
		case R.id.preview:
			if (AlbumSelection.selectedPhotos.size() > 0) {
				mEventCallBack.onEvent2(4, null);
			}
			break;
		case R.id.ok_button:
			((Activity) mContext).overridePendingTransition(R.anim.activity_translate_in,
					R.anim.activity_translate_out);
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}
}
