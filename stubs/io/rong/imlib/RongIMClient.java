// Stand-in for RongCloud IM 5.x io.rong.imlib.RongIMClient: the IM client on the in-process RongCloudService; callbacks on the main looper.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Runs every client call against the in-process RongCloudService and posts each callback to the
 * main looper, with no network or local database as the SDK has. connect succeeds only for a key
 * given to registerApp and a token given to issueToken.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static volatile boolean initialized;
    private static volatile String userId;
    private static volatile ConnectionStatusListener statusListener;
    private static volatile OnReceiveMessageWrapperListener receiveListener;

    static {
        disconnect();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Only a key registered with RongCloudService initialises the client; connect fails otherwise. */
    public static void init(Context context, String appKey) {
        initialized = RongCloudService.get().hasApp(appKey);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        boolean app = initialized;
        String user = RongCloudService.get().userOf(token);
        post(() -> {
            status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            if (!app) {
                status(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
                callback.onError(ConnectionErrorCode.RC_CONN_ID_REJECT);
            } else if (user == null) {
                status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            } else {
                userId = user;
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(user);
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("no @MessageTag on " + type);
        }
        TYPES.put(tag.value(), type);
    }

    public void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        result(callback, null, service()::conversations);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        result(callback, null, service()::unread);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        result(callback, null, user -> service().history(user, targetId, oldestMessageId, count));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp, OperationCallback callback) {
        operation(callback, user -> service().markRead(user, targetId, timestamp));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        result(callback, registered(content) ? null : ErrorCode.PARAMETER_ERROR, user -> service().toMessage(
                service().store(user, targetId, Message.MessageDirection.SEND, sentStatus, true, sentTime, content)));
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        result(callback, registered(content) ? null : ErrorCode.PARAMETER_ERROR, user -> service().toMessage(
                service().store(user, targetId, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, receivedStatus.isRead(), sentTime, content)));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        result(callback, null, user -> service().remove(user, targetId));
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        // cleanRemote is ignored and only the in-process store is cleared, whereas the SDK also
        // clears the server-side history when it is true.
        operation(callback, user -> service().clean(user, targetId, recordTime));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        result(callback, null, user -> service().delete(user, messageIds));
    }

    /** Stores the message as SENDING, then (attached) marks it SENT and hands it to the RongCloudService peer. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, while the SDK uses them for the offline push
        // notification.
        String user = userId;
        ErrorCode error = sendError(user, message, false);
        if (error != null) {
            post(() -> callback.onError(message, error));
            return;
        }
        attach(user, message);
        post(() -> {
            callback.onAttached(message);
            sent(user, message);
            callback.onSuccess(message);
        });
    }

    /** Like sendMessage, but the message is sent only when the app reports the upload done with the image's remote URI. */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageWithUploadListenerCallback callback) {
        String user = userId;
        ErrorCode error = sendError(user, message, true);
        if (error != null) {
            post(() -> callback.onError(message, error));
            return;
        }
        attach(user, message);
        post(() -> callback.onAttached(message, uri -> {
            ((ImageMessage) message.getContent()).setRemoteUri(uri);
            sent(user, message);
            post(() -> callback.onSuccess(message));
        }));
    }

    public void logout() {
        userId = null;
    }

    static void receive(String user, Message message) {
        OnReceiveMessageWrapperListener listener = receiveListener;
        if (message != null && listener != null && user.equals(userId)) {
            // left is always 0 and hasPackage and offline are always false, because each message
            // arrives on its own while connected; the SDK reports how many queued messages remain.
            post(() -> listener.onReceived(message, 0, false, false));
        }
    }

    /** Rebuilds a content from its tag and bytes through the registered type; null for an unregistered tag. */
    static MessageContent decode(String tag, byte[] data) {
        Class<? extends MessageContent> type = TYPES.get(tag);
        try {
            return type == null ? null : type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    static void disconnect() {
        initialized = false;
        userId = null;
        statusListener = null;
        receiveListener = null;
        TYPES.clear();
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
    }

    private static RongCloudService service() {
        return RongCloudService.get();
    }

    private static boolean registered(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag != null && TYPES.get(tag.value()) == content.getClass();
    }

    private static ErrorCode sendError(String user, Message message, boolean image) {
        if (user == null) {
            return ErrorCode.RC_NET_CHANNEL_INVALID;
        }
        boolean ok = registered(message.getContent()) && (!image || message.getContent() instanceof ImageMessage);
        return ok ? null : ErrorCode.PARAMETER_ERROR;
    }

    private static void attach(String user, Message message) {
        long now = System.currentTimeMillis();
        message.setMessageId(service().store(user, message.getTargetId(), Message.MessageDirection.SEND, Message.SentStatus.SENDING,
                true, now, message.getContent()).id);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(now);
    }

    private static void sent(String user, Message message) {
        service().sent(user, message.getMessageId(), message.getContent());
        message.setSentStatus(Message.SentStatus.SENT);
        RongCloudService.Peer peer = service().peer();
        if (peer != null) {
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            peer.onMessage(user, message.getTargetId(), decode(tag.value(), message.getContent().encode()));
        }
    }

    private static <T> void result(ResultCallback<T> callback, ErrorCode error, Function<String, T> work) {
        String user = userId;
        ErrorCode code = user == null ? ErrorCode.RC_NET_CHANNEL_INVALID : error;
        if (code != null) {
            post(() -> callback.onError(code));
            return;
        }
        T value = work.apply(user);
        post(() -> callback.onSuccess(value));
    }

    private static void operation(OperationCallback callback, Consumer<String> work) {
        String user = userId;
        if (user == null) {
            post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        work.accept(user);
        post(callback::onSuccess);
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, NETWORK_UNAVAILABLE, TOKEN_INCORRECT
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum ConnectionErrorCode {
        RC_CONN_ID_REJECT(31002), RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "not connected"), PARAMETER_ERROR(33003, "parameter error or message type not registered");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /**
     * Has only success, so the app can report neither progress nor a failed upload, and onProgress
     * and the error callbacks are never called for an upload; the SDK's listener also has update
     * and error for that.
     */
    public interface UploadImageStatusListener {
        void success(Uri uri);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener uploadListener);

        public abstract void onAttached(Message message, IRongCoreListener.UploadImageStatusListener uploadListener);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
    }
}
