package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Fragment listener packaging class
 */
public class MessageHandlers {
	
	/**
	 * Message listener interface
	 */
	public interface MessageListener extends com.app.client.fragment.ListenerHandler.MessageListener{
		void onMessage(Message msg);
	}
	
	/**
	 * Message Handler
	 */
	public static class ListenerHandler extends Handler{
		
		/**
		 * Message target
		 */
		private WeakReference<Object> targetRef = null;
		
		/**
		 * Message listener
		 */
		private MessageListener listener;
		
		/**
		 * Message handler constructor
		 * @param target Message target
		 */
		private ListenerHandler(Object target){
			// The no-argument Handler binds to the Looper of the creating thread, which then
			// receives the messages.
			targetRef = new WeakReference<Object>(target);
		}
		
		/**
		 * Set message listener
		 * @param listener Message listener
		 */
		public void setListener(MessageListener listener){
			this.listener = listener;
		}
		
		public void handleMessage(Message msg){

			super.handleMessage(msg);
			// Messages are dropped once the target is collected or while no listener is set.
			if(targetRef.get()!=null&&listener!=null){
				listener.onMessage(msg);
			}
		}
	}
	
	/**
	 * Create message Handler
	 * @param target Message target
	 * @return Message handler
	 */
	public static ListenerHandler create(Object target){
		
		// With no listener set, every message is dropped until setListener is called.
		ListenerHandler h = new ListenerHandler(target);
		return h;
	}
	
	/**
	 * Create message handler
	 * @param target Message target
	 * @param listener Message listener
	 * @return Message handler
	 */
	public static ListenerHandler createWithListener(Object target, MessageListener listener){
		
		ListenerHandler h = new ListenerHandler(target);
		h.setListener(listener);
		return h;
	}
}
