/*
 * Runs a two-pane product search screen: brand categories in a vertical list on the left, a
 * three-column product grid on the right, and a search box above. setCategoryItem turns brand
 * beans into category rows and selects the first one, and selectedCategory then refills the grid
 * with that brand's products through setDataItemList. Tapping a product and submitting a non-blank
 * keyword both start the same search-result route, passing either productId or search as the
 * extra. The keyword field tracks the edit text through a TextWatcher and is read only when the
 * keyboard's search action fires.
 */
package cool.dingstock.price.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import cool.dingstock.appbase.adapter.GridSpacingItemDecoration;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.util.KeyboardUtils;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dalrora.appbase.entity.bean.price.SearchBrandBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;
import cool.dingstock.price.adapter.item.SearchCategoryItem;
import cool.dingstock.price.adapter.item.SearchIndexProductItem;
import cool.dingstock.price.presenter.SearchIndexPresenter;

import java.util.ArrayList;
import java.util.List;

public class PriceSearchIndexActivity extends DCActivity {

    @BindView(R2.id.price_view_search_edit_back_icon)
    IconTextView backIcon;
    @BindView(R2.id.price_view_search_edit)
    EditText editText;
    @BindView(R2.id.price_activity_search_rv)
    RecyclerView searchRv;
    @BindView(R2.id.price_activity_left_rv)
    RecyclerView leftRv;
    /**
     * Backs the left list; its data list is the one selectedCategory reads and re-flags.
     */
    private RecyclerAdapter<SearchCategoryItem> categoryAdapter;
    /**
     * Backs the right grid; setDataItemList replaces or clears its contents as the category
     * changes.
     */
    private RecyclerAdapter<SearchIndexProductItem> productAdapter;
    /**
     * Latest text of the search box; stays null until the user first changes the text.
     */
    private String keyword;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from startUpdater, which returns the concrete SearchIndexPresenter
        // type that initData later casts getPresenter() to.
        return startUpdater();
    }

    protected SearchIndexPresenter startUpdater() {
        return new SearchIndexPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading view is shown before any data arrives; the error-view retry in initData
        // shows it again before reloading.
        showLoadingView();
        setupLists();
    }

    private void setupLists() {
        categoryAdapter = new RecyclerAdapter<>();
        leftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRv.setAdapter(categoryAdapter);
        productAdapter = new RecyclerAdapter<>();
        // Three spans per row, so ordinary products sit three to a row while full-width types take
        // all 3 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with a view type above 3000000 take the whole row
                return productAdapter.getItemViewType(position) > 3000000 ? 3 : 1;
            }
        });
        searchRv.addItemDecoration(new GridSpacingItemDecoration(3, 10, 10, false));
        searchRv.setLayoutManager(gridLayoutManager);
        searchRv.setAdapter(productAdapter);
    }

    @Override
    protected void initData() {
        // Retry from the error view shows the loading view first, then asks the presenter to load
        // again.
        setOnErrorViewClick(view -> {
            showLoadingView();
            ((SearchIndexPresenter) getPresenter()).loadData();
        });
        backIcon.setOnClickListener(view -> finish());
        // A category tap re-flags the rows and swaps the grid contents to that category's
        // products.
        categoryAdapter.setOnItemClickListener((item, type, position) -> {
            selectedCategory(position);
        });
        productAdapter.setOnItemClickListener((item, type, position) -> {
            // The keyboard is hidden before leaving so it does not stay open over the next screen.
            KeyboardUtils.hideKeyboard(getContext(), editText);
            Router("https://app.dalrora.net/price/searchResult")
                    .putExtra("productId", item.getData().getObjectId()).start();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Updated on every change, so keyword always matches the box's current text.
                keyword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        editText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(getContext(), editText);
                // The null check must come first: keyword is null if nothing was typed, and trim
                // would then throw. This check catches null and "", the next one catches
                // whitespace-only text such as "  "; returning false leaves the action unconsumed.
                if (TextUtils.isEmpty(keyword)) {
                    showToastShort("请输入搜索内容");
                    return false;
                }
                if (TextUtils.isEmpty(keyword.trim())) {
                    showToastShort("请输入搜索内容");
                    return false;
                }
                KeyboardUtils.hideKeyboard(getContext(), editText);
                Router("https://app.dalrora.net/price/searchResult").putExtra("search", keyword).start();
                // Returning true consumes the search action once navigation has started.
                return true;
            }
            // Keyboard actions other than search are left unconsumed.
            return false;
        });
        searchRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the touch still reaches the list and scrolling works; the
                // keyboard just closes as a side effect.
                KeyboardUtils.hideKeyboard(getContext(), editText);
                return false;
            }
        });
    }

    public void setCategoryItem(List<SearchBrandBean> data) {
        // Null or empty data leaves the current categories and grid as they are.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        List<SearchCategoryItem> categoryItems = new ArrayList<>();
        for (SearchBrandBean searchBrandBean : data) {
            categoryItems.add(new SearchCategoryItem(searchBrandBean));
        }
        categoryAdapter.setDataList(categoryItems);
        // Selecting row 0 fills the grid immediately instead of leaving it blank until a tap.
        selectedCategory(0);
    }

    /**
     * position must be a valid index into a non-empty list, or get throws. Every row's flag is
     * rewritten, so one row ends up selected; for position 2 in four rows the flags become false,
     * false, true, false.
     */
    public void selectedCategory(int position) {
        List<SearchCategoryItem> currentList = categoryAdapter.getDataList();
        if (ListUtils.isEmpty(currentList)) {
            return;
        }
        for (int i = 0; i < currentList.size(); i++) {
            currentList.get(i).setSelected(i == position);
        }
        SearchCategoryItem item = currentList.get(position);
        // A row without a bean keeps the old grid, although the selection flags were already
        // updated above.
        if (item == null || item.getData() == null) {
            return;
        }
        // The bean's getCategories list holds HomeProduct entries, which become the grid's items.
        setDataItemList(item.getData().getCategories());
    }

    public void setDataItemList(List<HomeProduct> data) {
        // An empty product list clears the grid so the previous category's products do not linger.
        if (ListUtils.isEmpty(data)) {
            productAdapter.clearData();
            return;
        }
        List<SearchIndexProductItem> dataItemList = new ArrayList<>();
        for (HomeProduct product : data) {
            dataItemList.add(new SearchIndexProductItem(product));
        }
        // Replaces the whole grid list rather than appending.
        productAdapter.setDataList(dataItemList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.price_activity_search;
    }

    @Override
    public String moduleTag() {
        return "PRICE";
    }
}
