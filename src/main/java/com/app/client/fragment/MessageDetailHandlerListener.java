/*
 * Gives MessageDetailListener the FragmentHandlers.HandlerListener type without new behavior; the
 * constructor only forwards the detail fragment.
 */
package com.app.client.fragment;

/**
 * 消息详情页 handler 的监听：就是 MessageDetailListener，只是以 FragmentHandlers.HandlerListener
 * 的身份交给 FragmentHandlers.create。
 */
class MessageDetailHandlerListener extends MessageDetailListener implements FragmentHandlers.HandlerListener {

	MessageDetailHandlerListener(JkxMessageDetailFragment f) {
		super(f);
	}
}
