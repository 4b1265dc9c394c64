/*
 * Flips one settlement row's expandable detail text when the row's 更多/收起 label is clicked, after
 * setting that label and the arrow image from whether the text was open before the click. It works
 * through the row's view holder, which SettlementAdapter.getView fills and hands to a new listener
 * on every bind.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.R;

/**
 * 更多点击事件
 */
class DetailToggleListener implements View.OnClickListener
{
    final SettlementRecordView.SettlementAdapter adapter;

    final SettlementRecordView.SettlementAdapter.SettlementViewHolder holder;

    DetailToggleListener(SettlementRecordView.SettlementAdapter adapter,
            SettlementRecordView.SettlementAdapter.SettlementViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v)
    {
        if (holder.detailText.isOpen()) {
            holder.openMoreText.setText("收起");
            holder.arrowImage.setBackgroundResource(R.drawable.ic_doctor_detail_top_logo);
        } else {
            holder.openMoreText.setText("更多");
            holder.arrowImage.setBackgroundResource(R.drawable.ic_doctor_detail_logo);
        }
        // The toggle runs after the label and image are chosen, so those follow the open state
        // read before this click.
        holder.detailText.openOrCloseText();
    }
}
