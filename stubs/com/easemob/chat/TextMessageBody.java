// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.TextMessageBody: the text of a TXT
// message.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
