/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Message): one stored message of a
 * conversation, with its local id, body, sending time, whether it was sent or received, its
 * sending state, an extra string kept with it locally and its delivery settings.
 */
package io.rong.imlib.model;

public class Message {

    /** Whether the signed-in user sent the message or received it. */
    public enum MessageDirection {
        SEND, RECEIVE
    }

    /** Where an outgoing message is in its sending. */
    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Whether a received message was read. */
    public static class ReceivedStatus {
        private boolean read;

        public ReceivedStatus(int flag) {
            this.read = (flag & 1) == 1;
        }

        public boolean isRead() {
            return read;
        }
    }

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;
    private final long sentTime;
    private final MessageDirection messageDirection;
    private SentStatus sentStatus;
    private String extra;
    private MessageConfig messageConfig;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   MessageContent content, long sentTime) {
        this(messageId, conversationType, targetId, content, sentTime, MessageDirection.RECEIVE);
    }

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   MessageContent content, long sentTime, MessageDirection messageDirection) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
        this.sentTime = sentTime;
        this.messageDirection = messageDirection;
        this.sentStatus = messageDirection == MessageDirection.SEND ? SentStatus.SENT : SentStatus.RECEIVED;
    }

    /** A message to send (not stored yet: id 0). */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(0, type, targetId, content, System.currentTimeMillis(), MessageDirection.SEND);
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public MessageConfig getMessageConfig() {
        return messageConfig;
    }

    public void setMessageConfig(MessageConfig messageConfig) {
        this.messageConfig = messageConfig;
    }
}
