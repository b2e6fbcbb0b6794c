/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.ConversationFragment): the
 * conversation named by its activity's intent ("targetId", "ConversationType", default private):
 * the messages of the local IM store, oldest at the top, each shown by the message provider that
 * takes its body (RongConfigCenter.conversationConfig(): the kit's text and notice rows, sent ones
 * at the end side, and the app's own; bodies no provider takes are not shown), and the
 * extension with the input panel at the bottom; sending hands the text to IMCenter (the app's
 * interceptor, then the store) and shows the conversation as it then is. Showing the conversation marks its received messages read.
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private RongExtension rongExtension;
    private LinearLayout messageList;
    private ScrollView scroll;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String typeName = intent.getStringExtra("ConversationType");
        if (typeName != null) type = Conversation.ConversationType.valueOf(typeName.toUpperCase(Locale.US));

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(requireContext());
        messageList = new LinearLayout(requireContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rongExtension = new RongExtension(requireContext());
        rongExtension.bind(type, targetId, this::sendText);
        root.addView(rongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    public RongExtension getRongExtension() {
        return rongExtension;
    }

    private void sendText(String text) {
        if (targetId == null) return;
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        showMessages();
    }

    private void showMessages() {
        if (targetId == null || messageList == null) return;
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        messageList.removeAllViews();
                        List<UiMessage> shown = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) shown.add(new UiMessage(messages.get(i)));
                        for (int i = 0; i < shown.size(); i++) {
                            UiMessage m = shown.get(i);
                            IMessageProvider<?> provider = RongConfigCenter.conversationConfig()
                                    .getMessageProvider(m.getMessage().getContent());
                            if (provider == null) continue;
                            ViewHolder holder = provider.onCreateViewHolder(messageList, 0);
                            provider.bindViewHolder(holder, m, i, shown, null);
                            messageList.addView(holder.getConvertView(), new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
