/*
 * A fixed three-column GridView that owns its adapter. setFolders swaps the adapter's list and
 * notifies it. getView builds each cell in code, with a placeholder cover and the folder title
 * followed by its photo count. Cover loading goes to one BitmapCache with one callback per
 * adapter. getFolder reads back through the same adapter, so positions match what the grid shows.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.bramerel.client.tool.BitmapCache;
import com.bramerel.client.tool.PhotoFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹网格：每格是文件夹第一张照片的缩略图和“文件夹名(张数)”。
 */
public class AlbumGridView extends GridView {

	private GridAdapter gridAdapter;

	public AlbumGridView(Context context) {
		super(context);
		init(context);
	}

	public AlbumGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setNumColumns(3);
		gridAdapter = new GridAdapter(context);
		setAdapter(gridAdapter);
	}

	public void setFolders(List<PhotoFolder> folders) {
		// A null list becomes an empty one, so getCount never dereferences null; a non-null list
		// is kept by reference, not copied.
		gridAdapter.folders = folders == null ? new ArrayList<PhotoFolder>() : folders;
		gridAdapter.notifyDataSetChanged();
	}

	public PhotoFolder getFolder(int position) {
		// Throws IndexOutOfBoundsException for a position outside the current list.
		return (PhotoFolder) gridAdapter.getItem(position);
	}

	static class GridAdapter extends BaseAdapter {

		final String logTag = "AlbumGridView";

		private Context mContext;

		List<PhotoFolder> folders = new ArrayList<PhotoFolder>();

		private BitmapCache bitmapCache = new BitmapCache();

		private BitmapLoadCallback loadCallback = new BitmapLoadCallback(this);

		private int cellSize;

		GridAdapter(Context context) {
			mContext = context;
			// Cover height is 100 dp converted to pixels; for example, density 2.0 gives 200 px,
			// while the width fills the column.
			cellSize = (int) (100 * context.getResources().getDisplayMetrics().density);
		}

		@Override
		public int getCount() {
			return folders.size();
		}

		@Override
		public Object getItem(int position) {
			return folders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				LinearLayout cell = new LinearLayout(mContext);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setGravity(Gravity.CENTER_HORIZONTAL);
				cell.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
				holder = new ViewHolder();
				holder.coverView = new ImageView(mContext);
				holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.addView(holder.coverView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, cellSize));
				holder.titleView = new TextView(mContext);
				holder.titleView.setGravity(Gravity.CENTER);
				holder.titleView.setSingleLine(true);
				cell.addView(holder.titleView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				convertView = cell;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PhotoFolder folder = folders.get(position);
			// A null photos list counts as zero; a folder titled Camera with 12 photos shows
			// Camera(12).
			int count = folder.photos == null ? 0 : folder.photos.size();
			holder.titleView.setText(folder.title + "(" + count + ")");
			// The placeholder is set first, so a reused cell never keeps the previous folder's
			// cover while loading or when the folder is empty.
			holder.coverView.setImageResource(R.drawable.plugin_camera_no_pictures);
			String path = count > 0 ? folder.photos.get(0).getPath() : null;
			// The tag is reset on every bind because cells are reused; it holds this folder's
			// first photo path, or null for an empty folder.
			holder.coverView.setTag(path);
			if (path != null) {
				bitmapCache.displayBitmap(holder.coverView, path, loadCallback);
			}
			return convertView;
		}

		static class ViewHolder {
			ImageView coverView;
			TextView titleView;
		}
	}
}
