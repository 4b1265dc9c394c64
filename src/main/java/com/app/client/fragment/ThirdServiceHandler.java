/*
 * Handles replies for the third-party service fragment, all after hideLoading. Code 164 hands the
 * app list to ThirdPartyServicePage, 9000 calls requestAppList, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxThirdPartyAppsInfoResponseList;
import com.talsadex.client.uiframe.ThirdPartyServicePage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ThirdServiceHandler extends Handler {

	/**
	 * The fragment whose uiFrame is cast to ThirdPartyServicePage in the 164 and 9000 cases.
	 */
	final JkxThirdServiceFragment fragment;
	
	ThirdServiceHandler(JkxThirdServiceFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 164:
			{
				JkxThirdPartyAppsInfoResponseList infoList = (JkxThirdPartyAppsInfoResponseList) msg.obj;
				// A null 164 reply leaves the page as it was.
				if (infoList != null) {
					((ThirdPartyServicePage)fragment.uiFrame).showApps(infoList.getmList());
				}
			}
			break;

		case 9000:
			{
				((ThirdPartyServicePage)fragment.uiFrame).requestAppList();
			}
			break;
			
		case 2:
			{
				String info = (String) msg.obj;
				ToastUtil.showToast(fragment.getActivity(), info, Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}

	}

}
