/*
 * Acts like a spinner: the choices come from the android:entries layout attribute, a tap opens a
 * single-choice dialog, and the chosen index is kept in currentPos with its text shown.
 * setSpinnerDes is the only path that changes the selection, both for the dialog and for callers.
 */
package com.talsadex.client.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 下拉选择框样式的文字：点一下弹出选项列表，选中的一项显示在框里。选项来自布局的
 * android:entries；位置 0 是“未选择”那一项（个人信息页把位置 0 当作没有填）。
 */
public class SpinnerText extends TextView implements View.OnClickListener {

	private CharSequence[] items;

	private int currentPos = 0;

	public SpinnerText(Context context) {
		super(context);
		init(null);
	}

	public SpinnerText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			// Only android:entries is read, and the TypedArray is recycled once the array has been
			// taken from it.
			TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.entries });
			items = a.getTextArray(0);
			a.recycle();
		}
		setOnClickListener(this);
		showCurrent();
	}

	/**
	 * 当前选中的位置。
	 */
	public int getCurrentSpinnerPos() {
		return currentPos;
	}

	/**
	 * 选中指定位置并显示它的文字；不在选项范围内（例如 -1）时回到位置 0，即未选择。
	 */
	public void setSpinnerDes(int position) {
		if (items != null && position >= 0 && position < items.length) {
			currentPos = position;
		} else if (items == null && position >= 0) {
			currentPos = position;
		} else {
			currentPos = 0;
		}
		showCurrent();
	}

	private void showCurrent() {
		// With no entries, or a position past the end, the current text stays as it is.
		if (items != null && currentPos < items.length) {
			setText(items[currentPos]);
		}
	}

	@Override
	public void onClick(View v) {
		if (items == null || items.length == 0) {
			return;
		}
		// The dialog opens with the current position already selected.
		new AlertDialog.Builder(getContext())
				.setSingleChoiceItems(items, currentPos, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setSpinnerDes(which);
						dialog.dismiss();
					}
				}).show();
	}
}
