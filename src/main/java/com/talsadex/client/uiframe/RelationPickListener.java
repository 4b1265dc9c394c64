/*
 * Picker callback for AddFamilyView that writes straight into that view's package-visible fields.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.rsp.obj.JkxSignRelationResponse;
import com.talsadex.client.view.pickerview.MesureTimePickerView;

/**
 * Shows the picked relation and stores its id and name as the salutation the save request sends.
 */
class RelationPickListener implements MesureTimePickerView.OnOptionsSelectListener {
    final AddFamilyView outer;

    RelationPickListener(AddFamilyView view) {
        this.outer = view;
    }

    public void onOptionsSelect(int option1, int option2, int option3) {
        // Only option1 is used, as an index into relations, so the picker's first column must list
        // that same collection in the same order.
        JkxSignRelationResponse relation = this.outer.relations.get(option1);
        this.outer.relationView.setText(relation.getNAME());
        this.outer.salutationId = relation.getID();
        this.outer.salutationName = relation.getNAME();
    }
}
