/*
 * Switches the main content fragment when a navigation menu item is tapped. Index 5 stands for the
 * home fragment, whose id is held in homeFragmentId. Index 6 is sent with the home template in a
 * Bundle, and any other index is used as the fragment id directly.
 */
package com.talsadex.client.activity;

import android.os.Bundle;

import com.talsadex.client.R;
import com.talsadex.client.view.NavigationMenu;

class NavigationEventListener implements NavigationMenu.EventClick {

	final JkxMainActivity activity;

	NavigationEventListener(JkxMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEventClick(int index) {
		int mContent = activity.fragmentSwitcher.getCurrentFragmentId();
		// Skips the switch when the target is already shown; for example, tapping index 5 while
		// homeFragmentId is current leaves the fragment as it is.
		if(mContent == index || (mContent == activity.homeFragmentId && index == 5)) return;
		activity.findsImage.setImageResource(R.drawable.icon_02_faxian);
		if(index == 5) {
			activity.fragmentSwitcher.replaceFragment(R.id.jkx_fragment_contain, activity.homeFragmentId, null);
		} else if(index == 6) {
			Bundle templateExtra = new Bundle();
			templateExtra.putSerializable("home_template", activity.homeTemplate);
			activity.fragmentSwitcher.replaceFragment(R.id.jkx_fragment_contain, index, templateExtra);
		} else {
			activity.fragmentSwitcher.replaceFragment(R.id.jkx_fragment_contain, index, null);
		}
	}
}
