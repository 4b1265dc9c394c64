/*
 * Single callback that takes one byte for each audio packet.
 */
package com.daltalix.session;

/**
 * Gets the last byte of every audio packet DataSession handles.
 */
public interface SampleListener {

	public void onSample(byte sample);
}
