/*
 * A tap on the popup's root layout closes the photo-source popup and clears the animation on its
 * layout.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class PopupParentClickListener implements View.OnClickListener {
	final ReferApplyPage page;

	PopupParentClickListener(ReferApplyPage referapplypage){
		this.page = referapplypage;

	}

	public void onClick(View v) {
		page.popupWindow.dismiss();
		page.popupLayout.clearAnimation();
	}
}
