/*
 * Wraps FragmentBinder's handler and listener types under shorter names. createWithListener builds
 * a MessageHandler for the target, attaches the listener, then returns it.
 */
package com.app.client.fragment;

/**
 * 页面消息 Handler 的另一个名字。MessageListener 是 MessageHandlers.MessageListener 的父接口，
 * 所以 MessageHandlers 的监听也可以交给 createWithListener。
 */
public class ListenerHandler {

	/**
	 * 消息监听
	 */
	public interface MessageListener extends FragmentBinder.FragmentListener {
	}

	/**
	 * 消息 Handler：目标被回收或没有监听时丢弃消息
	 */
	public static class MessageHandler extends FragmentBinder.FragmentHandler {

		/**
		 * The constructor is package-private, so code outside this package can only get one
		 * through createWithListener.
		 */
		MessageHandler(Object target) {
			super(target);
		}
	}

	public static MessageHandler createWithListener(Object target, MessageListener listener) {
		MessageHandler h = new MessageHandler(target);
		h.setListener(listener);
		return h;
	}
}
