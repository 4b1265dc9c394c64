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
      // Steps the shared loadedCount up by one until it equals the photo count. A redraw is posted
      // for each step and once more at the end.
      do{
          if (AlbumSelection.loadedCount == AlbumSelection.photos.size())
          {
              Message message = new Message();
              message.what = 1;
              handler.sendMessage(message);
              return;
          }
          AlbumSelection.loadedCount = 1 + AlbumSelection.loadedCount;
          Message nextMessage = new Message();
          nextMessage.what = 1;
          handler.sendMessage(nextMessage);
      } while (true);
    }
}
