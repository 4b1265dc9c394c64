/*
 * When a hospital-level item is tapped, stores that item's name as the view's title and reports
 * the value and name at the same index to the view's listener. Without a listener nothing changes,
 * not even the title.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.view.TextAdapter;

class HospitalLevelItemClickListener implements
TextAdapter.OnItemClickListener {
	final JkxHospitalLevelView view;
	
	HospitalLevelItemClickListener(JkxHospitalLevelView view)
	{
		this.view = view; 
	}
	@Override
	public void onItemClick(View v, int index) {		
	    if (view.listener != null) {
			view.title = view.levelNames[index];
			view.listener.onSelected(view.levelValues[index], view.levelNames[index]);
		}
	}
	
}
