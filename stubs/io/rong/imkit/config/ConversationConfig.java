/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.config.ConversationConfig): the message
 * providers of the conversation screen (the kit's own text and notice rows; the app's added
 * after them; a message's row comes from the last added provider that takes it), the summary of a
 * message (from its provider) and the actions the "more" panel offers.
 */
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.feature.forward.ForwardClickActions;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<IMessageProvider<?>> messageProviders = new ArrayList<>();
    private final List<IClickActions> moreClickActions = new ArrayList<>();

    ConversationConfig() {
        messageProviders.add(new TextMessageItemProvider());
        messageProviders.add(new InformationNotificationMessageItemProvider());
        moreClickActions.add(new ForwardClickActions());
    }

    public synchronized void addMessageProvider(IMessageProvider<?> provider) {
        messageProviders.add(provider);
    }

    /** The provider of the message body's rows; null when none takes it. */
    public synchronized IMessageProvider<?> getMessageProvider(MessageContent content) {
        for (int i = messageProviders.size() - 1; i >= 0; i--) {
            if (messageProviders.get(i).isSummaryType(content)) return messageProviders.get(i);
        }
        return null;
    }

    /** The message body as one line, as its provider gives it ("" when no provider takes it). */
    public Spannable getMessageSummary(Context context, MessageContent content) {
        @SuppressWarnings("unchecked")
        IMessageProvider<MessageContent> provider = (IMessageProvider<MessageContent>) getMessageProvider(content);
        Spannable summary = provider == null ? null : provider.getSummarySpannable(context, content);
        return summary == null ? new SpannableString("") : summary;
    }

    public List<IClickActions> getMoreClickActions() {
        return moreClickActions;
    }
}
