package cool.dingstock.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.appbase.webview.DCWebView;
import cool.dingstock.home.R;

/**
 * Home tab of an "h5" category: shows the category's page (its link) in a web view. Without a
 * category, or with a category that has no link, the page stays blank.
 */
public class HomeH5Fragment extends HomeCategoryFragment {

    DCWebView dcWebView;

    /**
     * Returns null for a null category. The category is stored in the arguments under "category".
     */
    public static HomeH5Fragment newInstance(HomeCategoryBean category) {
        return category == null ? null : withCategory(new HomeH5Fragment(), category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_h5_layout;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        HomeCategoryBean category = getArguments() == null ? null : getArguments().getParcelable("category");
        if (category != null && !TextUtils.isEmpty(category.getLink())) {
            dcWebView.loadUrl(category.getLink());
        }
    }
}
