/*
 * Handles a tap on one row of DoctorScreenView's list: tapping the checked row unchecks it and
 * sets selectedIndex to -1, while tapping another row moves both the check and the index to it.
 * Either way selectItem then runs through the listener and reads the new index. Taps do nothing
 * while the screen's selectable flag is false.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class ScreenItemClickListener implements View.OnClickListener
{
	final DoctorScreenView.ScreenAdapter adapter;
	final int position;
	final DoctorScreenView.ScreenAdapter.ScreenHolder holder;

	ScreenItemClickListener(DoctorScreenView.ScreenAdapter adapter,
			int position, DoctorScreenView.ScreenAdapter.ScreenHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		if (adapter.screen.selectable)
		{
			if (adapter.screen.selectedIndex == position)
			{
				holder.radio.setChecked(false);
				adapter.screen.selectedIndex = -1;
				if (adapter.listener != null)
				{
					adapter.listener.onItemSelected(position);
				}
			}
			else
			{
				if (adapter.checkedRadio != null)
				{
					adapter.checkedRadio.setChecked(false);
				}
				adapter.checkedRadio = holder.radio;
				holder.radio.setChecked(true);
				adapter.screen.selectedIndex = position;
				if (adapter.listener != null)
				{
					adapter.listener.onItemSelected(position);
				}
			}
		}
	}
}
