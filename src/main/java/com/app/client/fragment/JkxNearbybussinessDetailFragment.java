/*
 * Shows the details of one JkxCheapBusinessResponse on frame 139, which must be a
 * BusinessDetailView. onCreateView builds the frame, then onActivityCreated binds the handler to
 * it and fills it from the "CheapBusinessDetail" argument that JkxNearbyBussinesserFragment puts
 * there. The listener turns view actions into closing, a phone call or a map hand-off to the host,
 * and onDestroy stops the view's location updates.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BusinessDetailView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

public class JkxNearbybussinessDetailFragment extends FragmentParent {
	
	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;  //对象 = Bundle
	public static final int ACTION_3 = 3;
	
	
	private final int FIRST_ID = 1;
	private final int SECOND_ID = 2;
	
	Handler handler = new NearbyBusinessDetailHandler(this);



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onActivityCreated runs after onCreateView, so uiFrame is already set when the handler is
		// bound.
		super.onActivityCreated(savedInstanceState);
		((BusinessDetailView)this.uiFrame).bindHandler(handler);
		Bundle bundle = this.getArguments();
		// Without arguments nothing is shown; with arguments but no such key, getSerializable
		// returns null and showDetail receives null.
		if (bundle != null){
			JkxCheapBusinessResponse jkxCheapBusinessResponse = (JkxCheapBusinessResponse)bundle.getSerializable("CheapBusinessDetail");
			((BusinessDetailView)this.uiFrame).showDetail(jkxCheapBusinessResponse);  //显示界面
		}
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		JkxApp app = (JkxApp)this.getActivity().getApplication();
		this.uiFrame = app.getUiFrame().create(139, this.getActivity(), new NearbyBusinessDetailActionListener());
					
			
		return this.uiFrame.getJkxView();
	}
	
	class NearbyBusinessDetailActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch(action) {
				case JkxNearbybussinessDetailFragment.ACTION_1:
					((JkxContentActivity)JkxNearbybussinessDetailFragment.this.getActivity()).finishIfNoFragment();
					break;
				case JkxNearbybussinessDetailFragment.ACTION_2: {
					// Unlike the pharmacy screen, the number comes in a Bundle under "phoneNO",
					// not as a bare string; a missing key gives the URI "tel:null".
					Bundle bundle = (Bundle)object;
					String phoneNO = bundle.getString("phoneNO");
					Intent call = new Intent();
					call.setAction(Intent.ACTION_CALL);
					call.setData(Uri.parse("tel:" + phoneNO));
					JkxNearbybussinessDetailFragment.this.startActivity(call);
					break;
				}
				case JkxNearbybussinessDetailFragment.ACTION_3: {
					Bundle bundle = new Bundle();
					// Same hand-off as in JkxNearbyPharmacyFragment: host action 4 with the map
					// under "Shop_LatLng".
					bundle.putSerializable("Shop_LatLng", (HashMap)object);
					((JkxContentActivity)JkxNearbybussinessDetailFragment.this.getActivity()).handleAction(4, bundle);
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	protected void onResponse(int id, JkxResponseBase object) {
	}

	@Override
	protected void onStatus(int id) {
		
	}

	@Override
	protected void onError(int id, String object) {
				
	}

	@Override
	protected void onResult(int id, Object object) {
		
	}
	
	@Override
	public void onDestroy (){
		super.onDestroy();
		((BusinessDetailView)this.uiFrame).stopLocation();
		//停止更新
	
	}

}
