// Stand-in for the app's backend: the anchors' side. It answers the user's call invitations over the RTM stand-in by
// the anchor's state, joins and leaves the RTC channel, replies to the user's texts over the IM stand-in, and places
// the anchors' calls and messages that the launcher and the tests ask for. Runs on the backend server's thread.
package backend;

import android.net.Uri;

import java.util.Map;

import backend.BackendState.Anchor;
import backend.BackendState.Call;
import backend.BackendState.User;
import io.agora.rtc.RtcService;
import io.agora.rtm.RtmService;
import io.rong.imlib.RongCloudService;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static backend.BackendState.IM_HEAD;
import static backend.BackendState.m;

final class AnchorSide implements RtmService.Peer, RtcService.Peer, RongCloudService.Peer {
    static final long RING_MS = 3000, JOIN_MS = 1000, REPLY_MS = 2000;
    private final BackendServer server;
    private final BackendState st;
    private Call lastIncoming;

    AnchorSide(BackendServer server, BackendState st) {
        this.server = server;
        this.st = st;
    }

    void attach(boolean on) {
        RtmService.get().setPeer(on ? this : null);
        RtcService.get().setPeer(on ? this : null);
        RongCloudService.get().setPeer(on ? this : null);
    }

    // ---- RTM: the user's invitations to an anchor, the user's answers to an anchor's invitation

    @Override
    public void onInvitation(RtmService.Call rc) {
        server.async(() -> {
            Call c = st.find(rc.channelId);
            if (c == null || c.incoming || !c.state.equals("ringing") || !rc.calleeId.equals(String.valueOf(c.anchorUid))
                    || !rc.callerId.equals(String.valueOf(c.userUid))) {
                RtmService.get().refuse(rc);
                return;
            }
            c.rtm = rc;
            server.later(RING_MS, () -> answer(c));
        });
    }

    /** Callable: accept, then join; busy: refuse; offline: no answer at all. */
    private void answer(Call c) {
        if (!c.state.equals("ringing")) return;
        int state = st.anchors.get(c.anchorUid).state();
        if (state == 0 || state == 1) {
            st.answered(c);
            RtmService.get().accept(c.rtm);
            join(c);
        } else if (state == 2) {
            st.endCall(c, "refused");
            RtmService.get().refuse(c.rtm);
        }
    }

    @Override
    public void onInvitationCanceled(RtmService.Call rc) {
        server.async(() -> {
            Call c = st.find(rc.channelId);
            if (c != null && c.state.equals("ringing")) st.endCall(c, "canceled");
        });
    }

    @Override
    public void onAccepted(RtmService.Call rc) {
        server.async(() -> {
            Call c = st.find(rc.channelId);
            if (c == null) return;
            if (c.state.equals("ringing")) st.answered(c);
            join(c);
        });
    }

    @Override
    public void onRefused(RtmService.Call rc) {
        server.async(() -> {
            Call c = st.find(rc.channelId);
            if (c != null && c.state.equals("ringing")) st.endCall(c, "rejected");
        });
    }

    // ---- RTC: the user joining and leaving a call's channel

    @Override
    public void onJoined(String channelName, int uid) {
        long now = server.now();
        server.async(() -> {
            Call c = st.find(channelName);
            if (c == null || c.userUid != uid) return;
            if (c.userJoin == 0) c.userJoin = now;
            join(c);
        });
    }

    @Override
    public void onLeft(String channelName, int uid) {
        long now = server.now();
        server.async(() -> {
            Call c = st.find(channelName);
            if (c == null || c.userUid != uid || c.userLeft != 0) return;
            c.userLeft = now;
            leave(c, now);
        });
    }

    /** The anchor joins a moment after the call is answered and the user is in the channel. */
    private void join(Call c) {
        if (!c.state.equals("accepted") || c.userJoin == 0 || c.userLeft != 0 || c.anchorJoin != 0 || c.joinPending) return;
        c.joinPending = true;
        server.later(JOIN_MS, () -> {
            if (!c.state.equals("accepted") || c.userLeft != 0) return;
            c.anchorJoin = server.now();
            RtcService.get().remoteJoin(c.channelName(), (int) c.anchorUid);
        });
    }

    private void leave(Call c, long now) {
        if (c.anchorJoin == 0 || c.anchorLeft != 0) return;
        c.anchorLeft = now;
        RtcService.get().remoteLeave(c.channelName(), (int) c.anchorUid);
    }

    // ---- IM: an anchor answers the user's texts

    @Override
    public void onMessage(String senderId, String targetId, MessageContent content) {
        if (!(content instanceof TextMessage)) return;
        server.async(() -> {
            Anchor a = st.anchors.get(id(targetId));
            User u = st.users.get(id(senderId));
            if (a != null && u != null) server.later(REPLY_MS, () -> message(a.uid, u.uid, st.nextReply(), null));
        });
    }

    static long id(String imId) {
        try {
            return Long.parseLong(imId.replace(IM_HEAD, ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- driven by the launcher and the tests

    User user(long uid) {
        User u = st.users.get(uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        return u;
    }

    String anchorCalls(long anchorUid, long userUid) {
        Anchor a = st.anchor(anchorUid);
        Call c = st.newCall(user(userUid), a, true);
        String content = st.gson.toJson(m("nickName", a.nickName, "avatar", st.media(a, "avatar", 0), "age", a.age, "gender", a.gender,
                "callType", 0, "calleeToken", c.userToken, "callerToken", c.anchorToken));
        c.rtm = RtmService.get().invite(String.valueOf(a.uid), String.valueOf(userUid), c.channelName(), content);
        if (c.rtm == null) {
            st.endCall(c, "failed");
            return null;
        }
        lastIncoming = c;
        return String.valueOf(c.channelId);
    }

    void anchorCancels() {
        Call c = lastIncoming;
        if (c == null || !c.state.equals("ringing")) return;
        st.endCall(c, "canceled");
        RtmService.get().cancel(c.rtm);
    }

    void anchorHangsUp(String channelId) {
        leave(st.call(null, channelId), server.now());
    }

    void expireToken(String channelId) {
        RtcService.get().tokenWillExpire(st.call(null, channelId).channelName());
    }

    void message(long anchorUid, long userUid, String text, String extra) {
        Anchor a = st.anchor(anchorUid);
        TextMessage msg = TextMessage.obtain(text);
        msg.setExtra(extra);
        msg.setUserInfo(new UserInfo(IM_HEAD + a.uid, a.nickName, Uri.parse(st.media(a, "avatar", 0))));
        RongCloudService.get().deliver(IM_HEAD + a.uid, IM_HEAD + user(userUid).uid, msg);
    }

    /** System message 2239: the anchor's video call that the app plays as a virtual call; returns its sid. */
    long virtualCall(long anchorUid, long userUid) {
        Anchor a = st.anchor(anchorUid);
        long sid = st.nextSid();
        Map<String, Object> video = m("uid", a.uid, "nickName", a.nickName, "avatar", st.media(a, "avatar", 0), "age", String.valueOf(a.age),
                "sid", sid, "resUrl", st.media(a, "video", 1), "playVoice", 1);
        st.systemMessage(user(userUid).uid, m("type", 2239, "content", st.gson.toJson(video)));
        return sid;
    }

    /** System message 6102 to the user of a call in progress: the call breaks the rules. */
    void callWarning(String channelId) {
        Call c = st.call(null, channelId);
        st.systemMessage(c.userUid, m("type", 6102, "content", st.gson.toJson(m("channelId", c.channelName()))));
    }
}
