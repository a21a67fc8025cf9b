/*
 * Process-wide owner of one SoundPool and one loaded sound, which plays in an endless loop at the
 * music stream's current volume. loadSound must come before playSound; stopSound pauses playback,
 * and destroy releases the pool.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * <pre>
 *     desc   : 声音管理类
 * </pre>
 */
public final class GuYaSoundPlayer {

    public SoundPool mSoundPool;
    public int mSoundId = 0;

    /**
     * Holder idiom: INSTANCE is created, and initSound run, on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final GuYaSoundPlayer INSTANCE = new GuYaSoundPlayer();
    }

    public static GuYaSoundPlayer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GuYaSoundPlayer() {
        initSound();
    }

    public void loadSound(Context context,int resId)
    {
       // Overwrites the previous id, so only the most recently loaded sound is played or unloaded.
       mSoundId = mSoundPool.load(context,resId,1);
    }

    public void initSound()
    {
        AudioAttributes audioAttributes= new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mSoundPool=new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(5)
                .build();
    }

    public boolean soundInitSuccess()
    {
        if(mSoundPool == null)
        {
            return false;
        }
        return true;
    }

    public void stopSound()
    {
        if(mSoundPool == null)
        {
            return;
        }
        // autoPause pauses every active stream of this pool, not only the last one started.
        mSoundPool.autoPause();
    }

    public void playSound(Context context)
    {
        if(mSoundPool == null)
        {
            return;
        }
        AudioManager  mAudioManager=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float audioCurrentVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float audioMaxVolume=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The ratio of current to maximum music volume, e.g. 6 of 15 gives 0.4 for both channels;
        // loop -1 repeats until paused, with priority 1 and normal rate.
        float currentVolume=audioCurrentVolume/audioMaxVolume;
        mSoundPool.play(mSoundId,currentVolume,currentVolume, 1,-1,1.0f);
    }

    public void destroy()
    {
        if(mSoundPool == null)
        {
            return;
        }

        mSoundPool.autoPause();
        mSoundPool.unload(mSoundId);
        mSoundPool.release();
        // Nulled so the guarded methods become no-ops and soundInitSuccess returns false until
        // initSound runs again.
        mSoundPool=null;
    }


}
