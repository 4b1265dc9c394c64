package com.talsadex.client.uiframe;

import android.os.Handler;
import android.os.Message;

import com.bramerel.client.tool.AlbumSelection;

class ImageSyncTask implements Runnable {
    final Handler handler;
    final HealthFileInputView outer;

    ImageSyncTask(HealthFileInputView healthfileinputview, Handler messageHandler) {
        super();
        outer = healthfileinputview;
        handler = messageHandler;
    }

    public void run(){
      // Steps the shared selectedCount up by one until it reaches the photo count. A redraw is posted
      // for each step and once more at the end.
      do{
          if (AlbumSelection.selectedCount >= AlbumSelection.photos.size())
          {
              Message message = new Message();
              message.what = 1;
              handler.sendMessage(message);
              return;
          }
          AlbumSelection.selectedCount = 1 + AlbumSelection.selectedCount;
          Message nextMessage = new Message();
          nextMessage.what = 1;
          handler.sendMessage(nextMessage);
      } while (true);
    }
}
