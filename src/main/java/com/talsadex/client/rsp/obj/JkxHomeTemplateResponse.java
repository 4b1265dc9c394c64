/*
 * Carries a home template reply on top of JkxResponseBase: an IS_DEPLOY text and a list of
 * template beans.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.List;

public class JkxHomeTemplateResponse extends JkxResponseBase implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * IS_DEPLOY is text; callers compare the string value themselves.
	 */
	private String IS_DEPLOY;
	private List<JkxHomeTemplateBean> TEMPLATE ;

	public String getIS_DEPLOY() {
		return IS_DEPLOY;
	}
	public void setIS_DEPLOY(String value) {
		this.IS_DEPLOY = value;
	}
	public List<JkxHomeTemplateBean> getTEMPLATE() {
		return TEMPLATE;
	}
	/**
	 * Stores the given reference; passing null makes getTEMPLATE return null.
	 */
	public void setTEMPLATE(List<JkxHomeTemplateBean> TEMPLATE) {
		this.TEMPLATE = TEMPLATE;
	}
}
