/*
 * Contract that AudioRecorder drives from its capture thread and, for onRecordingStopped, from the
 * thread calling stop().
 */
package com.daltalix.fetal.audio;

/**
 * Callbacks of AudioRecorder. onAnalyzerStart and onSamples run on the capture thread; each
 * onSamples block holds exactly the number of samples given to onAnalyzerStart.
 */
public interface RecorderListener {

    public void onRecordingStopped();

    public void onAnalyzerStart(int sampleRate);

    public void onSamples(short[] samples);
}
