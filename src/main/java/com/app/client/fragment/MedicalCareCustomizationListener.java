/*
 * Dispatches network results to the fragment's JkxMedicalCareCustomizationView. Code 1 fills the
 * province list, 265 sets banners, 170 sets hospitals, 3 sets news, and 279 applies a home
 * template when one is present. Code 9000 starts location and code 2 shows an error toast. The
 * progress dialog is closed before any case runs.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.JkxMedicalCareCustomizationView;

/**
 * Listener class
 */
class MedicalCareCustomizationListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMedicalCareCustomizationFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	MedicalCareCustomizationListener(JkxMedicalCareCustomizationFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {

		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		case 9000:
			((JkxMedicalCareCustomizationView)fragment.uiFrame).startLocation();
			break;
		case 2:
			String err = (String)msg.obj;
			// A null or blank error falls back to the network-exception resource text, e.g. "  "
			// trims to length 0 and is replaced.
			if(err==null||err.trim().length()<1){
				err = fragment.getActivity().getResources().getString(
						R.string.networkException_and_tryAgain);
			}
			Toast.makeText(fragment.getActivity(),err,
					Toast.LENGTH_SHORT).show();
			break;
		// The braces give this local its own scope, so later cases can declare another variable
		// named obj.
		case 1:{
			JkxQueryAreaResponseList obj = (JkxQueryAreaResponseList) msg.obj;
			((JkxMedicalCareCustomizationView)fragment.uiFrame).applyProvinces(obj.getmList());
			break;
		}
		case 265:{
			JkxBannerResponseList obj = (JkxBannerResponseList) msg.obj;
			((JkxMedicalCareCustomizationView) fragment.uiFrame).setBanners(obj
					.getPAGE());
			break;
		}
		case 170:
			// This obj is declared in the switch's shared scope, which is why the earlier cases
			// wrap theirs in braces.
			hospitalResponseList obj = (hospitalResponseList) msg.obj;
			// Hospitals are set only for a non-null response, but openMore runs either way.
			if(obj!=null){
				((JkxMedicalCareCustomizationView)fragment.uiFrame).setHospitals(obj.getPAGE());
			}
			
			((JkxMedicalCareCustomizationView)fragment.uiFrame).openMore();
			break;
		case 3:
			// Used without a null check, so code 3 must carry a news list response. Like the
			// hospital case, it ends with openMore.
			JkxQueryNewInfoResponseList newsObj = (JkxQueryNewInfoResponseList) msg.obj;
			((JkxMedicalCareCustomizationView)fragment.uiFrame).setNews(newsObj.getmList());
			((JkxMedicalCareCustomizationView)fragment.uiFrame).openMore();
			break;
			
		case 279:
			JkxHomeTemplateResponse r = (JkxHomeTemplateResponse) msg.obj;
			if(r!=null){
				((JkxMedicalCareCustomizationView) fragment.uiFrame).handleHomeTemplate(r);
			}
			break;
		default:
			break;
		}
	}
	
}
