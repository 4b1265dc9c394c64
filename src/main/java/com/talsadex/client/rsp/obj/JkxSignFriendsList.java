/*
 * Plain holder pairing a team identifier and a status string with a page of friend entries;
 * setPAGE stores the given list reference rather than adding to it, and getPAGE returns null until
 * set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignFriendsList {
    private String TEAM_ID;
    private ArrayList<JkxSignFriendsResponse> PAGE;
    private String SIGN_STATUS;
	public String getTEAM_ID() {
		return TEAM_ID;
	}
	public void setTEAM_ID(String tEAM_ID) {
		TEAM_ID = tEAM_ID;
	}
	public ArrayList<JkxSignFriendsResponse> getPAGE() {
		return PAGE;
	}
	public void setPAGE(ArrayList<JkxSignFriendsResponse> pAGE) {
		PAGE = pAGE;
	}
	public String getSIGN_STATUS() {
		return SIGN_STATUS;
	}
	public void setSIGN_STATUS(String sIGN_STATUS) {
		SIGN_STATUS = sIGN_STATUS;
	}

}
