/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.messgelist.provider.IMessageProvider):
 * the rows of one kind of message body in a conversation, and its one-line summary.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> extends IViewProvider<UiMessage> {
    /** Whether this provider makes the summary (and rows) of the body. */
    boolean isSummaryType(MessageContent content);

    Spannable getSummarySpannable(Context context, T content);
}
