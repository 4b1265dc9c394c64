/*
 * Request whose slot1 value is stored as the inherited team id.
 */
package com.talsadex.client.request.obj;

/**
 * 263 服务包 (slot1).
 */
public class RecordNote extends TeamIdRequest {

	public void setSlot1(String value) {
		// slot1 has no field of its own, so this overwrites the team id.
		setTeamId(value);
	}
}
