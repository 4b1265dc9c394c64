/*
 * Routes replies for the sign record list fragment to SignRecordListView via
 * FragmentHandler.FragmentListener. Code 254 delivers a page of records, 256 the outcome of
 * cancelling a sign application, 9000 calls loadPage, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxCancelSignResponse;
import com.talsadex.client.rsp.obj.JkxSignRecordListResponse;
import com.talsadex.client.uiframe.SignRecordListView;
import com.bramerel.client.tool.ViewHandlerUtil;

class RecordListHandler implements FragmentHandler.FragmentListener {
	
	/**
	 * The fragment gives access to both the list view behind uiFrame and the activity used for
	 * resources.
	 */
	final JkxSignRecordListFragment fragment;
	
	RecordListHandler(JkxSignRecordListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 9000:
			((SignRecordListView)fragment.uiFrame).loadPage();
			break;
			
		case 2:
			Toast.makeText(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		
		case 256:
			JkxCancelSignResponse cancelRes =  (JkxCancelSignResponse) msg.obj;
			// Only a non-null reply with RESULT "1" counts as cancelled. The list is then reloaded
			// from the server, not from the reply.
			if(cancelRes!=null&&"1".equals(cancelRes.getRESULT())){
				Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.cancel_sign_apply_success), Toast.LENGTH_SHORT).show();
				((SignRecordListView)fragment.uiFrame).loadPage();
			}else{
				// A null reply or any RESULT other than "1" shows the failure text and does not
				// reload.
				Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.cancel_sign_apply_fail), Toast.LENGTH_SHORT).show();
			}
			break;
		
		case 254:
			JkxSignRecordListResponse res = (JkxSignRecordListResponse) msg.obj;
			// updateRecords and finishRefresh both run only for a non-null reply, in that order.
			if (res != null) {
				((SignRecordListView)fragment.uiFrame).updateRecords(res.getPAGE());
				((SignRecordListView)fragment.uiFrame).finishRefresh();
			}
			break;
		
		default:
			break;
		}
	}

}
