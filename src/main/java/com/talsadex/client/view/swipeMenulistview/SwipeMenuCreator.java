/*
 * Called once per row view, not once per position; a recycled row keeps the menu it built the
 * first time.
 */
package com.talsadex.client.view.swipeMenulistview;

/**
 * 给每一行建侧滑菜单：往 menu 里加菜单项。
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
