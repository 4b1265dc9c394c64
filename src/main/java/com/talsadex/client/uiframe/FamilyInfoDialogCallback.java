/*
 * Handles the two buttons of the member dialog opened by FamilyInfoPage.showDeleteDialog. Confirm
 * sets the page's guardState and sends event 7 with the selected row. Cancel sends event 8 with a
 * Title holding that row's friend id. Both read page.selectedPosition, so a row must already be
 * selected.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.Title;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.view.CustomAlertDialog;

class FamilyInfoDialogCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
    final FamilyInfoPage page;

    FamilyInfoDialogCallback(final FamilyInfoPage page_) {
        page = page_;
    }

    @Override
    public void onClickConfirm(int whichButton) {
        JkxFriendsInfoResponse ffi = (JkxFriendsInfoResponse) page.adapter
                .getItem(page.selectedPosition);

        String guardian = ffi.getmGuardianName();
        // A guardian name counts only if it has at least one non-blank character. In that case
        // guardState becomes 3; a null or blank name gives 2.
        if (guardian != null && guardian.trim().length() >= 1) {
            page.guardState = 3;
        } else {
            page.guardState = 2;
        }

        page.mEventCallBack.onEvent2(7, ffi);
    }

    @Override
    public void onClickCancel(int whichButton) {
        JkxFriendsInfoResponse ffi = (JkxFriendsInfoResponse) page.adapter
                .getItem(page.selectedPosition);

        Title title = new Title();
        title.setTitle(ffi.getmFriendId());
        page.mEventCallBack.onEvent2(8, title);
    }
}
