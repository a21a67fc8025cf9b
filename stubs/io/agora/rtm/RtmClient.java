// Stand-in for Agora RTM 1.x io.agora.rtm.RtmClient: the signalling client, logged in against RtmService; callbacks on the main looper.
package io.agora.rtm;

import android.content.Context;

public abstract class RtmClient {
    private final RtmCallManager callManager = new RtmCallManager(this);
    private volatile String userId;
    private volatile boolean released;

    RtmClient() {
    }

    /** Throws for an app id that RtmService does not know. */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        // The listener is ignored here, so no connection state or token expiry event ever arrives,
        // while the SDK reports those through it.
        if (!RtmService.get().hasApp(appId)) {
            throw new IllegalArgumentException("unknown RTM app id: " + appId);
        }
        return new RtmClient() {
        };
    }

    /** Succeeds only for a token that RtmService issued to this userId; otherwise fails with code 3 (invalid token). */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        ErrorInfo error = released ? new ErrorInfo(101, "client released")
                : RtmService.get().login(this, token, userId) ? null : new ErrorInfo(3, "invalid token");
        if (error == null) {
            this.userId = userId;
        }
        RtmService.post(() -> RtmService.reply(callback, error));
    }

    public void logout(ResultCallback<Void> callback) {
        RtmService.get().logout(this);
        userId = null;
        RtmService.post(() -> RtmService.reply(callback, null));
    }

    public void release() {
        logout(null);
        released = true;
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    String userId() {
        return userId;
    }
}
