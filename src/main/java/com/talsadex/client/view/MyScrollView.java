/*
 * ScrollView that reports its vertical offset to a listener while touched, and keeps reporting
 * after the finger lifts so the final resting position after a fling is delivered too. Each touch
 * event reports the current offset. ACTION_UP starts a Handler loop that compares the offset with
 * lastScrollY and posts itself again while the offset changes.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	OnScrollListener onScrollListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public MyScrollView(Context context) {
		super(context, null);
	}
	 

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	/**
	 * Last offset reported; the Handler loop stops once a poll finds the offset equal to this.
	 */
	int lastScrollY;

	public interface OnScrollListener {
		public void onScroll(int scrollY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onScrollListener != null) {
			int scrollY = getScrollY();
			lastScrollY = scrollY;
			onScrollListener.onScroll(lastScrollY);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			handler.sendMessageDelayed(handler.obtainMessage(), 20);
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	// Keeps polling the scroll position after the finger is lifted until it stops changing
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			int scrollY = MyScrollView.this.getScrollY();
			if (lastScrollY != scrollY) {
				lastScrollY = scrollY;
				// Polls again every 5 ms while the view is moving; the listener is still told the
				// settled offset on the final, unchanged poll.
				handler.sendMessageDelayed(handler.obtainMessage(), 5);
			}
			if (onScrollListener != null) {
				onScrollListener.onScroll(lastScrollY);
			}
		};
	};
}
