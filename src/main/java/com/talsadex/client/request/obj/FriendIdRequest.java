/*
 * Carries one friend id string, null until set and not checked.
 */
package com.talsadex.client.request.obj;

/**
 * 110: FRIEND_ID only.
 */
public class FriendIdRequest extends AccountRequest {

	private String friendId;

	public String getFriendId() {
		return friendId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
}
