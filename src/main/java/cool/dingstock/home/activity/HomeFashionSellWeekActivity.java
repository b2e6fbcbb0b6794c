/*
 * Shows the products of one street-wear group as a two-column staggered grid with paging and
 * pull-to-refresh. The brandId and groupId from the opening link are required; without them the
 * activity finishes on create, and on a new intent the link is ignored.
 * HomeFashionSellWeekPresenter loads pages through requestData (false for a first page, true for
 * the next) and hands them back through setItemData and the load-more helpers. Tapping the title
 * opens the brand's sell calendar route.
 */
package cool.dingstock.home.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import cool.dingstock.appbase.activity.DCListActivity;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.home.R;
import cool.dingstock.home.presenter.HomeFashionSellWeekPresenter;
import cool.dingstock.home.presenter.HomePagePresenter;
import cool.dingstock.home.adapter.decoration.HomeFashionGridDecoration;
import cool.dingstock.home.adapter.item.HomeProductGridItem;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.bean.home.HomeProductGroup;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@SuppressWarnings("ALL")
public class HomeFashionSellWeekActivity extends DCListActivity implements HomePagePresenter.PageView<HomeProductGroup> {
    private @Getter
    String groupId;
    private @Getter
    String brandId;

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    @Override
    public String moduleTag() {
        return "HOME";
    }


    protected HomeFashionSellWeekPresenter startUpdater() {
        return new HomeFashionSellWeekPresenter(this);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public String getTitleStr() {
        return "";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        brandId = getUri().getQueryParameter("brandId");
        groupId = getUri().getQueryParameter("groupId");

        // Both ids are needed; if either is missing the activity closes and the return skips the
        // title and grid setup.
        if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }

        String brandName = getUri().getQueryParameter("groupName");
        if (!TextUtils.isEmpty(brandName)) {
            titleBar.setTitle(brandName);
            // The triangle icon goes with the title only when a name was given, and the title
            // opens the calendar on tap.
            titleBar.setTitleIcon(getString(R.string.icon_triangle));

        }

        rv.addItemDecoration(new HomeFashionGridDecoration());
        // The grid gets 6 dp of horizontal padding, converted to pixels.
        rv.setPadding(DimenUtils.dpToPx(6.0F),0,DimenUtils.dpToPx(6.0F),0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one before the link parameters are read again.
        setIntent(intent);
        brandId = getUri().getQueryParameter("brandId");
        groupId = getUri().getQueryParameter("groupId");
        String title = getUri().getQueryParameter("groupName");

        // An incomplete link leaves the current ids' page as shown; it does not close the activity
        // here.
        if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(groupId)) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
            titleBar.setTitleIcon(getString(R.string.icon_triangle));
        }
        // A valid new link shows the loading view and reloads from the first page.
        showLoadingView();
        // 请求数据
        ((HomeFashionSellWeekPresenter) getPresenter()).requestData(false);
    }


    @Override
    protected void initData() {
        setOnErrorViewClick(v -> {
            showLoadingView();
            // 请求数据
            ((HomeFashionSellWeekPresenter) getPresenter()).requestData(false);
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            ((HomeFashionSellWeekPresenter) getPresenter()).requestData(false);
        });
        adapter.setOnLoadMoreListener(() -> {
            ((HomeFashionSellWeekPresenter) getPresenter()).requestData(true);

        });

        // The route gets the current brandId through the generated getter at tap time, so it
        // follows any change made by onNewIntent.
        titleBar.setTitleOnClickListener(v -> Router("https://app.dalrora.net/streetwear/sell/calendar").withParam("brandId", getBrandId()).start());
    }






    /**
     * finishLoadMore runs before the empty check, and a first page clears the shown rows. Each group
     * is appended as its own addList call, and every product is tagged with its group's header.
     */
    public void setItemData(List<HomeProductGroup> list, boolean loadMore) {
        if (loadMore) {
            adapter.finishLoadMore();
        } else {
            adapter.clear();
        }

        if (ListUtils.isEmpty(list)){
            return;
        }

        refreshLayout.setEnabled(true);

        for (HomeProductGroup group : list) {
            // Each group's products are collected into their own list and appended with a separate
            // addList call, so groups stay in order.
            List<HomeProductGridItem> datas = new ArrayList<>();
            for (HomeProduct cell : group.getProducts()){
                // The group's header is written onto every product so each grid cell carries its
                // section name.
                cell.setHeaderName(group.getHeader());
                HomeProductGridItem product  = new HomeProductGridItem(cell);
                datas.add(product);

            }
            adapter.addList(datas);
        }

    }


    public void closePullRefresh() {
        runOnUiThread(() -> {
            // 结束下拉刷新
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        });
    }


    public void openLoadMore() {
        // The load-more state is reset before it is opened again, and the work is posted to the UI
        // thread so callers can use any thread.
        runOnUiThread(() -> {
            adapter.resetLoadMore();
            adapter.openLoadMore();
        });
    }

    public void endLoadMore() {
        runOnUiThread(() -> {
            adapter.endLoadMore();
        });
    }

    @Override
    public void showEmptyView() {
        runOnUiThread(() -> {
            adapter.showEmptyView();
        });
    }

    public void hideLoadMore() {
        // 结束底部"加载更多"
        adapter.hideLoadMore();
    }

}
