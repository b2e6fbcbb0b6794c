/*
 * Shows a brand's sell calendar as a paged list of street-wear groups under section headers.
 * initViews reads brandId and groupName from the opening link, finishes when brandId is missing,
 * and installs a header decoration. The presenter requests pages with loadMore set to false for a
 * first page or refresh and true for the next page, then calls setItemData plus the load-more and
 * refresh helpers here. setItemData writes each section's header into its groups, and the
 * decoration reads that header back per row.
 */
package cool.dingstock.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cool.dingstock.appbase.activity.DCListActivity;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.presenter.HomeFashionSellCalendarPresenter;
import cool.dingstock.home.presenter.HomePagePresenter;
import cool.dingstock.home.adapter.decoration.SectionHeaderDecoration;
import cool.dingstock.home.adapter.item.HomeSellCalendarItem;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearGroupSection;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 时尚-在售品牌日历页面
 */
@SuppressWarnings("ALL")
public class HomeFashionSellCalendarActivity extends DCListActivity implements HomePagePresenter.PageView<HomeStreetWearGroupSection> {
    /**
     * Holds the brand from the opening link and is exposed through getBrandId.
     */
    private String brandId;

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    @Override
    public String moduleTag() {
        return "HOME";
    }


    public String getBrandId() {
        return brandId;
    }

    protected HomeFashionSellCalendarPresenter startUpdater() {
        return new HomeFashionSellCalendarPresenter(this);
    }

    @Override
    protected void initData() {
        // A retry shows the loading view and requests a first page again.
        setOnErrorViewClick(v -> {
            showLoadingView();
            ((HomeFashionSellCalendarPresenter) getPresenter()).requestData(false);
        });


        // Load-more asks for the next page (true); pull-to-refresh asks for a first page (false),
        // which setItemData answers by clearing the list.
        adapter.setOnLoadMoreListener(() -> {
            ((HomeFashionSellCalendarPresenter) getPresenter()).requestData(true);
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            ((HomeFashionSellCalendarPresenter) getPresenter()).requestData(false);
        });
        adapter.setOnItemClickListener((item, position, subPosition) -> {
            Router("https://app.dalrora.net/calendar/group").withParam("groupId", ((HomeStreetWearGroup) item.getData()).getObjectId())
                    .withParam("brandId", ((HomeStreetWearGroup) item.getData()).getBrand() == null ? "" : ((HomeStreetWearGroup) item.getData()).getBrand().getObjectId())
                    .withParam("groupName", ((HomeStreetWearGroup) item.getData()).getName())
                    .start();
        });


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        brandId = getUri().getQueryParameter("brandId");
        // Without a brand id there is nothing to load, so the activity closes and the return skips
        // the rest of the setup.
        if (TextUtils.isEmpty(brandId)) {
            finish();
            return;
        }
        showLoadingView();
        String title = getUri().getQueryParameter("groupName");
        // When the link has no groupName, the title stays empty until setItemData fills it from
        // the first brand name it finds.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        adapter.openLoadMore();

        // Each row's header text comes from the headerName that setItemData stored on its
        // HomeStreetWearGroup; rows with a missing item or other data get null.
        SectionHeaderDecoration decoration = new SectionHeaderDecoration() {
            @Override
            public String getSectionHeader(int position) {
                RecyclerItem item = adapter.getItem(position);
                if (item == null) return null;
                Object data = item.getData();
                HomeStreetWearGroup group = (data instanceof HomeStreetWearGroup) ? (HomeStreetWearGroup) data : null;
                if (group != null) {
                    return group.getHeaderName();
                }
                return null;
            }
        };
        // The header height and text size are converted from dp and sp to pixels here.
        decoration.setHeaderHeight(DimenUtils.dpToPx(42.0F));
        decoration.setHeaderBackgroundColor(getResColor(R.color.common_activity_bg));
        decoration.setHeaderTextColor(Color.parseColor("#373E4D"));
        decoration.setHeaderTextSize(DimenUtils.spToPx(14.0F));
        rv.addItemDecoration(decoration);

    }


    /**
     * finishLoadMore runs before the empty check, so the footer leaves its loading state even when
     * a page returns nothing. A first page replaces the shown items; a later one is appended with
     * addList.
     */
    public void setItemData(List<HomeStreetWearGroupSection> list, boolean loadMore) {
        if (loadMore) {
            adapter.finishLoadMore();
        } else {
            adapter.clear();
        }

        if (ListUtils.isEmpty(list)) {
            return;
        }

        // Pull-to-refresh is enabled once a non-empty page has arrived.
        refreshLayout.setEnabled(true);

        List<HomeSellCalendarItem> datas = new ArrayList<>();
        for (HomeStreetWearGroupSection cell : list) {
            if (cell == null) {
                continue;
            }
            List<HomeStreetWearGroup> group = cell.getData();
            String header = cell.getHeader();
            if (ListUtils.isEmpty(group)) {
                continue;
            }

            for (HomeStreetWearGroup childItem : group) {
                HomeBrandBean childItemBrand = childItem.getBrand();
                if (childItemBrand != null) {
                    String name = childItemBrand.getName();
                    if (!TextUtils.isEmpty(name)) {
                        // The brand name is used only while the title is still empty, so a
                        // groupName from the link is kept and the first named brand wins.
                        if (TextUtils.isEmpty(titleBar.getTitle().toString())) {
                            titleBar.setTitle(name);
                        }
                    }
                }

                // The section header is copied onto each group because the decoration only sees
                // single rows.
                childItem.setHeaderName(header);
                HomeSellCalendarItem item = new HomeSellCalendarItem(childItem);
                // Only the last group of a section is centered; in a section of 3 groups, the item
                // whose indexOf is 2 gets true.
                if (group.indexOf(childItem) == group.size() - 1) {
                    item.setCentered(true);
                } else {
                    item.setCentered(false);
                }
                datas.add(item);
            }
        }
        adapter.addList(datas);
    }


    public void closePullRefresh() {
        // The UI work is posted with runOnUiThread, so these helpers can be called from a
        // background thread.
        runOnUiThread(() -> {
            // 结束下拉刷新
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        });
    }


    public void openLoadMore() {
        runOnUiThread(() -> {
            // The load-more state is reset before it is opened again, so paging can restart after
            // a first page.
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

    @Override
    public String getTitleStr() {
        // The title is left empty here; it comes from the link's groupName or from setItemData.
        return "";
    }
}
