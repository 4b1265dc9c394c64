/*
 * Holds the menu items that a SwipeMenuCreator adds for one row; SwipeMenuListView builds one per
 * row view and lays the items out in list order.
 */
package com.talsadex.client.view.swipeMenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单，菜单项从左到右排列。
 */
public class SwipeMenu {

	private final Context context;
	/**
	 * getMenuItems returns this list itself, so an item's index here is the index passed to the
	 * click callback.
	 */
	private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return items;
	}
}
