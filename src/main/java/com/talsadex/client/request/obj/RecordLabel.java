/*
 * Slot1 is forwarded to the inherited setTeamId, and paging comes from TeamIdRequest.
 */
package com.talsadex.client.request.obj;

/**
 * 263 服务包 of a team (slot1), paged by the service-bag list.
 */
public class RecordLabel extends TeamIdRequest {

	public void setSlot1(String value) {
		setTeamId(value);
	}
}
