/*
 * GridView that measures tall enough to show all of its rows at once, so it does not scroll by
 * itself inside a scrolling parent.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an unbounded height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to fit
        // in the remaining bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
