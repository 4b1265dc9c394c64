/*
 * Adds a RequestParams payload, null until set, to BasePacket's fields.
 */
package com.talsadex.client.net;

public class RequestPacket extends BasePacket {

	public RequestParams request;

}
