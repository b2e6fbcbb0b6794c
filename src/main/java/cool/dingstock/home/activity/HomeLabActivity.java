/*
 * Shows the lab entries as a vertical list and opens the matching screen when an entry is tapped.
 * The adapter stays null until initViews creates it and attaches it to the bound RecyclerView, so
 * the click listener set in initData and the rows passed to setItemList both depend on that step
 * having run first. Taps on the error view ask the presenter to reload.
 */
package cool.dingstock.home.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.home.presenter.HomeLabPresenter;
import cool.dingstock.home.adapter.item.HomeLabContentItem;
import cool.dingstock.lib_base.entity.bean.home.HomeLabContentBean;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实验室列表
 */
public class HomeLabActivity extends DCActivity {

    @BindView(R2.id.home_activity_lab_rv)
    RecyclerView rv;

    private RecyclerAdapter<HomeLabContentItem> adapter;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from startUpdater, so a subclass can override that method to supply
        // another HomeLabPresenter.
        return startUpdater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_lab;
    }

    protected HomeLabPresenter startUpdater() {
        return new HomeLabPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isStatusViewMissing();
    }

    private void isStatusViewMissing() {
        adapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((item, position, id) -> {
            HomeLabContentBean labContentBean = item.getData();
            // Items without data or with an empty type are ignored, and only the type "gotem"
            // opens a page; any other type falls through and does nothing.
            if (labContentBean == null) {
                return;
            }
            String type = labContentBean.getType();
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "gotem":
                    Router("https://app.sneakerhub.example/gotem/index")
                            .start();
                    break;
            }
        });
        // The cast holds because createPresenter always returns a HomeLabPresenter.
        setOnErrorViewClick(view -> ((HomeLabPresenter) getPresenter()).reload());
    }

    public void setItemList(List<HomeLabContentBean> list) {
        // An empty list, as ListUtils judges it, clears the adapter so no stale rows remain.
        if (ListUtils.isEmpty(list)) {
            adapter.clear();
            return;
        }
        // Each bean is wrapped in one HomeLabContentItem, keeping the list order, and the whole
        // set replaces the adapter's items.
        List<HomeLabContentItem> data = new ArrayList<>();
        for (HomeLabContentBean bean : list) {
            data.add(new HomeLabContentItem(bean));
        }
        adapter.setItems(data);
    }


    @Override
    public String moduleTag() {
        return "HOME";
    }

}
