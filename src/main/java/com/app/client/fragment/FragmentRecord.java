/*
 * Pairs an int code with a support-library Fragment, holding both in private fields reached only
 * through getters and setters.
 */
package com.app.client.fragment;

import android.support.v4.app.Fragment;

public class FragmentRecord {


	private int code;
	private Fragment fragment;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Fragment getFragment() {
		return fragment;
	}
	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}
}
