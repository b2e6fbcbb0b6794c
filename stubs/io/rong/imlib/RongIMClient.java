/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient): keeps the messages of each
 * conversation in memory in the order they were stored (nothing is connected to an IM server, so
 * a conversation holds only what was stored or sent in this process) and answers from them:
 * history queries (newest first, older than a given message id (-1: from the newest), at most
 * count), the conversation list (newest first, with the count of received messages not yet read)
 * and the total unread count. A message sent goes into the local store; a connection is the
 * token's user signing in to this store.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_INIT(33001, "not initialized"),
        UNKNOWN(-1, "unknown");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED(0), CONNECTING(1), UNCONNECTED(2), SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static String appKey;
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;

    /** Conversations by type and target, in the order of their latest message. */
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    /** Received messages not yet read, by conversation. */
    private final Map<String, Integer> unread = new HashMap<>();
    private int lastId = 0;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    /** Signs the token's user in to the local store; a token is issued for one user id. */
    public static void connect(String token, ConnectCallback callback) {
        if (appKey == null) {
            callback.onError(ErrorCode.NOT_INIT);
            return;
        }
        if (token == null || token.isEmpty()) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = token;
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(token);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener l = statusListener;
        if (l != null) l.onChanged(status);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        notifyStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** Signs out and drops the signed-in user's conversations. */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
            conversations.clear();
            unread.clear();
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Message store(Conversation.ConversationType type, String targetId, MessageContent content,
                          long sentTime, Message.MessageDirection direction) {
        Message message = new Message(++lastId, type, targetId, content, sentTime, direction);
        List<Message> list = conversations.remove(key(type, targetId));
        if (list == null) list = new ArrayList<>();
        list.add(message);
        conversations.put(key(type, targetId), list);
        return message;
    }

    /** Stores a message received in the conversation (unread until the conversation is read); the stored message. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                         MessageContent content, long sentTime) {
        Message message;
        synchronized (this) {
            message = store(type, targetId, content, sentTime, Message.MessageDirection.RECEIVE);
            Integer n = unread.get(key(type, targetId));
            unread.put(key(type, targetId), n == null ? 1 : n + 1);
        }
        OnReceiveMessageListener l = receiveListener;
        if (l != null) l.onReceived(message, 0);
        return message;
    }

    /** Sends a message: stores it in the conversation as sent by the signed-in user. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            ResultCallback<Message> callback) {
        if (type == null || targetId == null || targetId.isEmpty() || content == null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message;
        synchronized (this) {
            message = store(type, targetId, content, System.currentTimeMillis(), Message.MessageDirection.SEND);
        }
        callback.onSuccess(message);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        if (type == null || targetId == null || count <= 0) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        List<Message> page = new ArrayList<>();
        synchronized (this) {
            List<Message> list = conversations.get(key(type, targetId));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && page.size() < count; i--) {
                    Message m = list.get(i);
                    if (oldestMessageId < 0 || m.getMessageId() < oldestMessageId) page.add(m);
                }
            }
        }
        callback.onSuccess(page);
    }

    /** The conversations, the one with the newest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> out = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, List<Message>> e : conversations.entrySet()) {
                Message last = e.getValue().get(e.getValue().size() - 1);
                Integer n = unread.get(e.getKey());
                out.add(new Conversation(last.getConversationType(), last.getTargetId(), last.getContent(),
                        last.getSentTime(), n == null ? 0 : n));
            }
        }
        Collections.reverse(out);
        callback.onSuccess(out);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Integer n : unread.values()) total += n;
        }
        callback.onSuccess(total);
    }

    /** Marks the conversation's received messages read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        if (type == null || targetId == null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            unread.remove(key(type, targetId));
        }
        callback.onSuccess(true);
    }
}
