/*
 * Shows the cities of a province as buttons in a grid and hands each tap to CityItemClickListener,
 * which reads this adapter's two callbacks. Each bind sets the button's label and selected look
 * from the item. It also attaches a new listener holding that row's data, so a recycled button's
 * listener always matches what the button now shows. The list is held by reference, so a change
 * made to an item, such as the selected flag set on click, shows on the next redraw.
 */
package com.talsadex.client.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.uiframe.CitySelectView;

import java.util.ArrayList;

public class CityGridAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<JkxSelectCityResponse> cities;

	CitySelectView.CitySelectListener allCitySelectCallback;

	CitySelectView.AreaSelectListener countySelectCallback;

	public CityGridAdapter(Context context, ArrayList<JkxSelectCityResponse> cityList,
	    CitySelectView.CitySelectListener callback, CitySelectView.AreaSelectListener countyCallback) {
		this.context = context;
		this.cities = cityList;
		this.allCitySelectCallback = callback;
		this.countySelectCallback = countyCallback;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if(null == convertView) {
			viewHolder = new ViewHolder();
			// Inflating with no parent means the root layout parameters in jkx_city_item are not
			// applied. The holder kept in the tag lets a recycled view skip the findViewById
			// lookup.
			convertView = LayoutInflater.from(context).inflate(R.layout.jkx_city_item, null, false);
			viewHolder.cityButton = (Button) convertView.findViewById(R.id.gridview_item_button);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if(null != cities) {
			final JkxSelectCityResponse data = cities.get(position);
			if(null != viewHolder.cityButton) {
				// The whole-province entry gets a fixed label instead of its city name.
				if(data.isAllProvince()) {
					viewHolder.cityButton.setText("全省");
				} else {
					viewHolder.cityButton.setText(data.getCITY_NAME());
				}

				if(data.isSelected()) {
					viewHolder.cityButton.setBackgroundResource(R.drawable.bg_shap_button_7);
					viewHolder.cityButton.setTextColor(context.getResources().getColor(R.color.color_fonts_00c4ad));
				} else {
					viewHolder.cityButton.setBackgroundResource(R.drawable.bg_shap_button_6);
				}
				viewHolder.cityButton.setOnClickListener(new CityItemClickListener(this, data));
			}
		}

		return convertView;
	}

	private class ViewHolder {
		Button cityButton;
	}
}
