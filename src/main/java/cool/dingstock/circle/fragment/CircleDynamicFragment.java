/*
 * Shows a paged list of community posts with pull-to-refresh, load-more, and an optional
 * recommended-topics header at the top. The favour and comment counts of loaded rows are updated
 * in place from EventBus events. initViews shows the loading view, builds the adapter and
 * registers for events, and initListeners then wires taps, paging, retry and refresh to the
 * CircleDynamicPresenter. The public methods from setRecommend onward are the entry points for
 * feeding results, paging state and refresh state back into the list.
 */
package cool.dingstock.circle.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.presenter.CircleDynamicPresenter;
import cool.dingstock.circle.adapter.item.CircleDynamicItem;
import cool.dingstock.circle.adapter.item.head.CircleDynamicRecommendHead;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicListBean;
import cool.dingstock.appbase.entity.event.circle.EventCommentCount;
import cool.dingstock.lib_base.entity.event.circle.EventFavored;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleDynamicFragment extends DCFragment {

    @BindView(R2.id.circle_fragment_dynamic_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.circle_fragment_dynamic_rv)
    RecyclerView rv;

    @BindView(R2.id.circle_fragment_dynamic_publish_main)
    ImageView mainBtnIv;

    /**
     * Holds both the post rows and any header. It stays null until initViews runs setupAdapter,
     * which is why the event handlers and refreshItemStates check it first.
     */
    private RecyclerAdapter<CircleDynamicItem> adapter;

    /**
     * The header currently shown, kept so setRecommend can remove it before adding a new one. This
     * keeps at most one recommendation header in the list.
     */
    private CircleDynamicRecommendHead recommendHead;

    @Override
    protected BasePresenter2 createPresenter() {

        // Delegates to newPresenter. The listeners cast getPresenter() back to
        // CircleDynamicPresenter, so an override must return that type.
        return newPresenter();
    }

    public static CircleDynamicFragment newInstance() {
        return new CircleDynamicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_fragment_dynamic;
    }

    protected CircleDynamicPresenter newPresenter() {
        return new CircleDynamicPresenter(this);
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        // The adapter must exist before initListeners runs, because every listener there is
        // attached to it or calls into it.
        showLoadingView();
        setupAdapter();
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so each initViews must be matched by a view destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs the same per-item pass as onPause each time the page becomes visible.
        refreshItemStates();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshItemStates();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views are gone, so the handlers no longer touch rows that
        // are off screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the row data can be changed and redrawn directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoredReceived(EventFavored event) {
        String dynamicId = event.getDynamicId();
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<CircleDynamicItem> items = adapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (CircleDynamicItem item : items) {
            CircleDynamicBean dynamic = item.getData();
            if (dynamic == null) {
                continue;
            }
            // Rows are matched by object id, and the loop stops after the first match, so only one
            // row changes per event.
            if (!dynamic.getObjectId().equals(dynamicId)) {
                continue;
            }
            // The count moves by exactly one and is not clamped. For example, 10 becomes 11 on a
            // favour and 9 on an unfavour, and 0 would become -1.
            dynamic.setFavorCount(event.isFavored() ? dynamic.getFavorCount() + 1 : dynamic.getFavorCount() - 1);
            dynamic.setFavored(event.isFavored());
            // Redraws only this row so the new count and favoured state show.
            adapter.notifyItemChanged(item);
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountChange(EventCommentCount event) {
        String dynamicId = event.getDynamicId();
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<CircleDynamicItem> items = adapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (CircleDynamicItem item : items) {
            CircleDynamicBean dynamic = item.getData();
            if (dynamic == null) {
                continue;
            }
            if (!dynamic.getObjectId().equals(dynamicId)) {
                continue;
            }
            // Same one-step change as for favours. For example, 3 comments becomes 4 when isAdd is
            // true and 2 otherwise.
            dynamic.setCommentCount(event.isAdd()
                    ? dynamic.getCommentCount() + 1
                    : dynamic.getCommentCount() - 1);
            adapter.notifyItemChanged(item);
            break;
        }
    }

    private void setupAdapter() {
        adapter = new RecyclerAdapter<>();
        // Vertical single-column list.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // Load-more is enabled from the start, so reaching the end of the list fires the listener
        // set in initListeners.
        adapter.enableLoadMore();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((item, position, id) -> {
            // Opens the post page, passing the tapped post's object id as the "id" query
            // parameter.
            router("https://app.dalrora.net/community/post")
                    .appendQuery("id", item.getData().getObjectId())
                    .start();
        });

        // Paging calls loadDynamics(true, false), while retry and refresh below call it with
        // (false, true).
        adapter.setOnLoadMoreListener(() -> ((CircleDynamicPresenter) getPresenter()).loadDynamics(true, false));
        // Retry returns to the loading view and reloads both the recommended topics and the first
        // page of posts.
        setOnRetryClickListener(v -> {
            showLoadingView();
            ((CircleDynamicPresenter) getPresenter()).loadRecommendTopics();
            ((CircleDynamicPresenter) getPresenter()).loadDynamics(false, true);
        });
        refreshLayout.setOnRefreshListener(() -> {
            ((CircleDynamicPresenter) getPresenter()).loadRecommendTopics();
            ((CircleDynamicPresenter) getPresenter()).loadDynamics(false, true);
        });
        mainBtnIv.setOnClickListener(v -> {
            // requireLoginUser returns null when no user is signed in, and the tap then does
            // nothing further.
            if (requireLoginUser() == null) {
                return;
            }
            router("https://app.dalrora.net/circle/topic")
                    .start();
            // The tap is recorded only after navigation has started, so taps by signed-out users
            // are not counted.
            Tracker.onPublishTapped();
        });
    }

    public void setRecommend(CircleTopicListBean listBean) {
        // A null result leaves any existing header in place.
        if (listBean == null) {
            return;
        }
        if (recommendHead != null) {
            adapter.removeHead(recommendHead);
        }
        recommendHead = new CircleDynamicRecommendHead(listBean);
        adapter.addHead(recommendHead);
    }

    public void showDynamics(boolean clear, List<CircleDynamicBean> dynamics) {
        // Clearing happens before the empty check, so a cleared load with no posts leaves the list
        // with no rows.
        if (clear) {
            adapter.removeAllItems();
        }
        if (ListUtils.isEmpty(dynamics)) {
            return;
        }
        List<CircleDynamicItem> items = new ArrayList<>();
        for (CircleDynamicBean dynamic : dynamics) {
            CircleDynamicItem item = new CircleDynamicItem(dynamic);
            // Each row is flagged as shown in the feed and tagged with the source "index".
            item.setInFeed(true);
            item.setSource("index");
            items.add(item);
        }
        adapter.addItems(items);
    }

    // Notifies every item that the list is no longer shown
    private void refreshItemStates() {
        if (adapter == null) {
            return;
        }
        List<CircleDynamicItem> items = adapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (CircleDynamicItem item : items) {
            // Each row's onHidden hook runs; rows handle it themselves.
            item.onHidden();
        }
    }

    public void hideLoadMore() {
        // Turns off load-more entirely, so reaching the end no longer triggers paging.
        adapter.disableLoadMore();
    }

    public void clearItems() {
        // Puts the adapter into its empty state; no rows are removed here.
        adapter.showEmpty();
    }

    public void reloadItems() {
        // Resets the load-more state before enabling it again, so paging can restart after
        // disableLoadMore or a failed load.
        adapter.resetLoadMore();
        adapter.enableLoadMore();
    }

    public void setLoadMoreFailed() {
        // Switches the load-more footer to its failed state.
        adapter.showLoadMoreFailed();
    }

    public void stopRefresh() {
        // The field is nulled by the view binding on unbind, so this check lets the call come
        // after the view is gone.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

}
