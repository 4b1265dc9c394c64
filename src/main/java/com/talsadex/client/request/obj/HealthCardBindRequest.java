/*
 * Forwards invoice-named setters to the inherited bind fields: number to mobile, date to security
 * code, total to type, tax to code, items to acCode and buyer to name.
 */
package com.talsadex.client.request.obj;

/**
 * 208 绑定健康卡 as built by the view.
 */
public class HealthCardBindRequest extends Invoice {

	public void setInvoiceNo(String value) {
		setMobile(value);
	}

	public void setInvoiceDate(String value) {
		setSecurityCode(value);
	}

	public void setInvoiceTotal(String value) {
		setType(value);
	}

	public void setInvoiceTax(String value) {
		setCode(value);
	}

	public void setInvoiceItems(String value) {
		setAcCode(value);
	}

	public void setInvoiceBuyer(String value) {
		setName(value);
	}
}
