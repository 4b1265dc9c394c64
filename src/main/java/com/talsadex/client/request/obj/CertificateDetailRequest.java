/*
 * Adds a certificate-named setter that writes the inherited id through setId.
 */
package com.talsadex.client.request.obj;

/**
 * 276 证明详情.
 */
public class CertificateDetailRequest extends ApplyPurchaseRequest {

	public void setCertificateId(String value) {
		setId(value);
	}
}
