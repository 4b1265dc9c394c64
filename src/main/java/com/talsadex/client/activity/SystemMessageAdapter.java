/*
 * Shows system message articles in a list with two row layouts. The constructor tags the items
 * themselves, so the caller's list is changed: the first message gets type 1 and each later one
 * type 2. getItemViewType reads that tag, and getView uses it to pick the layout, holder and image
 * field. loadImage then fetches the picture through Universal Image Loader.
 */
package com.talsadex.client.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSystemMessageChildResponse;

import java.util.ArrayList;

public class SystemMessageAdapter extends BaseAdapter {

	private Context context;
	
	private  LayoutInflater inflater;

	private ArrayList<JkxSystemMessageChildResponse> messages;

	/**
	 * ListView expects view types from 0 up to this count minus one, so 3 leaves room for types 1
	 * and 2.
	 */
	final int TYPE_COUNT = 3;

	final int TYPE_ONE = 1;

	final int TYPE_TWO = 2;


	public SystemMessageAdapter(Context context, ArrayList<JkxSystemMessageChildResponse> messages) {
		this.context = context;
		this.messages = messages;
		inflater = LayoutInflater.from(this.context);
		// For three messages the types become 1, 2, 2, so only the top row uses the first layout;
		// an empty list is left untouched.
		if(messages.size() > 0) {
			for(int i = 0; i < messages.size(); i++) {
				if(i == 0) {
					messages.get(i).setTYPE(TYPE_ONE);
				} else {
					messages.get(i).setTYPE(TYPE_TWO);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		int value = messages.get(position).getTYPE();
		// 未知类型原样返回
		int result = value;
		switch (value) {
		case 1:
			result = TYPE_ONE;
			break;
		case 2:
			result = TYPE_TWO;
			break;
		}

		return result;
	}


	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int viewType = getItemViewType(position);
		
		TypeOneViewHolder typeOneViewHolder = null;
		
		TypeTwoViewHolder typeTwoViewHolder = null;
		
		View mView = null;

		if(convertView == null) {
			switch (viewType) {
			case TYPE_ONE:
				// Inflating against the parent without attaching it keeps the row layout's own
				// layout parameters.
				mView = inflater.inflate(R.layout.jkx_message_child_new_item1, parent, false);
				typeOneViewHolder = new TypeOneViewHolder();
				typeOneViewHolder.icon = (ImageView) mView.findViewById(R.id.iv_icon);
				typeOneViewHolder.title = (TextView) mView.findViewById(R.id.tv_title);
				mView.setTag(typeOneViewHolder);
				break;
			case TYPE_TWO:
				mView = inflater.inflate(R.layout.jkx_message_child_new_item2, parent, false);
				typeTwoViewHolder = new TypeTwoViewHolder();
				typeTwoViewHolder.icon = (ImageView) mView.findViewById(R.id.iv_icon);
				typeTwoViewHolder.title = (TextView) mView.findViewById(R.id.tv_title);
				mView.setTag(typeTwoViewHolder);
				break;
			}
		}else{
			// ListView only offers a recycled view of the same view type, so the tag read here is
			// the holder type created for that layout.
			mView = convertView;
			switch (viewType) {
			case TYPE_ONE:
				typeOneViewHolder = (TypeOneViewHolder) convertView.getTag();
				break;
			case TYPE_TWO:
				typeTwoViewHolder = (TypeTwoViewHolder) convertView.getTag();
				break;
			}
		}
		
		JkxSystemMessageChildResponse data = (JkxSystemMessageChildResponse) getItem(position);
		
		switch (viewType) {
		// Type 1 rows load ARTICLE_IMAGE and type 2 rows load ARTICLE_IMAGE2, both with the same
		// placeholder for loading and for empty URIs.
		case TYPE_ONE:
			typeOneViewHolder.title.setText(data.getARTICLE_TITLE());
			loadImage(data.getARTICLE_IMAGE(), R.drawable.plugin_camera_no_pictures, R.drawable.plugin_camera_no_pictures, typeOneViewHolder.icon);
			break;
		case TYPE_TWO:
			typeTwoViewHolder.title.setText(data.getARTICLE_TITLE());
			loadImage(data.getARTICLE_IMAGE2(), R.drawable.plugin_camera_no_pictures, R.drawable.plugin_camera_no_pictures, typeTwoViewHolder.icon);
			break;
		}
		
		return mView;
	}
	
	private void loadImage(String uri, int loadingImg, int failImg, ImageView targetImg) {
		
		// The options are rebuilt on each call. Images are cached in memory and on disc, the
		// loading image shows until the download ends, and the fail image shows when the URI is
		// empty.
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
		.showImageOnLoading(loadingImg)
		.showImageForEmptyUri(failImg)
		.build();
		
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, targetImg, options);
		
	}
	
	class TypeOneViewHolder {
		ImageView icon;
		TextView title;
	}
	
	class TypeTwoViewHolder {
		ImageView icon;
		TextView title;
	}

}
