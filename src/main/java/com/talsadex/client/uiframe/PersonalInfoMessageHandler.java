/*
 * Listener for PersonalInfoView's handler: each message closes the progress indicator, and no
 * message code, 1 included, does anything further.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.app.client.fragment.MessageHandlers;
import com.bramerel.client.tool.ViewHandlerUtil;

/** Handles messages for the personal info view; only hides the progress.*/

class PersonalInfoMessageHandler implements MessageHandlers.MessageListener {

    /**
     * The view whose handler delivers these messages; onMessage does not read it.
     */
    final PersonalInfoView owner;

    PersonalInfoMessageHandler(final PersonalInfoView owner) {
        this.owner = owner;
    }
    @Override
    public void onMessage(final Message msg) {
        ViewHandlerUtil.dismissProgress();

        switch (msg.what) {
        case 1:

            break;

        default:
            break;
        }
    }

}
