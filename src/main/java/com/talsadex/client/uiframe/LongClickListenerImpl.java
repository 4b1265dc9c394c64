/*
 * Opens a two-button confirmation dialog for the long-pressed row of the evaluation list. It
 * passes the row position to a DeleteConfirmCallback, which sends the delete request if the user
 * confirms.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.AdapterView;

import com.talsadex.client.view.CustomAlertDialog;

// 长按删除监听器实现
class LongClickListenerImpl implements AdapterView.OnItemLongClickListener {
    final MyEvaluationPage owner;

    LongClickListenerImpl(MyEvaluationPage myevaluationpage) {
        owner = myevaluationpage;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterview, View view, final int position, long l) {
        CustomAlertDialog.show(owner.mContext, 1, "是否删除评价?", "系统提示", new String[]{
                        "确定", "取消"
                },
                new DeleteConfirmCallback(this, position));
        // Returning true consumes the long press, so the list does not also handle it as a plain
        // click.
        return true;
    }
}
