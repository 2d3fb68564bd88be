/*
 * Plays short effects through one SoundPool and caches the sample id of each raw resource, so each
 * resource is loaded once. Play loads an unknown resource on first use and plays it at the current
 * music stream volume. removeAllSound unloads every sample and builds a fresh pool.
 */
package com.wt.chllk;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPools {

	private SoundPool pool;
	private HashMap<Integer, Integer> soundPoolMap;
	private int curSoundId;
	private AudioManager mgr;
	private int streamVolume;
	private Context context;

	public SoundPools(Context context) {
		this.context = context;
		Init();
	}

	private void Init() {
		// Up to eight streams play at once; the last argument is the source quality.
		pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void LoadRes(int soundID) {
		synchronized (this) {
			curSoundId = soundID;
			if (!soundPoolMap.containsKey(curSoundId))
				soundPoolMap.put(curSoundId, pool.load(context, soundID, 1));
		}
	}

	public void unload(int id) {
		int soundID = soundPoolMap.get(id);
		soundPoolMap.remove(id);
		pool.unload(soundID);
	}

	public void removeAllSound() {
		Integer[] soundList = new Integer[soundPoolMap.size()];
		soundPoolMap.values().toArray(soundList);
		for (int mID : soundList) {
			pool.unload(mID);
		}
		soundPoolMap.clear();
		ReleasePool();
		Init();
	}

	private void ReleasePool() {
		pool.release();
		pool = null;
	}

	/**
	 * A uLoop of 0 plays once and -1 loops forever. A sample loaded on this call may not be ready
	 * yet, so its first play can be silent.
	 */
	public void Play(int RID, int uLoop) {
		if (soundPoolMap.containsKey(RID)) {
			int curInt = soundPoolMap.get(RID);
			streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			pool.play(curInt, streamVolume, streamVolume, 1, uLoop, 1f);
		} else {
			LoadRes(RID);
			Play(RID, uLoop);
		}
	}

	public void Play(int RID) {
		Play(RID, 0);
	}
}
