/*
 * Maps the edit screens' setter names onto FamilyMemberEditRequest's fields, with several names
 * sharing one field.
 */
package com.talsadex.client.request.obj;

/**
 * 176/178 添加与修改家庭成员: ID is the salutation (relation) id as in 204, and the member being modified
 * travels as MEMBER_ID.
 */
public class AddFamilyRequest extends FamilyMemberEditRequest {

	public void setSalutationId(String value) {
		// super.setId is required, because the overriding setId below would send the value to
		// MEMBER_ID instead of ID.
		super.setId(value);
	}

	public String getSalutationId() {
		return getId();
	}

	public void setMemberName(String value) {
		setName(value);
	}

	public String getMemberName() {
		return getName();
	}

	public void setIdCard(String value) {
		// setIdCard and setSfCode write the same field, so whichever is called later wins.
		setSfcode(value);
	}

	public String getIdCard() {
		return getSfcode();
	}

	public void setSfCode(String value) {
		setSfcode(value);
	}

	public String getSfCode() {
		return getSfcode();
	}

	public void setPhone(String value) {
		setMobile(value);
	}

	public String getPhone() {
		return getMobile();
	}

	public void setRelationId(String value) {
		// A relation id is stored through setSex.
		setSex(value);
	}

	public void setMotherIdCard(String value) {
		setMSfcode(value);
	}

	/**
	 * The modify view hands over the member's own id here; it goes out as MEMBER_ID (ID carries the
	 * salutation id).
	 */
	@Override
	public void setId(String id) {
		setMemberId(id);
	}
}
