/*
 * Confirm callback for AddFamilyView's delete dialog: it builds the update request from the
 * current form and sends it as event 5; cancelling does nothing.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.ClinicInfo;
import com.talsadex.client.view.CustomAlertDialog;

class DeleteMemberCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
    final AddFamilyView outer;

    DeleteMemberCallback(AddFamilyView view) {
        this.outer = view;
    }

    public void onClickConfirm(int which) {
        // buildUpdateRequest reads member, which bindMember set before the delete button became
        // visible.
        ClinicInfo request = this.outer.buildUpdateRequest();
        this.outer.mEventCallBack.onEvent2(5, request);
    }

    public void onClickCancel(int which) {
    }
}
