/*
 * Handles the camera button in the photo popup. It raises event 2, saves the form draft so that
 * onPhotoTaken can refill it later, and closes the popup.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.View.OnClickListener;

class CameraClickListener implements OnClickListener {
    final HealthFileInputView outer;

    CameraClickListener(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void onClick(View view){
      outer.mEventCallBack.onEvent2(2, null);
      outer.saveDraft();
      outer.popupWindow.dismiss();
      outer.popupLayout.clearAnimation();
    }
}
