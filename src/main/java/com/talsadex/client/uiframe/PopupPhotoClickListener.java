/*
 * When tapped, the local-photo button sends event 3 through the page's callback. It then applies
 * the slide transition, which needs mContext to be an Activity, and closes the popup and clears
 * its animation.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.view.View;

import com.talsadex.client.R;

class PopupPhotoClickListener implements android.view.View.OnClickListener {
	final ReferApplyPage page;

	PopupPhotoClickListener(ReferApplyPage referapplypage){
		this.page = referapplypage;

	}

	public void onClick(View v) {
		page.mEventCallBack.onEvent2(3, null);
		((Activity)page.mContext).overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out); 
		page.popupWindow.dismiss();

		page.popupLayout.clearAnimation();
	}
}
