/*
 * Configures GYVideoPlayer views through GSYVideoPlayer for four cases: a muted looping background
 * video from a local file, a virtual video with optional sound, a match-result video, and a
 * discover video. Each setter builds a GSYVideoOptionBuilder with touch and auto-rotate off, sets
 * a global show type, builds into the given player and starts playback. Events go to one shared
 * VideoStatueCallBack: 0 on prepare for match and discover, 2 on prepare for virtual, 1 on
 * completion for virtual and discover. isNext decides whether a finished match video triggers the
 * skip callback.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.view.View;

import com.calribex.guya.chat.match.MatchResultView;
import com.calribex.guya.chat.views.GYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class GSYVideoUtils{

    /**
     * Process-wide instance, created on the first getInstance call; it keeps the context from that
     * call.
     */
    public static  GSYVideoUtils utils ;
    public Context mContext;
    public GYVideoPlayer videoPlayer ;
    public VideoStatueCallBack videoStatueCallBack ;
    public boolean isNext = true ;

    public GSYVideoUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static GSYVideoUtils getInstance(Context context) {
        if (null == utils) {
            utils = new GSYVideoUtils(context);
        }
        return utils;
    }

    public void setBGVideo(GYVideoPlayer detailPlayer,boolean isGuestMode) {

        // setShowType is a static, global setting, so it changes every GSY player, not only this
        // one.
        GSYVideoType.setShowType(4);
        GSYVideoOptionBuilder   gsyVideoOption = new GSYVideoOptionBuilder();
        // Mute is set on the shared manager before building and set again at start and prepare, so
        // the background stays silent through those stages.
        GSYVideoManager.instance().setNeedMute(true);
        gsyVideoOption.setLooping(true)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setUrl(getCountryVideoUrl())
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack(){
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                }).build(detailPlayer);
        detailPlayer.startPlayLogic();
        // Sets the controls' auto-hide delay to 0.
        detailPlayer.setDismissControlTime(0);

    }

    public final String getCountryVideoUrl() {
        return   "file://" + FileCopyHelper.getFilePath(mContext, "bg_user_default.mp4");
    }


    public void setVirtualVideo(GYVideoPlayer detailPlayer,String url,int is_mute) {


        GSYVideoOptionBuilder  gsyVideoOption = new GSYVideoOptionBuilder();
        // is_mute 0 means muted; any other value, e.g. 1, plays with sound.
        GSYVideoManager.instance().setNeedMute(is_mute==0);
        GSYVideoType.setShowType(4);
        gsyVideoOption.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack(){

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (videoStatueCallBack!=null) videoStatueCallBack.onVideoStatue(2);
                    }



                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // Reports 1, then releases every GSY video, not just this one, and removes
                        // all of this player's child views.
                        if (videoStatueCallBack!=null) videoStatueCallBack.onVideoStatue(1);
                        GSYVideoManager.releaseAllVideos();
                        detailPlayer.removeAllViews();
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                        detailPlayer.getTitleTextView().setVisibility(View.GONE);
                        detailPlayer.getBackButton().setVisibility(View.GONE);

                    }
                }).build(detailPlayer);
        detailPlayer.startPlayLogic();

        detailPlayer.setDismissControlTime(0);

    }


    public void setMatchVideo(MatchResultView.GYVideoMatchResultCallBack matchResultCallBack,GYVideoPlayer detailPlayer, String url) {

        // Stops any previous playback on this player before rebuilding it.
        detailPlayer.release();
        // Kept so getGYVideoPlayer can return the last match player.
        videoPlayer = detailPlayer ;
        GSYVideoOptionBuilder  gsyVideoOption = new GSYVideoOptionBuilder();
        GSYVideoManager.instance().setNeedMute(true);
        GSYVideoType.setShowType(4);
        gsyVideoOption.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack(){

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                        if (videoStatueCallBack!=null) videoStatueCallBack.onVideoStatue(0);
                    }


                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // stopNext(false) suppresses the skip-or-time-gone callback when the match
                        // video ends.
                        if (isNext) matchResultCallBack.clickSkipOrTimeGone();
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        detailPlayer.getTitleTextView().setVisibility(View.GONE);
                        detailPlayer.getBackButton().setVisibility(View.GONE);
                        GSYVideoManager.instance().setNeedMute(true);

                    }
                }).build(detailPlayer);
        detailPlayer.startPlayLogic();

        detailPlayer.setDismissControlTime(0);
    }

    public GYVideoPlayer getGYVideoPlayer(){
        return videoPlayer;
    }

    public void setDiscoverVideo(GYVideoPlayer detailPlayer, String url) {
        // Same setup as the match video, except that completion reports 1 instead of triggering a
        // callback.
        detailPlayer.release();
        GSYVideoOptionBuilder  gsyVideoOption = new GSYVideoOptionBuilder();
        GSYVideoManager.instance().setNeedMute(true);
        GSYVideoType.setShowType(4);
        gsyVideoOption.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack(){

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                        if (videoStatueCallBack!=null) videoStatueCallBack.onVideoStatue(0);
                    }


                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        if (videoStatueCallBack!=null) videoStatueCallBack.onVideoStatue(1);
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        detailPlayer.getTitleTextView().setVisibility(View.GONE);
                        detailPlayer.getBackButton().setVisibility(View.GONE);
                        GSYVideoManager.instance().setNeedMute(true);
                    }
                }).build(detailPlayer);
        detailPlayer.startPlayLogic();
        detailPlayer.setDismissControlTime(0);
    }

    /**
     * Controls whether a finished match video calls clickSkipOrTimeGone.
     */
    public void stopNext(boolean isNext){
        this.isNext = isNext;
    }

    /**
     * Only one listener is held; setting another replaces it for every video type.
     */
    public void setVideoStatueCallBack(VideoStatueCallBack videoStatueCallBack) {
        this.videoStatueCallBack = videoStatueCallBack;
    }

    public interface VideoStatueCallBack{
         void onVideoStatue(int statue);
    }
}
