package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Fragment 消息绑定：和 MessageHandlers 相同的做法，监听接口叫 FragmentListener。
 * 它是各个名字的消息监听的根接口：ListenerHandler.MessageListener 继承它，
 * MessageHandlers.MessageListener 又继承 ListenerHandler.MessageListener，BaseFragment、
 * FragmentCallbacks、FragmentHandler 的 FragmentListener 和 MessageHandler.MessageListener
 * 继承 MessageHandlers.MessageListener，所以这些监听都可以交给 createWithListener。
 */
public class FragmentBinder {

	/**
	 * 消息监听
	 */
	public interface FragmentListener {
		void onMessage(Message msg);
	}

	/**
	 * 消息 Handler：目标被回收或没有监听时丢弃消息
	 */
	public static class FragmentHandler extends Handler {

		private WeakReference<Object> targetRef;

		private FragmentListener listener;

		FragmentHandler(Object target) {
			targetRef = new WeakReference<Object>(target);
		}

		public void setListener(FragmentListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (targetRef.get() != null && listener != null) {
				listener.onMessage(msg);
			}
		}
	}

	public static FragmentHandler createWithListener(Object target, FragmentListener listener) {
		FragmentHandler h = new FragmentHandler(target);
		h.setListener(listener);
		return h;
	}
}
