/*
 * Shows product search results in a two-column grid under a search box. Submitting a non-blank
 * keyword asks the presenter for search(keyword, ""), and setDataItemList replaces or clears the
 * grid with the products it is given. Tapping a product opens the detail route with productId as a
 * URI parameter. The status view is a LoadingDialog pushed 44 dp down from the top of the root
 * view.
 */
package cool.dingstock.price.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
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
import cool.dingstock.appbase.widget.status.LoadingDialog;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;
import cool.dingstock.price.adapter.item.SearchIndexProductItem;
import cool.dingstock.price.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class PriceSearchResultActivity extends DCActivity {

    @BindView(R2.id.price_view_search_edit_back_icon)
    IconTextView backIcon;
    @BindView(R2.id.price_view_search_edit)
    EditText editText;
    @BindView(R2.id.price_activity_search_result_rv)
    RecyclerView resultRv;
    private RecyclerAdapter<SearchIndexProductItem> resultAdapter;
    /**
     * Latest search-box text; null until the user first edits it.
     */
    private String keyword;

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    protected SearchResultPresenter startUpdater() {
        return new SearchResultPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Unlike the index screen, no loading view is shown here at start.
        setupResultList();
    }

    private void setupResultList() {
        resultAdapter = new RecyclerAdapter<>();
        // Two spans per row: ordinary products sit two to a row, and full-width types take both
        // spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with a view type above 3000000 take the whole row
                return resultAdapter.getItemViewType(position) > 3000000 ? 2 : 1;
            }
        });
        resultRv.addItemDecoration(new GridSpacingItemDecoration(2, 10, 10, false));
        resultRv.setLayoutManager(gridLayoutManager);
        resultRv.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        // Retry calls loadData directly without showing a loading view first.
        setOnErrorViewClick(view -> ((SearchResultPresenter) getPresenter()).loadData());
        backIcon.setOnClickListener(view -> finish());
        // The product id goes in as a URI parameter, whereas the index screen passes its ids as
        // extras.
        resultAdapter.setOnItemClickListener((item, type, position) -> {
            Router("https://app.dalrora.net/price/detail").putUriParameter("productId", item.getData().getObjectId()).start();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps keyword equal to the current text on every change.
                keyword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        editText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(getContext(), editText);
                // The null check comes first because keyword is null when nothing was typed; the
                // trim check then rejects whitespace-only input. Both show a warning dialog
                // instead of a toast.
                if (TextUtils.isEmpty(keyword)) {
                    showWaringDialog("请输入搜索内容");
                    return false;
                }
                // Passes an empty string as the second search argument; the keyword is sent as
                // typed, untrimmed.
                if (TextUtils.isEmpty(keyword.trim())) {
                    showWaringDialog("请输入搜索内容");
                    return false;
                }
                ((SearchResultPresenter) getPresenter()).search(keyword, "");
            }
            // Every keyboard action, including a successful search, returns false and leaves the
            // event unconsumed.
            return false;
        });
        resultRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the list still scrolls while the keyboard closes.
                KeyboardUtils.hideKeyboard(getContext(), editText);
                return false;
            }
        });
    }

    public void setDataItemList(List<HomeProduct> data) {
        // Null or empty results clear the grid so earlier results do not stay visible.
        if (ListUtils.isEmpty(data)) {
            resultAdapter.clearData();
            return;
        }
        List<SearchIndexProductItem> dataItemList = new ArrayList<>();
        for (HomeProduct product : data) {
            dataItemList.add(new SearchIndexProductItem(product));
        }
        // The new list replaces the old one rather than being appended to it.
        resultAdapter.setDataList(dataItemList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.price_activity_search_result;
    }

    @Override
    protected void initStatusView() {
        // 44 dp is converted to pixels with dp2px and used as the dialog's top margin inside
        // mRootView.
        statusView = LoadingDialog.builder()
                .context(this)
                .rootView(mRootView)
                .marginTop(ScreenUtils.dp2px(44.0F))
                .build();
    }

    @Override
    public String moduleTag() {
        return "PRICE";
    }
}
