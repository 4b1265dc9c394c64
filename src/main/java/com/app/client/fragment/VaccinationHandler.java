/*
 * Routes replies for the vaccination fragment to VaccinationDetailPage through
 * FragmentHandler.FragmentListener. A 214 vaccination reply always ends with requestNews, and code
 * 117 carries the news list. Code 9000 calls requestVaccinations, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.talsadex.client.uiframe.VaccinationDetailPage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class VaccinationHandler implements FragmentHandler.FragmentListener {
	
	final JkxVaccinationFragment fragment;
	
	VaccinationHandler(JkxVaccinationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 9000:
			((VaccinationDetailPage)fragment.uiFrame).requestVaccinations();
			break;
			
		case 2:
			ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
			break;
		
		case 214:
			JkxVaccinationPageResponse res = (JkxVaccinationPageResponse) msg.obj;
			// Only the three updates inside this check depend on a non-null reply; requestNews
			// runs after them even when res is null.
			if (res != null) {
				// copyBabyInfo is given the reply before the page gets its list and child info.
				fragment.copyBabyInfo(res);
				((VaccinationDetailPage)fragment.uiFrame).setVaccinationList(res.getmList());
				((VaccinationDetailPage)fragment.uiFrame).showChildInfo(res);
				
			}
			((VaccinationDetailPage)fragment.uiFrame).requestNews();
			break;
		
		case 117:
			JkxQueryNewInfoResponseList resNews = (JkxQueryNewInfoResponseList) msg.obj;
			// A null 117 reply leaves the news list unchanged.
			if (resNews != null) {
				((VaccinationDetailPage)fragment.uiFrame).setNewsList(resNews.getmList());
			}
			break;
		
		default:
			break;
		}
	}

}
