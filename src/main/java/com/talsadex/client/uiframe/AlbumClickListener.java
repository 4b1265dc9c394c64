/*
 * Handles the album button in HealthFileInputView's photo popup. It saves the form draft, raises
 * event 5, sets a slide transition on the hosting activity, then closes the popup.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.talsadex.client.R;

class AlbumClickListener implements OnClickListener {
    final HealthFileInputView outer;

    AlbumClickListener(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void onClick(View view) {
      outer.saveDraft();
      outer.mEventCallBack.onEvent2(5, null);
      ((Activity) outer.mContext).overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
      outer.popupWindow.dismiss();
      outer.popupLayout.clearAnimation();
    }
}
