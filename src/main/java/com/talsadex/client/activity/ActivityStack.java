/*
 * Keeps a static, synchronized list of live activities so that one call can close every
 * JkxContentActivity at once.
 */
package com.talsadex.client.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity：JkxParentActivity 在 onCreate 加入、onDestroy 移除。
 */
public class ActivityStack {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 账号冲突时关闭所有二级页面（JkxContentActivity），只留下主界面。
	 */
	public static synchronized void finishContentActivities() {
		// The loop walks a copy, so removeActivity calls made while activities close never change
		// the list being iterated.
		List<Activity> copy = new ArrayList<Activity>(activities);
		for (Activity activity : copy) {
			// isFinishing skips activities that are already closing, so finish is not requested
			// twice.
			if (activity instanceof JkxContentActivity && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
