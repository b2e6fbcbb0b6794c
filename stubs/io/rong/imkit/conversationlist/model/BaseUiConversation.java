/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversationlist.model.BaseUiConversation): a
 * conversation as the list shows it: the store's conversation (mCore) with the title and portrait
 * of its partner (the cached user info; the partner's id until a name is known) and the summary
 * of its latest message (mConversationContent, from the message providers).
 */
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spannable;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        conversation.setConversationTitle(user != null && user.getName() != null ? user.getName() : conversation.getTargetId());
        conversation.setPortraitUrl(user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : "");
        mConversationContent = conversation.getLatestMessage() == null ? new SpannableString("")
                : RongConfigCenter.conversationConfig().getMessageSummary(context, conversation.getLatestMessage());
    }
}
