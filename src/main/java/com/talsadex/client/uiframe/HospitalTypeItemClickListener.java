/*
 * When a hospital-type item is tapped, stores that item's name as the view's title and reports the
 * value and name at the same index to the view's listener. Without a listener nothing changes, not
 * even the title.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.view.TextAdapter;

class HospitalTypeItemClickListener implements
TextAdapter.OnItemClickListener {

	final JkxHospitalTypeView view;
	
	HospitalTypeItemClickListener(JkxHospitalTypeView view)
	{
		this.view = view;
	}
	@Override
	public void onItemClick(View v, int index) {
	    if (view.listener != null) {
        	view.title = view.typeNames[index];
			view.listener.onSelected(view.typeValues[index], view.typeNames[index]);
		}		
	}
	
}
