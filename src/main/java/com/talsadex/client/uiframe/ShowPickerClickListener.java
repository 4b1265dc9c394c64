/*
 * Opens BloodSugarAddView's interval picker when the attached view is clicked.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class ShowPickerClickListener implements View.OnClickListener {
    final BloodSugarAddView outer;

    ShowPickerClickListener(BloodSugarAddView view) {
        this.outer = view;
    }

    public void onClick(View view) {
        this.outer.intervalPicker.show();
    }
}
