/*
 * Handles taps in one month's list of bindings by sending the tapped entry of that BindItem's list
 * to the page callback as event 4.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.AdapterView;

import com.talsadex.client.bean.BindItem;

class BindListItemClickListener implements AdapterView.OnItemClickListener{
    final WiseBindListPage.BindMonthAdapter adapter;
    final BindItem item;

    BindListItemClickListener(WiseBindListPage.BindMonthAdapter adapter, BindItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // owner is the enclosing WiseBindListPage of the adapter
        adapter.owner.mEventCallBack.onEvent2(4,item.getList().get(position));
    }
}
