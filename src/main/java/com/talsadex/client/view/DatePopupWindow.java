/*
 * Popup list of dates built in code: a ListView whose inner adapter reads the shared dates list,
 * filled through setAdapter. A tapped row is reported through the TransmitData listener, and the
 * popup closes.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsadex.client.rsp.obj.JkxDateResponse;

import java.util.ArrayList;

/**
 * 转诊预约的可选日期：下拉列表，每行日期和星期。选中一天后通过 TransmitData 交回日期和星期并关闭。
 */
public class DatePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	public interface TransmitData {
		public void TransmitStringData(String date, String week);
	}

	private final Context context;
	/**
	 * The popup's own list: setAdapter copies elements in, so later changes to the caller's list
	 * show only after another setAdapter call.
	 */
	private final ArrayList<JkxDateResponse> dates = new ArrayList<JkxDateResponse>();
	private final DateAdapter adapter;
	private TransmitData method;

	public DatePopupWindow(Context context) {
		super(context);
		this.context = context;
		ListView listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		adapter = new DateAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		// A background together with outside-touchable and focusable lets an outside tap or the
		// back key dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setTouchable(true);
		setOutsideTouchable(true);
		setFocusable(true);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
	}

	public void setTransmitData(TransmitData method) {
		this.method = method;
	}

	/**
	 * 换上新的日期列表；null 时清空。
	 */
	public void setAdapter(ArrayList<JkxDateResponse> dateList) {
		dates.clear();
		if (dateList != null) {
			dates.addAll(dateList);
		}
		// The backing list was changed in place, so the adapter must be told to redraw.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The ListView has no header rows, so position indexes dates directly.
		JkxDateResponse date = dates.get(position);
		if (method != null) {
			// With no listener set, a tap only closes the popup.
			method.TransmitStringData(date.getDATE(), date.getWEEK());
		}
		dismiss();
	}

	class DateAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dates.size();
		}

		@Override
		public Object getItem(int position) {
			return dates.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			// Recycled rows are reused only if they are TextViews; otherwise a fresh row is built
			// with 12dp padding.
			if (convertView instanceof TextView) {
				textView = (TextView) convertView;
			} else {
				textView = new TextView(context);
				int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
				textView.setPadding(padding, padding, padding, padding);
				textView.setTextColor(Color.BLACK);
				textView.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			JkxDateResponse date = dates.get(position);
			StringBuilder text = new StringBuilder();
			// A null date shows as empty and a null week is left out. DATE "A" with WEEK "B" gives
			// "A  B"; with WEEK null it gives "A".
			text.append(date.getDATE() == null ? "" : date.getDATE());
			if (date.getWEEK() != null) {
				text.append("  ").append(date.getWEEK());
			}
			textView.setText(text.toString());
			return textView;
		}
	}
}
