/*
 * Static, process-wide settings that the picking pages read and write. Values persist until
 * another page overwrites them, and the class cannot be instantiated.
 */
package com.bramerel.client.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图相关的共享设置。
 */
public class AppConfig {

	/** 一次最多选几张图（转诊和健康档案都最多 3 张） */
	public static int maxSelectCount = 3;

	/** 打开相册的页面（健康档案录入为 6） */
	public static int mode = 0;

	/** 相册选择方式（转诊预约为 1） */
	public static int selectionMode = 0;

	/** 选图流程里打开的相册页面，选完后一起关闭 */
	public static List<Activity> activities = new ArrayList<Activity>();

	private AppConfig() {
	}
}
