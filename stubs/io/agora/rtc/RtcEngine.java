// Stand-in for Agora RTC 3.x io.agora.rtc.RtcEngine (3.4.0's native engine can't load here): no media, channels of RtcService.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine engine;
    private final IRtcEngineEventHandler handler;
    private volatile String channel;
    private volatile String token;
    private volatile int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Throws for an app id that RtcService does not know. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (!RtcService.get().hasApp(appId)) {
            throw new IllegalArgumentException("unknown RTC app id: " + appId);
        }
        destroy();
        engine = new RtcEngine(handler);
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) {
            engine.leaveChannel();
            engine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * This and the setup calls below only return 0 here, with no media behind them, while the SDK
     * applies each to its engine.
     */
    public int enableVideo() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /** Joins with a token RtcService issued for channelName; any other token gets onRequestToken. -17 when already in a channel. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        RtcService service = RtcService.get();
        if (channel != null) {
            return -17;
        }
        if (!service.isIssued(channelName, token)) {
            post(handler::onRequestToken);
            return 0;
        }
        this.token = token;
        this.uid = uid;
        channel = channelName;
        post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        for (int remote : service.remotes(channelName)) {
            remoteJoined(remote);
        }
        service.joined(channelName, uid);
        return 0;
    }

    /**
     * No leave callback is posted here, while the SDK reports onLeaveChannel.
     */
    public int leaveChannel() {
        String left = channel;
        channel = null;
        if (left != null) {
            RtcService.get().left(left, uid);
        }
        return 0;
    }

    /** Takes only a token RtcService issued for the current channel; -1 otherwise. */
    public int renewToken(String token) {
        String current = channel;
        if (current == null || !RtcService.get().isIssued(current, token)) {
            return -1;
        }
        this.token = token;
        return 0;
    }

    static synchronized RtcEngine inChannel(String channelName) {
        return engine != null && channelName.equals(engine.channel) ? engine : null;
    }

    void remoteJoined(int remoteUid) {
        post(() -> {
            handler.onUserJoined(remoteUid, 0);
            handler.onRemoteVideoStateChanged(remoteUid, 2, 0, 0);
        });
    }

    void remoteLeft(int remoteUid) {
        post(() -> handler.onUserOffline(remoteUid, 0));
    }

    void tokenWillExpire() {
        String expiring = token;
        post(() -> handler.onTokenPrivilegeWillExpire(expiring));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
