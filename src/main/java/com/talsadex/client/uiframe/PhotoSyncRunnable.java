package com.talsadex.client.uiframe;

import android.os.Message;

import com.app.client.fragment.MessageHandlers;
import com.bramerel.client.tool.AlbumSelection;

/**
 * Steps AlbumSelection.selectedCount up to the selection size, posting one refresh per step. A final
 * refresh always goes out, even when the counts already match.
 */
class PhotoSyncRunnable implements Runnable {
	final MessageHandlers.ListenerHandler handler;

	final ReferApplyPage page;
	PhotoSyncRunnable(ReferApplyPage referapplypage,MessageHandlers.ListenerHandler listenerhandler){
		this.page = referapplypage;
		this.handler = listenerhandler;
	}

	public void run() {
		while (AlbumSelection.selectedCount < AlbumSelection.selectedPhotos.size()) {
			AlbumSelection.selectedCount++;
			Message message = new Message();
			message.what = 1;
			this.handler.sendMessage(message);
		}
		Message message = new Message();
		message.what = 1;
		this.handler.sendMessage(message);
	}

}
