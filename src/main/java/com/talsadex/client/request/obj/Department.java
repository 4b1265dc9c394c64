/*
 * setDepartment only writes the inherited id through setId.
 */
package com.talsadex.client.request.obj;

/**
 * 202 删除血糖.
 */
public class Department extends ItemIdOnlyRequest {

	public void setDepartment(String value) {
		setId(value);
	}
}
