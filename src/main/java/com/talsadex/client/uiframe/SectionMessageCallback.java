/*
 * Expands a parent section: msg.what indexes sectionItems, that entry's child list replaces items,
 * the title is shown and row taps are enabled again. The index must lie within sectionItems, which
 * showSections fills.
 */
package com.talsadex.client.uiframe;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talsadex.client.rsp.obj.JkxSelectSectionResponse;

import java.util.List;

class SectionMessageCallback implements Handler.Callback
{
	final DoctorScreenView screen;

	SectionMessageCallback(DoctorScreenView screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		screen.selectable = true;
		screen.items.clear();
		screen.sectionTitle.setVisibility(View.VISIBLE);
		List children = ((JkxSelectSectionResponse)
			screen.sectionItems.get(msg.what)).getmList();
		screen.items.addAll(children);
		screen.adapter.notifyDataSetChanged();
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}
}
