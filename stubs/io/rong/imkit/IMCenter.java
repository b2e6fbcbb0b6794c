/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.IMCenter): the kit's way to send and insert
 * messages in the local store (RongIMClient), through the app's message interceptor: a send the
 * interceptor stops is not sent; a message sent is handed to it again once stored (with the
 * extra and delivery settings it was sent with); an insert it stops is not stored. When
 * RongUserInfoManager says so, a message sent carries the signed-in user's cached user info. A
 * message received is handed to the interceptor before the app's receive listener; true consumes it.
 */
package io.rong.imkit;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private volatile MessageInterceptor interceptor;

    private IMCenter() {
        RongIMClient.addOnReceiveMessageListener((message, left) -> {
            MessageInterceptor i = interceptor;
            return i != null && i.interceptReceivedMessage(message, left, false, false);
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnSendMessage(message)) return;
        if (RongUserInfoManager.getInstance().getUserInfoAttachedState() && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId()));
        }
        RongIMClient.getInstance().sendMessage(message.getConversationType(), message.getTargetId(), message.getContent(),
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message sent) {
                        sent.setExtra(message.getExtra());
                        sent.setMessageConfig(message.getMessageConfig());
                        MessageInterceptor after = interceptor;
                        if (after != null) after.interceptOnSentMessage(sent);
                        if (callback != null) callback.onSuccess(sent);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) callback.onError(errorCode);
                    }
                });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)) return;
        Message stored = RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime);
        if (callback != null) callback.onSuccess(stored);
    }
}
