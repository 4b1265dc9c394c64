// Stand-in for the Easemob chat SDK 2.x's com.easemob.EMNotifierEvent: an event delivered to the
// EMEventListeners registered with EMChatManager.
package com.easemob;

public class EMNotifierEvent {

	public enum Event {
		EventNewMessage,
		EventOfflineMessage,
		EventConversationListChanged
	}

	private final Event event;

	/** Made by the stand-in EMChatManager. */
	public EMNotifierEvent(Event event) {
		this.event = event;
	}

	public Event getEvent() {
		return event;
	}
}
