/*
 * Moves the guide pager to the page whose index was stored as the clicked dot's tag when the guide
 * was built.
 */
package com.talsadex.client.uiframe;

import android.view.View;

/**
 * 引导页圆点的点击监听器
 */
class DotClickListener implements View.OnClickListener{

	final GuidePage owner;
	
	DotClickListener(GuidePage guide)
	{
		owner=guide;
	}
	
	@Override
	public void onClick(View v)
	{
		int position = (Integer) v.getTag();
		owner.pager.setCurrentItem(position);// 设置当前页面
	}
}
