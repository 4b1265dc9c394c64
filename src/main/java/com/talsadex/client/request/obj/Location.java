/*
 * Adds an id, a team id and a type to SignFriendsRequest. Team id and type have no setters of
 * their own: setLocationName fills teamId and setLocationCode fills type.
 */
package com.talsadex.client.request.obj;

/**
 * 177 签约成员: team and type.
 */
public class Location extends SignFriendsRequest {

	private String id;
	private String teamId;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getType() {
		return type;
	}

	public void setLocationName(String value) {
		this.teamId = value;
	}

	public void setLocationCode(String value) {
		this.type = value;
	}
}
