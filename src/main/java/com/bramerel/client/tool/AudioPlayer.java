/*
 * Wraps one MediaPlayer for a single URI and drives the given SeekBar, button and time labels from
 * a main-thread Handler. Preparation finishes in onPrepared. Calling start earlier only sets
 * startWhenPrepared, and pause or release clear that flag. progressTask refreshes the bar every
 * 500 ms while playing. After release mediaPlayer is null, start and pause do nothing, and
 * isPlaying is false.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talsadex.client.R;

import java.io.IOException;
import java.util.Locale;

/**
 * 播放一段录音，自己带动进度条、播放按钮和两个时间文字（mm:ss）。构造时就开始异步准备，
 * 准备好之前点播放会在准备好后开始。放完后按钮回到播放图标，进度归零，再通知监听者。
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {

	public interface PlaybackListener {
		void onPlaybackComplete();
	}

	/** 页面拖动进度条时直接 seekTo；release 之后为 null */
	public MediaPlayer mediaPlayer;

	private final SeekBar seekBar;
	private final ImageView playButton;
	private final TextView currentTimeView;
	private final TextView totalTimeView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlaybackListener listener;
	/**
	 * The player's position, duration and playing state are only queried while this is true.
	 */
	private boolean prepared;
	private boolean startWhenPrepared;

	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			if (mediaPlayer != null && prepared) {
				int position = mediaPlayer.getCurrentPosition();
				int duration = mediaPlayer.getDuration();
				if (duration > 0) {
					// Computed in long so max times position cannot overflow int: max 100,
					// position 30000 ms and duration 120000 ms give 25. The check skips an unknown
					// or zero duration.
					seekBar.setProgress((int) ((long) seekBar.getMax() * position / duration));
				}
				currentTimeView.setText(formatTime(position));
				// The task reposts itself only while playing, so the loop ends on its own once
				// playback stops.
				if (mediaPlayer.isPlaying()) {
					handler.postDelayed(this, 500);
				}
			}
		}
	};

	public AudioPlayer(Context context, SeekBar seekBar, ImageView playButton, TextView currentTimeView,
			TextView totalTimeView, Uri uri) {
		this.seekBar = seekBar;
		this.playButton = playButton;
		this.currentTimeView = currentTimeView;
		this.totalTimeView = totalTimeView;
		seekBar.setProgress(0);
		currentTimeView.setText(formatTime(0));
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		// If setDataSource fails, the exception is only printed and prepared stays false, so start
		// just records the request.
		try {
			mediaPlayer.setDataSource(context, uri);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void setPlaybackListener(PlaybackListener listener) {
		this.listener = listener;
	}

	public boolean isPlaying() {
		return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
	}

	public void start() {
		if (mediaPlayer == null) {
			return;
		}
		if (!prepared) {
			startWhenPrepared = true;
			return;
		}
		mediaPlayer.start();
		// Removing before posting keeps a single progress loop even when start is called twice.
		handler.removeCallbacks(progressTask);
		handler.post(progressTask);
	}

	public void pause() {
		// Clearing the flag cancels a start that was requested before preparation finished.
		startWhenPrepared = false;
		if (isPlaying()) {
			mediaPlayer.pause();
		}
		handler.removeCallbacks(progressTask);
	}

	public void release() {
		handler.removeCallbacks(progressTask);
		startWhenPrepared = false;
		prepared = false;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		totalTimeView.setText(formatTime(mp.getDuration()));
		if (startWhenPrepared) {
			// The flag is cleared before start so the request fires only once; start now sees
			// prepared and plays.
			startWhenPrepared = false;
			start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		handler.removeCallbacks(progressTask);
		seekBar.setProgress(0);
		currentTimeView.setText(formatTime(0));
		playButton.setBackgroundResource(R.drawable.icon_txjh_bofang);
		if (listener != null) {
			listener.onPlaybackComplete();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		handler.removeCallbacks(progressTask);
		startWhenPrepared = false;
		prepared = false;
		playButton.setBackgroundResource(R.drawable.icon_txjh_bofang);
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion; the listener is not notified on errors.
		return true;
	}

	private static String formatTime(int millis) {
		// Negative values, such as an unknown duration of -1, show as 00:00; 125000 ms gives
		// 02:05.
		int seconds = Math.max(millis, 0) / 1000;
		return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
