/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.ConversationIdentifier): names one
 * conversation (its type and partner).
 */
package io.rong.imlib.model;

import java.util.Objects;

public class ConversationIdentifier {
    private final Conversation.ConversationType type;
    private final String targetId;

    public ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConversationIdentifier)) return false;
        ConversationIdentifier other = (ConversationIdentifier) o;
        return type == other.type && Objects.equals(targetId, other.targetId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, targetId);
    }
}
