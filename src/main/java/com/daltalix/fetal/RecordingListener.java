/*
 * Receives the absolute path of a saved recording from HeartMonitor or RecorderCallback.
 */
package com.daltalix.fetal;

public interface RecordingListener {

	public void onRecordingSaved(String path);
}
