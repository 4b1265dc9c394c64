/*
 * Builds every grid cell in code, reuses cells through ViewHolder, and loads thumbnails
 * asynchronously through BitmapCache. getView rebinds a cell on every call: it resets the image to
 * a placeholder, tags the image with the photo path and the toggle with the position, and sets the
 * checked state and mark from selectedPhotos. The adapter never changes selectedPhotos itself. The
 * click handler reports the toggled state to ToggleListener, which must update the list and show
 * or hide the mark.
 */
package com.talsadex.client.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.talsadex.client.R;
import com.bramerel.client.tool.BitmapCache;
import com.bramerel.client.tool.Photo;

import java.util.ArrayList;

/**
 * 选图网格的适配器：每格一张缩略图，盖一层透明的 ToggleButton 接收点击，
 * 已选中的照片右上角显示勾。选中与否由 selectedPhotos 是否包含该照片决定，
 * 点击后交给 ToggleListener 去改 selectedPhotos。
 */
public class PhotoSelectAdapter extends BaseAdapter {

	/**
	 * 格子被点击后回调：button 是格子上的 ToggleButton（已切换到 isChecked），
	 * chooseBtn 是右上角的勾，由监听者决定显示还是隐藏。
	 */
	public interface ToggleListener {
		void onItemToggled(ToggleButton button, int position, boolean isChecked, Button chooseBtn);
	}

	private Context mContext;

	private ArrayList<Photo> photos;

	private ArrayList<Photo> selectedPhotos;

	private ToggleListener toggleListener;

	private BitmapCache bitmapCache = new BitmapCache();

	/** 格子边长（像素） */
	private int cellSize;

	public PhotoSelectAdapter(Context context, ArrayList<Photo> photos,
			ArrayList<Photo> selectedPhotos) {
		this.mContext = context;
		this.photos = photos;
		this.selectedPhotos = selectedPhotos;
		// Cells are 100 dp high; at density 2.0, for example, this is 200 pixels, and the mark in
		// createCell is a quarter of that, 50 pixels.
		this.cellSize = (int) (100 * context.getResources().getDisplayMetrics().density);
	}

	public void setToggleListener(ToggleListener listener) {
		this.toggleListener = listener;
	}

	@Override
	public int getCount() {
		// A null photo list counts as an empty grid.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = createCell(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Photo photo = photos.get(position);
		String path = photo.getPath();
		// thumbCallback compares against this path tag, so a recycled cell ignores a thumbnail
		// that arrives for the photo it showed before.
		holder.imageView.setTag(path);
		// The placeholder goes in first, so a recycled cell never shows its previous photo while
		// the new thumbnail loads.
		holder.imageView.setImageResource(R.drawable.plugin_camera_no_pictures);
		if (path == null) {
			// 拍照得到的照片没有路径，直接用已有的图
			Bitmap bitmap = photo.getBitmap();
			if (bitmap != null) {
				holder.imageView.setImageBitmap(bitmap);
			}
		} else {
			bitmapCache.displayBitmap(holder.imageView, path, thumbCallback);
		}

		// Selection depends on Photo equality through contains; a null selection list means no
		// photo appears selected.
		boolean selected = selectedPhotos != null && selectedPhotos.contains(photo);
		// The position tag is refreshed on every bind because the click listener is created once
		// per cell and reads this tag to know which photo was tapped.
		holder.toggleButton.setTag(position);
		holder.toggleButton.setChecked(selected);
		holder.chooseButton.setVisibility(selected ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * 格子：缩略图、铺满的透明 ToggleButton、右上角的勾。
	 */
	private View createCell(final ViewHolder holder) {
		FrameLayout cell = new FrameLayout(mContext);
		cell.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, cellSize));

		holder.imageView = new ImageView(mContext);
		holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.addView(holder.imageView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		holder.toggleButton = new ToggleButton(mContext);
		// The toggle is transparent and has empty texts, so the thumbnail stays visible while the
		// toggle takes every tap on the cell.
		holder.toggleButton.setBackgroundColor(Color.TRANSPARENT);
		holder.toggleButton.setText("");
		holder.toggleButton.setTextOn("");
		holder.toggleButton.setTextOff("");
		cell.addView(holder.toggleButton, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		int markSize = cellSize / 4;
		holder.chooseButton = new Button(mContext);
		holder.chooseButton.setBackgroundResource(R.drawable.ic_select_on);
		// The mark is not clickable, so a tap on the corner falls through to the toggle beneath
		// it.
		holder.chooseButton.setClickable(false);
		holder.chooseButton.setVisibility(View.GONE);
		cell.addView(holder.chooseButton, new FrameLayout.LayoutParams(markSize,
				markSize, Gravity.TOP | Gravity.RIGHT));

		holder.toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ToggleButton 点击时已自己切换了状态
				if (toggleListener != null) {
					// The listener receives the state after the toggle, so isChecked true means
					// the user has just selected this photo.
					int position = (Integer) holder.toggleButton.getTag();
					toggleListener.onItemToggled(holder.toggleButton, position,
							holder.toggleButton.isChecked(), holder.chooseButton);
				}
			}
		});
		return cell;
	}

	/**
	 * 缩略图到达时，格子仍是请求时那张图（tag 没变）才显示。
	 */
	private final BitmapCache.BitmapCallback thumbCallback = new BitmapCache.BitmapCallback() {
		@Override
		public void onBitmapLoaded(ImageView iv, Bitmap bitmap, Object... objects) {
			if (iv == null || bitmap == null) {
				return;
			}
			// The first extra argument is taken as the requested path, and the bitmap is dropped
			// when the cell's tag has since changed to another photo.
			String path = (String) objects[0];
			if (path != null && path.equals(iv.getTag())) {
				iv.setImageBitmap(bitmap);
			}
		}
	};

	static class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		Button chooseButton;
	}
}
