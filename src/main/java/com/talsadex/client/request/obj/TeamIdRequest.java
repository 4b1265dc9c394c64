/*
 * Adds a team id to PageRequest2's paging; RecordLabel and RecordNote set it through setSlot1.
 */
package com.talsadex.client.request.obj;

/**
 * 263 服务包: the team; the service-bag list pages it like a PageRequest2.
 */
public class TeamIdRequest extends PageRequest2 {

	private String teamId;

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
}
