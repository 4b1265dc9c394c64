/*
 * Bridges AudioRecorder events to HeartMonitor: it creates the monitor's FhrAnalyzer on the first
 * start, feeds it each sample block, and on stop flushes the recorder and reports the output file
 * path.
 */
package com.daltalix.fetal;

import com.daltalix.fetal.audio.RecorderListener;
import com.daltalix.fhr.FhrAnalyzer;
import com.daltalix.fhr.FhrMode;

import java.io.IOException;

class RecorderCallback implements RecorderListener {

    final HeartMonitor owner;

    RecorderCallback(HeartMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onRecordingStopped() {
        // Reports only when a listener, a recorder and an output file all exist; a failed flush is
        // printed and the path is still reported.
        if (owner.recordingListener != null
                && owner.recorder != null
                && owner.recorder.getOutputFile() != null) {
            try {
                owner.recorder.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            owner.recordingListener.onRecordingSaved(
                    owner.recorder.getOutputFile().getAbsolutePath());
        }
    }

    @Override
    public void onAnalyzerStart(int sampleRate) {
        // An existing analyzer is kept, so a later start with another sample rate does not replace
        // it.
        if (owner.analyzer == null) {
            owner.analyzer = new FhrAnalyzer(sampleRate, FhrMode.FETUS_MODE);
        }
    }

    @Override
    public void onSamples(short[] samples) {
        if (owner.analyzer != null) {
            owner.analyzer.processSamples(samples);
        }
    }
}
