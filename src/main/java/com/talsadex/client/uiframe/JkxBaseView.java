/*
 * Adds no behaviour of its own; the constructor only passes the context and callback up to
 * BaseView.
 */
package com.talsadex.client.uiframe;

import android.content.Context;

/**
 * 由 ViewFactory 创建的页面视图的基类（名字沿用调用方的写法）。
 */
public abstract class JkxBaseView extends BaseView {

	public JkxBaseView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}
}
