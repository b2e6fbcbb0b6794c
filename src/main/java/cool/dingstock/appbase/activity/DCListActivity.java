/*
 * Base list screen with a title bar and a pull-to-refresh container. DCActivity binds the views
 * before it calls initViews, which creates the RecyclerAdapter, attaches it to rv with a layout
 * manager, sets the title from getTitleStr and turns refreshing off. Subclasses supply the title,
 * may override getLayoutManager, and can use adapter from initData onward.
 */
package cool.dingstock.appbase.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.R2;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;

/**
 * 带有标题栏和下拉刷新的列表
 */
public abstract class DCListActivity<I extends RecyclerItem,P extends BasePresenter> extends DCActivity<P> {
    @BindView(R2.id.common_activity_list_titleBar)
    protected TitleBar titleBar;

    @BindView(R2.id.common_activity_list_refresh)
    protected SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.common_activity_list_rv)
    protected RecyclerView rv;

    protected RecyclerAdapter<I> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        startUpdater();
        titleBar.setTitle(getTitleStr());
        // 默认不支持刷新，这里不需要SwipeRefreshLayout
        refreshLayout.setEnabled(false);
    }

    private void startUpdater(){
        adapter = new RecyclerAdapter<>();
        // getLayoutManager is called twice when it returns non-null, so an override that builds a
        // new manager on each call has only the second one used; null falls back to a vertical
        // LinearLayoutManager.
        rv.setLayoutManager(getLayoutManager() == null ? new LinearLayoutManager(this) : getLayoutManager());
        rv.setAdapter(adapter);
    }

    public abstract String getTitleStr();

    public RecyclerView.LayoutManager getLayoutManager(){
        return null;
    }
}
