package com.app.client.fragment;

/**
 * MessageHandlers 的另一个名字：MessageListener、ListenerHandler 和 createWithListener 都是
 * 继承来的。
 */
public class HandlerFactory extends MessageHandlers {
}
