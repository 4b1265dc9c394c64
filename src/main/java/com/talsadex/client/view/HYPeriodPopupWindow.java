/*
 * Shows a full-width popup that details one JkxServiceBagResponse. The constructor inflates the
 * layout, wires the close icon and binds a ListAdapter to the embedded ListViewForScrollView.
 * setAdapter later fills the header text views and the project rows. The adapter reads this
 * class's list field directly, so setAdapter refills that same list in place before calling
 * notifyDataSetChanged. Each binding first scrolls back to the top so a reused popup starts at the
 * new content, and the popup closes on the close icon, an outside touch or the back key.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxPRODECTResponse;
import com.talsadex.client.rsp.obj.JkxServiceBagResponse;

import java.util.ArrayList;

public class HYPeriodPopupWindow extends PopupWindow implements OnClickListener, OnItemClickListener {

	// 初始化弹出框标题
	private ScrollView scrollview;
	private TextView service_bag_name;
	private TextView yuan_price;
	private TextView xian_price;
	private TextView use_people;
	private TextView use_date;
	private TextView jieshao_desc;

	/**
	 * Last response passed to setAdapter, stored by initUIDATA.
	 */
	private JkxServiceBagResponse hyPeriodRespon;
	/**
	 * Rows shown by ListAdapter; it stays null until the first setAdapter, and until then the
	 * adapter reports zero rows.
	 */
	private ArrayList<JkxPRODECTResponse> list;
	private Context context;
	private TransmitData method = null;
	private ListViewForScrollView view;
	private ListAdapter adapter;

	public HYPeriodPopupWindow(Context context) {
		super(context);
		this.context = context;
		View popupWindowView = LayoutInflater.from(this.context).inflate(R.layout.jkx_service_bag_detail, null);
		this.setContentView(popupWindowView);
		// ListViewForScrollView measures every row at full height, so the outer ScrollView, not
		// the list, does the scrolling.
		view = (ListViewForScrollView) popupWindowView.findViewById(R.id.service_bag_list);
		view.setOnItemClickListener(this);
		adapter = new ListAdapter(this.context);
		view.setAdapter(adapter);
		initUI(popupWindowView);
		// A non-null background, together with outside touchability and focus, lets an outside
		// touch or the back key dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
	}

	/**
	 * resp and its getPROJECT() result must be non-null, as both are read without checks; e.g. a
	 * response with three projects clears the old rows and leaves exactly three.
	 */
	public void setAdapter(JkxServiceBagResponse resp) {
		// fullScroll jumps up at once and smoothScrollTo settles at the origin, so a popup
		// scrolled during an earlier binding does not reopen mid-content.
		scrollview.fullScroll(ScrollView.FOCUS_UP);
		scrollview.smoothScrollTo(0, 0);
		initUIDATA(resp);

		if (list == null) {
			list = new ArrayList<JkxPRODECTResponse>();
		}

		list.clear();
		list.addAll(resp.getPROJECT());

		adapter.notifyDataSetChanged();
	}

	private void initUI(View popupWindowView) {

		ImageView back = (ImageView) popupWindowView.findViewById(R.id.popupwindowClose);
		back.setOnClickListener(this);
		service_bag_name = (TextView) popupWindowView.findViewById(R.id.service_bag_name);
		yuan_price = (TextView) popupWindowView.findViewById(R.id.yuan_price);
		xian_price = (TextView) popupWindowView.findViewById(R.id.xian_price);
		use_people = (TextView) popupWindowView.findViewById(R.id.use_people);
		use_date = (TextView) popupWindowView.findViewById(R.id.use_date);
		jieshao_desc = (TextView) popupWindowView.findViewById(R.id.jieshao_desc);
		scrollview = (ScrollView) popupWindowView.findViewById(R.id.scrollview);
	}

	/**
	 * Copies six string fields straight into the header views, with no formatting or empty-value
	 * handling.
	 */
	private void initUIDATA(JkxServiceBagResponse hyPeriodRespon) {
		this.hyPeriodRespon = hyPeriodRespon;
		service_bag_name.setText(hyPeriodRespon.getNAME());
		yuan_price.setText(hyPeriodRespon.getTOTAL_PRICE());
		xian_price.setText(hyPeriodRespon.getFAVORABLE_PRICE());
		use_people.setText(hyPeriodRespon.getSUITABLE_OBJECT());
		use_date.setText(hyPeriodRespon.getVALIDITY_TIME());
		jieshao_desc.setText(hyPeriodRespon.getDESC());
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	public interface TransmitData {
		public void TransmitStringData(JkxServiceBagResponse hyPeriodResponse);
	}

	public void setTransmitData(TransmitData method) {
		this.method = method;
	}

	class ListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context context;

		public ListAdapter(Context context) {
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
		 * Recycles rows through the ViewHolder kept in the view tag: a fresh row inflates
		 * jkx_check_item and caches its four text views, a recycled row reuses them, and then
		 * name, frequency, count and price are written.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.jkx_check_item, null);
				holder = new ViewHolder();
				holder.xiangmu = (TextView) convertView.findViewById(R.id.xiangmu);
				holder.pinlv = (TextView) convertView.findViewById(R.id.pinlv);
				holder.zongshu = (TextView) convertView.findViewById(R.id.zongshu);
				holder.danjia = (TextView) convertView.findViewById(R.id.danjia);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			JkxPRODECTResponse bean = (JkxPRODECTResponse) getItem(position);
			holder.xiangmu.setText(bean.getNAME());
			holder.pinlv.setText(bean.getFREQUENCY());
			holder.zongshu.setText(bean.getNUM());
			holder.danjia.setText(bean.getPRICE());

			return convertView;
		}

		class ViewHolder {
			TextView xiangmu;
			TextView pinlv;
			TextView zongshu;
			TextView danjia;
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
