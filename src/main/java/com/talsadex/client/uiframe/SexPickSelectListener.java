/*
 * Applies the sex picker's choice to AddFamilyView by indexing sexOptions with the first wheel
 * position.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.MesureTimePickerView;

class SexPickSelectListener implements MesureTimePickerView.OnOptionsSelectListener {
    final AddFamilyView outer;

    SexPickSelectListener(AddFamilyView view) {
        this.outer = view;
    }

    public void onOptionsSelect(int option1, int option2, int option3) {
        String text = this.outer.sexOptions.get(option1).getPickerViewText();
        this.outer.sexView.setText(text);
        String id = this.outer.sexOptions.get(option1).getPickerViewId();
        // The chosen id goes into relationId, which buildCreateRequest later copies into sex;
        // option2 and option3 are ignored.
        this.outer.relationId = id;
    }
}
