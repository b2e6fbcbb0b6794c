/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversationlist.ConversationListAdapter): the
 * conversation list's adapter: each row comes from the conversation list's row providers
 * (RongConfigCenter.conversationListConfig().getProviderManager()); a tap on a row asks the app's
 * behaviour listener and, unless it handled it, opens the conversation; a long press goes to the
 * listener.
 */
package io.rong.imkit.conversationlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected ProviderManager<BaseUiConversation> mProviderManager =
            RongConfigCenter.conversationListConfig().getProviderManager();
    protected List<BaseUiConversation> mDataList = new ArrayList<>();

    public void setDataCollection(List<BaseUiConversation> data) {
        mDataList = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<BaseUiConversation> getData() {
        return mDataList;
    }

    /** Whether the list has no conversation to show. */
    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mProviderManager.getProviderIndex(mDataList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseUiConversation item = mDataList.get(position);
        mProviderManager.getProvider(getItemViewType(position)).bindViewHolder(holder, item, position, mDataList, null);
        holder.itemView.setOnClickListener(v -> {
            ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
            if (listener == null || !listener.onConversationClick(v.getContext(), v, item)) {
                RouteUtils.routeToConversationActivity(v.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
            return listener != null && listener.onConversationLongClick(v.getContext(), v, item);
        });
    }
}
