/*
 * Handles the buttons of the delete-confirmation dialog. Confirm reads the row at the stored
 * position from the page's evaluations, stores its DC_ID as the page's selectedDcId, and sends
 * that id with event code 5. Cancel does nothing, so the row and the counters stay as they are.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.RequestBody;
import com.talsadex.client.rsp.obj.JkxMyEvaluationItemResponse;
import com.talsadex.client.view.CustomAlertDialog;

class DeleteConfirmCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
    final LongClickListenerImpl parent;
    final int position;
    DeleteConfirmCallback(LongClickListenerImpl longClickListener, int position) {
        parent = longClickListener;
        this.position = position;
    }

    @Override
    public void onClickConfirm(int i) {

        JkxMyEvaluationItemResponse evaluation = parent.owner.evaluations.get(position);
        parent.owner.selectedDcId = evaluation.getDC_ID();

        RequestBody requestBody = new RequestBody();
        requestBody.setText(parent.owner.selectedDcId);
        parent.owner.mEventCallBack.onEvent2(5, requestBody);
    }

    @Override
    public void onClickCancel(int i) {

    }
}
