/*
 * Shows a paged, pull-to-refresh list of posts loaded by CircleMinePresenter, which calls back
 * into setDynamicItemList, endLoadMore, openLoadMore and the other public methods. Each item is
 * built in mine mode and can be deleted after a confirmation dialog. The activity registers with
 * EventBus in initViews and unregisters in onDestroy, so favor and comment-count events from other
 * screens patch the matching post in place. Item videos are released whenever the screen pauses.
 */
package cool.dingstock.circle.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.adapter.item.CircleDynamicItem;
import cool.dingstock.circle.presenter.CircleMinePresenter;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.appbase.entity.event.circle.EventCommentCount;
import cool.dingstock.lib_base.entity.event.circle.EventFavored;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMineActivity extends DCActivity {

    @BindView(R2.id.circle_activity_mine_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.circle_activity_mine_rv)
    RecyclerView rv;
    @BindView(R2.id.circle_activity_mine_titleBar)
    TitleBar titleBar;

    /**
     * Feed adapter created in initRv; the event handlers and releaseItems return early when it is
     * null.
     */
    private RecyclerAdapter<CircleDynamicItem> dynamicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_mine;
    }

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    protected CircleMinePresenter startUpdater() {
        return new CircleMinePresenter(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(R.string.circle_mine_dynamic_title);
        refreshLayout.setRefreshing(false);
        initRv();
        // Registered here and unregistered in onDestroy; both subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        showLoadingView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoredReceived(EventFavored eventFavored) {
        String dynamicId = eventFavored.getDynamicId();
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        if (dynamicAdapter == null) {
            return;
        }
        List<CircleDynamicItem> itemList = dynamicAdapter.getItems();
        if (ListUtils.isEmpty(itemList)) {
            return;
        }
        for (CircleDynamicItem dynamicItem : itemList) {
            CircleDynamicBean dynamic = dynamicItem.getData();
            if (dynamic == null) {
                continue;
            }
            if (dynamic.getObjectId().equals(dynamicId)) {
                int favorCount = eventFavored.isFavored() ? dynamic.getFavorCount() + 1 : dynamic.getFavorCount() - 1;
                dynamic.setFavorCount(favorCount);
                dynamic.setFavored(eventFavored.isFavored());
                dynamicAdapter.notifyItemChanged(dynamicItem);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountChange(EventCommentCount eventCommentCount) {
        String dynamicId = eventCommentCount.getDynamicId();
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        if (dynamicAdapter == null) {
            return;
        }
        List<CircleDynamicItem> itemList = dynamicAdapter.getItems();
        if (ListUtils.isEmpty(itemList)) {
            return;
        }
        for (CircleDynamicItem dynamicItem : itemList) {
            CircleDynamicBean dynamic = dynamicItem.getData();
            if (dynamic == null) {
                continue;
            }
            if (dynamic.getObjectId().equals(dynamicId)) {
                int commentCount = eventCommentCount.isAdd() ? dynamic.getCommentCount() + 1 : dynamic.getCommentCount() - 1;
                dynamic.setCommentCount(commentCount);
                dynamicAdapter.notifyItemChanged(dynamicItem);
                break;
            }
        }
    }

    @Override
    protected void initData() {
        // Load-more passes true to loadDynamics; error retry and pull-to-refresh pass false.
        dynamicAdapter.setOnLoadMoreListener(() -> {
            ((CircleMinePresenter) getPresenter()).loadDynamics(true);
        });

        setOnErrorViewClick(view -> {
            showLoadingView();
            ((CircleMinePresenter) getPresenter()).loadDynamics(false);
        });

        refreshLayout.setOnRefreshListener(() -> {
            ((CircleMinePresenter) getPresenter()).loadDynamics(false);
        });

        // Opening a post passes its objectId to the post route.
        dynamicAdapter.setOnItemClickListener((item, position, viewType) -> {
            Router("https://app.sneakerhub.example/community/post").withParam("", item.getData().getObjectId()).start();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each item's video is released on every pause.
        releaseItems();
    }

    public void initRv() {
        dynamicAdapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(dynamicAdapter);
        dynamicAdapter.enableLoadMore();
    }

    /**
     * With clear true the list is emptied before appending; an empty bean list then returns,
     * leaving the list cleared and the refresh state untouched. Refresh is enabled once at least
     * one bean arrives. Each bean is flagged as a mine item and wrapped with silent favoring and
     * source "mine".
     */
    public void setDynamicItemList(boolean clear, List<CircleDynamicBean> beans) {
        if (clear) {
            dynamicAdapter.clearItems();
        }
        if (ListUtils.isEmpty(beans)) {
            return;
        }
        refreshLayout.setEnabled(true);
        List<CircleDynamicItem> dynamicItemList = new ArrayList<>();
        for (CircleDynamicBean dynamicBean : beans) {
            dynamicBean.setInMineItem(true);
            CircleDynamicItem dynamicItem = new CircleDynamicItem(dynamicBean);
            dynamicItem.setSilentFavor(true);
            dynamicItem.setSource("mine");
            // Deleting asks for confirmation; on confirm a loading dialog is shown and the
            // presenter gets the post id and the adapter position captured when delete was tapped.
            dynamicItem.setDeleteListener((deletedItem, adapterPosition) -> makeAlertDialog()
                    .setTitle("确认删除该动态吗?")
                    .setMessage("删除后将无法恢复")
                    .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.common_confirm, (dialog, which) -> {
                        showLoadingDialog();
                        ((CircleMinePresenter) getPresenter()).deleteDynamic(deletedItem.getObjectId(), adapterPosition);
                    }).show());
            dynamicItemList.add(dynamicItem);
        }
        dynamicAdapter.addItems(dynamicItemList);
    }

    /**
     * Hides the delete loading dialog, removes the row, and shows the empty state once no items
     * remain.
     */
    public void removeItem(int position) {
        hideLoadingDialog();
        dynamicAdapter.removeItemAt(position);
        if (ListUtils.isEmpty(dynamicAdapter.getItems())) {
            dynamicAdapter.showEmpty();
        }
    }

    public void endLoadMore() {
        dynamicAdapter.loadMoreEnd();
    }

    @Override
    public void showEmptyView() {
        dynamicAdapter.showEmpty();
    }

    /**
     * Load-more is reset before it is enabled again.
     */
    public void openLoadMore() {
        dynamicAdapter.resetLoadMore();
        dynamicAdapter.enableLoadMore();
    }

    public void hideLoadMore() {
        this.dynamicAdapter.hideLoadMore();
    }

    @Override
    public String moduleTag() {
        return "CIRCLE";
    }

    /**
     * Stops the refresh spinner; does nothing if the layout is not bound.
     */
    public void closePullRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Calls releaseVideo on every item; does nothing when the adapter is missing or empty.
     */
    private void releaseItems() {
        if (dynamicAdapter == null) {
            return;
        }
        List<CircleDynamicItem> items = dynamicAdapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (CircleDynamicItem item : items) {
            item.releaseVideo();
        }
    }
}
