// Stand-in for the RongCloud IM cloud: app keys, issued tokens and each user's conversation store (type tag + encode() bytes).
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

public final class RongCloudService {
    private static final RongCloudService INSTANCE = new RongCloudService();
    private final Set<String> appKeys = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Chat>> stores = new HashMap<>();
    private Peer peer;
    private int lastId;

    public interface Peer {
        void onMessage(String senderId, String targetId, MessageContent content);
    }

    public static RongCloudService get() {
        return INSTANCE;
    }

    public synchronized void registerApp(String appKey) {
        appKeys.add(appKey);
    }

    public synchronized void issueToken(String token, String userId) {
        tokens.put(token, userId);
    }

    public synchronized void setPeer(Peer peer) {
        this.peer = peer;
    }

    /** A message from senderId: stored unread in the target's conversation with senderId, then handed to its client. */
    public void deliver(String senderId, String targetUserId, MessageContent content) {
        Stored stored = store(targetUserId, senderId, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, false, System.currentTimeMillis(), content);
        RongIMClient.receive(targetUserId, toMessage(stored));
    }

    public void reset() {
        synchronized (this) {
            appKeys.clear();
            tokens.clear();
            stores.clear();
            peer = null;
            lastId = 0;
        }
        RongIMClient.disconnect();
    }

    synchronized boolean hasApp(String appKey) {
        return appKeys.contains(appKey);
    }

    synchronized String userOf(String token) {
        return tokens.get(token);
    }

    synchronized Peer peer() {
        return peer;
    }

    synchronized Stored store(String userId, String targetId, Message.MessageDirection direction, Message.SentStatus status,
                              boolean read, long sentTime, MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("no @MessageTag on " + content.getClass());
        }
        Stored stored = new Stored();
        stored.id = ++lastId;
        stored.targetId = targetId;
        stored.direction = direction;
        stored.status = status;
        stored.read = read || direction == Message.MessageDirection.SEND;
        stored.counted = (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        stored.sentTime = sentTime;
        stored.tag = tag.value();
        stored.data = content.encode();
        Chat chat = chats(userId).get(targetId);
        if (chat == null) {
            chat = new Chat();
            chats(userId).put(targetId, chat);
        }
        chat.removed = false;
        chat.messages.add(stored);
        return stored;
    }

    /** Marks a sending message SENT, keeping its content as it is now (e.g. with the uploaded image's URI). */
    synchronized void sent(String userId, int messageId, MessageContent content) {
        for (Chat chat : chats(userId).values()) {
            for (Stored stored : chat.messages) {
                if (stored.id == messageId) {
                    stored.status = Message.SentStatus.SENT;
                    stored.data = content.encode();
                }
            }
        }
    }

    synchronized List<Conversation> conversations(String userId) {
        List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Chat> entry : chats(userId).entrySet()) {
            Chat chat = entry.getValue();
            if (chat.removed) {
                continue;
            }
            Conversation conversation = new Conversation();
            conversation.setTargetId(entry.getKey());
            conversation.setUnreadMessageCount(chat.unread());
            if (!chat.messages.isEmpty()) {
                Stored latest = chat.messages.get(chat.messages.size() - 1);
                conversation.setLatestMessage(RongIMClient.decode(latest.tag, latest.data));
                conversation.setLatestMessageId(latest.id);
                conversation.setSentTime(latest.sentTime);
            }
            list.add(conversation);
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** Up to count messages older than oldestMessageId (all when it is not positive), newest first. */
    synchronized List<Message> history(String userId, String targetId, int oldestMessageId, int count) {
        List<Message> list = new ArrayList<>();
        Chat chat = chats(userId).get(targetId);
        for (int i = chat == null ? -1 : chat.messages.size() - 1; i >= 0 && list.size() < count; i--) {
            Stored stored = chat.messages.get(i);
            Message message = oldestMessageId > 0 && stored.id >= oldestMessageId ? null : toMessage(stored);
            if (message != null) {
                list.add(message);
            }
        }
        return list;
    }

    synchronized int unread(String userId) {
        int count = 0;
        for (Chat chat : chats(userId).values()) {
            count += chat.removed ? 0 : chat.unread();
        }
        return count;
    }

    synchronized void markRead(String userId, String targetId, long timestamp) {
        Chat chat = chats(userId).get(targetId);
        if (chat != null) {
            for (Stored stored : chat.messages) {
                stored.read |= stored.sentTime <= timestamp;
            }
        }
    }

    /** Deletes the conversation's messages sent up to recordTime (all of them when it is not positive). */
    synchronized void clean(String userId, String targetId, long recordTime) {
        Chat chat = chats(userId).get(targetId);
        if (chat != null) {
            chat.messages.removeIf(stored -> recordTime <= 0 || stored.sentTime <= recordTime);
        }
    }

    synchronized boolean delete(String userId, int[] messageIds) {
        for (Chat chat : chats(userId).values()) {
            for (Iterator<Stored> it = chat.messages.iterator(); it.hasNext(); ) {
                int id = it.next().id;
                for (int messageId : messageIds) {
                    if (id == messageId) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        return true;
    }

    synchronized boolean remove(String userId, String targetId) {
        Chat chat = chats(userId).get(targetId);
        if (chat == null || chat.removed) {
            return false;
        }
        chat.removed = true;
        return true;
    }

    /** The stored message as the client reads it; null when its type is not registered with the client. */
    Message toMessage(Stored stored) {
        MessageContent content = RongIMClient.decode(stored.tag, stored.data);
        if (content == null) {
            return null;
        }
        // Each stored message comes back as a PRIVATE conversation message with no sender user id
        // set, unlike RongCloud, where a received Message also names the user who sent it.
        Message message = Message.obtain(stored.targetId, Conversation.ConversationType.PRIVATE, content);
        message.setMessageId(stored.id);
        message.setMessageDirection(stored.direction);
        message.setSentStatus(stored.status);
        message.setSentTime(stored.sentTime);
        return message;
    }

    private Map<String, Chat> chats(String userId) {
        Map<String, Chat> chats = stores.get(userId);
        if (chats == null) {
            chats = new LinkedHashMap<>();
            stores.put(userId, chats);
        }
        return chats;
    }

    static final class Stored {
        int id;
        String targetId;
        Message.MessageDirection direction;
        Message.SentStatus status;
        boolean read;
        boolean counted;
        long sentTime;
        String tag;
        byte[] data;
    }

    private static final class Chat {
        final List<Stored> messages = new ArrayList<>();
        boolean removed;

        int unread() {
            int count = 0;
            for (Stored stored : messages) {
                count += !stored.read && stored.counted ? 1 : 0;
            }
            return count;
        }
    }
}
