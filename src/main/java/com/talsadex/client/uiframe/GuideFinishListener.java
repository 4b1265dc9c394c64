/*
 * Ends the guide from its last image: event 2 when the guide is not in select mode, event 1 when
 * it is.
 */
package com.talsadex.client.uiframe;

import android.view.View;

/**
 * 引导页最后一张图片的点击监听器
 */
class GuideFinishListener implements View.OnClickListener{

	final GuidePage owner;
	
	GuideFinishListener(GuidePage guide)
	{
		owner=guide;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!owner.selectMode)
		{
			owner.mEventCallBack.onEvent2(2, null);
		}
		else
		{
			owner.mEventCallBack.onEvent2(1, null);
		}
	}

}
