/*
 * A second singleton that behaves like GuYaSoundPlayer but keeps its own SoundPool and sound id,
 * so the two can load, loop, pause and release their sounds independently. loadSound has to run
 * before playSound, and destroy ends use of this pool.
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
public final class GuYaSoundPlayerMatch {

    public SoundPool mSoundPool;
    public int mSoundId = 0;

    /**
     * Holder idiom: the instance, and with it the pool, is built lazily on the first getInstance
     * call.
     */
    public static class SingletonHolder {
        public static final GuYaSoundPlayerMatch INSTANCE = new GuYaSoundPlayerMatch();
    }

    public static GuYaSoundPlayerMatch getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GuYaSoundPlayerMatch() {
        initSound();
    }

    public void loadSound(Context context,int resId)
    {
       // Replaces the stored id, so later play and unload calls act only on the last loaded sound.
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
        // Pauses all streams this pool is playing; playSound starts a new loop rather than
        // resuming.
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
        // Uses the current music volume as a fraction of its maximum, e.g. 3 of 15 gives 0.2; loop
        // -1 keeps repeating until paused.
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
        // After this, every guarded method returns early and soundInitSuccess is false until
        // initSound rebuilds the pool.
        mSoundPool=null;
    }


}
