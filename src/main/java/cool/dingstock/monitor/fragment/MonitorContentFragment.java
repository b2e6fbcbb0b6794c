/*
 * Shows a paged list of monitored products for one channel, under a title bar whose left icon
 * toggles a drawer and whose right text opens the subscription page. initView reads the channel id
 * from the arguments, sets the title from the app config and starts loading.
 * MonitorContentPresenter then pushes pages back through showProducts and the adapter helpers
 * below. Pull-to-refresh and load-more both call loadProducts, where true restarts from the first
 * page. onChannelChanged switches the channel in place and reloads.
 */
package cool.dingstock.monitor.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.listener.DrawerHost;
import cool.dingstock.appbase.router.UrlRouter;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dalrora.appbase.entity.bean.config.ChannelBean;
import cool.dalrora.appbase.entity.bean.config.MonitorBean;
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean;
import config.ConfigManager;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;
import cool.dingstock.monitor.adapter.item.MonitorProductItem;
import cool.dingstock.monitor.presenter.MonitorContentPresenter;

import java.util.ArrayList;
import java.util.List;

public class MonitorContentFragment extends DCFragment {

    @BindView(R2.id.monitor_fragment_titleBar)
    TitleBar titleBar;
    @BindView(R2.id.monitor_fragment_rv)
    RecyclerView rv;
    @BindView(R2.id.monitor_fragment_refresh)
    SwipeRefreshLayout refreshLayout;

    private RecyclerAdapter<MonitorProductItem> adapter;//商品列表
    /**
     * Set only when the host context implements DrawerHost; otherwise it stays null and the menu
     * icon does nothing.
     */
    private DrawerHost attachListener;
    /**
     * Comes from the "channelId" argument and later from onChannelChanged; when it is empty,
     * loadChannelTitle sets no title.
     */
    private String channelId;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DrawerHost) {
            attachListener = ((DrawerHost) context);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.monitor_fragment_layout;
    }

    protected MonitorContentPresenter newPresenter() {
        return new MonitorContentPresenter(this);
    }

    /**
     * Replaces the list when refresh is true and appends otherwise. Beans without a channel are
     * logged and dropped, so every row added here has a channel, which the click handler relies on
     * when it reads the channel name. For example, three beans with one missing channel add two
     * rows.
     */
    public void showProducts(List<MonitorProductBean> list, boolean refresh) {
        if (refresh)
            adapter.clear();
        List<MonitorProductItem> items = new ArrayList<>();
        for (MonitorProductBean item : list) {
            if (item.getChannel() == null) {
                Logger.warn("monitor name =" + item.getTitle() + " illegal--");
                continue;
            }
            items.add(new MonitorProductItem(item));
        }
        adapter.addAll(items);

        // Pull-to-refresh stays disabled from initView until the first batch arrives.
        refreshLayout.setEnabled(true);
    }


    @Override
    protected void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {

        titleBar.setLeftIcon(R.string.icon_menu);
        titleBar.setRightText(R.string.icon_setting);
        titleBar.setRightTextColor(R.color.common_title_black);
        titleBar.setLeftIconSize(20);
        titleBar.setRightTextSize(20);
        adapter = new RecyclerAdapter<>();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        adapter.enableLoadMore();
        refreshLayout.setEnabled(false);
        // The id must be read before loadChannelTitle, which matches it against the config.
        Bundle bundle = getArguments();
        if(bundle!=null) {
            channelId = bundle.getString("channelId");
        }
        loadChannelTitle();
        loadData();
    }
    /**
     * Walks every monitor's channels in the app config and sets the title to the name of a channel
     * whose id equals channelId. The loop does not stop at a match, so if several match, the last
     * name stays.
     */
    private void loadChannelTitle(){
        if(!TextUtils.isEmpty(channelId)){
            List<MonitorBean> monitorBeans = ConfigManager.getInstance().getConfig().getMonitor();
            if(ListUtils.isEmpty(monitorBeans))
                return;
            for(MonitorBean monitor: monitorBeans){
                List<ChannelBean> beans = monitor.getChannels();
                if(ListUtils.isEmpty(beans))
                    continue;
                for (ChannelBean channel: beans){
                    if(channelId.equals(channel.getId())){
                        titleBar.setTitle(channel.getName());

                    }
                }
            }
        }
    }


    @Override
    protected void initListeners() {
        titleBar.setLeftOnClickListener(v -> {
            if (attachListener != null) {
                attachListener.openOrCloseDrawer();
            }

        });
        titleBar.setRightOnClickListener(v -> openUrl("https://app.example/monitor/channelSubscribe").start());

        refreshLayout.setOnRefreshListener(() -> {
            ((MonitorContentPresenter) getPresenter()).loadProducts(true);
        });

        adapter.setOnLoadMoreListener(() -> {
            ((MonitorContentPresenter) getPresenter()).loadProducts(false);
        });

        // Retry reruns loadData and also asks for a fresh first page.
        setRetryListener(v -> {
            loadData();
            ((MonitorContentPresenter) getPresenter()).loadProducts(true);
        });

        adapter.setOnItemClickListener((item, section, position) -> {

            MonitorProductBean bean = item.getBean();

            if(bean  == null)
                return;
            // The last argument is the row's action text, or an empty string when the item has no
            // action view.
            Tracker.trackProductClick(bean.getObjectId(),bean.getTitle(),bean.getChannel().getName(),item.getActionTxt() == null ? "":item.getActionTxt().getText().toString());
            UrlRouter.open(bean.getLink());
        });
    }

    /**
     * The view binding nulls refreshLayout on unbind, so a late presenter callback must not touch
     * it.
     */
    public void hideRefresh() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    public void clearAdapter() {
        adapter.removeAll();
    }

    /**
     * Drops the footer and turns load-more on again so that paging can resume.
     */
    public void reloadAdapter() {
        adapter.clearFooter();
        adapter.enableLoadMore();
    }

    public void notifyAdapterChanged(){
        adapter.refreshItems();
    }

    @Override
    public void resetList(){
        adapter.reset();
    }
    /**
     * Stores the new id before asking the presenter, so getChannelId already returns it during
     * loadProducts(true). If no presenter exists yet, only the title changes.
     */
    public void onChannelChanged(ChannelBean channelBean){
        this.channelId = channelBean.getId();
        titleBar.setTitle(channelBean.getName());
        MonitorContentPresenter presenter = (MonitorContentPresenter) getPresenter();
        if(presenter == null)
            return;
        presenter.loadProducts(true);
    }

    public String getChannelId(){
        return channelId;
    }
}
