/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imlib;

/**
 * The IM client: connection state and its listener, the reconnect-kick setting.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private boolean reconnectKickEnable;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private ConnectionStatusListener connectionStatusListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void setReconnectKickEnable(boolean enable) {
        this.reconnectKickEnable = enable;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Sets the connection state and tells the listener when it changed. */
    public void setConnectionStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (newStatus == status) {
            return;
        }
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(newStatus);
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONN_USER_BLOCKED, RC_CONNECTION_EXIST, UNKNOWN
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    // ---- Received messages and unread counts (members the main screen and chat list call) ----

    private static final java.util.List<io.rong.imlib.listener.OnReceiveMessageWrapperListener> RECEIVE_LISTENERS =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final java.util.Map<String, io.rong.imlib.model.Conversation> CONVERSATIONS =
            new java.util.LinkedHashMap<>();

    public static void addOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !RECEIVE_LISTENERS.contains(listener)) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    /** One conversation per peer: its messages are the same whatever type a screen asks them under. */
    private static String conversationKey(io.rong.imlib.model.Conversation.ConversationType type, String targetId) {
        return targetId;
    }

    /**
     * A message arrived for this user: it becomes its conversation's latest message, raises the
     * unread count and goes to every receive listener.
     */
    public void onMessageReceived(io.rong.imlib.model.Message message, io.rong.imlib.model.ReceivedProfile profile) {
        receive(message, profile, true);
    }

    /**
     * Keeps a message of another user; an unread one raises the unread count and goes to the
     * receive listeners (ServerRelay brings read ones too, when it fills a new device).
     */
    void receive(io.rong.imlib.model.Message message, io.rong.imlib.model.ReceivedProfile profile, boolean unread) {
        synchronized (CONVERSATIONS) {
            String key = conversationKey(message.getConversationType(), message.getTargetId());
            io.rong.imlib.model.Conversation conversation = CONVERSATIONS.get(key);
            if (conversation == null) {
                conversation = io.rong.imlib.model.Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
                CONVERSATIONS.put(key, conversation);
            }
            conversation.setLatestMessage(message);
            if (unread) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        message.setMessageDirection(io.rong.imlib.model.Message.MessageDirection.RECEIVE);
        addToHistory(message);
        if (!unread) {
            return;
        }
        for (io.rong.imlib.listener.OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
            listener.onReceivedMessage(message, profile);
        }
    }

    // ---- Message history (the conversation screen and the chat's VIP check read it) ----

    private static final java.util.Map<String, java.util.List<io.rong.imlib.model.Message>> HISTORY =
            new java.util.HashMap<>();
    private static int nextMessageId = 1;

    private static void addToHistory(io.rong.imlib.model.Message message) {
        synchronized (HISTORY) {
            if (message.getMessageId() != 0) {
                // Inserted first and sent now: it is kept already.
                return;
            }
            message.setMessageId(nextMessageId++);
            String key = conversationKey(message.getConversationType(), message.getTargetId());
            java.util.List<io.rong.imlib.model.Message> list = HISTORY.get(key);
            if (list == null) {
                list = new java.util.ArrayList<>();
                HISTORY.put(key, list);
            }
            list.add(message);
        }
    }

    /** Forgets the conversations of the last user (another user connected on this device). */
    void clearLocal() {
        synchronized (CONVERSATIONS) {
            CONVERSATIONS.clear();
        }
        synchronized (HISTORY) {
            HISTORY.clear();
        }
    }

    /** Keeps a message this user sent or inserted: history and its conversation's latest message. */
    void saveOutgoing(io.rong.imlib.model.Message message) {
        addToHistory(message);
        synchronized (CONVERSATIONS) {
            String key = conversationKey(message.getConversationType(), message.getTargetId());
            io.rong.imlib.model.Conversation conversation = CONVERSATIONS.get(key);
            if (conversation == null) {
                conversation = io.rong.imlib.model.Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
                CONVERSATIONS.put(key, conversation);
            }
            conversation.setLatestMessage(message);
        }
    }

    /**
     * Stores a message as this user's own without sending it (IMCenter.insertOutgoingMessage).
     */
    public io.rong.imlib.model.Message insertOutgoing(io.rong.imlib.model.Conversation.ConversationType type, String targetId,
                                                     io.rong.imlib.model.Message.SentStatus sentStatus,
                                                     io.rong.imlib.model.MessageContent content, long sentTime) {
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, type, content);
        message.setSenderUserId(io.rong.imkit.RongIM.getCurrentUserId());
        message.setSentStatus(sentStatus);
        if (sentTime > 0L) {
            message.setSentTime(sentTime);
        }
        saveOutgoing(message);
        return message;
    }

    /**
     * Up to count messages of the conversation older than oldestMessageId (-1: from the newest),
     * newest first.
     */
    public void getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType type, String targetId,
                                   int oldestMessageId, int count,
                                   ResultCallback<java.util.List<io.rong.imlib.model.Message>> callback) {
        if (targetId == null || count <= 0) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        if (io.rong.imkit.RongIM.getCurrentUserId() == null) {
            // No user's message store is open before connect.
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        java.util.List<io.rong.imlib.model.Message> result = new java.util.ArrayList<>();
        synchronized (HISTORY) {
            java.util.List<io.rong.imlib.model.Message> list = HISTORY.get(conversationKey(type, targetId));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                    io.rong.imlib.model.Message message = list.get(i);
                    if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                        result.add(message);
                    }
                }
            }
        }
        callback.onSuccess(result);
    }

    /** The conversations of this user, latest first. */
    public java.util.List<io.rong.imlib.model.Conversation> getConversationListSnapshot() {
        synchronized (CONVERSATIONS) {
            java.util.List<io.rong.imlib.model.Conversation> list = new java.util.ArrayList<>(CONVERSATIONS.values());
            java.util.Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            return list;
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (CONVERSATIONS) {
            for (io.rong.imlib.model.Conversation conversation : CONVERSATIONS.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        callback.onSuccess(total);
    }

    public void clearMessagesUnreadStatus(io.rong.imlib.model.Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        synchronized (CONVERSATIONS) {
            io.rong.imlib.model.Conversation conversation = CONVERSATIONS.get(conversationKey(type, targetId));
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        ServerRelay.markRead(targetId);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public enum ErrorCode {
        PARAMETER_ERROR(33003), RC_NET_UNAVAILABLE(30002), UNKNOWN(-1);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return name();
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }
}
