/*
 * Applies the popup filter choice to the list page: item 1 clears bindType, item 2 sets it to "1",
 * and any other item sets it to "2". The value goes into slot 1 of the shared query, which is sent
 * as event 3.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.PopupMenu;

class FilterMenuListener implements PopupMenu.PopupOnItemClickListener {
	final WiseBindListPage owner;
	FilterMenuListener(WiseBindListPage listPage) {
		owner = listPage;
	}
	@Override
	public void onClick(PopupMenu.MENUITEM item, String text) {
		if(item==PopupMenu.MENUITEM.ITEM1){
			owner.bindType="";
		}else if(item==PopupMenu.MENUITEM.ITEM2){
			owner.bindType="1";
		}else{
			owner.bindType="2";
		}
		owner.queryRequest.setSlot1(owner.bindType);
		owner.mEventCallBack.onEvent2(3, owner.queryRequest);
	}
}
