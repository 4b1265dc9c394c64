/*
 * Follows page changes in HealthBrowserView's pager. On selection it resets the tab colors,
 * records currentPage, and the first time each tab is shown asks its fragment to load data for the
 * current person code. While a drag is in progress it moves the underline by changing its left
 * margin, using the tab widths computed in initTabLine.
 */
package com.talsadex.client.uiframe;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.talsadex.client.R;
import com.app.client.fragment.JkxHealthEMRFragment;
import com.app.client.fragment.JkxPublicHealthFileFragment;

class HealthPageChangeListener implements ViewPager.OnPageChangeListener {
	final HealthBrowserView healthView;

	HealthPageChangeListener(HealthBrowserView healthView) {
		this.healthView = healthView;
	}

	@Override
	public void onPageSelected(int index) {
		healthView.resetTabColors();
		healthView.currentPage = index;
		switch (index) {
		case 0:
			// The boxed flag is unboxed for the comparison; after the first load it is set to
			// true, so later visits only recolor the label.
			if(healthView.pubnalloaded == false){
				JkxPublicHealthFileFragment publicFragment = (JkxPublicHealthFileFragment) healthView.fragments.get(index);
				publicFragment.loadData(healthView.sfCode,healthView.mobile);
				healthView.pubnalloaded = true;
			}
			healthView.tvPublicHealth.setTextColor(this.healthView.mContext.getResources().getColor(R.color.rh_background_menu));
			break;
		case 1:
			if(healthView.Loadrecord == false){
				JkxHealthEMRFragment healthClinicalFragment = (JkxHealthEMRFragment) healthView.fragments.get(index);
				healthClinicalFragment.loadRecords(healthView.sfCode);
				healthView.Loadrecord = true;
			}
			healthView.tvEMR.setTextColor(this.healthView.mContext.getResources().getColor(R.color.rh_background_menu));
			break;
		default:
			break;
		}

	}

	@Override
	public void onPageScrolled(int arg0, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.healthView.ivTabLine.getLayoutParams();

		// Page 0 uses tabWidth/2 + offset*halfWidth: with widths 270 and 540 the underline starts
		// at 135, centred in the first half, and reaches 675 at offset 1.
		if (healthView.currentPage == 0 && arg0 == 0) {
			lp.leftMargin = (int)(healthView.tabWidth / 2 + positionOffset * healthView.halfWidth);
		} else if (healthView.currentPage == 1 && arg0 == 0) {
			// When dragging back from page 1, offset - 1 is negative; at offset 0.5 the margin is
			// 135 + 540 - 270 = 405, halfway between the two tabs.
			lp.leftMargin = (int)(healthView.tabWidth / 2 + healthView.currentPage * healthView.halfWidth + (positionOffset - 1)* healthView.halfWidth);
		} else if (healthView.currentPage == 1 && arg0 == 1) {
			lp.leftMargin = (int)(healthView.tabWidth / 2 + healthView.currentPage * healthView.halfWidth + positionOffset* healthView.halfWidth);
		} else if (healthView.currentPage == 2 && arg0 == 1) {
			lp.leftMargin = (int)(healthView.tabWidth / 2 + healthView.currentPage * healthView.halfWidth + (positionOffset - 1)* healthView.halfWidth);
		}
		healthView.ivTabLine.setLayoutParams(lp);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
