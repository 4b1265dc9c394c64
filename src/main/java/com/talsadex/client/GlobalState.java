/*
 * Process-wide static fields that pages use to hand values to one another, with no accessors and
 * no locking.
 */
package com.talsadex.client;

import android.os.Bundle;

import com.app.client.fragment.JkxModifyPersonInfoFragment;

import java.util.HashMap;

/**
 * 页面之间共享的全局数据（进程内静态字段）。
 * cache、sharedData 和 map 是同一张表的三个名字：一个页面用 sharedData 或 cache 放入的值，
 * 另一个页面用 cache 或 map 取出（例如 "hospital"、"department"、"hy_select"、
 * "evaluation_doctor_id"）。AppSharedCache 继承本类，所以它的同名字段也是这些字段。
 * 为了三个名字一直指向同一张表，JkxContentActivity 退出时只清空它，不置 null。
 */
public class GlobalState {

	/**
	 * 页面统计用的序号，FragmentParent.onResume 加一，onPause 减一。
	 */
	public static int pageIndex = 0;

	/**
	 * 定位得到的地址（BaseViewLocationListener 写入的是完整地址）。
	 */
	public static String cityName;

	/**
	 * 底部菜单切换时置 true，目标页面消费一次后清除。
	 */
	public static boolean loading = false;

	/**
	 * 页面之间传递的临时参数。为 null 表示没有待接收的参数（读取方用完后置 null）。
	 */
	public static HashMap<String, Object> tempParams;

	/**
	 * Created when the class loads, so all three names are non-null from first use.
	 */
	public static HashMap<String, Object> cache = new HashMap<String, Object>();

	/**
	 * An alias, not a copy: both names refer to the map created for cache, so assigning a new map
	 * to cache alone would split the names apart.
	 */
	public static HashMap<String, Object> sharedData = cache;

	public static HashMap<String, Object> map = cache;

	/**
	 * 一次性传递的参数，读取方用完后置 null。
	 */
	public static Bundle arguments;

	/**
	 * 最近一次创建的农合查询页面（FragmentNavigator 写入）。
	 */
	public static Object lastResult;

	/**
	 * 最近一次创建的个人信息修改页面。
	 */
	public static JkxModifyPersonInfoFragment personInfoFragment;
}
