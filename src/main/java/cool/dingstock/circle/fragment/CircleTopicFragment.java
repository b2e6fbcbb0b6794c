/*
 * Shows topics in a two-column staggered grid. It runs in one of two modes chosen by the "type"
 * argument: "publish_type" shows a title bar and opens an editor for the tapped topic, while
 * "circle_type" hides it and opens the topic's detail page. The mode is read once in initViews and
 * reused by the click listener. Loading, retry and refresh go through CircleTopicPresenter, and
 * showTopics fills the grid.
 */
package cool.dingstock.circle.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.presenter.CircleTopicPresenter;
import cool.dingstock.circle.adapter.item.CircleChannelItem;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicFragment extends DCFragment {

    @BindView(R2.id.circle_fragment_topic_rv)
    RecyclerView rv;

    @BindView(R2.id.circle_fragment_topic_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.circle_fragment_topic_titleBar)
    TitleBar titleBar;

    private RecyclerAdapter<CircleChannelItem> adapter;
    /**
     * Either "publish_type" or "circle_type", read from the arguments in initViews. Taps compare
     * against these exact strings.
     */
    private String topicType;

    @Override
    protected BasePresenter2 createPresenter() {
        // Delegates to newPresenter. The listeners cast the presenter to CircleTopicPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_fragment_topic;
    }

    protected CircleTopicPresenter newPresenter() {
        return new CircleTopicPresenter(this);
    }

    /**
     * Creates the picker mode used for publishing, which shows a title bar.
     */
    public static CircleTopicFragment newPublishInstance() {
        CircleTopicFragment fragment = new CircleTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "publish_type");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the mode used inside the index tabs, with the title bar hidden.
     */
    public static CircleTopicFragment newCircleInstance() {
        CircleTopicFragment fragment = new CircleTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "circle_type");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments or no type, initViews returns before setupAdapter, leaving adapter
        // null. initListeners needs an adapter, so the fragment must be built through one of the
        // two factories.
        if (bundle == null) {
            return;
        }
        topicType = bundle.getString("type");
        if (TextUtils.isEmpty(topicType)) {
            return;
        }
        switch (topicType) {
            case "publish_type":
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setTitle(R.string.circle_topic_title);
                break;
            case "circle_type":
                titleBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Any other non-empty type skips the title-bar change but still gets the loading view and
        // adapter.
        showLoadingView();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new RecyclerAdapter<>();
        // Two columns, laid out vertically.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Retry shows the loading view again before reloading topics.
        setOnRetryClickListener(v -> {
            showLoadingView();
            ((CircleTopicPresenter) getPresenter()).loadTopics();
        });
        refreshLayout.setOnRefreshListener(() -> ((CircleTopicPresenter) getPresenter()).loadTopics());

        adapter.setOnItemClickListener((item, position, id) -> {
            // Only the two known modes react to a tap; any other type ignores it.
            switch (topicType) {
                case "publish_type":
                    openEditor(item.getData());
                    break;
                case "circle_type":
                    router("https://app.dalrora.net/community/topic/detail")
                            .appendQuery("id", item.getData().getObjectId())
                            .start();
                    // Records the tap by topic name after navigation starts.
                    Tracker.onTopicTapped(item.getData().getName());
                    break;
            }
        });
    }

    private void openEditor(CircleTopicBean topic) {
        if (topic == null) {
            return;
        }
        // Stops when requireLoginUser gives no user, so no editor opens for a signed-out user.
        DCUser user = requireLoginUser();
        if (user == null) {
            return;
        }
        String type = topic.getComposeType();
        // A topic without a compose type is treated as "normal".
        if (TextUtils.isEmpty(type)) {
            type = "normal";
        }
        switch (type) {
            case "normal":
                router("https://app.dalrora.net/circle/dynamic/edit")
                        .putExtra("tag", topic.getName())
                        .putExtra("topicId", topic.getObjectId())
                        .putStringArrayListExtra("placeholders", (ArrayList<String>) topic.getPlaceholders())
                        .startForResult(2000);
                break;
            case "trade":
                router("https://app.dalrora.net/circle/deal/edit")
                        .startForResult(2000);
                break;
            case "identify":
                // Only VIP users open the identify editor directly. Others get a dialog whose
                // positive button shows a loading dialog and asks the presenter to unlock it.
                if (user.isVip()) {
                    router("https://app.dalrora.net/circle/identify/edit")
                            .startForResult(2000);
                } else {
                    new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                            .setTitle(R.string.circle_restrict_title)
                            .setNegativeButton(R.string.common_cancel, null)
                            .setPositiveButton(R.string.circle_restrict_positive, (dialog, which) -> {
                                showLoadingDialog();
                                ((CircleTopicPresenter) getPresenter()).unlockIdentify();
                            })
                            .show();
                }
                break;
            default:
                break;
        }

    }

    public void showTopics(List<CircleTopicBean> headList) {
        // An empty or null list shows the empty state without replacing the rows already shown.
        if (ListUtils.isEmpty(headList)) {
            adapter.showEmpty();
            return;
        }
        List<CircleChannelItem> items = new ArrayList<>();
        for (CircleTopicBean head : headList) {
            items.add(new CircleChannelItem(head));
        }
        // Replaces all rows, unlike the append used by the paged lists.
        adapter.setItems(items);
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

}
