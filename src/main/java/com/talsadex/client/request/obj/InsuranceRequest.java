package com.talsadex.client.request.obj;

/**
 * 194 保险.
 */
public class InsuranceRequest extends Status {
}
