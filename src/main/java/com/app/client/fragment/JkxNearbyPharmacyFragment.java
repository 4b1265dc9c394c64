/*
 * Hosts a nearby-pharmacy screen built from frame 77, which must be a PharmacyNearbyView, and maps
 * its numbered actions to toasts, phone calls, a map hand-off to the host activity and list
 * display. The four response callbacks are empty, so results reach the fragment only as ACTION_5
 * events from the view. onDestroy stops the view's location updates.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxNearbyPharmacyResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PharmacyNearbyView;

import java.util.HashMap;

public class JkxNearbyPharmacyFragment extends FragmentParent{
	
	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3; //事件对象= phoneNo
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5; //事件对象= JkxNearbyPharmacyResponseList
	public static final int ACTION_6 = 6;
	public static final int ACTION_7 = 7;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		JkxApp app = (JkxApp)this.getActivity().getApplication();	
		
		
		this.uiFrame = app.getUiFrame().create(77, this.getActivity(), new PharmacyActionListener());
		
		return this.uiFrame.getJkxView();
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
		// super.onDestroy() runs before stopLocation, and the cast throws ClassCastException if
		// frame 77 is not a PharmacyNearbyView.
		super.onDestroy();
		
		((PharmacyNearbyView)this.uiFrame).stopLocation();
		//停止更新
	}

	class PharmacyActionListener implements EventCallback {
		
		@Override
		public void onEvent2(int action, Object object) {
			switch(action) {
				case JkxNearbyPharmacyFragment.ACTION_1: {
					((JkxContentActivity)JkxNearbyPharmacyFragment.this.getActivity()).finishIfNoFragment();
					break;
				}
				case JkxNearbyPharmacyFragment.ACTION_2: {
					// The view passes the message text itself as the event object.
					ToastUtil.show(JkxNearbyPharmacyFragment.this.getActivity(), (String)object, Toast.LENGTH_SHORT);
					break;
				}
				case JkxNearbyPharmacyFragment.ACTION_3: {
					String phoneNo = (String)object;
					Intent call = new Intent();
					// ACTION_CALL dials at once rather than opening the dialer, which on Android
					// needs the CALL_PHONE permission; for example "12345" becomes the URI
					// tel:12345.
					call.setAction(Intent.ACTION_CALL);
					call.setData(Uri.parse("tel:" + phoneNo));
					JkxNearbyPharmacyFragment.this.startActivity(call);
					break;
				}
				case JkxNearbyPharmacyFragment.ACTION_4: {
					HashMap latlng = (HashMap)object;
					Bundle bundle = new Bundle();
					// HashMap is Serializable, so the coordinates map can go into the bundle; host
					// action 4 receives it under "Shop_LatLng", the same key the business detail
					// screen uses.
					bundle.putSerializable("Shop_LatLng", latlng);
					((JkxContentActivity)JkxNearbyPharmacyFragment.this.getActivity()).handleAction(4, bundle);
					break;
				}
				case JkxNearbyPharmacyFragment.ACTION_5: {
					JkxNearbyPharmacyResponseList responseList = (JkxNearbyPharmacyResponseList)object;
					// A null list leaves the shown pharmacies as they are and only shows the
					// no-information toast; finishRefresh below runs in both branches, so the
					// refresh state always ends.
					if(responseList == null) {
						ToastUtil.show(JkxNearbyPharmacyFragment.this.getActivity(), JkxNearbyPharmacyFragment.this.getActivity().getResources().getString(R.string.no_obtain_want_information), 
						Toast.LENGTH_SHORT); 
					} else {
						((PharmacyNearbyView)JkxNearbyPharmacyFragment.this.uiFrame).showPharmacies(responseList.getmList()); 
					}
					((PharmacyNearbyView)JkxNearbyPharmacyFragment.this.uiFrame).finishRefresh();
					break;
				}
				default:
					break;
					
			}
		}
		
		
		
	}

}
