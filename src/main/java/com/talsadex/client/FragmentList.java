/*
 * A mutable tab id plus an array-backed stack of FragmentRecord.
 */
package com.talsadex.client;

import com.app.client.fragment.FragmentRecord;

/**
 * 一个 tab 的 Fragment 栈：index 是 tab id，fragments 从栈底到栈顶排列，空栈为 null。
 */
public class FragmentList {

	private int index;

	private FragmentRecord[] fragments;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public FragmentRecord[] getFragments() {
		return fragments;
	}

	public void setFragments(FragmentRecord[] fragments) {
		this.fragments = fragments;
	}

	/**
	 * 压到栈顶，数组长度加一。
	 */
	public void addFragment(FragmentRecord record) {
		// Each push copies the whole array, so its cost grows with the stack depth; an empty stack
		// starts as a one-element array.
		if (fragments == null) {
			fragments = new FragmentRecord[] { record };
		} else {
			FragmentRecord[] temp = new FragmentRecord[fragments.length + 1];
			System.arraycopy(fragments, 0, temp, 0, fragments.length);
			temp[fragments.length] = record;
			fragments = temp;
		}
	}
}
