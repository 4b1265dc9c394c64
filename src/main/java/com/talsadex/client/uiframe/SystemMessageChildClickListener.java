/*
 * Handles taps inside the nested list of a multi-image system message. It resolves the tapped
 * child's URL through the parent row position it was built with, then sends that URL with a detail
 * title on event code 8, the same code SystemMessagePage uses for single-image messages.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talsadex.client.R;

class SystemMessageChildClickListener implements AdapterView.OnItemClickListener {

	final SystemMessagePage.SystemMessageAdapter adapter;
	final int position;
	SystemMessageChildClickListener(SystemMessagePage.SystemMessageAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int childPosition,
			long arg3) {
		Bundle bundle=new Bundle();
		bundle.putString("title", adapter.context.getResources().getString(R.string.message_detail));
		// The parent row selects the message and the tapped child position selects the entry in
		// its MessageThreeList.
		bundle.putString("url",
				adapter.page.messageList.get(position).getMessageThreeList().get(childPosition).getURL());
		adapter.page.mEventCallBack.onEvent2(8,bundle);
		
		
	}
}
