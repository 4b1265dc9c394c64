/*
 * Keeps the tab row of an ApplyPurchasePage in step with its pager: selecting a page recolors the
 * matching tab and requests that page's data, and scrolling slides the underline. It reads and
 * writes the page's currentTab, tab views and tabLine fields directly, so these must be set up
 * before the pager first scrolls. onPageSelected updates currentTab, which onPageScrolled then
 * uses to pick its formula.
 */
package com.talsadex.client.uiframe;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.talsadex.client.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final ApplyPurchasePage pager;
	
	TabPageChangeListener(ApplyPurchasePage page){
		
		pager = page;
	}

	@Override
	public void onPageSelected(int arg0) {
		
		// All tab colors are reset first so that only the tab for the new page keeps the highlight
		// color. Positions outside 0 to 3 only reset the colors and update currentTab.
		pager.resetTabColors();
		pager.currentTab = arg0;
		
		switch (arg0) {
		
		case 0:
			
			pager.requestPage(0);
			pager.allTab.setTextColor(pager.mContext.getResources().getColor(R.color.rh_background_menu));
			break;
		case 1:
			
			pager.requestPage(1);
			pager.pendingTab.setTextColor(pager.mContext.getResources().getColor(R.color.rh_background_menu));
			break;
		case 2:
			
			pager.requestPage(2);
			pager.processedTab.setTextColor(pager.mContext.getResources().getColor(R.color.rh_background_menu));
			break;
		case 3:
			
			pager.requestPage(3);
			pager.boughtTab.setTextColor(pager.mContext.getResources().getColor(R.color.rh_background_menu));
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pager.tabLine.getLayoutParams();
		
		// The underline's left margin is half the line width plus the tab offset times the scroll
		// position. For example, with width 100, offset 200, current tab 1 and page 0 at fraction
		// 0.5, it is 50 + 200 + (0.5 - 1) * 200 = 150. Pairs not listed leave the margin
		// unchanged.
		if(pager.currentTab == 0 && arg0 == 0){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.tabLineOffset * arg1);
		
		}else if(pager.currentTab == 1 && arg0 == 0){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.tabLineOffset * pager.currentTab + (arg1 - 1) * pager.tabLineOffset);
			
		}else if(pager.currentTab == 1 && arg0 == 1){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.currentTab * pager.tabLineOffset + pager.tabLineOffset * arg1);
			
		}else if(pager.currentTab == 2 && arg0 == 1){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.tabLineOffset * pager.currentTab + (arg1 - 1) * pager.tabLineOffset);
			
		}else if(pager.currentTab == 2 && arg0 == 2){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.currentTab * pager.tabLineOffset + pager.tabLineOffset * arg1);
		    						
		}else if(pager.currentTab == 3 && arg0 == 2){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.currentTab * pager.tabLineOffset + (arg1 - 1) * pager.tabLineOffset);
			
		}else if(pager.currentTab == 3 && arg0 == 3){
			
			params.leftMargin = (int) (pager.tabLineWidth / 2 + pager.currentTab * pager.tabLineOffset + pager.tabLineOffset * arg1);
	    }
		
		pager.tabLine.setLayoutParams(params);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
		
	}
	
}
