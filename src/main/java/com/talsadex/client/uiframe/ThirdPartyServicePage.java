/*
 * Shows third-party service apps in a grid and reports user actions through the event callback.
 * requestAppList sends an AppTypeRequest with app type "a" on event code 7. The owner then passes
 * the results to showApps, which appends them and installs a new adapter. A tap sends the app's
 * URL, under the key "name", together with its id on event code 8, and the back button sends event
 * code 3.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class ThirdPartyServicePage extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener{

	public ThirdPartyServicePage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}
	private GridView gridView;
	private AppTypeRequest request = new AppTypeRequest();
	private ArrayList<JkxThirdPartyAppsInfoResponse>  apps;
	/**
	 * Holds the URL value of the most recently tapped app, not its display name.
	 */
	private String appName;
	private String appId;
	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater
				.from(mContext).inflate(R.layout.jkx_third_service, null);
	}

	@Override
	protected void initJkxData() {
	
		initViews();
		
	}
	public void initViews(){
		Button cancelButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(this);
		
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.service_app_text);
		
		gridView=(GridView)mJkxView.findViewById(R.id.thirdappgrid);
	}
	
	public  void showApps(ArrayList<JkxThirdPartyAppsInfoResponse> apps) {
		// A null argument clears the list. Any other list is appended, so entries build up over
		// repeated calls.
		if(this.apps==null)
			this.apps = new ArrayList<JkxThirdPartyAppsInfoResponse>(); 
		if(apps==null)
			this.apps.clear();
		else
			this.apps.addAll(apps);
		
		// The click listener and adapter are only installed here, so the grid shows nothing and
		// ignores taps until the first showApps call. A new adapter is created on each call.
		gridView.setOnItemClickListener(this);
		ThirdPartyAppAdapter adapter=new ThirdPartyAppAdapter();
		gridView.setAdapter(adapter);
	}
	
	

	
	public void bindHandler(Handler handler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.jkx_title_left_btn://标题栏返回按钮
				mEventCallBack.onEvent2(3,null);
				break;	
		}
		
	}
	public void requestAppList(){
		request.setAppType("a");
		mEventCallBack.onEvent2(7,request);
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {		
		Bundle bundle=new Bundle();
		// The "name" extra carries the app's URL value.
		appName=apps.get(position).getmTpaUrl();
		appId=apps.get(position).getmTpaId();
		bundle.putString("name", appName);
		bundle.putString("id", appId);

		// Apps without a URL send no event.
		if(appName!=null){
			mEventCallBack.onEvent2(8,bundle);
		}
		
	}
	public class ThirdPartyAppAdapter extends BaseAdapter{
		 
		@Override
		public int getCount() {
			// There is no null check here. The adapter is only created in showApps, after apps has
			// been set up, so the list always exists by the time the adapter reads it.
			return apps.size();
		}
		@Override
		public Object getItem(int arg0) {
			return apps.get(arg0);
		}
		@Override
		public long getItemId(int arg0) {
			return arg0;
		}		
		@Override
		public View getView(int index, View convertView, ViewGroup arg2) {			
			AppViewHolder holder=null;		
			if(convertView==null)
			{			
				holder=new AppViewHolder();				
				convertView=LayoutInflater
					.from(mContext).inflate(R.layout.jkx_third_service_item, null);
				holder.logo=(ImageView)convertView.findViewById(R.id.ItemImage);
				holder.nameText=(TextView)convertView.findViewById(R.id.appname);
		
		
				convertView.setTag(holder);
			}
			else
			{
				holder=(AppViewHolder)convertView.getTag();
			}
			
			JkxThirdPartyAppsInfoResponse app=apps.get(index);
			// No placeholder images are set, so a recycled cell may keep its old logo until the
			// new one loads.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().build();
			
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(app.getmTpaLogo(), holder.logo,options);			
			holder.nameText.setText(app.getmTpaName());
			
			
			return convertView;
		}

		
		class AppViewHolder {
			ImageView logo;
			TextView nameText;
			
		}
		
		
	}
	
	

}
