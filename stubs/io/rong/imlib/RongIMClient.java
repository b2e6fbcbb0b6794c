/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient): keeps the messages of each
 * conversation in memory in the order they were stored (nothing is connected to an IM server, so
 * a conversation holds only what was stored or sent in this process) and answers from them:
 * history queries (newest first, older than a given message id (-1: from the newest), at most
 * count), the conversation list (newest first, with the count of received messages not yet read)
 * and the total unread count. A message sent goes into the local store; a connection is the
 * token's user signing in to this store. Message bodies are kept the way the SDK keeps them: each
 * kind is registered (its MessageTag name; the SDK's own kinds from the start, the app's with
 * registerMessageType), a body stored is encoded and the stored message holds the body decoded
 * from those bytes; a kind not registered is refused. A message received goes first to the kit's
 * listeners (addOnReceiveMessageListener: IMCenter, the app's interceptor); one that answers true
 * consumes it, and the app's receive listener is not told. At init the messages the IM server holds
 * for the signed-in user (the server stand-in's /im/messages, e.g. the system notices) are received.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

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

    /** The registered kinds of message body, by their MessageTag name. */
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();

    static {
        List<Class<? extends MessageContent>> own = new ArrayList<>();
        own.add(TextMessage.class);
        own.add(ImageMessage.class);
        own.add(CommandNotificationMessage.class);
        own.add(ContactNotificationMessage.class);
        own.add(InformationNotificationMessage.class);
        registerMessageType(own);
    }

    /** Registers kinds of message body (each needs a MessageTag and a byte[] constructor). */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag == null) throw new IllegalArgumentException(type.getName() + " has no MessageTag");
            try {
                type.getConstructor(byte[].class);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type.getName() + " has no byte[] constructor");
            }
            synchronized (messageTypes) {
                messageTypes.put(tag.value(), type);
            }
        }
    }

    /** The MessageTag name of a registered kind of body; null if it is not registered. */
    public static String objectNameOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null) return null;
        synchronized (messageTypes) {
            return messageTypes.get(tag.value()) == content.getClass() ? tag.value() : null;
        }
    }

    /** The body of the kind named objectName read from data; null if that kind is not registered. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(objectName);
        }
        if (type == null) return null;
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    private static String appKey;
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private static final List<OnReceiveMessageListener> kitListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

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
        receiveWaiting(context);
    }

    /** Ids of the messages fetched from the IM server that were received already. */
    private final java.util.Set<String> receivedUids = new java.util.HashSet<>();

    /**
     * The IM server's side of this stand-in is the server stand-in's /im/messages, at the app's
     * server address setting (the dc.server.url property, else the dc_server preferences, else the
     * loopback default). When the IM starts (the app runs init for its signed-in user) the client
     * fetches the messages waiting for that user, off the main thread, and receives each one it has
     * not received yet on the main thread, as the SDK receives what was sent while it was away.
     */
    private static void receiveWaiting(Context context) {
        String url = System.getProperty("dc.server.url");
        if (url == null && context != null) {
            url = context.getSharedPreferences("dc_server", Context.MODE_PRIVATE).getString("dc.server.url", null);
        }
        final String base = url == null ? "http://127.0.0.1:18080/" : (url.endsWith("/") ? url : url + "/");
        Thread fetch = new Thread(() -> {
            org.json.JSONArray waiting;
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + "im/messages").openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                String text;
                try (java.io.InputStream in = c.getInputStream()) {
                    text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
                org.json.JSONObject envelope = new org.json.JSONObject(text);
                if (envelope.optBoolean("err", true)) return;
                waiting = envelope.optJSONArray("res");
            } catch (java.io.IOException | org.json.JSONException e) {
                return;
            }
            if (waiting == null) return;
            final org.json.JSONArray messages = waiting;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                for (int i = 0; i < messages.length(); i++) {
                    org.json.JSONObject m = messages.optJSONObject(i);
                    if (m == null || m.optJSONObject("content") == null) continue;
                    MessageContent content = decode(m.optString("objectName"),
                            m.optJSONObject("content").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    if (content == null) continue;
                    synchronized (INSTANCE) {
                        if (!INSTANCE.receivedUids.add(m.optString("uid"))) continue;
                    }
                    INSTANCE.insertIncomingMessage(Conversation.ConversationType.valueOf(m.optString("conversationType")),
                            m.optString("targetId"), content, m.optLong("sentTime"));
                }
            });
        }, "im-receive");
        fetch.setDaemon(true);
        fetch.start();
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

    /** The kit's listener of messages received, told before the app's; true consumes the message. */
    public static void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        kitListeners.add(listener);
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
            receivedUids.clear();
        }
        RongCoreClient.getInstance().clearTags();
        notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Message store(Conversation.ConversationType type, String targetId, MessageContent content,
                          long sentTime, Message.MessageDirection direction) {
        String objectName = objectNameOf(content);
        if (objectName == null) throw new IllegalArgumentException(content.getClass().getName() + " is not a registered message type");
        Message message = new Message(++lastId, type, targetId, decode(objectName, content.encode()), sentTime, direction);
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
        for (OnReceiveMessageListener kit : kitListeners) {
            if (kit.onReceived(message, 0)) return message;
        }
        OnReceiveMessageListener l = receiveListener;
        if (l != null) l.onReceived(message, 0);
        return message;
    }

    /** Sends a message: stores it in the conversation as sent by the signed-in user. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            ResultCallback<Message> callback) {
        if (type == null || targetId == null || targetId.isEmpty() || content == null || objectNameOf(content) == null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message;
        synchronized (this) {
            message = store(type, targetId, content, System.currentTimeMillis(), Message.MessageDirection.SEND);
        }
        callback.onSuccess(message);
    }

    /** Stores a message as sent by the signed-in user at sentTime with the given state (nothing is sent); the stored message. */
    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status,
                                         MessageContent content, long sentTime) {
        synchronized (this) {
            Message message = store(type, targetId, content, sentTime, Message.MessageDirection.SEND);
            message.setSentStatus(status);
            return message;
        }
    }

    /** The newest count messages of the conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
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
                Conversation conversation = new Conversation(last.getConversationType(), last.getTargetId(), last.getContent(),
                        last.getSentTime(), n == null ? 0 : n);
                conversation.setSentStatus(last.getSentStatus());
                out.add(conversation);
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
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            unread.remove(key(type, targetId));
        }
        if (callback != null) callback.onSuccess(true);
    }
}
