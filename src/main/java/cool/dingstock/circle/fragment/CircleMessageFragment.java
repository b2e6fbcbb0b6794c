/*
 * Lists circle messages in a pull-to-refresh list with load-more paging, and loading is driven
 * through CircleMessagePresenter. Tapping a message opens its link and marks it read, both on the
 * row object and in MessageStorage. The public methods after setupAdapter are the entry points for
 * feeding results and paging or refresh state back into the list.
 */
package cool.dingstock.circle.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.presenter.CircleMessagePresenter;
import cool.dingstock.circle.adapter.item.CircleMessageItem;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.table.CircleMessageInfo;
import cool.dingstock.lib_base.storage.MessageStorage;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleMessageFragment extends DCFragment {

    @BindView(R2.id.circle_fragment_message_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.circle_fragment_message_rv)
    RecyclerView rv;

    private RecyclerAdapter<CircleMessageItem> adapter;

    @Override
    protected BasePresenter2 createPresenter() {
        // Delegates to newPresenter. The listeners cast getPresenter() back to
        // CircleMessagePresenter, so an override must keep that type.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_fragment_message;
    }

    protected CircleMessagePresenter newPresenter() {
        return new CircleMessagePresenter(this);
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        // The adapter has to exist before initListeners attaches its listeners.
        setupAdapter();
    }

    @Override
    protected void initListeners() {
        // Paging calls loadMessages(true), while pull-to-refresh below calls it with false.
        adapter.setOnLoadMoreListener(() -> ((CircleMessagePresenter) getPresenter()).loadMessages(true));

        refreshLayout.setOnRefreshListener(() -> ((CircleMessagePresenter) getPresenter()).loadMessages(false));

        adapter.setOnItemClickListener((item, position, id) -> {
            // Navigates using the message's own link URL.
            router(item.getData().getLinkUrl())
                    .start();
            CircleMessageInfo message = item.getData();
            // The read flag is set on the shown object and stored by id, so the row redraws as
            // read now and stays read on later loads.
            message.setRead(true);
            MessageStorage.markRead(message.getId());
            adapter.notifyItemChanged(item);
            // Records the tap with the message's title and subtitle.
            Tracker.onMessageTapped(message.getTitle(), message.getSubTitle());
        });
    }

    private void setupAdapter() {
        adapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // Load-more starts enabled, so reaching the end fires the paging listener.
        adapter.enableLoadMore();
    }

    public void hideLoadMore() {
        adapter.disableLoadMore();
    }

    public void clearItems() {
        // Shows the adapter's empty state; rows are not removed here.
        adapter.showEmpty();
    }

    public void setLoadMoreFailed() {
        adapter.showLoadMoreFailed();
    }

    public void stopRefresh() {
        // The binding nulls this field on unbind, so the call may arrive after the view is gone.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showMessages(boolean clear, List<CircleMessageInfo> messages) {
        // Clearing comes before the empty check, so an empty cleared load leaves no rows.
        if (clear) {
            adapter.removeAllItems();
        }
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        List<CircleMessageItem> items = new ArrayList<>();
        for (CircleMessageInfo message : messages) {
            items.add(new CircleMessageItem(message));
        }
        adapter.addItems(items);
    }

}
