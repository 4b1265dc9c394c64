/*
 * Passes each row selection from ScreenAdapter on to DoctorScreenView.selectItem.
 */
package com.talsadex.client.uiframe;

class ItemSelectForwarder implements DoctorScreenView.OnItemSelectListener
{
	final DoctorScreenView screen;

	ItemSelectForwarder(DoctorScreenView screen)
	{
		this.screen = screen;
	}

	@Override
	public void onItemSelected(int position)
	{
		screen.selectItem(position);
	}
}
