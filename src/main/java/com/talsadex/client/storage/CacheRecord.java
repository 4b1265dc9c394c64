/*
 * Pairs a key with an untyped value for PrefsCache, whose save and load branch on the key
 * constants below. The key picks both the preferences file that is used and the type the value is
 * cast to.
 */
package com.talsadex.client.storage;

/**
 * 缓存存储记录
 */
public class CacheRecord {

	// 登录
	public final static String typeLogin = "key_login";
	// 系统消息提醒
	public final static String typeMessage = "key_message";
	// 版本
	public final static String typeVersion = "key_version";
	// 购物车数量
	public final static String typeCarCount = "key_car_count";
	// 启动轮播广告图片
	public final static String typeBannerImage = "key_banner_image";
	// 主页轮播广告图
	public final static String typeBannerImages = "key_banner_images";

	private String key;
	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
