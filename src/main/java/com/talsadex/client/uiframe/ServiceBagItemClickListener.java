/*
 * Handles a tap on one service bag inside a member row. For sign status "1", "5" or "7" it sends
 * event 5 with the member's id and the tapped bag's id; for any other status it shows the
 * not-signed toast.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxServiceBagResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;

import java.util.ArrayList;

class ServiceBagItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceBagView.MemberAdapter memberAdapter;
	final int position;
	/**
	 * The filtered list the nested adapter was built from, so its order matches the nested rows.
	 */
	final ArrayList bagList;

	ServiceBagItemClickListener(ServiceBagView.MemberAdapter memberAdapter, int pos, ArrayList ary) {
		this.memberAdapter = memberAdapter;
		position = pos;
		bagList = ary;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		if ("1".equals(memberAdapter.serviceBagView.signStatus) || "5".equals(memberAdapter.serviceBagView.signStatus) || "7".equals(memberAdapter.serviceBagView.signStatus)) {
			Bundle data = new Bundle();
			JkxSignFriendsResponse member = memberAdapter.serviceBagView.members.get(position);
			// The tapped index i selects from that same order, e.g. i = 1 is the second bag whose
			// IS_DEFAULT is "1" or "2".
			String serviceBagId = ((JkxServiceBagResponse) bagList.get(i)).getID();
			data.putString("MEMBER_ID", member.getID());
			data.putString("ID", serviceBagId);
			memberAdapter.serviceBagView.mEventCallBack.onEvent2(5, data);
		} else {
			Toast.makeText(memberAdapter.serviceBagView.mContext, memberAdapter.serviceBagView.mContext.getResources().getString(
					R.string.you_not_signed), Toast.LENGTH_SHORT).show();
		}
	}
}
