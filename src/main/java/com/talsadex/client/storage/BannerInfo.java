/*
 * Holds one banner's title, link, name and image count, which PrefsCache writes as separate
 * preference entries and rebuilds on load.
 */
package com.talsadex.client.storage;

/**
 * 图片广告
 */
public class BannerInfo {
	// 标题
	private String title;
	// 链接
	private String url;
	// 名称
	private String name;
	// 图片数量
	private int count;
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
