/*
 * Dispatches home-screen results to the fragment's JkxMedicalCareView. Code 1 passes the area list
 * to matchRegion, 265 sets banners when present, 3 shows news and then requests card info, 279
 * applies a home template when present, 9000 starts location, and 2 toasts an error. The progress
 * dialog is closed first.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.JkxMedicalCareView;

/**
 * Listener class
 */
class MedicalCareListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMedicalCareFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	MedicalCareListener(JkxMedicalCareFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch(msg.what){
		case 9000:
			((JkxMedicalCareView)fragment.uiFrame).startLocation();
			break;
		case 2:
			String err = (String)msg.obj;
			// A null or blank error, e.g. "" or "  ", is replaced by the network-exception
			// resource text.
			if(err==null||err.trim().length()<1){
				err = fragment.getActivity().getResources().getString(
						R.string.networkException_and_tryAgain);
			}
			Toast.makeText(fragment.getActivity(),err,
					Toast.LENGTH_SHORT).show();
			break;
		// Braced so that this obj and the banner case's obj do not clash in the switch scope.
		case 1:{
			JkxQueryAreaResponseList obj = (JkxQueryAreaResponseList) msg.obj;
			((JkxMedicalCareView)fragment.uiFrame).matchRegion(obj.getmList());
			break;
		}
		case 265:{
			JkxBannerResponseList obj = (JkxBannerResponseList) msg.obj;
			// Banners are set only for a non-null response; the area and news cases cast and use
			// their objects without this check.
			if(obj!=null)
				((JkxMedicalCareView)fragment.uiFrame).setBanners(obj.getPAGE());
			break;	
		}
		case 3:
			JkxQueryNewInfoResponseList newsObj = (JkxQueryNewInfoResponseList) msg.obj;
			((JkxMedicalCareView)fragment.uiFrame).setNewsItems(newsObj.getmList());
			((JkxMedicalCareView)fragment.uiFrame).requestCardInfo();
			break;
		case 279:
			JkxHomeTemplateResponse r = (JkxHomeTemplateResponse) msg.obj;
			if(r!=null){
				((JkxMedicalCareView)fragment.uiFrame).handleHomeTemplate(r); 
			}
			break;
		default:
			break;
		}
	}

}
