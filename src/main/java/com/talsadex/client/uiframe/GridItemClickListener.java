/*
 * Handles taps on the photo grid. The cell whose position equals the number of selected photos is
 * the add slot, so tapping it slides in and shows the photo-source popup at the bottom. Tapping
 * any other cell sends event 4 with that position under the "pasition" key.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.talsadex.client.R;
import com.bramerel.client.tool.AlbumSelection;

class GridItemClickListener implements AdapterView.OnItemClickListener {


	final ReferApplyPage page;
	GridItemClickListener(ReferApplyPage referapplypage){
		this.page = referapplypage;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
							long id) {
		if (position == AlbumSelection.selectedPhotos.size()) {
			page.popupLayout.startAnimation(AnimationUtils.loadAnimation(page.mContext, R.anim.activity_translate_in));  
			page.popupWindow.showAtLocation(page.mJkxView, Gravity.BOTTOM, 0, 0);
		}else{
			Bundle bd = new Bundle();
			bd.putInt("pasition", position);
			page.mEventCallBack.onEvent2(4, bd);
		}
	}
}
