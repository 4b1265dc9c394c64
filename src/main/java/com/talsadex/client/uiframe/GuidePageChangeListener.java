/*
 * Keeps the dots in step with the pager: on each page change every dot is re-enabled, and only the
 * selected page's dot is disabled to mark it as current.
 */
package com.talsadex.client.uiframe;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener
{
	
	final GuidePage owner;
	
	GuidePageChangeListener(GuidePage guide)
	{
		owner=guide;
	}
	
	@Override
	public void onPageSelected(int position)
	{
		for (int i = 0; i < owner.dots.length; i++)
		{
			owner.dots[i].setEnabled(true);
		}
		owner.dots[position].setEnabled(false);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

}
