package cool.dingstock.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.home.R;

/**
 * Home tab of a "sneakers" category: a tab row over a list. Returns null from newInstance for a
 * null category; the category is stored in the arguments under "category".
 */
public class HomeSneakersFragment extends HomeCategoryFragment {

    RecyclerView rv;
    SwipeRefreshLayout refreshLayout;
    TabLayout tabLayout;
    RelativeLayout contentLayer;

    public static HomeSneakersFragment newInstance(HomeCategoryBean category) {
        return category == null ? null : withCategory(new HomeSneakersFragment(), category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_sneakers;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnabled(false);
    }
}
