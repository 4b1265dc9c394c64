package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxConsultationDynamicResponse;

import java.util.ArrayList;

/**
 * Forwards a click on a dynamic menu item to the page by its function code.
 */
class DynamicItemClickListener implements View.OnClickListener {
	final MySpacePage owner;

	/**
	 * Raw list holding JkxConsultationDynamicResponse items. It is shared with the page, not
	 * copied.
	 */
	final ArrayList list;

	final int index;

	DynamicItemClickListener(MySpacePage owner, ArrayList m,
			int i) {
		this.owner = owner;
		this.list = m;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		// index must still be valid in list when clicked. A non-response element throws
		// ClassCastException.
		owner.handleMenuAction(((JkxConsultationDynamicResponse) list.get(index)).getFUNCTION_CODE());
	}
}
