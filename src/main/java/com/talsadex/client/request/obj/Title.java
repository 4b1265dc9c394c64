/*
 * setTitle forwards its value to the inherited setFriendId.
 */
package com.talsadex.client.request.obj;

/**
 * 110 删除成员: the title carries the friend id.
 */
public class Title extends FriendIdRequest {

	public void setTitle(String value) {
		setFriendId(value);
	}
}
