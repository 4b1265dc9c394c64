/*
 * Redraws the photo grid, on the thread that created this handler, when a message with what equal
 * to 1 arrives; other messages cause no redraw.
 */
package com.talsadex.client.uiframe;

import android.os.Handler;
import android.os.Message;

class ImageRefreshHandler extends Handler {
    final HealthFileInputView outer;

    ImageRefreshHandler(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void handleMessage(Message message) {
        switch (message.what)
        {
        case 1:
            outer.imageAdapter.notifyDataSetChanged();
            break;
        }
        super.handleMessage(message);
    }
}
