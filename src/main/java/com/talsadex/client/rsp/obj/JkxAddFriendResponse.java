/*
 * Adds a single FRIEND_ID text value to what JkxResponseBase carries, with a plain getter and
 * setter.
 */
package com.talsadex.client.rsp.obj;

public class JkxAddFriendResponse extends JkxResponseBase {

    private String FRIEND_ID;

    public String getFRIEND_ID() {
        return FRIEND_ID;
    }

    public void setFRIEND_ID(String FRIEND_ID) {
        this.FRIEND_ID = FRIEND_ID;
    }
}
