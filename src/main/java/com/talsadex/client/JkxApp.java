/*
 * Application subclass that stores itself in a static field in onCreate, builds the single
 * ViewFactory, FragmentNavigator and UserInfo, and initializes the image loader. The static
 * getters return null until onCreate has run. Login state lives in memory in UserInfo, and
 * checkLoginRunning brings the stored login flag into line with it.
 */
package com.talsadex.client;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.app.client.fragment.FragmentNavigator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talsadex.client.uiframe.ViewFactory;
import com.watchdata.sharkey.sdk.ISharkeyFunc;
import com.watchdata.sharkey.sdk.SharkeyFunc;

/**
 * 应用入口：持有唯一的 ViewFactory、唯一的 FragmentNavigator 和当前登录用户 UserInfo。
 */
public class JkxApp extends Application {

	private static JkxApp instance;

	private ViewFactory viewFactory;

	private FragmentNavigator fragmentNavigator;

	private UserInfo helper;

	private ISharkeyFunc sharkeyFunc;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		viewFactory = new ViewFactory();
		fragmentNavigator = new FragmentNavigator();
		helper = new UserInfo();
		// 医生头像等网络图片用 Universal Image Loader 显示，使用前必须初始化
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static JkxApp getInstance() {
		return instance;
	}

	public static JkxApp getAppInstance() {
		return instance;
	}

	public ViewFactory getUiFrame() {
		return viewFactory;
	}

	public ViewFactory getViewFactory() {
		return viewFactory;
	}

	/**
	 * 全应用共用一个 FragmentNavigator，每个 Activity 用 initialize 设置自己的 tab。
	 */
	public FragmentNavigator getCachedFragment() {
		return fragmentNavigator;
	}

	public UserInfo getHelper() {
		if (helper == null) {
			// Lazy fallback for calls made before onCreate, so the result is never null.
			helper = new UserInfo();
		}
		return helper;
	}

	/**
	 * 退出登录：丢弃当前用户信息。
	 */
	public void clearHelper() {
		// Replaced with an empty UserInfo rather than null, so getHelper() keeps returning an
		// object.
		helper = new UserInfo();
	}

	/**
	 * 进程重启后内存里的会话已经没有了，这时把 "isLoingRunning" 标志清掉，
	 * 启动页就不会把用户当成已登录。
	 */
	public void checkLoginRunning() {
		SharedPreferences preferences = getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE);
		// Both conditions must hold: a set flag with a nonempty sessionId is left alone.
		if (preferences.getBoolean("isLoingRunning", false) && TextUtils.isEmpty(getHelper().sessionId)) {
			// commit() writes synchronously, so the flag is cleared on disk before this method
			// returns.
			preferences.edit().putBoolean("isLoingRunning", false).commit();
		}
	}

	/**
	 * 渠道号取自 AndroidManifest 的 meta-data "UMENG_CHANNEL"，没有时为空串。
	 */
	public String getChannel() {
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				Object channel = info.metaData.get("UMENG_CHANNEL");
				if (channel != null) {
					return channel.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A missing package and a missing meta-data key both give the empty string.
		return "";
	}

	/**
	 * 手环 SDK 的入口，全应用共用一个。
	 */
	public synchronized ISharkeyFunc getSharkeyFunc() {
		// Created once, under the instance lock and from the application context, so concurrent
		// first calls share one object.
		if (sharkeyFunc == null) {
			sharkeyFunc = new SharkeyFunc(getApplicationContext());
		}
		return sharkeyFunc;
	}

	public int getApiLevel() {
		return Build.VERSION.SDK_INT;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
