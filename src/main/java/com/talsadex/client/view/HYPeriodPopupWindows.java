/*
 * Shows a popup for one JkxHYPeriodResponse: header views show its date, weekday, half-day, title
 * and price, and a GridView lists its child time slots with remaining counts. setAdapter fills the
 * header and refills the list field that GridAdapter reads, toggling an empty-state text when
 * there are no slots. Tapping a slot dismisses the popup and hands both the parent response and
 * the chosen slot to the TransmitData callback, so setTransmitData must be called before a slot
 * can be tapped.
 */
package com.talsadex.client.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;

import java.util.ArrayList;

public class HYPeriodPopupWindows extends PopupWindow implements OnClickListener, OnItemClickListener {

	// 初始化弹出框标题
	private TextView time;
	private TextView week;
	private TextView timePeriod;
	private TextView menzhen;
	private TextView price;
	private JkxHYPeriodResponse hyPeriodRespon;
	/**
	 * Slots read by GridAdapter and indexed by onItemClick; null before the first setAdapter.
	 */
	private ArrayList<JkxHYChildPeriodResponse> list;
	private Context context;
	private TransmitData method = null;
	private GridView view;
	private GridAdapter adapter;
	private TextView search_empty;

	public HYPeriodPopupWindows(Context context) {
		super(context);
		this.context = context;
		View popupWindowView = LayoutInflater.from(this.context).inflate(R.layout.jkx_hy_period_item, null);
		this.setContentView(popupWindowView);
		view = (GridView) popupWindowView.findViewById(R.id.gridview);
		view.setOnItemClickListener(this);
		search_empty = (TextView) popupWindowView.findViewById(R.id.search_empty);
		adapter = new GridAdapter(this.context);
		view.setAdapter(adapter);
		initUI(popupWindowView);
		setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
	}

	/**
	 * initUIDATA reads resp first, so resp must be non-null; a null getTIMES() just leaves the
	 * grid empty.
	 */
	public void setAdapter(JkxHYPeriodResponse resp) {
		initUIDATA(resp);

		if (list == null) {
			list = new ArrayList<JkxHYChildPeriodResponse>();
		}

		list.clear();

		if (resp != null) {
			if (resp.getTIMES() != null) {
				list.addAll(resp.getTIMES());
			}
		}

		// For example, zero slots show search_empty, and two slots hide it.
		if (list.size() <= 0) {
			search_empty.setVisibility(View.VISIBLE);
		} else {
			search_empty.setVisibility(View.GONE);
		}

		adapter.notifyDataSetChanged();
	}

	private void initUI(View popupWindowView) {

		time = (TextView) popupWindowView.findViewById(R.id.time);
		week = (TextView) popupWindowView.findViewById(R.id.week);
		timePeriod = (TextView) popupWindowView.findViewById(R.id.timePeriod);
		menzhen = (TextView) popupWindowView.findViewById(R.id.menzhen);
		price = (TextView) popupWindowView.findViewById(R.id.price);

		ImageView back = (ImageView) popupWindowView.findViewById(R.id.popupwindowClose);
		back.setOnClickListener(this);
	}

	private void initUIDATA(JkxHYPeriodResponse hyPeriodRespon) {
		this.hyPeriodRespon = hyPeriodRespon;
		// substring(5) drops the first five characters of NS_RT, so a 10-character value keeps its
		// last 5; a value shorter than 5 characters throws.
		time.setText(hyPeriodRespon.getNS_RT().substring(5));
		week.setText(hyPeriodRespon.getNS_WEEK());
		// Only "0" picks the forenoon label; any other value, null included, picks afternoon.
		if ("0".equals(hyPeriodRespon.getNS_PERIOD1())) {
			timePeriod.setText(context.getResources().getString(R.string.forenoon));
		} else {
			timePeriod.setText(context.getResources().getString(R.string.afternoon));
		}
		menzhen.setText(hyPeriodRespon.getNS_TITLE());
		// The price is followed directly by the yuan string; a null price would print as the text
		// null.
		price.setText(hyPeriodRespon.getNS_PRICE() + context.getResources().getString(R.string.yuan));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the grid position, which equals the list index because GridAdapter maps
		// positions one-to-one; the popup is already dismissed when the callback runs.
		dismiss();
		method.TransmitStringData(hyPeriodRespon, list.get(arg2));
	}

	public interface TransmitData {
		public void TransmitStringData(JkxHYPeriodResponse hyPeriodResponse, JkxHYChildPeriodResponse obj);
	}

	public void setTransmitData(TransmitData method) {
		this.method = method;
	}

	class GridAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context context;

		public GridAdapter(Context context) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return list == null ? null : list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * Same holder recycling as a list row: jkx_period_item is inflated only when no view is
		 * recycled, and its two text views are cached in the tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.jkx_period_item, null);
				holder = new ViewHolder();
				holder.period = (TextView) convertView.findViewById(R.id.period);
				holder.count = (TextView) convertView.findViewById(R.id.count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxHYChildPeriodResponse bean = (JkxHYChildPeriodResponse) getItem(position);
			holder.period.setText(bean.getNS_PERIOD2());
			// The remaining count is appended to the left label with no separator.
			holder.count.setText(context.getResources().getString(R.string.left) + bean.getNS_SN());
			return convertView;
		}

		class ViewHolder {
			TextView period;
			TextView count;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popupwindowClose:
			dismiss();
			break;
		}

	}
}
