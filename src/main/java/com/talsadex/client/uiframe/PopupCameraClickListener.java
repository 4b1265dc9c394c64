/*
 * When tapped, the camera button closes the page's photo-source popup and clears the animation
 * running on its layout.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class PopupCameraClickListener implements View.OnClickListener {
	final ReferApplyPage page;

	PopupCameraClickListener(ReferApplyPage referapplypage){
		this.page = referapplypage;

	}

	public void onClick(View v) {
		page.popupWindow.dismiss();  
		page.popupLayout.clearAnimation();
	}
}
