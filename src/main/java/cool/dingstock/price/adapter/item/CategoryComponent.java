/*
 * Builds a category section: a row of brand tabs, a horizontal strip with the selected brand's
 * categories, and an icon that opens category search. Categories are cached on each HomeBrandBean.
 * A tab click shows them at once when they are cached, and otherwise fetches them through PriceApi
 * while a loading overlay covers the category area. The overlay is created once per item and
 * offers a retry. selectedIndex lives on the item, so a rebind restores the previous tab.
 */
package cool.dingstock.price.adapter.item;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.status.LoadingDialog;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.entity.bean.price.CategoryData;
import cool.dingstock.lib_base.entity.bean.price.PriceCategoryBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CategoryComponent extends RecyclerItem<CategoryData> {

    @BindView(R2.id.price_component_category_tab)
    MagicIndicator magicIndicator;

    @BindView(R2.id.price_category_rv)
    RecyclerView rv;

    @BindView(R2.id.price_category_all_iv)
    ImageView allIv;

    @BindView(R2.id.price_category_layer)
    RelativeLayout categoryLayer;

    /**
     * Shared across binds; each bind reattaches it to the current indicator so tab clicks move the
     * right view.
     */
    private FragmentContainerHelper navigatorHelper = new FragmentContainerHelper();

    /**
     * Created lazily by initLoadingView and kept for the item's life; showLoading, hideLoading and
     * showError all need it to exist.
     */
    private LoadingDialog loadingHelper;

    private int selectedIndex;

    /**
     * One adapter instance is reused across binds; showChildren replaces its items instead of
     * creating a new adapter.
     */
    private RecyclerAdapter<CategoryChildItem> childAdapter = new RecyclerAdapter<>();

    public CategoryComponent(CategoryData data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return 101;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.price_component_category;
    }

    /**
     * Tab setup only shows categories that are already cached and never starts a load, so the
     * overlay can be created afterwards. It exists before any tab click can call loadChildren.
     */
    @Override
    public void onSetViewsData(ItemViewHolder vh, int position, int flag) {
        //初始化品类
        setupChildList();
        //品牌Tab
        setupBrandTabs();
        //初始化LoadingView
        initLoadingView();
        //所有品类
        allIv.setOnClickListener(v -> {
            router("https://app.pricing.example/price/search").start();
        });
    }

    private void setupChildList() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(lm);
        rv.setAdapter(childAdapter);
        // Each category tap opens search results for that category's object id and tracks it;
        // every bind sets this listener again, replacing the previous one.
        childAdapter.setOnItemClickListener((item, position, flag) -> {
            router("https://app.pricing.example/price/searchResult")
                    .putExtra("productId",item.getData().getObjectId())
                    .start();
            Tracker.trackCategoryClick(item.getData().getObjectId(), item.getData().getName());
        });
    }

    private void setupBrandTabs() {
        List<HomeBrandBean> brands = getData().getBrands();
        // With no brands the tab row is hidden and the strip keeps whatever items it already held.
        if (ListUtils.isEmpty(brands)) {
            magicIndicator.setVisibility(View.GONE);
            return;
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
        }
        CommonNavigator cn = new CommonNavigator(getContext());
        List<String> brandNames = new ArrayList<>();
        for (HomeBrandBean e : brands) {
            brandNames.add(e.getName());
        }
        TabTitleAdapter adapter = new TabTitleAdapter(brandNames);
        adapter.setTextSize(12F,12F);
        adapter.setTitlePadding(ScreenUtils.dp2px(10F));
        adapter.setIndicator(Color.parseColor("#373D4D"), ScreenUtils.dp2px(36F), ScreenUtils.dp2px(2F));
        adapter.setNormalColor(Color.parseColor("#A1A8B3"));
        // The index is stored before loadChildren runs, because loadChildren and its callback read
        // selectedIndex to pick the brand.
        adapter.setOnTabClickListener(index -> {
            selectedIndex = index;
            navigatorHelper.handlePageSelected(index, true);
            loadChildren();
            Tracker.trackBrandClick(brandNames.get(index));
        });
        navigatorHelper.attachMagicIndicator(magicIndicator);
        cn.setAdapter(adapter);
        magicIndicator.setNavigator(cn);
        magicIndicator.onPageSelected(selectedIndex);

        // Shows only cached categories for the restored tab; if that brand has none yet, the strip
        // stays hidden until a tab is clicked.
        showChildren(brands.get(selectedIndex));
    }

    private void loadChildren() {
        List<HomeBrandBean> brands = getData().getBrands();
        if (ListUtils.isEmpty(brands)) {
            return;
        }
        // Captured as final so the async callback stores results on the brand that was requested,
        // even if the selection changes meanwhile.
        final HomeBrandBean brand = brands.get(selectedIndex);
        if (brand == null) {
            return;
        }
        // Cached categories skip the network call; an empty cached list counts as not loaded and
        // is fetched again.
        if (ListUtils.isNotEmpty(brand.getCategories())) {
            showChildren(brand);
            return;
        }
        showLoading();
        PriceApi.getInstance().loadCategories(brand.getObjectId(), new ApiCallback() {
            @Override
            public void onSucceed(Object o) {
                onCategoriesLoaded((List<PriceCategoryBean>) o);
            }

            public void onCategoriesLoaded(List<PriceCategoryBean> categories) {
                brand.setCategories(categories);
                hideLoading();
                List<HomeBrandBean> current = getData().getBrands();
                // Results are always cached but shown only if the same brand is still selected.
                // For example, click brand 1, then brand 2 before brand 1 returns: brand 1's list
                // is stored without replacing brand 2's strip.
                if (ListUtils.isNotEmpty(current) && selectedIndex < current.size()
                        && current.get(selectedIndex) == brand) {
                    showChildren(brand);
                }
            }

            @Override
            public void onFailed(String code, String reason) {
                // The error state stays over the category area until its retry button calls
                // loadChildren again.
                showError(reason);
            }
        });
    }

    private void initLoadingView() {
        if (loadingHelper == null) {
            loadingHelper = LoadingDialog.builder().context(getContext()).target(categoryLayer).size(
                    ScreenUtils.dp2px(70F), ScreenUtils.dp2px(70F)
            ).backgroundColor(getColor(R.color.common_white)).build();
            // Retry reloads whichever brand is selected when it is tapped, not necessarily the one
            // that failed.
            loadingHelper.setOnRetryClickListener(v -> {
                loadChildren();
            });
        }
    }

    private void showLoading() {
        loadingHelper.showLoading();
    }

    private void hideLoading() {
        loadingHelper.hideLoading();
    }

    private void showError(String reason) {
        loadingHelper.showError(reason);
    }

    private void showChildren(HomeBrandBean brand) {
        if (brand == null) {
            // A null brand or an empty category list clears the adapter and hides the strip, so
            // categories from another brand are not left showing.
            childAdapter.clear();
            rv.setVisibility(View.GONE);
            return;
        }
        List<PriceCategoryBean> categories = brand.getCategories();
        if (ListUtils.isEmpty(categories)) {
            childAdapter.clear();
            rv.setVisibility(View.GONE);
            return;
        }
        rv.setVisibility(View.VISIBLE);
        List<CategoryChildItem> items = new ArrayList<>();
        for (PriceCategoryBean e : categories) {
            items.add(new CategoryChildItem(e));
        }
        childAdapter.setItems(items);
    }

    @Override
    public void onSetViews(ItemViewHolder vh, int position, int flag) {

    }


}
