/*
 * Shows the user's price alerts in a paged list in which each row can be deleted through its swipe
 * menu or opened to the product's price detail. The screen starts in the loading state. The error
 * view's retry calls loadRemindList(false), and reaching the end of the list calls
 * loadRemindList(true). The presenter reports back through setItemList, openLoadMore,
 * hideLoadMore, endLoadMore, delSuccess and delFailed, which drive the adapter.
 */
package cool.dingstock.price.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.dingstock.price.R2;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.SwipeMenuLayout;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.lib_base.entity.bean.price.PriceRemindIndexBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.mobile.R;
import cool.dingstock.price.adapter.decoration.RemindItemDecoration;
import cool.dingstock.price.adapter.item.RemindIndexItem;
import cool.dingstock.price.presenter.RemindIndexPresenter;

import java.util.ArrayList;
import java.util.List;

public class PriceRemindIndexActivity extends DCActivity {
    @BindView(R2.id.price_activity_remind_rv)
    RecyclerView rv;

    private RecyclerAdapter<RemindIndexItem> adapter;

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    protected RemindIndexPresenter startUpdater() {
        return new RemindIndexPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return cool.dingstock.price.R.layout.price_activity_remind_index;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The adapter is created here, and initData registers its load-more listener on it.
        initRecyclerView();

        showLoadingView();
    }

    @Override
    protected void initData() {
        setOnErrorViewClick(v -> {
            //加载数据
            showLoadingView();
            ((RemindIndexPresenter) getPresenter()).loadRemindList(false);
        });

        adapter.setOnLoadMoreListener(() -> {
            ((RemindIndexPresenter) getPresenter()).loadRemindList(true);
        });
    }

    private void initRecyclerView() {
        adapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RemindItemDecoration());

        adapter.enableLoadMore();
    }

    public void endLoadMore() {
        adapter.endLoadMore();
    }

    @Override
    public void showEmptyView() {
        adapter.showEmptyView();
    }

    /**
     * Resetting before enabling lets load-more fire again after an earlier endLoadMore or
     * hideLoadMore.
     */
    public void openLoadMore() {
        adapter.resetLoadMore();
        adapter.enableLoadMore();
    }

    public void hideLoadMore() {
        adapter.hideLoadMore();
    }

    /**
     * With isClearAll true the list is replaced, otherwise the page is appended. Clearing happens
     * before the empty check, so an empty refresh leaves no rows. Each row forwards a delete to
     * the presenter with its adapter position and swipe layout, and a product click opens the
     * price detail route with productId.
     */
    public void setItemList(boolean isClearAll, List<PriceRemindIndexBean> dataList) {
        if (isClearAll) {
            adapter.clearItems();
        }

        if (ListUtils.isEmpty(dataList)) {
            return;
        }

        List<RemindIndexItem> itemList = new ArrayList<>();
        for (PriceRemindIndexBean item : dataList) {
            RemindIndexItem remindIndexItem = new RemindIndexItem(item);
            itemList.add(remindIndexItem);
            remindIndexItem.setListener(new RemindIndexItem.RemindActionListener() {
                @Override
                public void onDeleteClick(String remindId, int adapterPosition, SwipeMenuLayout swipeMenuLayout) {
                    ((RemindIndexPresenter) getPresenter()).deleteRemind(remindId, adapterPosition, swipeMenuLayout);
                }

                @Override
                public void onProductClick(String productId) {
                    Router("https://app.example/price/detail").putUriParameter("productId", productId).start();
                }
            });
        }

        adapter.addItems(itemList);
    }

    /**
     * Removes the row at the position the presenter reports and switches to the empty view once
     * the last row is gone.
     */
    public void delSuccess(int position) {
        adapter.removeItem(position);
        if (ListUtils.isEmpty(adapter.getItems())) {
            adapter.showEmptyView();
        }
    }

    public void delFailed() {
        showToastShort("删除失败");
    }

    @Override
    public String moduleTag() {
        return "PRICE";
    }


}
