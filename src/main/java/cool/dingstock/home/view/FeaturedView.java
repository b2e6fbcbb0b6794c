/*
 * Shows a two-tab strip above a horizontal product list, with a loading or error overlay in a
 * layer of the layout. Tab 0 shows the list last passed to setData, and tab 1 requests the user's
 * subscribe list through RequestManager and shows the response. The selectedTab field is the
 * shared state: refreshContent reads it to pick the data source, and the request callbacks read it
 * to drop results that arrive after the user has left tab 1. The tabs are built only from setData,
 * so the strip stays empty until setData is first called.
 */
package cool.dingstock.home.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cool.dingstock.appbase.widget.loading.LoadingDialog;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.home.R;
import cool.dingstock.home.adapter.item.HomeProductItem;
import cool.dingstock.lib_base.request.RequestManager;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FeaturedView extends RelativeLayout {

    private MagicIndicator tabIndicator;
    private RecyclerView recyclerView;
    private RecyclerAdapter<HomeProductItem> productAdapter;
    private RelativeLayout loadingLayer;
    private LoadingDialog loadingDialog;

    /**
     * Keeps the indicator's highlighted position in step with tab clicks; it is attached to
     * tabIndicator in initTabs.
     */
    private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * The list passed to setData. It is compared by reference to skip repeat calls and is the
     * source for tab 0.
     */
    private List<HomeProduct> products;
    //当前选中tab
    private int selectedTab;

    public FeaturedView(Context context) {
        this(context, null);
    }

    public FeaturedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.common_layout_featured, null);
        tabIndicator = inflate.findViewById(R.id.common_layout_featuredTab);
        recyclerView = inflate.findViewById(R.id.common_layout_featured_rv);
        loadingLayer = inflate.findViewById(R.id.common_layout_featured_layer);

        //创建adapter
        productAdapter = new RecyclerAdapter<>();
        // Gives the list an adapter before any data arrives; resetAdapter later replaces both the
        // adapter and the layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(productAdapter);
        addView(inflate);

        //初始化加载中dialog
        initLoadingDialog();
    }

    private void initLoadingDialog() {
        if (loadingDialog == null) {
            // The null check builds the dialog only once. It is attached to loadingLayer, so it
            // covers only that 140dp square area and not the whole screen.
            loadingDialog = LoadingDialog.builder().with(getContext()).attachTo(loadingLayer)
                    .setSize(ScreenUtils.dp2px(140), ScreenUtils.dp2px(140))
                    .setBackgroundColor(getResources().getColor(R.color.common_activity_bg))
                    .build();
            // Retry re-runs the load for whichever tab is selected at the time of the tap.
            loadingDialog.setOnRetryListener(v -> refreshContent());
        }
    }

    private void showLoading() {
        loadingDialog.showLoading();
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

    private void showError(String msg) {
        loadingDialog.showError(msg);
    }

    /**
     * Rebuilt on each accepted setData. Selecting a tab stores the index, moves the indicator
     * through indicatorHelper and reloads the content for that tab.
     */
    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        List<String> tabs = new ArrayList<>();
        tabs.add(getResources().getString(R.string.featured_tab_txt_super));
        tabs.add(getResources().getString(R.string.featured_tab_txt_focus));
        TabTitleAdapter tabAdapter = new TabTitleAdapter(tabs);
        tabAdapter.setTextSize(14, 18);
        tabAdapter.setOnTabSelectListener(index -> {
            FeaturedView.this.selectedTab = index;
            FeaturedView.this.indicatorHelper.handlePageSelected(index);
            //刷新页面
            refreshContent();
        });
        indicatorHelper.attachMagicIndicator(tabIndicator);
        commonNavigator.setAdapter(tabAdapter);
        tabIndicator.setNavigator(commonNavigator);
        // Restores the highlight to selectedTab, so a rebuild after new data keeps the tab the
        // user was on.
        tabIndicator.onPageSelected(selectedTab);
    }

    //设置数据
    public void setData(List<HomeProduct> products) {
        // This is a reference check, not a content check: passing the same list instance again is
        // ignored even if its contents changed, while null always passes and reloads.
        if (products == null || products != this.products) {
            this.products = products;
            // The content load for the current tab starts before the tabs are rebuilt.
            resetAdapter();
            initTabs();
        } else {
            Logger.log("setData  same data do nothing  --");
        }
    }

    /**
     * A fresh adapter and layout manager drop the old items and scroll position before reloading.
     */
    private void resetAdapter() {
        productAdapter = new RecyclerAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(productAdapter);
        refreshContent();
    }

    /**
     * 刷新内容
     */
    private void refreshContent() {
        // For tab 0, setDataList hides the overlay again within the same call. For tab 1, it stays
        // up until the request callback runs.
        showLoading();
        // Only indices 0 and 1 are handled, which matches the two titles added in initTabs.
        switch (selectedTab) {
            case 0:
                setDataList(products);
                break;
            case 1:   //获取用户订阅列表
                getSubscribeList();
                break;
            default:
        }
    }

    /**
     * A null or empty list clears the adapter. Otherwise, each HomeProduct is wrapped in a
     * HomeProductItem in the same order and the adapter's items are replaced.
     */
    private void setDataList(List<HomeProduct> datas) {
        hideLoading();
        if (ListUtils.isEmpty(datas)) {
            productAdapter.clear();
        } else {
            List<HomeProductItem> showList = new ArrayList<>();
            for (HomeProduct data : datas) {
                showList.add(new HomeProductItem(data));
            }
            productAdapter.setItems(showList);
        }
    }

    /**
     * 获取用户订阅列表
     */
    public void getSubscribeList() {
        // The request is asynchronous, so selectedTab is checked again when the response arrives.
        // If the user has switched to tab 0 by then, neither an error nor data is shown over that
        // tab's content.
        RequestManager.getInstance().requestSubscribeList(new ApiCallback<List<HomeProduct>>() {
            @Override
            public void onFailed(String code, String msg) {
                if (selectedTab == 1) {
                    FeaturedView.this.showError(msg);
                }
            }

            @Override
            public void onSucceed(List<HomeProduct> data) {
                if (selectedTab == 1) {
                    onSubscribeSucceed(data);
                }
            }

            public void onSubscribeSucceed(List<HomeProduct> data) {
                hideLoading();
                setDataList(data);
            }
        });
    }
}
