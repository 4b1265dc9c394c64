/*
 * Click handler for the detail area of a service-bag row. It reads the bag at its captured
 * position in the owning list view's data and opens the detail popup for that bag.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxServiceBagResponse;

class ServiceBagDetailClickListener implements View.OnClickListener{

	final int position;
	final ServiceBagListView.ServiceBagListAdapter adapter;

	ServiceBagDetailClickListener(ServiceBagListView.ServiceBagListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		JkxServiceBagResponse spItem=adapter.getOwnerView().allServiceBags.get(position);
		adapter.getOwnerView().showDetailPopup(spItem);
	}
}
