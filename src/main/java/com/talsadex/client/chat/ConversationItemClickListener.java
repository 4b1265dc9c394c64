/*
 * Opens ChatActivity for the tapped conversation. It passes the partner's user name and display
 * name in a bundle, together with the page code 82 under FRAGMENT_ACTION_KEY.
 */
package com.talsadex.client.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;

/**
 * 点会话列表的一行：打开和该会话对方的聊天（ChatActivity 里的页面 82）。
 */
class ConversationItemClickListener implements AdapterView.OnItemClickListener {

	final EaseConversationListFragment fragment;

	ConversationItemClickListener(EaseConversationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index into the fragment's items, so those items must be
		// in the same order as the list on screen.
		EMConversation conversation = fragment.getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("userId", conversation.getUserName());
		bundle.putString("userName", EaseConversationListFragment.getDisplayName(conversation));
		Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
		intent.putExtra(ChatActivity.FRAGMENT_ACTION_KEY, 82);
		intent.putExtra(ChatActivity.INTENT_BUNDLE_KEY, bundle);
		fragment.startActivity(intent);
	}
}
