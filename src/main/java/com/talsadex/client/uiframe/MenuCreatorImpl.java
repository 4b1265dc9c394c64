/*
 * Builds the swipe menu for every row of the evaluation list. It adds a single red delete item
 * with a delete icon, 90 dp wide after conversion to pixels for the page's context. Because it is
 * the only item, MyEvaluationPage.onMenuItemClick receives it as index 0.
 */
package com.talsadex.client.uiframe;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.talsadex.client.R;
import com.bramerel.client.tool.DateFormatUtil;
import com.talsadex.client.view.swipeMenulistview.SwipeMenu;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuCreator;
import com.talsadex.client.view.swipeMenulistview.SwipeMenuItem;

class MenuCreatorImpl implements SwipeMenuCreator {
    final MyEvaluationPage owner;

    MenuCreatorImpl(MyEvaluationPage myevaluationpage) {
        owner = myevaluationpage;
    }

    @Override
    public void create(SwipeMenu swipemenu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(owner.mContext);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setWidth(DateFormatUtil.dip2px(90.0F, owner.mContext));
        deleteItem.setIcon(R.drawable.ic_delete);
        swipemenu.addMenuItem(deleteItem);
    }
}
