package com.app.client.fragment;

/**
 * MessageHandlers 的另一个名字：MessageListener、ListenerHandler 和 createWithListener 都是
 * 继承来的。HandlerListener 是交给 create(target, listener) 的监听。
 */
public class FragmentHandlers extends MessageHandlers {

	public interface HandlerListener extends MessageHandlers.MessageListener {
	}

	public static MessageHandlers.ListenerHandler create(Object target, HandlerListener listener) {
		return createWithListener(target, listener);
	}
}
