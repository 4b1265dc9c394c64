/*
 * Handles a tap on a photo's toggle in the album grid with three checks in order. A photo whose
 * getSizeMb() is above 10 is refused. A full selection only lets an already chosen photo be taken
 * out. Otherwise the photo is added to, or removed from, both the shared AlbumSelection list and
 * the owning AlbumView's own list. The listener edits the owner's lists, button text and button
 * state directly, so it needs the fields that AlbumView.initJkxData sets up.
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
import com.bramerel.client.tool.Photo;
import com.bramerel.client.tool.ToastUtil;

class AlbumToggleListener implements PhotoSelectAdapter.ToggleListener {
    final AlbumView owner;

    AlbumToggleListener(AlbumView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemToggled(ToggleButton button, int position,
                              boolean isOn, Button checkbox) {
    	Photo photo = owner.photos.get(position);
    	float sizeMb = photo.getSizeMb();
    	if (sizeMb > 10) {
    		// 文件大小超出限制
    		button.setChecked(false);
    		ToastUtil.showToast(owner.mContext, "不允许选择超过10M的图片", Toast.LENGTH_SHORT);
		}
        else if (AlbumSelection.selectedPhotos.size() >= AppConfig.maxSelectCount) {
            // At the limit the toggle is undone whether it was turned on or off. deselectPhoto
            // then removes the photo from the shared list if it was there. The limit message
            // appears only when the photo was not there, as for a 10th photo with a limit of 9.
            button.setChecked(false);
            checkbox.setVisibility(View.GONE);
            if (!owner.deselectPhoto(owner.photos.get(position))) {
                Toast.makeText(owner.mContext,R.string.only_choose_num, 200).show();
            }
        } else {
            Photo p;
            if (isOn) {
                checkbox.setVisibility(View.VISIBLE);

                AlbumSelection.selectedPhotos.add(owner.photos.get(position));
                owner.selectedPhotos.add(owner.photos.get(position));
                owner.okButton.setText("2131165724"
                        + "(" + AlbumSelection.selectedPhotos.size() + "/"+AppConfig.maxSelectCount+ ")");
                
            } else {
                p = owner.photos.get(position);
                AlbumSelection.selectedPhotos.remove(p);
                owner.selectedPhotos.remove(p);
                AlbumSelection.selectedCount--;
                checkbox.setVisibility(View.GONE);
                
                owner.okButton.setText("2131165724"+ "(" + AlbumSelection.selectedPhotos.size() + "/"+AppConfig.maxSelectCount+ ")");
            }
            owner.updateButtons();
        }
    }
}
