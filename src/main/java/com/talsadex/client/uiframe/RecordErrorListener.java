/*
 * Registered by FetalRecordPage as the recording listener; the saved path it receives is not used.
 */
package com.talsadex.client.uiframe;

import com.daltalix.fetal.RecordingListener;

class RecordErrorListener implements RecordingListener {
    final FetalRecordPage owner;

    RecordErrorListener(FetalRecordPage owner) {
        this.owner = owner;
    }

    @Override
    public void onRecordingSaved(String path) {

    }
}
