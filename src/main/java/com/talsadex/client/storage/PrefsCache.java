/*
 * Keeps a few small app records in Android SharedPreferences. save and load dispatch on a
 * CacheRecord key, and that key is also used as the preferences file name, so each record type
 * lives in its own file; the two banner keys share the same save and load code but still land in
 * separate files. Each type has a save method that casts the untyped value and writes its fields
 * under fixed inner keys, and a load method that reads them back with defaults, so load never
 * returns null for a known key. Unknown keys are ignored by save and give null from load.
 */
package com.talsadex.client.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 处理缓存存储（共享参数）方式存储
 */
public class PrefsCache {

	private Context context;
	/**
	 * Made once from the first context passed to getInstance; later calls return it and ignore
	 * their argument.
	 */
	private static PrefsCache instance = null;

	private PrefsCache(Context context) {
		this.context = context;
	}

	/**
	 * 实例化处理对象
	 * 
	 * @param context
	 */
	public static PrefsCache getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsCache(context);
		}
		return instance;
	}

	/**
	 * 存储缓存数据
	 * 
	 * @param cr 缓存记录
	 */
	public void save(CacheRecord cr) {
		// The value must be the type matching its key, for example LoginInfo for typeLogin,
		// because each branch casts it; a null value makes the branch return without writing.
		if (cr != null) {
			String key = cr.getKey();
			if (key.equals(CacheRecord.typeLogin)) {
				// 保存登录参数
				this.saveLogin(key, cr.getValue());
			} else if (key.equals(CacheRecord.typeMessage)) {
				// 保存消息提醒
				this.saveMessage(key, cr.getValue());
			} else if (key.equals(CacheRecord.typeVersion)) {
				// 保存版本信息
				this.saveVersion(key, cr.getValue());
			} else if (key.equals(CacheRecord.typeCarCount)) {
				// 保存购物车数量
				this.saveCarCount(key, cr.getValue());
			} else if (key.equals(CacheRecord.typeBannerImage)) {
				// 保存轮播图信息
				this.saveBanner(key, cr.getValue());
			} else if (key.equals(CacheRecord.typeBannerImages)) {
				// 保存轮播图信息
				this.saveBanner(key, cr.getValue());
			}
		}
	}

	/**
	 * 根据指定key获取缓存数据
	 * 
	 * @param key
	 */
	public Object load(String key) {
		Object value = null;
		// A null or all-whitespace key returns null before any lookup.
		if (key == null || key.trim().length() < 1) {
			return null;
		}
		if (key.equals(CacheRecord.typeLogin)) {
			// 载入登录参数
			value = this.loadLogin(key);
		} else if (key.equals(CacheRecord.typeMessage)) {
			// 载入消息提醒
			value = this.loadMessage(key);
		} else if (key.equals(CacheRecord.typeVersion)) {
			// 载入版本信息
			value = this.loadVersion(key);
		} else if (key.equals(CacheRecord.typeCarCount)) {
			// 载入购物车数量
			value = this.loadCarCount(key);
		} else if (key.equals(CacheRecord.typeBannerImage)) {
			// 载入轮播图信息
			value = this.loadBanner(key);
		} else if (key.equals(CacheRecord.typeBannerImages)) {
			// 载入轮播图信息
			value = this.loadBanner(key);
		}
		return value;
	}

	
	/**
	 * 保存登录信息
	 * 
	 * @param key
	 * @param value
	 */
	private void saveLogin(String key, Object value) {
		if (value == null) {
			return;
		}
		// 强转处理
		LoginInfo li = (LoginInfo) value;
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// 获取登录信息
		String userName = li.getUserName();
		String idCard = li.getIdCard();
		String password = li.getPassword();
		boolean remember = li.getRemember();
		// 保存用户名及身份证号
		if (userName != null && userName.trim().length() > 0) {
			// A null or blank user name or ID leaves any earlier stored value in place instead of
			// clearing it.
			pre.edit().putString(userNameKey, userName).commit();
		}
		if (idCard != null && idCard.trim().length() > 0) {
			pre.edit().putString(idCardKey, idCard).commit();
		}
		// 保存密码及记住密码
		if (remember) {
			// With remember off the stored password is removed, so a later load returns no
			// password.
			pre.edit().putString(passwordKey, password).commit();
		} else {
			pre.edit().remove(passwordKey).commit();
		}
		// The flag is always written, so loadLogin reads false either when false was saved or when
		// nothing was ever saved.
		pre.edit().putBoolean(rememberKey, remember).commit();
	}

	/**
	 * Inner keys inside the typeLogin preferences file; renaming any of them loses values already
	 * stored under the old name.
	 */
	private final String userNameKey = "key_login_user_name";

	private final String idCardKey = "key_login_id_card";
	private final String passwordKey = "key_login_password";
	private final String rememberKey = "key_login_rember";

	/**
	 * 载入登录信息
	 * 
	 * @param key
	 */
	private LoginInfo loadLogin(String key) {
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// Missing entries come back as null strings and remember as false.
		String userName = pre.getString(userNameKey, null);
		String idCard = pre.getString(idCardKey, null);
		String password = pre.getString(passwordKey, null);
		boolean remember = pre.getBoolean(rememberKey, false);
		LoginInfo li = new LoginInfo();
		li.setRemember(remember);
		// Blank stored strings are not copied, so callers see null for them.
		if (userName != null && userName.trim().length() > 0) {
			li.setUserName(userName);
		}
		if (idCard != null && idCard.trim().length() > 0) {
			li.setIdCard(idCard);
		}
		if (password != null && password.trim().length() > 0) {
			li.setPassword(password);
		}
		return li;
	}

	private final String messageSizeKey = "key_message_size";
	private final String messageIsOpenKey = "key_message_isopen";

	/**
	 * 保存消息提醒
	 * 
	 * @param key
	 * @param value
	 */
	private void saveMessage(String key, Object value) {
		if (value == null) {
			return;
		}
		// 强转处理
		MessageInfo ms = (MessageInfo) value;
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		int size = ms.getSize();
		String isOpen = ms.getIsOpen();
		// Both fields go through one editor and one commit, unlike the login and banner saves.
		SharedPreferences.Editor editor = pre.edit();
		editor.putString(messageIsOpenKey, isOpen);
		editor.putInt(messageSizeKey, size);
		editor.commit();
	}

	/**
	 * 载入消息提醒
	 * 
	 * @param key
	 */
	private MessageInfo loadMessage(String key) {
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// When nothing was saved, size loads as 0 and isOpen as "0".
		int size = pre.getInt(messageSizeKey, 0);
		String isOpen = pre.getString(messageIsOpenKey, "0");
		MessageInfo m = new MessageInfo();
		m.setSize(size);
		m.setIsOpen(isOpen);
		return m;
	}

	/**
	 * 保存购物车数量
	 * 
	 * @param key
	 * @param value
	 */
	private void saveCarCount(String key, Object value) {
		if (value == null) {
			return;
		}
		// 强转处理
		CarCount ci = (CarCount) value;
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// 获取购物车数量
		int count = ci.getCount();
		// 保存购物车数量
		pre.edit().putInt("key_car_count", count).commit();

	}

	/**
	 * 加载购物车数量信息
	 * 
	 * @param key
	 */
	private CarCount loadCarCount(String key) {
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);

		// Inside the file named by key, the count sits under the literal inner key
		// "key_car_count", which save and load must both use; a missing entry loads as 0.
		int count = pre.getInt("key_car_count", 0);

		CarCount ci = new CarCount();
		ci.setCount(count);

		return ci;
	}

	/**
	 * 保存轮播图信息
	 * 
	 * @param key
	 * @param value
	 */
	private void saveBanner(String key, Object value) {
		if (value == null) {
			return;
		}
		// 强转处理
		BannerInfo bi = (BannerInfo) value;
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// 获取轮播图信息
		String name = bi.getName();
		String url = bi.getUrl();
		String title = bi.getTitle();
		int count = bi.getCount();
		// 保存轮播图信息
		pre.edit().putString(KEY_BANNER_NAME, name).commit();
		// Each field is committed in its own edit. A null name, url or title removes that entry,
		// since the platform treats putting a null string as removal, so the next load returns the
		// default string.
		pre.edit().putString(KEY_BANNER_URL, url).commit();
		pre.edit().putString(KEY_BANNER_TITLE, title).commit();
		pre.edit().putInt(KEY_BANNER_COUNT, count).commit();

	}

	private final String KEY_BANNER_NAME = "key_banner_name";
	private final String KEY_BANNER_URL = "key_banner_url";
	private final String KEY_BANNER_TITLE = "key_banner_title";
	/**
	 * Stored counts are found only under this exact string, case included.
	 */
	private final String KEY_BANNER_COUNT = "KEY_BANNER_COUNT";

	/**
	 * 载入轮播图信息
	 * 
	 * @param key
	 */
	private BannerInfo loadBanner(String key) {
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);

		// Unsaved fields come back as the fixed default strings below and a count of 0, never
		// null.
		String name = pre.getString(KEY_BANNER_NAME, "NO");
		String url = pre.getString(KEY_BANNER_URL, "NO#NO#NO");
		String title = pre.getString(KEY_BANNER_TITLE, "NO#NO#NO");
		int count = pre.getInt(KEY_BANNER_COUNT, 0);

		BannerInfo bi = new BannerInfo();
		bi.setName(name);
		bi.setUrl(url);
		bi.setTitle(title);
		bi.setCount(count);

		return bi;
	}

	private final String versionInfoKey = "key_version_info";

	/**
	 * 保存版本信息
	 * 
	 * @param key
	 * @param value
	 */
	private void saveVersion(String key, Object value) {
		if (value == null) {
			return;
		}
		// 强转处理
		VersionInfo vi = (VersionInfo) value;
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// 获取版本号
		int version = vi.getVersion();
		// 保存版本号
		pre.edit().putInt(versionInfoKey, version).commit();
	}

	/**
	 * 载入版本号
	 * 
	 * @param key
	 */
	private VersionInfo loadVersion(String key) {
		// 共享参数工厂
		SharedPreferences pre = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		// Loads as -1 when nothing was saved, so callers can tell an unsaved version from a saved
		// 0.
		int version = pre.getInt(versionInfoKey, -1);
		VersionInfo vi = new VersionInfo();
		vi.setVersion(version);
		return vi;
	}

}
