/*
 * Holds one function string, written only through setFunctionName and read by getFunction.
 */
package com.talsadex.client.request.obj;

/**
 * 267.
 */
public class FunctionRequest extends AccountRequest {

	private String function;

	public String getFunction() {
		return function;
	}

	public void setFunctionName(String value) {
		this.function = value;
	}
}
