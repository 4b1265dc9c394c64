/*
 * Lists the counties of a chosen city and routes taps through CountyListAdapter's companion
 * CountyItemClickListener. Every getView call inflates a fresh row and ignores the recycled view,
 * so no holder or tag is needed and each row carries a listener bound to its own county. The cost
 * is one inflation for every row shown.
 */
package com.talsadex.client.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.uiframe.CitySelectView;

import java.util.ArrayList;

/**
 *
 * 县列表适配器
 *
 */
public class CountyListAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<JkxSelectCountyResponse> counties;

	CitySelectView.AreaSelectListener countyCallback;


	public CountyListAdapter(Context context, ArrayList<JkxSelectCountyResponse> counties,
	    CitySelectView.AreaSelectListener countyCallback) {
		this.context = context;
		this.counties = counties;
		this.countyCallback = countyCallback;
	}

	/**
	 * 得到总数
	 *
	 * @return
	 */
	@Override
	public int getCount() {
		return counties.size();
	}

	/**
	 * 得到指定位置的县
	 * @param position
	 * @return
	 */
	@Override
	public Object getItem(int position) {
		return counties.get(position);
	}

	/**
	 * 返回位置作为ID
	 * @param position
	 * @return
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 每次新建县列表项的View
	 *
	 * @param position    --指定的位置
	 * @param recycledView     --可复用的View，这里不使用
	 * @param parent 父控件
	 * @return 指定位置的View
	 */
	@Override
	public View getView(int position, View recycledView, ViewGroup parent) {
		View convertView;
		// With a null parent, the root layout parameters in jkx_county_item are not applied to the
		// row.
		convertView = LayoutInflater.from(context).inflate(R.layout.jkx_county_item, null, false);
		TextView treeItem = (TextView) convertView.findViewById(R.id.child_data);
		JkxSelectCountyResponse data = counties.get(position);
		// The whole-city entry gets a fixed label instead of its county name, and selected rows
		// get the highlighted background and text color.
		if(data.isAllCity()) {
			treeItem.setText("全市");
		} else {
			treeItem.setText(counties.get(position).getCOUNTY_NAME());
		}

		if(data.isSelected()) {
			treeItem.setBackgroundResource(R.drawable.bg_shap_button_7);
			treeItem.setTextColor(context.getResources().getColor(R.color.color_fonts_00c4ad));
		} else {
			treeItem.setBackgroundResource(R.drawable.bg_shap_button_6);
		}

		// The listener holds this adapter, so it uses whatever countyCallback is set at the time
		// of the tap.
		treeItem.setOnClickListener(new CountyItemClickListener(this, data));

		return convertView;
	}
}
