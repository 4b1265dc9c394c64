/*
 * Tap handler for a bag's select area: state "1" stays as it is, "2" becomes "0", and any other
 * state becomes "2". The adapter is then refreshed so the row's icon updates.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxServiceBagResponse;

class ServiceBagSelectClickListener implements View.OnClickListener{

	final int position;
	final ServiceBagListView.ServiceBagListAdapter adapter;

	ServiceBagSelectClickListener(ServiceBagListView.ServiceBagListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {

		JkxServiceBagResponse spItem=adapter.getOwnerView().allServiceBags.get(position);
		if(!"1".equals(spItem.getIS_DEFAULT())){
			if("2".equals(spItem.getIS_DEFAULT())){
				spItem.setIS_DEFAULT("0");
			}else{
				spItem.setIS_DEFAULT("2");
			}
		}


		adapter.notifyDataSetChanged();
	}
}
