/*
 * Decides whether a grid toggle in AllPhotosView may change the selection for the photo at that
 * position. Photos larger than 10 MB are refused, and so are new checks once
 * AppConfig.maxSelectCount is reached; both cases are undone by unchecking the toggle and showing
 * a toast. An accepted change is applied to both the shared AlbumSelection list and the screen's
 * own list. After that the choose marker, label and buttons are refreshed.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.talsadex.client.R;
import com.talsadex.client.activity.PhotoSelectAdapter;
import com.bramerel.client.tool.AlbumSelection;
import com.bramerel.client.tool.AppConfig;
import com.bramerel.client.tool.AppInitializer;
import com.bramerel.client.tool.ToastUtil;

class PhotoSelectListener implements PhotoSelectAdapter.ToggleListener {
	
	
	final AllPhotosView owner;

	PhotoSelectListener(AllPhotosView parent) {
		
		owner = parent;
	}
	@Override
	public void onItemToggled(ToggleButton v, int position,
			boolean isChecked, Button chooseBtn) {
		// The test is strictly above 10, so a photo of exactly 10 MB can still be chosen.
		if (AllPhotosView.photos.get(position).getSizeMb() > 10) {
			v.setChecked(false);
			ToastUtil.show(owner.mContext, "不允许选择超过10M的图片", 0);
		} else {
			// The limit blocks only checking. Unchecking at the limit falls through. With a limit
			// of 9 and 9 selected, a tenth check is reverted.
			if (AlbumSelection.selectedPhotos.size() >= AppConfig.maxSelectCount
					&& isChecked) {
				chooseBtn.setVisibility(View.GONE);
				v.setChecked(false);
				Toast.makeText(owner.mContext, R.string.only_choose_num , 200).show();
			} else {
				if (isChecked) {
					chooseBtn.setVisibility(View.VISIBLE);
					AlbumSelection.selectedPhotos.add(AllPhotosView.photos.get(position));
					owner.selectedPhotos.add(AllPhotosView.photos.get(position));
					owner.okButton.setText(AppInitializer.getString("finish")
							+ "(" + AlbumSelection.selectedPhotos.size()
							+ "/" + AppConfig.maxSelectCount + ")");
				} else {
					chooseBtn.setVisibility(View.GONE);
					AlbumSelection.selectedPhotos.remove(AllPhotosView.photos.get(position));
					owner.selectedPhotos.remove(AllPhotosView.photos.get(position));
					owner.okButton.setText(AppInitializer.getString("finish")
							+ "(" + AlbumSelection.selectedPhotos.size()
							+ "/" + AppConfig.maxSelectCount + ")");
				}
				// updateButtons rewrites the same label again and sets the button states from the
				// new count.
				owner.updateButtons();
			}
		}
	}
}
