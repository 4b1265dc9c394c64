/*
 * When tapped, the cancel button closes the page's photo-source popup and clears the animation on
 * its layout.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
	final ReferApplyPage page;
	PopupCancelClickListener(ReferApplyPage referapplypage){
		this.page = referapplypage;

	}

	public void onClick(View v)
	{
		page.popupWindow.dismiss();  
		page.popupLayout.clearAnimation();
	}
}
