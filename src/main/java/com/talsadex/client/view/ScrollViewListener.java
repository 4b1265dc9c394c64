/*
 * Callback that ObservableScrollView invokes with its new and previous scroll offsets.
 */
package com.talsadex.client.view;

/**
 * ObservableScrollView 的滚动监听。
 */
public interface ScrollViewListener {

	void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
