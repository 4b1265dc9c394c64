/*
 * Routes replies for the vaccination list fragment to VaccinationListPage through
 * FragmentHandler.FragmentListener. Code 214 fills the list and completes the refresh, 9000 calls
 * requestVaccinationList, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.talsadex.client.uiframe.VaccinationListPage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class VaccinationListHandler implements FragmentHandler.FragmentListener {
	
	final JkxVaccinationListFragment fragment;
	
	VaccinationListHandler(JkxVaccinationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 9000:
			((VaccinationListPage)fragment.uiFrame).requestVaccinationList();
			break;
			
		case 2:
			ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
			break;
		
		case 214:
			JkxVaccinationPageResponse res = (JkxVaccinationPageResponse) msg.obj;
			// Both setVaccinationList and completeRefresh are skipped for a null reply.
			if (res != null) {
				((VaccinationListPage)fragment.uiFrame).setVaccinationList(res.getmList());
				((VaccinationListPage)fragment.uiFrame).completeRefresh();
			}
			break;
		
		default:
			break;
		}
	}

}
