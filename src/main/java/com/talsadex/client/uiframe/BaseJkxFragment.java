/*
 * Adds nothing to BaseView: the constructor only forwards the context and the event callback.
 */
package com.talsadex.client.uiframe;

import android.content.Context;

/**
 * 由 ViewFactory 创建、交给 Fragment 显示的页面视图的基类（名字沿用调用方的写法）。
 */
public abstract class BaseJkxFragment extends BaseView {

	public BaseJkxFragment(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}
}
