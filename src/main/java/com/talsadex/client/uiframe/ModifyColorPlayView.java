/*
 * Fetal-heart playback chart whose only change from ADFetalHeartPlayChart is answering getLayoutId
 * with view_change_color_r_p, while all three constructors pass straight to the base class.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.util.AttributeSet;

import com.talsadex.client.R;
import com.daltalix.chart.ADFetalHeartPlayChart;

public class ModifyColorPlayView extends ADFetalHeartPlayChart {

    public ModifyColorPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ModifyColorPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyColorPlayView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_change_color_r_p;
    }
}
