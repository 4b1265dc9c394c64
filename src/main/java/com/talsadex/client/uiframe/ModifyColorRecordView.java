/*
 * Fetal-heart record chart whose only change from ADFetalHeartChart is answering getLayoutId with
 * view_change_color_r_c, while all three constructors pass straight to the base class.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;

import com.talsadex.client.R;
import com.daltalix.chart.ADFetalHeartChart;

public class ModifyColorRecordView extends ADFetalHeartChart {

    public ModifyColorRecordView(Context context) {
        super(context);
    }

    public ModifyColorRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyColorRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_change_color_r_c;
    }
}
