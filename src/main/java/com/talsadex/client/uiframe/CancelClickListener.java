/*
 * Closes HealthFileInputView's photo popup and clears the slide animation that
 * ImageGridItemClickListener started on its layout.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
    final HealthFileInputView outer;

    CancelClickListener(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void onClick(View view){
      outer.popupWindow.dismiss();
      outer.popupLayout.clearAnimation();
    }
}
