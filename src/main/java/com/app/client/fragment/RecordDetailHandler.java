/*
 * Routes replies for the record detail fragment to DoctorRecordDetailView, receiving them through
 * FragmentHandler.FragmentListener's onMessage.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSignRecordDetailResponseList;
import com.talsadex.client.uiframe.DoctorRecordDetailView;
import com.bramerel.client.tool.ViewHandlerUtil;

class RecordDetailHandler implements FragmentHandler.FragmentListener{
	
	final JkxSignRecordDetailFragment fragment;
	
	RecordDetailHandler(JkxSignRecordDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 9000:
			((DoctorRecordDetailView)fragment.uiFrame).sendRecordRequest();
			break;
			
		case 2:
			// This uses Toast.makeText directly rather than ToastUtil.
			Toast.makeText(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		
		case 257:
			JkxSignRecordDetailResponseList res = (JkxSignRecordDetailResponseList) msg.obj;
			// A null 257 reply leaves the records as they were; otherwise its PAGE goes to
			// setRecords.
			if (res != null) {
				((DoctorRecordDetailView)fragment.uiFrame).setRecords(res.getPAGE());
			}
			break;
		
		default:
			break;
		}
	}

}
