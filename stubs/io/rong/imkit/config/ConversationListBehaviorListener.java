/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.config.ConversationListBehaviorListener): the
 * app's say on taps in the conversation list; true: the app handled it, false: the kit's own
 * behaviour runs (a tap on a row opens its conversation).
 */
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public interface ConversationListBehaviorListener {
    boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

    boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

    boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation);

    boolean onConversationClick(Context context, View view, BaseUiConversation uiConversation);
}
