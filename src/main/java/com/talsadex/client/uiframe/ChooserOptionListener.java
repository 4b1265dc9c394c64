/*
 * Turns the chosen item of the chooser dialog into an event on the page's callback: item 0 raises
 * event 3 and any other item raises event 2, both with no payload.
 */
package com.talsadex.client.uiframe;

import android.content.DialogInterface;

class ChooserOptionListener implements DialogInterface.OnClickListener {
	final ChooserPage owner;
	ChooserOptionListener(ChooserPage chooserPage) {
		owner = chooserPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which==0){
			owner.mEventCallBack.onEvent2(3, null);
		}else{
			owner.mEventCallBack.onEvent2(2, null);
		}
	}
}
