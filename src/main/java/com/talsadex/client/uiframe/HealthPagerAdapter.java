/*
 * Serves HealthBrowserView's fragments list to the pager, and reads its size and items live each
 * time, so the list must exist before this adapter is attached.
 */
package com.talsadex.client.uiframe;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HealthPagerAdapter extends FragmentPagerAdapter {
	final HealthBrowserView healthView;

	HealthPagerAdapter(HealthBrowserView healthView,
			FragmentManager fm) {
		super(fm);
		this.healthView = healthView;
	}

	@Override
	public int getCount() {
		return healthView.fragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		return healthView.fragments.get(index);
	}
}
