/*
 * Handles the add-service-bag button in one member row of ServiceBagView. When the view's sign
 * status is "1", "5" or "7", it sends event 2 with the member's id, the team id, a fixed join type
 * and the member's bag list. Otherwise it shows the not-signed toast. It reads members, signStatus
 * and teamId through the adapter's serviceBagView reference.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;

class ServiceBagBuyClickListener implements View.OnClickListener {
	final ServiceBagView.MemberAdapter memberAdapter;
	/**
	 * Row index fixed when the row was bound; it picks the member from the view's list at click
	 * time.
	 */
	final int position;

	ServiceBagBuyClickListener(ServiceBagView.MemberAdapter memberAdapter, int pos) {
		this.memberAdapter = memberAdapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(memberAdapter.serviceBagView.signStatus) || "5".equals(memberAdapter.serviceBagView.signStatus) || "7".equals(memberAdapter.serviceBagView.signStatus)) {
			Bundle bundle = new Bundle();
			JkxSignFriendsResponse member = memberAdapter.serviceBagView.members.get(position);
			bundle.putString("MEMBER_ID", member.getID());
			bundle.putString("JOIN_TYPE", "from_my_service_bag_list");
			bundle.putString("TEAM_ID", memberAdapter.serviceBagView.teamId);
			bundle.putSerializable("service_bag_list", member.getBAG());
			memberAdapter.serviceBagView.mEventCallBack.onEvent2(2, bundle);
		} else {
			Toast.makeText(memberAdapter.serviceBagView.mContext, memberAdapter.serviceBagView.mContext.getResources().getString(
					R.string.you_not_signed), Toast.LENGTH_SHORT).show();
		}
	}
}
