/*
 * Hosts three pages (posts, topics and messages) in a ViewPager under a MagicIndicator tab strip.
 * initFragments must run before initNavigator, because the navigator binds to the pager's adapter
 * and tab clicks move the pager. Tab titles and fragments are matched by list position.
 */
package cool.dingstock.circle.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.adapter.MyFragmentPageAdapter;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Uses no presenter, because createPresenter returns null.
 */
public class CircleIndexFragment extends DCFragment<BasePresenter2> {
    @BindView(R2.id.circle_fragment_index_indicator)
    MagicIndicator indicator;
    @BindView(R2.id.circle_fragment_index_vp)
    ViewPager viewPager;

    /**
     * Page order here sets tab order: index 0 is the posts feed, 1 the topic grid in circle mode,
     * and 2 the messages list.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_fragment_index;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        initFragments();
        initNavigator();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        List<String> data = new ArrayList<>();
        // These three titles line up by index with the three fragments added in initFragments.
        data.add("动态");
        data.add("圈子");
        data.add("消息");

        TabTitleAdapter tabTitleAdapter = new TabTitleAdapter(data);
        // The two sizes are passed as given to TabTitleAdapter.
        tabTitleAdapter.setTextSize(16, 22);
        // Tapping a tab jumps the pager to the same index.
        tabTitleAdapter.setOnTabClickListener(index -> viewPager.setCurrentItem(index));
        commonNavigator.setAdapter(tabTitleAdapter);
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        fragments = new ArrayList<>();

        CircleDynamicFragment dynamicFragment = CircleDynamicFragment.newInstance();
        fragments.add(dynamicFragment);
        // The circle-mode factory hides the topic grid's title bar, since the tab strip already
        // labels the page.
        fragments.add(CircleTopicFragment.newCircleInstance());
        CircleMessageFragment messageFragment = new CircleMessageFragment();
        fragments.add(messageFragment);
        // Uses the child fragment manager so the pages are owned by this fragment.
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
    }



}
