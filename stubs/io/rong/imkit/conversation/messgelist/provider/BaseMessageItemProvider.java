/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider):
 * a message row: the row (kept off the screen's edges) holds the content view the subclass makes,
 * centred when mConfig says so, else on the sender's side (sent: end, received: start), in a bubble
 * (a plain rounded shape, sent ones tinted) unless mConfig says not; binding hands the subclass the row, the
 * content and the body; a tap or long press on the row goes to onItemClick / onItemLongClick.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, T message,
                                                         UiMessage uiMessage, int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T message, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemLongClick(ViewHolder holder, T message, UiMessage uiMessage, int position,
                                      List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T message);

    @Override
    public boolean isSummaryType(MessageContent content) {
        return isMessageViewType(content);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        float dp = parent.getResources().getDisplayMetrics().density;
        row.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        ViewHolder content = onCreateMessageContentViewHolder(row, viewType);
        // This stub ignores mConfig.showPortrait and never puts a portrait in the row; the kit's
        // row shows the sender's portrait beside the content when that flag is true.
        if (mConfig.showContentBubble) {
            content.getConvertView().setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        }
        row.addView(content.getConvertView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTag(content);
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        LinearLayout row = (LinearLayout) holder.getConvertView();
        if (mConfig.centerInHorizontal) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            row.setGravity(uiMessage.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        }
        if (mConfig.showContentBubble) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(8 * row.getResources().getDisplayMetrics().density);
            bubble.setColor(Color.parseColor(uiMessage.getMessageDirection() == Message.MessageDirection.SEND ? "#D6EBFF" : "#F2F3F5"));
            ((ViewHolder) row.getTag()).getConvertView().setBackground(bubble);
        }
        T message = (T) uiMessage.getMessage().getContent();
        bindMessageContentViewHolder(holder, (ViewHolder) row.getTag(), message, uiMessage, position, list, listener);
        // Only onItemClick and onItemLongClick see taps here; when they return false nothing more
        // happens, whereas the kit passes an unhandled tap on the content on to the listener.
        row.setOnClickListener(v -> onItemClick(holder, message, uiMessage, position, list, listener));
        row.setOnLongClickListener(v -> onItemLongClick(holder, message, uiMessage, position, list, listener));
    }
}
