/*
 * An empty nested interface that re-exports MessageHandlers.MessageListener under another outer
 * class.
 */
package com.app.client.fragment;

/**
 * 页面消息监听的另一个名字：实现 MessageHandler.MessageListener 的类可以交给
 * MessageHandlers 或 FragmentBinder 的 createWithListener。
 */
public class MessageHandler {

	public interface MessageListener extends MessageHandlers.MessageListener {
	}
}
