/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversationlist.provider.BaseConversationProvider):
 * the kit's own conversation row: the title, the summary of the latest message and the unread
 * count (shown when above zero); it takes every conversation.
 */
package io.rong.imkit.conversationlist.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * Builds each conversation row in code as a vertical LinearLayout of three TextViews, which
 * binding finds by child position: the title, the latest-message summary, and the unread count,
 * hidden when the count is zero or below.
 */
public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) row.addView(new TextView(parent.getContext()));
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        LinearLayout row = (LinearLayout) holder.getConvertView();
        ((TextView) row.getChildAt(0)).setText(item.mCore.getConversationTitle());
        ((TextView) row.getChildAt(1)).setText(item.mConversationContent);
        int unread = item.mCore.getUnreadMessageCount();
        TextView count = (TextView) row.getChildAt(2);
        count.setText(String.valueOf(unread));
        count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
