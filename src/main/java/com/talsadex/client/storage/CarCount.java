/*
 * Holds the cart count that PrefsCache saves and loads as one int entry.
 */
package com.talsadex.client.storage;

/**
 * 购物车数量
 */
public class CarCount {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
