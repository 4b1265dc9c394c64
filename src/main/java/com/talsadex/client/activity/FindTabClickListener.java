/*
 * Switches the main screen to the find tab. It sets the find icon to icon_01_faxian, clears the
 * bottom menu's current item, sets its action to 5 and shows fragment 190; NavigationEventListener
 * restores icon_02_faxian.
 */
package com.talsadex.client.activity;

import android.view.View;

import com.talsadex.client.R;

class FindTabClickListener implements View.OnClickListener {

	final JkxMainActivity activity;

	FindTabClickListener(JkxMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.findsImage.setImageResource(R.drawable.icon_01_faxian);
		activity.bottomMenu.clearCurrentView();
		activity.bottomMenu.mCurrentAction = 5;
		activity.fragmentSwitcher.replaceFragment(R.id.jkx_fragment_contain, 190, null);
	}
}
