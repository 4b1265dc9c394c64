/*
 * Builds the swipe menu for FamilyInfoPage rows: a single delete item with a red-orange background
 * and a delete icon.
 */
package com.talsadex.client.uiframe;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.talsadex.client.R;
import com.bramerel.client.tool.DateFormatUtil;
import com.talsadex.client.view.swipeMenulistview.SwipeMenu;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuCreator;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuItem;

class FamilyMenuCreator implements SwipeMenuCreator {
    final FamilyInfoPage page;

    FamilyMenuCreator(final FamilyInfoPage page_) {
        page = page_;
    }

    @Override
    public void create(final SwipeMenu menu) {
        SwipeMenuItem delItem = new SwipeMenuItem(page.mContext);
        delItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // 60 dp is converted to pixels for the current screen density, using the page's context.
        delItem.setWidth(DateFormatUtil.dipToPx(60.0F, page.mContext));

        delItem.setIcon(R.drawable.ic_delete);

        menu.addMenuItem(delItem);
    }
}
