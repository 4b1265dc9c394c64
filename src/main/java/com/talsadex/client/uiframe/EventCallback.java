/*
 * The single channel through which views report numbered user actions, with an optional payload,
 * to their owning fragment. onEvent and onAction are aliases that end in the same handler as
 * onEvent2.
 */
package com.talsadex.client.uiframe;

/**
 * 视图把用户操作交给所属 Fragment 的回调：action 是视图自己定义的事件号，data 是附带的参数。
 * 视图调用 onEvent2（少数用 onEvent）；Fragment 一方实现 onEvent2，有几个实现的名字是
 * onAction。三个方法互相转发，实现类必须覆盖 onEvent2 或 onAction 之一，否则会无限递归。
 */
public interface EventCallback {

	default void onEvent2(int action, Object data) {
		onAction(action, data);
	}

	default void onAction(int action, Object data) {
		onEvent2(action, data);
	}

	default void onEvent(int action, Object data) {
		onEvent2(action, data);
	}
}
