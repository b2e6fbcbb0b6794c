/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Conversation): the kinds of conversation,
 * and one conversation as the local store lists it (its partner, latest message, its sending state
 * and unread count; the title and portrait the kit shows for it; a draft and whether it is pinned).
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * The values stop at SYSTEM(6) in this stub, while the SDK's ConversationType goes on with
         * further kinds such as APP_PUBLIC_SERVICE and PUBLIC_SERVICE.
         */
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final long sentTime;
    private final int unreadMessageCount;
    private Message.SentStatus sentStatus;
    private String conversationTitle;
    private String portraitUrl;
    /**
     * Nothing sets draft or top in this stub, so getDraft always gives null and isTop always gives
     * false, unlike the SDK's Conversation, which has setDraft and setTop.
     */
    private String draft;
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId, MessageContent latestMessage,
                        long sentTime, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getDraft() {
        return draft;
    }

    public boolean isTop() {
        return top;
    }
}
