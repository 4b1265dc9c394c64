/*
 * Closes the photo popup when its root layout is tapped, and clears the slide animation on the
 * popup layout.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.View.OnClickListener;

class DismissPopupListener implements OnClickListener {
    final HealthFileInputView outer;

    DismissPopupListener(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void onClick(View view){
      outer.popupWindow.dismiss();
      outer.popupLayout.clearAnimation();
    }
}
