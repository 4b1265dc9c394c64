/*
 * Handles result messages for the bracelet-device fragment. Every message first closes the
 * progress dialog. Code 217 with a non-null upload response shows a success toast and marks today
 * as synced on the fragment's BraceletPage. Code 2 shows the message's string as a short toast.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBraceletDataUploadResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.BraceletPage;

/**
 * Listener class
 */
class BraceletDeviceListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMyBraceletDeviceFragment fragment;
	
	/**
	 * Listener constructor
	 * @param fragment Fragment
	 */
	BraceletDeviceListener(JkxMyBraceletDeviceFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(Message msg) {
		
		// Closed before the switch so the dialog goes away for every code, including codes the
		// switch ignores.
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what) {
		
		case 217:
			JkxBraceletDataUploadResponse rspJson = (JkxBraceletDataUploadResponse)msg.obj;
			
			// A null response skips both the toast and the sync mark, so the page does not record
			// a sync.
			if(rspJson!=null){
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.data_upload_success), 0);
				((BraceletPage)fragment.uiFrame).markSyncedToday();
			}
			
			break;
			
		case 2:
			Toast.makeText(fragment.getActivity(), (String)msg.obj,
					Toast.LENGTH_SHORT).show();

			break;

		default:	
			break;
		}
	}
}
