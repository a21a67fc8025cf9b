// Stand-in for the Agora RTC media service: app ids, channel tokens, anchors present per channel, and the Peer hearing the user.
package io.agora.rtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RtcService {
    private static final RtcService INSTANCE = new RtcService();
    private final Set<String> appIds = new HashSet<>();
    private final Map<String, Set<String>> tokens = new HashMap<>();
    private final Map<String, Set<Integer>> remotes = new HashMap<>();
    private volatile Peer peer;

    public interface Peer {
        void onJoined(String channelName, int uid);

        void onLeft(String channelName, int uid);
    }

    public static RtcService get() {
        return INSTANCE;
    }

    public synchronized void registerApp(String appId) {
        appIds.add(appId);
    }

    public synchronized void issueToken(String channelName, String token) {
        tokens.computeIfAbsent(channelName, k -> new HashSet<>()).add(token);
    }

    public void setPeer(Peer peer) {
        this.peer = peer;
    }

    /** An anchor joins: an engine in that channel gets onUserJoined and its remote video state 2 (decoding). */
    public void remoteJoin(String channelName, int uid) {
        synchronized (this) {
            remotes.computeIfAbsent(channelName, k -> new HashSet<>()).add(uid);
        }
        RtcEngine engine = RtcEngine.inChannel(channelName);
        if (engine != null) {
            engine.remoteJoined(uid);
        }
    }

    public void remoteLeave(String channelName, int uid) {
        boolean present;
        synchronized (this) {
            present = remotes.containsKey(channelName) && remotes.get(channelName).remove(uid);
        }
        RtcEngine engine = RtcEngine.inChannel(channelName);
        if (present && engine != null) {
            engine.remoteLeft(uid);
        }
    }

    public void tokenWillExpire(String channelName) {
        RtcEngine engine = RtcEngine.inChannel(channelName);
        if (engine != null) {
            engine.tokenWillExpire();
        }
    }

    public void reset() {
        synchronized (this) {
            appIds.clear();
            tokens.clear();
            remotes.clear();
        }
        peer = null;
    }

    synchronized boolean hasApp(String appId) {
        return appIds.contains(appId);
    }

    synchronized boolean isIssued(String channelName, String token) {
        return token != null && tokens.containsKey(channelName) && tokens.get(channelName).contains(token);
    }

    synchronized List<Integer> remotes(String channelName) {
        return new ArrayList<>(remotes.getOrDefault(channelName, new HashSet<>()));
    }

    void joined(String channelName, int uid) {
        Peer peer = this.peer;
        if (peer != null) {
            peer.onJoined(channelName, uid);
        }
    }

    void left(String channelName, int uid) {
        Peer peer = this.peer;
        if (peer != null) {
            peer.onLeft(channelName, uid);
        }
    }
}
