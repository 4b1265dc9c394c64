/*
 * Click listener whose onClick ignores the clicked view entirely.
 */
package com.bramerel.client.tool;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Do nothing
	}
}
