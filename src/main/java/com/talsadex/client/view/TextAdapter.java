/*
 * List adapter of plain TextViews built in code, one per string, with one row marked as selected
 * by its background. Each row carries its position as a tag. A click on a row stores that
 * position, redraws the list so that only this row has the selected background, then tells the
 * listener.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 筛选下拉里的文字列表：选中行用 selectedDrawable 作背景，其余行用 normalDrawable；
 * 点一行就选中它并回调 OnItemClickListener。
 */
public class TextAdapter extends BaseAdapter implements View.OnClickListener {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private final Context context;
	private final String[] items;
	private final int selectedDrawable;
	private final int normalDrawable;
	/**
	 * -1 means no row is selected, so every row uses the normal background.
	 */
	private int selectedPosition = -1;
	private float textSize = 15;
	private OnItemClickListener listener;

	public TextAdapter(Context context, String[] items, int selectedDrawable, int normalDrawable) {
		this.context = context;
		this.items = items;
		this.selectedDrawable = selectedDrawable;
		this.normalDrawable = normalDrawable;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/** 只记下选中行，不刷新列表（列表还没显示时用） */
	public void setSelectedPositionNoNotify(int position) {
		selectedPosition = position;
	}

	/** 文字大小（sp） */
	public void setTextSize(float size) {
		textSize = size;
	}

	@Override
	public int getCount() {
		// A null array gives an empty list instead of failing.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view;
		if (convertView instanceof TextView) {
			view = (TextView) convertView;
		} else {
			view = new TextView(context);
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					context.getResources().getDisplayMetrics());
			view.setPadding(pad, pad, pad, pad);
			view.setGravity(Gravity.CENTER_VERTICAL);
			// The click listener is set once, when the row is created; recycled rows keep it.
			view.setOnClickListener(this);
		}
		// Set on every bind, so a recycled row reports the position it now shows, not the one it
		// was made for.
		view.setTag(Integer.valueOf(position));
		view.setText(items[position]);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setBackgroundResource(position == selectedPosition ? selectedDrawable : normalDrawable);
		return view;
	}

	@Override
	public void onClick(View v) {
		// notifyDataSetChanged rebinds the rows, so the previously selected row loses its selected
		// background.
		selectedPosition = ((Integer) v.getTag()).intValue();
		notifyDataSetChanged();
		if (listener != null) {
			listener.onItemClick(v, selectedPosition);
		}
	}
}
