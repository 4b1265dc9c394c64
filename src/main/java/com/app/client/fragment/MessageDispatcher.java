/*
 * Holds one empty interface that inherits everything from MessageHandlers.MessageListener.
 */
package com.app.client.fragment;

/**
 * 页面消息监听的另一个名字：实现 MessageDispatcher.MessageListener 的类可以交给
 * ListenerHandler、MessageHandlers 或 FragmentBinder 的 createWithListener。
 */
public class MessageDispatcher {

	public interface MessageListener extends MessageHandlers.MessageListener {
	}
}
