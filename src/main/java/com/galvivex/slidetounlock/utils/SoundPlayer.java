package com.galvivex.slidetounlock.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public final class SoundPlayer {
	private AudioManager audioManager;
	private Context context;
	private SoundPool soundPool;
	private int soundId;
	private int volume = 0;
	private MediaPlayer previewPlayer;

	/**
	 * Needs init() and a load call first, or the fields are still null.
	 */
	public final void play()
	{
		volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The music stream volume is read again on every play, so later volume changes apply.
		this.soundPool.play(this.soundId, volume, volume, 1, 0, 1.0F);
	}
	
	public final void loadSoundResource(int resId)
	{
		// Each load replaces soundId, so only the most recently loaded sound plays.
		this.soundId = this.soundPool.load(this.context, resId, 1);
	}
	
	public final void init(Context context)
	{
		this.context = context;
		// At most 10 streams play at once, on the music stream, whose volume is read.
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		this.volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	public final void loadSoundFile(String soundPath)
	{
		this.soundId = this.soundPool.load(soundPath, 1);
	}

	/**
	 * Plays the given raw sound once as a preview, ending any earlier preview first. Needs init().
	 */
	public final void play(int resId)
	{
		stop();
		previewPlayer = MediaPlayer.create(this.context, resId);
		if (previewPlayer != null) {
			previewPlayer.start();
		}
	}

	/**
	 * Stops the preview started by play(int) and releases its player.
	 */
	public final void stop()
	{
		if (previewPlayer != null) {
			previewPlayer.stop();
			previewPlayer.release();
			previewPlayer = null;
		}
	}

}
