/*
 * Reads the region id from the arguments, requests that region's raffles from MonitorApi and turns
 * each entry with a header into a HomeRegionRaffleItem in a RecyclerAdapter. Only one request is
 * held at a time: a new load disposes the running one, and onDestroyView disposes the last. Every
 * row gets the same rowActions listener.
 */
package cool.dingstock.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere;
import cool.dingstock.appbase.helper.CalendarRemindHelper;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.calendar.sneaker.product.ProductRaffleListKt;
import cool.dingstock.home.R;
import cool.dingstock.home.adapter.item.HomeRegionRaffleItem;
import cool.dalrora.lib_base.entity.bean.home.HomeRegionRaffleBean;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle;
import cool.dingstock.lib_base.util.ListUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the region-raffle screen: the raffles of one region, one row per product with its
 * raffles below. Pull to refresh loads them again; a failure shows the error view, whose tap
 * retries.
 */
public class HomeRegionRaffleFragment extends DCFragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    private RecyclerAdapter<HomeRegionRaffleItem> adapter;
    private Disposable request;
    /**
     * One helper serves the reminder taps of all rows.
     */
    private final CalendarRemindHelper remindHelper = new CalendarRemindHelper();

    /** A row's 分享, SMS edit and alarm do what the product page does for the same raffle. */
    private final HomeRegionRaffleItem.RaffleActionListener rowActions = new HomeRegionRaffleItem.RaffleActionListener() {
        @Override
        public void onRaffleClick(HomeProduct home, HomeRaffle raffle) {
            ProductRaffleListKt.shareRaffle(requireContext(), raffle);
        }

        @Override
        public void onRaffleLike(HomeProduct home, HomeRaffle raffle) {
            ProductRaffleListKt.editRaffleSms(requireContext(), raffle);
        }

        // buildReminderText gets the product name, the brand's name (or an empty string without a
        // brand), the time in milliseconds and the price (or an empty string). The same
        // millisecond value is the reminder's time; a notify time of 90 seconds becomes 90000 ms.
        @Override
        public void onRaffleDislike(HomeProduct home, HomeRaffle raffle) {
            // a calendar alert at the raffle's notify time (seconds), as the sale lists' reminders set one
            long at = raffle.getNotifyDate() * 1000;
            String from = raffle.getBrand() == null ? "" : String.valueOf(raffle.getBrand().getName());
            remindHelper.addReminder(requireContext(), raffle.getObjectId(), remindHelper.buildReminderText(String.valueOf(home.getName()),
                    from, at, home.getPrice() == null ? "" : home.getPrice()), at, CalendarEventFromWhere.SaleRecommendCalendarData, () -> {
                // Runs once the reminder is added. It returns Unit.INSTANCE because the helper
                // takes a Kotlin function.
                showToastShort("设置日历提醒成功");
                return Unit.INSTANCE;
            });
        }
    };

    /** The region id is stored in the arguments under "regionId". */
    public static HomeRegionRaffleFragment newInstance(String regionId) {
        // A null region id is stored as it is; loadRaffles then shows the empty view without a
        // request.
        HomeRegionRaffleFragment fragment = new HomeRegionRaffleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("regionId", regionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_region_raffle;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        // setRaffles fills this adapter, so it must exist before a load answers.
        adapter = new RecyclerAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        showLoadingView();
    }

    @Override
    protected void initListeners() {
        // Pull to refresh reloads without the loading view, while a tap on the error view shows it
        // first. The first load starts here.
        refreshLayout.setOnRefreshListener(this::loadRaffles);
        setOnErrorViewClick(v -> {
            showLoadingView();
            loadRaffles();
        });
        loadRaffles();
    }

    private String getRegionId() {
        return getArguments() == null ? null : getArguments().getString("regionId");
    }

    private void loadRaffles() {
        String regionId = getRegionId();
        // Without a region id no request is made and the empty view shows.
        if (TextUtils.isEmpty(regionId)) {
            showEmptyView();
            return;
        }
        // Disposing the running request lets only the latest answer reach the views, for example
        // when a refresh is pulled while the first load is still pending.
        if (request != null) {
            request.dispose();
        }
        request = new MonitorApi(RxRetrofitServiceManager.INSTANCE.getRetrofit())
                .getRegionRaffles(regionId, null, null)
                .subscribe(result -> {
                    // The refresh spinner stops on every outcome: success, server error or failed
                    // request.
                    stopRefresh();
                    if (result.getErr()) {
                        showErrorView(result.getMsg());
                        return;
                    }
                    setRaffles(result.getRes());
                }, throwable -> {
                    stopRefresh();
                    showErrorView(throwable.getMessage());
                });
    }

    private void setRaffles(List<HomeRegionRaffleBean> list) {
        // An empty or null list clears the old rows before the empty view shows, so a refresh that
        // brings nothing leaves no earlier raffles on screen.
        if (ListUtils.isEmpty(list)) {
            adapter.clear();
            showEmptyView();
            return;
        }
        hideLoadingView();
        List<HomeRegionRaffleItem> items = new ArrayList<>();
        for (HomeRegionRaffleBean bean : list) {
            // Null entries and entries without a header are dropped; the rest keep their order.
            if (bean == null || bean.getHeader() == null) {
                continue;
            }
            HomeRegionRaffleItem item = new HomeRegionRaffleItem(bean);
            item.setListener(rowActions);
            items.add(item);
        }
        adapter.setItems(items);
    }

    private void stopRefresh() {
        // Guards against a refreshLayout that is not set.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late answer from touching destroyed views. Clearing the field
        // means a later load has nothing to dispose.
        if (request != null) {
            request.dispose();
            request = null;
        }
        super.onDestroyView();
    }
}
