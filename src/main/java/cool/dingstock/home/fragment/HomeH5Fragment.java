package cool.dingstock.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.webview.DCWebView;
import cool.dingstock.home.R;

/**
 * Home tab of an "h5" category: shows the category's page (its link) in a web view. Without a
 * category, or with a category that has no link, the page stays blank.
 */
public class HomeH5Fragment extends DCFragment {

    DCWebView dcWebView;

    /**
     * Returns null for a null category. The category is stored in the arguments under "category".
     */
    public static HomeH5Fragment newInstance(HomeCategoryBean category) {
        if (category == null) {
            return null;
        }
        HomeH5Fragment fragment = new HomeH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_h5_layout;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        HomeCategoryBean category = getArguments() == null ? null : getArguments().getParcelable("category");
        if (category != null && !TextUtils.isEmpty(category.getLink())) {
            dcWebView.loadUrl(category.getLink());
        }
    }

    @Override
    protected void initListeners() {
    }
}
