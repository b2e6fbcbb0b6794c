/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.RongCoreClient): the conversation tags of the
 * local store (which tags each conversation is filed under, in the order it was filed); the
 * messages themselves are RongIMClient's.
 */
package io.rong.imlib;

import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.TagInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    /** The conversations filed under each tag, by tag id. */
    private final Map<String, Set<ConversationIdentifier>> tags = new LinkedHashMap<>();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void addConversationsToTag(String tagId, List<ConversationIdentifier> conversations,
                                      IRongCoreCallback.OperationCallback callback) {
        if (tagId == null || conversations == null) {
            if (callback != null) callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            Set<ConversationIdentifier> set = tags.get(tagId);
            if (set == null) tags.put(tagId, set = new LinkedHashSet<>());
            set.addAll(conversations);
        }
        if (callback != null) callback.onSuccess();
    }

    public void removeConversationsFromTag(String tagId, List<ConversationIdentifier> conversations,
                                           IRongCoreCallback.OperationCallback callback) {
        if (tagId == null || conversations == null) {
            if (callback != null) callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            Set<ConversationIdentifier> set = tags.get(tagId);
            if (set != null) set.removeAll(conversations);
        }
        if (callback != null) callback.onSuccess();
    }

    /** The tags the conversation is filed under. */
    public void getTagsFromConversation(ConversationIdentifier conversation,
                                        IRongCoreCallback.ResultCallback<List<ConversationTagInfo>> callback) {
        List<ConversationTagInfo> out = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Set<ConversationIdentifier>> e : tags.entrySet()) {
                if (e.getValue().contains(conversation)) out.add(new ConversationTagInfo(new TagInfo(e.getKey())));
            }
        }
        callback.onSuccess(out);
    }

    /** Drops every tag (the signed-in user signed out). */
    public synchronized void clearTags() {
        tags.clear();
    }
}
