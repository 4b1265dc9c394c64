/*
 * Confirm/cancel callback for a delete dialog raised from ApplyPurchasePage's list adapter.
 * Confirming wraps the stored id in an ApplyPurchaseRequest and hands it to the page's event
 * callback; cancelling does nothing.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.view.CustomAlertDialog;

class DeleteMemberByIdCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
    final ApplyPurchasePage.ApplyListAdapter owner;

    final String memberId;

    DeleteMemberByIdCallback(ApplyPurchasePage.ApplyListAdapter adapter, String memberId) {
        this.owner = adapter;
        this.memberId = memberId;
    }

    public void onClickConfirm(int which) {
        // The request carries only the application id, sent as event 5.
        ApplyPurchaseRequest request = new ApplyPurchaseRequest();
        request.setId(this.memberId);
        // Goes through the adapter's page because the event callback belongs to the page, not the
        // adapter.
        this.owner.page.mEventCallBack.onEvent2(5, request);
    }

    public void onClickCancel(int which) {
    }
}
