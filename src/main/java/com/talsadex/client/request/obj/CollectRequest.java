/*
 * Plain holder for the id of the item being collected or followed and a type string, both null
 * until set.
 */
package com.talsadex.client.request.obj;

/**
 * 225-227 收藏与关注.
 */
public class CollectRequest extends AccountRequest {

	private String collectId;
	private String type;

	public String getCollectId() {
		return collectId;
	}

	public void setCollectId(String collectId) {
		this.collectId = collectId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
