/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient): keeps the messages of each
 * conversation in memory in the order they were stored (nothing is connected to an IM server, so
 * a conversation holds only what was stored in this process) and answers history queries from
 * them: newest first, older than a given message id (-1: from the newest), at most count.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR(33003, "parameter error"),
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

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, List<Message>> conversations = new HashMap<>();
    private int lastId = 0;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    /** Stores a message received in the conversation; the stored message. */
    public synchronized Message insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                                      MessageContent content, long sentTime) {
        Message message = new Message(++lastId, type, targetId, content, sentTime);
        List<Message> list = conversations.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(key(type, targetId), list);
        }
        list.add(message);
        return message;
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
}
