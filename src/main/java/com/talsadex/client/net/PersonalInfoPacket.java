/*
 * Adds a PersonalInfo payload, null until set, to BasePacket's fields.
 */
package com.talsadex.client.net;

public class PersonalInfoPacket extends BasePacket {

	public PersonalInfo info;
}
