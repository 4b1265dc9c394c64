/*
 * Full-screen pager that previews the photos in AlbumSelection.selectedPhotos, building one
 * PhotoView page per photo, in list order, inside initJkxData. Because of that order, page index i
 * matches selection index i. currentIndex is kept current by PageChangeListener and showPage. The
 * delete button uses it to remove the same index from the shared selection and from the page list,
 * then rebuilds the pager. The back and send buttons both report event code 1 to the host.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.AppConfig;
import com.bramerel.client.tool.AppInitializer;
import com.bramerel.client.tool.PhotoView;
import com.bramerel.client.tool.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class GalleryView extends BaseJkxFragment {


	private ViewPagerFixed viewPager;
	private PhotoPagerAdapter pagerAdapter;
	/**
	 * Created lazily by addPage, so it stays null when nothing is selected; the adapter treats
	 * null as zero pages.
	 */
	private ArrayList<View> pageViews;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> paths = new ArrayList<String>();
	public List<String> selectedPaths = new ArrayList<String>();
	private TextView headerText;
	private Button backButton, sendButton, deleteButton;
	private int position;
	/**
	 * Index of the shown page, shared with PageChangeListener; it indexes both pageViews and
	 * AlbumSelection.selectedPhotos.
	 */
	int currentIndex;
	RelativeLayout container;
	private Intent intent;

	private TextView titleText;

	
	public GalleryView(Context context, EventCallback evet) {
		super(context, evet);
	}
	
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_gallery, null);
	}

	@Override
	protected void initJkxData(){
		backButton = (Button) mJkxView.findViewById(R.id.gallery_back);
		sendButton = (Button) mJkxView.findViewById(R.id.send_button);
		deleteButton = (Button) mJkxView.findViewById(R.id.gallery_del);
		headerText = (TextView) mJkxView.findViewById(R.id.myText);

		backButton.setOnClickListener(new BackClickListener());
		sendButton.setOnClickListener(new SendClickListener());
		deleteButton.setOnClickListener(new DeleteClickListener());
		// This depends only on the selection, so it can run before any pages exist.
		updateSendButton();

		viewPager = (ViewPagerFixed) mJkxView.findViewById(R.id.gallery01);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		for (int i = 0; i < AlbumSelection.selectedPhotos.size(); i++) {
			addPage(AlbumSelection.selectedPhotos.get(i).getBitmap());
		}

		// The adapter caches the list size here; any later change to pageViews needs setViews to
		// refresh that count.
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(mJkxView.getResources().getDimensionPixelOffset(
				R.dimen.ui_10_dip));
	}

	/**
	 * Records the index as well as moving the pager, so delete acts on the photo being shown.
	 */
	public void showPage(int position) {
		currentIndex = position;
		viewPager.setCurrentItem(position);
	}

	/**
	 * Serves the prebuilt page views by index. Positions wrap with position % count; with 3 views,
	 * position 4 maps to view 1.
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		private ArrayList<View> views;
		private int count;

		public PhotoPagerAdapter(ArrayList<View> views) {
			if (views == null) {
				this.views = views;
				count = 0;
			} else {
				this.views = views;
				count = this.views.size();
			}
		}

		public void setViews(ArrayList<View> views) {
			this.views = views;
			count = this.views == null ? 0 : this.views.size();
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView(views.get(position % count));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// A failing addView is swallowed, and the view is still returned as the page object.
			try {
				((ViewPagerFixed) container).addView(
						views.get(position % count), 0);
			} catch (Exception e) {

			}
			return views.get(position % count);
		}

		@Override
		public boolean isViewFromObject(View container, Object object) {
			// instantiateItem returns the page view itself, so identity is the right test.
			return container == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Marking every page as moved makes notifyDataSetChanged rebuild all pages, which
			// delete needs because the indices shift.
			return POSITION_NONE;
		}
	}

	/**
	 * Each page is a black-backed PhotoView filling the pager, appended in call order.
	 */
	private void addPage(Bitmap bitmap) {
		if (pageViews == null) {
			pageViews = new ArrayList<View>();
		}
		PhotoView photo = new PhotoView(mContext);
		photo.setBackgroundColor(0xFF000000);
		photo.setImageBitmap(bitmap);
		photo.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		pageViews.add(photo);
	}

	private class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			mEventCallBack.onEvent2(1, null);
		}

	}

	private class SendClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Sends the same code as the back button.
			mEventCallBack.onEvent2(1, null);
		}
	}

	private class DeleteClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			// Deleting the last remaining page clears the whole selection and count and leaves the
			// screen, instead of showing an empty pager.
			if (pageViews == null || pageViews.size() == 1) {
				AlbumSelection.selectedPhotos.clear();
				AlbumSelection.selectedCount = 0;
				sendButton.setText(AppInitializer.getString("finish") + "("
						+ AlbumSelection.selectedPhotos.size() + "/"
						+ AppConfig.maxSelectCount + ")");
				
				mEventCallBack.onEvent2(1, null);
			} else {
				// The same index is removed from the selection and from the pages, with
				// selectedCount lowered to match, so the two lists stay aligned.
				AlbumSelection.selectedPhotos.remove(currentIndex);
				AlbumSelection.selectedCount--;
				// The old page views are detached before the adapter gets the shortened list;
				// notifyDataSetChanged then re-adds pages from it.
				viewPager.removeAllViews();
			
				pageViews.remove(currentIndex);
				pagerAdapter.setViews(pageViews);
				sendButton.setText(AppInitializer.getString("finish") + "("
						+ AlbumSelection.selectedPhotos.size() + "/"
						+ AppConfig.maxSelectCount + ")");
				
				pagerAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Unlike AllPhotosView.updateButtons, the empty branch leaves the label text as it was.
	 */
	public void updateSendButton() {
		if (AlbumSelection.selectedPhotos.size() > 0) {

			sendButton.setText(AppInitializer.getString("finish") + "("
					+ AlbumSelection.selectedPhotos.size() + "/"
					+ AppConfig.maxSelectCount + ")");
			sendButton.setPressed(true);
			sendButton.setClickable(true);
			sendButton.setTextColor(Color.WHITE);
		} else {

			sendButton.setPressed(false);
			sendButton.setClickable(false);
			sendButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

}
