/*
 * Reacts to the adult/child radio choice in AddFamilyView, matching the form to onClick's save
 * rules.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.RadioGroup;

import com.talsadex.client.R;

class RelationCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AddFamilyView outer;

    RelationCheckListener(AddFamilyView view) {
        this.outer = view;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_adult:
                // Adult: the ID number is marked required, the birthday hint is cleared and the
                // mother ID section is hidden.
                this.outer.idEdit.setHint(this.outer.mContext.getResources().getString(R.string.must_input));
                this.outer.birthdayView.setHint("");
                this.outer.motherLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_children:
                // Child: the ID number becomes optional, the birthday is marked required and the
                // mother ID section is shown. Any other checked id changes nothing.
                this.outer.idEdit.setHint(this.outer.mContext.getResources().getString(R.string.not_must_input));
                this.outer.birthdayView.setHint(this.outer.mContext.getResources().getString(R.string.must_input));
                this.outer.motherLayout.setVisibility(View.VISIBLE);
        }

    }
}
