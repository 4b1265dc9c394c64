/*
 * Handles the two buttons of the dialog that FriendsInfoPage.confirmDelete shows. Both act on the
 * entry at the page's selectedIndex and report it through the page's event callback.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.Title;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.view.CustomAlertDialog;

class FriendDialogCallback	implements CustomAlertDialog.UzCustomAlertDialogCallBack
{
	final FriendsInfoPage owner;
	
	FriendDialogCallback(FriendsInfoPage friend)
	{
		owner=friend;
	}

	@Override
	public void onClickConfirm(int index)
	{
		JkxFriendsInfoResponse response=(JkxFriendsInfoResponse)owner.adapter.getItem(owner.selectedIndex);
		String guardianName=response.getmGuardianName();
		if (guardianName !=null && guardianName.trim().length()>=1)
		{
			// This is the same rule as FriendsInfoPage.onItemClick: 3 when the guardian name has a
			// non-blank character, else 2.
			owner.guardianStatus=3;
		}
		else
		{
			owner.guardianStatus=2;
		}
		owner.mEventCallBack.onEvent2(7, response);
	}

	
	@Override
	public void onClickCancel(int index)
	{
		JkxFriendsInfoResponse response=(JkxFriendsInfoResponse)owner.adapter.getItem(owner.selectedIndex);
		Title title=new Title();
		// Only the friend id travels with event 8, wrapped in a Title.
		title.setTitle(response.getmFriendId());
		owner.mEventCallBack.onEvent2(8, title);
	}

}
