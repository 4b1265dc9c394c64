/*
 * Brings three check boxes in line with the text of the outer view's chronicType field, then
 * dismisses the owning dialog. Text containing commas is split and each part compared exactly with
 * the localized labels. Text without a comma is compared whole, so it checks at most one box.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.CheckBox;

import com.talsadex.client.R;

class HistoryOptionClickListener implements View.OnClickListener {
    final PurchaseApplyView.ChronicTypeDialog owner;
    final CheckBox hypertensionBox;
    final CheckBox diabetesBox;
    final CheckBox otherBox;

    HistoryOptionClickListener(PurchaseApplyView.ChronicTypeDialog owner, CheckBox hypertensionBox, CheckBox diabetesBox, CheckBox otherBox) {
        this.owner = owner;
        this.hypertensionBox = hypertensionBox;
        this.diabetesBox = diabetesBox;
        this.otherBox = otherBox;
    }

    @Override
    public void onClick(View v) {
        // All boxes are cleared first, so only labels found in the current text end up checked.
        hypertensionBox.setChecked(false);
        diabetesBox.setChecked(false);
        otherBox.setChecked(false);

        // For example, the hypertension label, a comma and the diabetes label check those two
        // boxes; a space after the comma makes the part fail the exact comparison.
        if (((owner.outer.chronicType.getText()
                .toString().contains(",")))) { // 输入多个疾病
            String[] checkData = owner.outer.chronicType.getText()
                    .toString().split(",");
            for (int i = 0; i < checkData.length; i++) {
                if (owner.outer.mContext.getResources().getString(R.string.hypertension)
                        .equals(checkData[i])) { // 高血压
                    hypertensionBox.setChecked(true);

                }
                if (owner.outer.mContext.getResources().getString(R.string.diabetes).equals(
                        checkData[i])) { // 糖尿病
                    diabetesBox.setChecked(true);

                }
                if (owner.outer.mContext.getResources().getString(R.string.other)
                        .equals(checkData[i])) { // 其它慢性病
                    otherBox.setChecked(true);
                }
            }
        } else {
            // Text without a comma that matches no label leaves every box unchecked.
            if (owner.outer.mContext.getResources().getString(R.string.hypertension).equals(owner.outer.chronicType.getText().toString())) { //高血压
                hypertensionBox.setChecked(true);
            } else if (owner.outer.mContext.getResources().getString(R.string.diabetes)
                    .equals(owner.outer.chronicType.getText().toString())) { // 糖尿病
                diabetesBox.setChecked(true);
            } else if (owner.outer.mContext.getResources().getString(R.string.other)
                    .equals(owner.outer.chronicType.getText().toString())) { // 其它慢性病
                otherBox.setChecked(true);
            } else {
                hypertensionBox.setChecked(false);
                diabetesBox.setChecked(false);
                otherBox.setChecked(false);
            }
        }

        // The dialog closes only after the boxes have been updated.
        owner.dismiss();
    }

}
