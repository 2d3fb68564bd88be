package com.wt.chllk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;

import java.io.IOException;

/**
 * Streams one raw resource at a time, preparing it on a worker thread and starting it once
 * prepared.
 */
public class MusicPlayer implements OnCompletionListener, Runnable,
		OnPreparedListener {

	private MediaPlayer player;
	private int id;
	private boolean isLoop;
	private boolean isPrepared;
	private Context context;
	private OnCompletionListener completionListener;

	public void setCompletionListener(OnCompletionListener completionListener) {
		this.completionListener = completionListener;
	}

	public MusicPlayer(Context context) {
		this.context = context;
		init();
	}

	public void init() {
		isPrepared = false;
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnCompletionListener(this);
		player.setOnPreparedListener(this);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		isPrepared = true;
		player.start();
	}

	@Override
	public void run() {
		Thread.yield();
		// Loads under the lock that Play holds while it replaces the player, so a track asked for
		// meanwhile cannot swap the player or id under this load.
		synchronized (this) {
			try {
				// descriptor is shared with stop().
				descriptor = context.getResources().openRawResourceFd(id);
				player.setDataSource(descriptor.getFileDescriptor(),
						descriptor.getStartOffset(), descriptor.getLength());
				player.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (descriptor != null)
						descriptor.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		isPrepared = false;
		if (completionListener != null)
			completionListener.onCompletion(mp);
	}

	public void Play(int id) {
		Play(id, false);
	}

	public void Play(int id, boolean isLoop) {
		synchronized (this) {
			// Asking again for the current id, once it is prepared, only resumes that player. The
			// loop flag of the new call is ignored. A track not prepared is loaded again.
			if (this.id == id && isPrepared) {
				Resume();
			} else {
				// Each new track releases the old MediaPlayer and builds a fresh one before
				// loading on a new thread.
				FreePlayer();
				init();
				this.id = id;
				this.isLoop = isLoop;
				player.reset();
				player.setLooping(isLoop);
				isPrepared = false;
				new Thread(this).start();
			}
		}
	}

	public void Pause() {
		if (player.isPlaying())
			player.pause();
	}

	public void Resume() {
		if (isPrepared) {
			if (!player.isPlaying()) {
				player.start();
			}
		}
	}

	AssetFileDescriptor descriptor;

	/**
	 * Only a player that is playing is stopped and reset. A paused player keeps its state.
	 */
	public void stop() {
		if (player.isPlaying()) {
			player.stop();
			player.reset();
			try {
				descriptor.close();
			} catch (IOException e) {
			}
		}
	}

	public void rePlay() {
		Play(id, isLoop);
	}

	public void FreePlayer() {
		if (player.isPlaying()) {
			player.stop();
			player.reset();
		}
		player.release();
		player = null;
	}
}
