/*
 * Hosts the home screen as tabs over a ViewPager. HomePresenter calls loadTabs to build the tab
 * titles and setupTabs to build one page per usable category: the first category always gets
 * HomeDingChaoFragment, and later ones get a fragment chosen by type or no page at all.
 * pageIndexOf repeats that choice so tab indexes, page indexes and category indexes can be
 * translated into each other. switchTabByUri selects the page named by the categoryId query
 * parameter. It runs on every resume and again once the pages exist, and it remembers the Uri it
 * handled so the same Uri is not applied twice.
 */
package cool.dingstock.home.fragment;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.adapter.MyFragmentPageAdapter;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.home.presenter.HomePresenter;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.lib_base.entity.bean.home.HomeItem;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * App首页 按分类分区展示
 */
public class HomeFragment extends DCFragment {

    @BindView(R2.id.home_fragment_tablayout)
    MagicIndicator tabLayout;
    @BindView(R2.id.home_fragment_vp)
    ViewPager viewPager;
    /**
     * 跳转Tab后不在重新切换
     */
    private Uri lastUri;
    /**
     * Set by setupTabs and read by switchTabByUri to find the category whose id matches.
     */
    private List<HomeCategoryBean> categories;
    /**
     * Becomes true once the pager adapter is installed.
     */
    private boolean loaded;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        showLoadingView();
    }

    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rechecks the Uri, so a link that opens the home screen can pick a tab.
        switchTabByUri();
    }

    @Override
    protected void initListeners() {
        setOnErrorViewClick(v -> {
            showLoadingView();
            ((HomePresenter) getPresenter()).refresh();
        });

    }

    public void loadTabs(List<HomeCategoryBean> categories) {
        if (ListUtils.isEmpty(categories)) {
            return;
        }
        // The navigator is built on the UI thread, since loadTabs may be called from another
        // thread.
        runOnUiThread(() -> setupNavigator(categories));
    }

    public void setupTabs(List<HomeCategoryBean> categories, HomeItem item) {
        // Without a HomeItem nothing is built, even if categories are present.
        if (ListUtils.isEmpty(categories) || item == null) {
            return;
        } else {
            this.categories = categories;
            // 创建Fragment
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0, size = categories.size(); i < size; i++) {
                HomeCategoryBean category = categories.get(i);
                String type = category.getType();
                // Index 0 always gets the first-tab fragment, whatever its type.
                if (i == 0) {
                    fragments.add(new HomeDingChaoFragment());
                } else {
                    // Categories with an empty or unrecognized type get no page; pageIndexOf
                    // applies the same rule.
                    if (TextUtils.isEmpty(type)) {
                        continue;
                    }
                    DCFragment fragment = null;
                    switch (type) {
                        case "streetwear":
                            fragment = HomeFashionFragment.newInstance(category);
                            break;
                        case "sneakers":
                            fragment = HomeSneakersFragment.newInstance(category);
                            break;
                        case "h5":
                            fragment = HomeH5Fragment.newInstance(category);
                            break;
                    }
                    if (fragment != null) {
                        fragments.add(fragment);
                    }
                }
            }

            // Pages are managed by the child fragment manager, so they belong to this fragment.
            MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            loaded = true;
            // Applies any pending categoryId now that the pages exist.
            switchTabByUri();
        }

    }

    private void setupNavigator(List<HomeCategoryBean> categories) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        List<String> titles = new ArrayList<>();
        // Only categories that setupTabs gives a page get a tab, so tab and page indexes match.
        for (int i = 0; i < categories.size(); i++) {
            if (pageIndexOf(categories, i) >= 0) {
                titles.add(categories.get(i).getName());
            }
        }
        TabTitleAdapter adapter = new TabTitleAdapter(titles);
        adapter.setTextSize(16, 22);
        // The clicked tab index is also the page index, because titles were filtered with
        // pageIndexOf. The title is sent as the tracking event name.
        adapter.setOnTabClickListener(poi -> {
            viewPager.setCurrentItem(poi);
            Tracker.onEvent(titles.get(poi));
        });
        navigator.setAdapter(adapter);
        tabLayout.setNavigator(navigator);
        // Keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * 在主页时 跳转到指定页面
     */
    private void switchTabByUri() {
        // == compares references, so a Uri counts as already handled only if it is the same
        // instance.
        if (lastUri != null && lastUri == getUri()) {
            Logger.info("switchTab but url is same so do nothing");
            return;
        }
        Logger.info("switchTab is called " + getUriString());
        String categoryId = getUri().getQueryParameter("categoryId");
        // categories and loaded are both set in setupTabs, so switching happens only after pages
        // exist. Earlier calls fall through to the log and leave lastUri unchanged, so the next
        // call tries again.
        if (!TextUtils.isEmpty(categoryId) && (!ListUtils.isEmpty(categories) || loaded)) {
            int select = -1;
            for (HomeCategoryBean category : categories) {
                if (categoryId.equals(category.getObjectId())) {
                    // Example: types [any, "streetwear", "", "sneakers"] with a match at index 3
                    // give page 2, because index 2 has no page.
                    select = pageIndexOf(categories, categories.indexOf(category));
                    break;
                }
            }
            // select stays -1 when no id matches or the matched category has no page; the current
            // page is kept.
            if (select >= 0) {
                viewPager.setCurrentItem(select);
            }
            // Recorded even when nothing matched, so the same Uri is not searched again.
            lastUri = getUri();
            return;
        }
        Logger.error("switchTab categoryId=" + categoryId + " isLoadFinish=" + loaded);
    }

    /**
     * Pager page of the category at index, or -1 when setupTabs gives it no page.
     */
    private static int pageIndexOf(List<HomeCategoryBean> categories, int index) {
        // Counts the pages up to index. Example: types [null, "h5", "foo", "sneakers"] give 0, 1,
        // -1 and 2 for indexes 0 to 3.
        int page = -1;
        for (int i = 0; i <= index; i++) {
            String type = categories.get(i).getType();
            if (i == 0 || "streetwear".equals(type) || "sneakers".equals(type) || "h5".equals(type)) {
                page++;
            } else if (i == index) {
                return -1;
            }
        }
        return page;
    }

}
