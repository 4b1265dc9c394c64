/*
 * Handles taps on HealthFileInputView's photo grid. Tapping the add cell slides in and shows the
 * camera and album popup, and tapping a photo cell raises event 4 with its position.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talsadex.client.R;
import com.bramerel.client.tool.AlbumSelection;

class ImageGridItemClickListener implements OnItemClickListener {
    final HealthFileInputView outer;

    ImageGridItemClickListener(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position,
            long id){
      // The add cell sits at index photos.size(), the same test the adapter uses to draw it.
      if(position == AlbumSelection.photos.size())
      {
        outer.popupLayout.startAnimation(AnimationUtils.loadAnimation(outer.mContext, R.anim.activity_translate_in));
        outer.popupWindow.showAtLocation(outer.mJkxView, 80, 0, 0);
      } else
      {
        Bundle bundle = new Bundle();
        // The key is spelled "pasition", and the receiver of event 4 must read that same key.
        bundle.putInt("pasition", position);
        outer.mEventCallBack.onEvent2(4, bundle);
      }
    }
}
