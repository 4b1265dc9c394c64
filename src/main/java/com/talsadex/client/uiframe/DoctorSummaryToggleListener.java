package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.view.ExpandableTextView;

/**
 * Handles clicks on the introduction's "more" label. It sets the label text and arrow image from
 * whether the expandable text is open right now, then toggles the text. Because the check runs
 * before openOrCloseText, an open text gets "收起" and the top arrow, and a closed text gets "更多"
 * and the plain arrow.
 */
class DoctorSummaryToggleListener
        implements
        View.OnClickListener {
    final DoctorDetailsView doctorDetailsView;
    final ExpandableTextView expandableText;
    final TextView moreLabel;
    final ImageView arrowImage;

    DoctorSummaryToggleListener(DoctorDetailsView doctorDetailsView, ExpandableTextView doctor_jj,
                                TextView tvOpen, ImageView arrow_bom) {
        this.doctorDetailsView = doctorDetailsView;
        this.expandableText = doctor_jj;
        this.moreLabel = tvOpen;
        this.arrowImage = arrow_bom;
    }

    @Override
    public void onClick(View v) {
        if (expandableText.isOpen()) {
            moreLabel.setText("收起");
            arrowImage.setBackgroundResource(R.drawable.ic_doctor_detail_top_logo);
        } else {
            moreLabel.setText("更多");
            arrowImage.setBackgroundResource(R.drawable.ic_doctor_detail_logo);
        }
        expandableText.openOrCloseText();
    }
}
