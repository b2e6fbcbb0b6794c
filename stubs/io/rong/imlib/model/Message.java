/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Message): one stored message of a
 * conversation, with its local id, body, sending time and whether it was sent or received.
 */
package io.rong.imlib.model;

public class Message {

    /** Whether the signed-in user sent the message or received it. */
    public enum MessageDirection {
        SEND, RECEIVE
    }

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;
    private final long sentTime;
    private final MessageDirection messageDirection;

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
}
