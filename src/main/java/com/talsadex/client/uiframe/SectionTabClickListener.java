/*
 * Selects a tab and scrolls the owner's scrollView to that tab's section, after calling the
 * owner's clearTabSelection. Tab 0 scrolls to the top, and tab n scrolls to tabOffsets entry n-1,
 * so with [100, 350] tab 2 scrolls to 350.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.TextView;

class SectionTabClickListener implements View.OnClickListener {
    final ExaminationDetailPage owner;
    final TextView tab;
    final int position;

    SectionTabClickListener(ExaminationDetailPage owner, TextView tab, int position) {
        this.owner = owner;
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.clearTabSelection();
        tab.setSelected(true);
        if (position == 0) {
            owner.scrollView.scrollTo(0, 0);
        } else {
            owner.scrollView.scrollTo(0, owner.tabOffsets.get(position - 1));
        }
    }
}
