/*
 * Page listener whose only effect is to store the selected page index in GalleryView.currentIndex,
 * which the delete button reads; scroll events are ignored.
 */
package com.talsadex.client.uiframe;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final GalleryView owner;

	PageChangeListener(GalleryView parent) {

		owner = parent;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

		owner.currentIndex = arg0;

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
