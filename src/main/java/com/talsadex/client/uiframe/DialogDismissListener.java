/*
 * Dismiss listener for AddFamilyView's birthday dialog; closing the dialog triggers no action.
 */
package com.talsadex.client.uiframe;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final AddFamilyView outer;

    DialogDismissListener(AddFamilyView view) {
        this.outer = view;
    }

    public void onDismiss(DialogInterface dialog) {
    }
}
