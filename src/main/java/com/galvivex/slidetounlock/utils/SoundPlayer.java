package com.galvivex.slidetounlock.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayer {
	private AudioManager audioManager;
	private Context context;
	private SoundPool soundPool;
	private int soundId;
	private int volume = 0;

	/**
	 * Needs init() and a load call first, or the fields are still null.
	 */
	public final void playSound()
	{
		volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The music stream volume is read again on every play, so later volume changes apply.
		this.soundPool.play(this.soundId, volume, volume, 1, 0, 1.0F);
	}
	
	public final void loadSoundResource(int paramInt)
	{
		// Each load replaces soundId, so only the most recently loaded sound plays.
		this.soundId = this.soundPool.load(this.context, paramInt, 1);
	}
	
	public final void init(Context iContext)
	{
		this.context = iContext;
		// At most 10 streams play at once. 3 is AudioManager.STREAM_MUSIC, the stream whose volume
		// is read.
		this.soundPool = new SoundPool(10, 3, 0);
		AudioManager localAudioManager = (AudioManager)this.context.getSystemService("audio");
		this.audioManager = localAudioManager;
		int iVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		this.volume = iVolume;
	}
	
	public final void loadSoundFile(String soundPath)
	{
		this.soundId = this.soundPool.load(soundPath, 1);
	}

}
