/*
 * Plain holder of one menu entry's look, read by SwipeMenuListView when it turns each item into an
 * ImageView.
 */
package com.talsadex.client.view.swipeMenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单里的一项：背景、宽度（像素）和图标。
 */
public class SwipeMenuItem {

	private final Context context;
	private Drawable background;
	/**
	 * Used directly as the item view's layout width in pixels; 0 leaves the item with no width.
	 */
	private int width;
	/**
	 * Drawable resource id; 0 means no icon is set on the item view.
	 */
	private int iconRes;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setIcon(int iconRes) {
		this.iconRes = iconRes;
	}

	public int getIcon() {
		return iconRes;
	}
}
