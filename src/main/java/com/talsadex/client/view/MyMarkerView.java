/*
 * Chart marker showing the highlighted entry's value with no decimal places, placed above the
 * touched point and shifted left by a third of its own width.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.talsadex.client.R;

public class MyMarkerView extends MarkerView {
	private TextView tvContent;

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		tvContent = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		// Candle entries show their high price; any other entry shows its single value.
		if (e instanceof CandleEntry) {

			CandleEntry ce = (CandleEntry) e;

			tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
		} else {

			tvContent.setText("" + Utils.formatNumber(e.getVal(), 0, true));
		}
	}

	@Override
	public int getXOffset(float xpos) {
		// Integer division, so a marker 90 pixels wide gives an offset of -30.
		return -(getWidth() / 3);
	}

	@Override
	public int getYOffset(float ypos) {
		return -getHeight();
	}
}
