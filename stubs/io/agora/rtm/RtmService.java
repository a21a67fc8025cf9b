// Stand-in for the Agora RTM signalling service: app ids, login tokens, logged-in clients and pending call invitations.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class RtmService {
    private static final RtmService INSTANCE = new RtmService();
    private final Set<String> appIds = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, RtmClient> clients = new HashMap<>();
    /**
     * Pending invitations stay in this list until accepted, refused or cancelled, and none ever
     * expires here, unlike Agora RTM, where an unanswered local invitation fails once it expires.
     */
    private final List<Invitation> pending = new ArrayList<>();
    private volatile Peer peer;

    public static final class Call {
        public final String callerId, calleeId, channelId, content;

        public Call(String callerId, String calleeId, String channelId, String content) {
            this.callerId = callerId;
            this.calleeId = calleeId;
            this.channelId = channelId;
            this.content = content;
        }
    }

    public interface Peer {
        void onInvitation(Call call);

        void onInvitationCanceled(Call call);

        void onAccepted(Call call);

        void onRefused(Call call);
    }

    public static RtmService get() {
        return INSTANCE;
    }

    public synchronized void registerApp(String appId) {
        appIds.add(appId);
    }

    public synchronized void issueToken(String token, String userId) {
        tokens.put(token, userId);
    }

    public void setPeer(Peer peer) {
        this.peer = peer;
    }

    /** The anchor accepts the user's invitation. */
    public void accept(Call call) {
        Invitation invitation = take(call, true);
        if (invitation != null) {
            event(invitation.manager, l -> l.onLocalInvitationAccepted(invitation.local, ""));
        }
    }

    /** The anchor refuses the user's invitation. */
    public void refuse(Call call) {
        Invitation invitation = take(call, true);
        if (invitation != null) {
            event(invitation.manager, l -> l.onLocalInvitationRefused(invitation.local, ""));
        }
    }

    /** An anchor calls the user; null when that user is not logged in. */
    public Call invite(String callerId, String calleeUserId, String channelId, String content) {
        Invitation invitation = new Invitation();
        synchronized (this) {
            RtmClient client = clients.get(calleeUserId);
            if (client == null) {
                return null;
            }
            invitation.manager = client.getRtmCallManager();
            invitation.call = new Call(callerId, calleeUserId, channelId, content);
            invitation.remote = new RemoteInvitation(callerId, channelId, content);
            pending.add(invitation);
        }
        event(invitation.manager, l -> l.onRemoteInvitationReceived(invitation.remote));
        return invitation.call;
    }

    /** The anchor withdraws its invitation. */
    public void cancel(Call call) {
        Invitation invitation = take(call, false);
        if (invitation != null) {
            event(invitation.manager, l -> l.onRemoteInvitationCanceled(invitation.remote));
        }
    }

    public void reset() {
        synchronized (this) {
            appIds.clear();
            tokens.clear();
            clients.clear();
            pending.clear();
        }
        peer = null;
    }

    synchronized boolean hasApp(String appId) {
        return appIds.contains(appId);
    }

    synchronized boolean login(RtmClient client, String token, String userId) {
        if (userId == null || !userId.equals(tokens.get(token))) {
            return false;
        }
        clients.put(userId, client);
        return true;
    }

    synchronized void logout(RtmClient client) {
        clients.values().remove(client);
    }

    void send(RtmCallManager manager, String callerId, LocalInvitation local, ResultCallback<Void> callback) {
        Peer peer = this.peer;
        if (callerId == null) {
            post(() -> reply(callback, new ErrorInfo(102, "not logged in")));
            return;
        }
        post(() -> reply(callback, null));
        if (peer == null) {
            event(manager, l -> l.onLocalInvitationFailure(local, 1));
            return;
        }
        Invitation invitation = new Invitation();
        invitation.manager = manager;
        invitation.call = new Call(callerId, local.getCalleeId(), local.getChannelId(), local.getContent());
        invitation.local = local;
        synchronized (this) {
            pending.add(invitation);
        }
        event(manager, l -> l.onLocalInvitationReceivedByPeer(local));
        peer.onInvitation(invitation.call);
    }

    void cancelLocal(LocalInvitation local, ResultCallback<Void> callback) {
        Invitation invitation = take(local);
        post(() -> reply(callback, invitation == null ? new ErrorInfo(1, "no such invitation") : null));
        if (invitation != null) {
            event(invitation.manager, l -> l.onLocalInvitationCanceled(local));
            Peer peer = this.peer;
            if (peer != null) {
                peer.onInvitationCanceled(invitation.call);
            }
        }
    }

    void answer(RemoteInvitation remote, boolean accept, ResultCallback<Void> callback) {
        Invitation invitation = take(remote);
        post(() -> reply(callback, invitation == null ? new ErrorInfo(1, "no such invitation") : null));
        if (invitation == null) {
            return;
        }
        event(invitation.manager, l -> {
            if (accept) {
                l.onRemoteInvitationAccepted(remote);
            } else {
                l.onRemoteInvitationRefused(remote);
            }
        });
        Peer peer = this.peer;
        if (peer != null) {
            if (accept) {
                peer.onAccepted(invitation.call);
            } else {
                peer.onRefused(invitation.call);
            }
        }
    }

    static void reply(ResultCallback<Void> callback, ErrorInfo error) {
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(error);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void event(RtmCallManager manager, Consumer<RtmCallEventListener> event) {
        post(() -> {
            RtmCallEventListener listener = manager.listener;
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    /** Takes the pending invitation of this call (same object, or same caller, callee and channel). */
    private synchronized Invitation take(Call call, boolean local) {
        for (Iterator<Invitation> it = pending.iterator(); it.hasNext(); ) {
            Invitation invitation = it.next();
            Call c = invitation.call;
            boolean same = c == call || (c.callerId.equals(call.callerId) && c.calleeId.equals(call.calleeId)
                    && String.valueOf(c.channelId).equals(String.valueOf(call.channelId)));
            if (same && (invitation.local != null) == local) {
                it.remove();
                return invitation;
            }
        }
        return null;
    }

    private synchronized Invitation take(Object localOrRemote) {
        for (Iterator<Invitation> it = pending.iterator(); it.hasNext(); ) {
            Invitation invitation = it.next();
            if (invitation.local == localOrRemote || invitation.remote == localOrRemote) {
                it.remove();
                return invitation;
            }
        }
        return null;
    }

    private static final class Invitation {
        RtmCallManager manager;
        Call call;
        LocalInvitation local;
        RemoteInvitation remote;
    }
}
