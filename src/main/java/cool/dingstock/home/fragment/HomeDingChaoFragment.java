/*
 * Shows the first home tab as a vertical list: a head item and optional banner built from the home
 * data's items, then a "推荐" section header followed by post items. HomeDingChaoPresenter drives it
 * by calling setHomeData, appendPosts and the load-more and refresh helpers, and the list's
 * pull-to-refresh and load-more events call back into that presenter. setHomeData creates the
 * adapter that appendPosts, showLoadMore, hideLoadMore and refreshAdapter then use, so it has to
 * run before them. It also records headPos, which the scroll listener reads to decide whether
 * headLayer, a pinned copy of the section header, is shown.
 */
package cool.dingstock.home.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.adapter.item.CircleDynamicItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.home.presenter.HomeDingChaoPresenter;
import cool.dingstock.home.adapter.item.HomeBannerItem;
import cool.dingstock.home.adapter.item.HomeHeadItem;
import cool.dingstock.home.adapter.item.HomePostHead;
import json.JsonUtils;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.lib_base.entity.bean.home.HomeBanner;
import cool.dingstock.lib_base.entity.bean.home.HomeData;
import cool.dingstock.lib_base.entity.bean.home.HomeFabBean;
import cool.dingstock.lib_base.entity.bean.home.HomeItem;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeDingChaoFragment extends DCFragment {

    @BindView(R2.id.home_fragment_second_rv)
    RecyclerView rv;
    @BindView(R2.id.home_fragment_second_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.home_fragment_fab_btn)
    SimpleImageView fabBtn;
    @BindView(R2.id.home_post_head_layer)
    RelativeLayout headLayer;
    @BindView(R2.id.home_post_head_txt)
    TextView headTxt;

    /**
     * Replaced by a new instance on every setHomeData call, so items and load-more state from an
     * earlier call are dropped.
     */
    private RecyclerAdapter<RecyclerItem> adapter;
    /**
     * 推荐帖子头部Item的Pos
     */
    private int headPos;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_dingchao_layout;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        // Pull-to-refresh stays off until setHomeData receives non-null data.
        refreshLayout.setEnabled(false);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(() -> {
            ((HomeDingChaoPresenter) getPresenter()).refresh();
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adapter position of the topmost child currently laid out, which is the first
                // visible row.
                int currentDataPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                Logger.debug("currentDataPos=" + currentDataPos);
                // Example: head, banner, then post header gives headPos 2, so the pinned header
                // shows once row 2 or a later row is at the top. With no posts headPos is -1 and
                // headTxt is empty, so the text check is what keeps the overlay hidden.
                if (currentDataPos >= headPos && !TextUtils.isEmpty(headTxt.getText())) {
                    //headView布局显示 固定该View
                    headLayer.setVisibility(View.VISIBLE);
                } else {
                    headLayer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * createPresenter delegates here, so a subclass can supply a different presenter by overriding
     * this one method.
     */
    protected HomeDingChaoPresenter newPresenter() {
        return new HomeDingChaoPresenter(this);
    }

    @Override
    public void showErrorView() {
        // adapter stays null until the first setHomeData call.
        if (adapter != null) {
            adapter.showErrorView();
        }
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void setHomeData(HomeData homeData) {
        // The layout manager and adapter are both rebuilt, so a refresh starts from an empty list.
        adapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Null data leaves the new empty adapter showing its error view, and refresh stays
        // disabled if this is the first load.
        if (homeData == null) {
            showErrorView();
            return;
        }
        refreshLayout.setEnabled(true);
        List<RecyclerItem> items = new ArrayList<>();
        HomeItem item = homeData.getItems();
        if (item != null) {
            // The head item is added whenever getItems is non-null; the banner item only when the
            // banner list has entries.
            HomeHeadItem headItem = new HomeHeadItem(item);
            items.add(headItem);

            List<HomeBanner> banners = item.getBannerItems();
            if (ListUtils.isNotEmpty(banners)) {
                items.add(new HomeBannerItem(banners));
            }
        }
        HomePostHead postHead = null;
        // Cleared first so that refreshed data without posts leaves the text empty, which keeps
        // the pinned header hidden.
        headTxt.setText("");
        List<CircleDynamicBean> dynamicList = homeData.getPosts();
        if (ListUtils.isNotEmpty(dynamicList)) {
            postHead = new HomePostHead("推荐");
            items.add(postHead);
            headTxt.setText("推荐");
            for (CircleDynamicBean bean : dynamicList) {
                CircleDynamicItem di = new CircleDynamicItem(bean);
                // Posts are tagged with the source "home", the same way appendPosts tags them.
                di.setSource("home");
                items.add(di);
            }
        }
        //获取PostHead位置
        headPos = items.indexOf(postHead);

        adapter.setItems(items);
        // Load-more is enabled even when there are no posts; each trigger asks the presenter for
        // the next page.
        adapter.enableLoadMore();
        adapter.setOnLoadMoreListener(() -> {
            ((HomeDingChaoPresenter) getPresenter()).loadMore();
        });
    }

    public void showLoadMore() {
        adapter.loadMoreComplete();
    }

    public void hideLoadMore() {
        adapter.loadMoreEnd();
    }

    public void refreshAdapter() {
        // Disabling and then re-enabling load-more on the same adapter, without replacing its
        // items.
        adapter.disableLoadMore();
        adapter.enableLoadMore();
    }

    /**
     * 设置悬浮按钮
     */
    public void setFabData(HomeFabBean fabBtnData) {
        // Null data hides the button; the size and click listener from an earlier call are left as
        // they were.
        if (fabBtnData == null) {
            Logger.warn("fabBtnData is null ");
            fabBtn.setVisibility(View.GONE);
        } else {
            Logger.debug("setFabBtnData  is called =" + JsonUtils.toJson(fabBtnData));
            int width = fabBtnData.getWidth();
            int height = fabBtnData.getHeight();
            String link = fabBtnData.getLink();
            fabBtn.setVisibility(View.VISIBLE);
            ImageLoader.load(fabBtnData.getImageUrl()).noPlaceholder().into(fabBtn);
            // Width and height are in dp and are converted to pixels. Example: 56 by 56 becomes
            // dp2px(56) on each side. If either value is 0 or negative, the button keeps its
            // current size, including a size set by an earlier call.
            if (width > 0 && height > 0) {
                //设置宽高
                ViewGroup.LayoutParams params = fabBtn.getLayoutParams();
                params.width = ScreenUtils.dp2px(width);
                params.height = ScreenUtils.dp2px(height);
                fabBtn.setLayoutParams(params);
            }

            // With no link any listener from an earlier call is removed.
            if (!TextUtils.isEmpty(link)) {
                // The lambda captures this call's link, so a later call with a different link
                // replaces the listener.
                fabBtn.setOnClickListener(v -> {
                    router(link).start();
                });
            } else {
                fabBtn.setOnClickListener(null);
            }
        }
    }

    /**
     * 向下续加帖子
     */
    public void appendPosts(List<CircleDynamicBean> posts) {
        // An empty batch adds nothing and leaves the adapter untouched.
        if (ListUtils.isEmpty(posts)) {
            return;
        }
        List<RecyclerItem> items = new ArrayList<>();
        for (CircleDynamicBean bean : posts) {
            // Appended posts go after the section header, so headPos does not change.
            CircleDynamicItem item = new CircleDynamicItem(bean);
            item.setSource("home");
            items.add(item);
        }
        adapter.addItems(items);
    }
}
