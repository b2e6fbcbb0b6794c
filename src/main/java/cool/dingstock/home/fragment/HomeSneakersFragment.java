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
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.home.R;

/**
 * Home tab of a "sneakers" category: a tab row over a list. Returns null from newInstance for a
 * null category; the category is stored in the arguments under "category".
 */
public class HomeSneakersFragment extends DCFragment {

    RecyclerView rv;
    SwipeRefreshLayout refreshLayout;
    TabLayout tabLayout;
    RelativeLayout contentLayer;

    public static HomeSneakersFragment newInstance(HomeCategoryBean category) {
        if (category == null) {
            return null;
        }
        HomeSneakersFragment fragment = new HomeSneakersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_sneakers;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnabled(false);
    }

    @Override
    protected void initListeners() {
    }
}
