/*
 * Shows the account screen as a RecyclerView whose adapter holds a user-info header, menu rows
 * built from the config's menu list, and a version footer. initView builds a fresh adapter and
 * registers with the default EventBus, and onDestroyView unregisters. Each onResume refreshes the
 * header and replaces the rows. Account events arrive on a background thread, refetch the current
 * user, and then refresh the header on the UI thread. Clicks route to a page, check login first,
 * or show a loading dialog and call MinePresenter, and openWebPage hides that dialog and routes to
 * the address it is given.
 */
package cool.dingstock.mine.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.share.ShareHelper;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.analytics.Tracker;
import config.ConfigManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.lib_base.entity.bean.mine.MineIndexBean;
import cool.dingstock.appbase.entity.event.account.EventActivated;
import cool.dingstock.appbase.entity.event.account.EventIntegralChange;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.mine.presenter.MinePresenter;
import cool.dingstock.mine.adapter.foot.VersionFoot;
import cool.dingstock.mine.adapter.head.MineUserInfoHeader;
import cool.dingstock.mine.adapter.item.MineItem;
import cool.dingstock.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends DCFragment {


    /**
     * Filled by the Butterknife binding from these layout ids, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.mine_fragment_rv)
    RecyclerView rv;
    @BindView(R.id.mine_setting_icon)
    IconTextView settingIcon;
    @BindView(R.id.mine_share_icon)
    IconTextView shareIcon;


    /**
     * A new adapter is built in each initView, and the header and footer fields below belong to
     * it, so initView resets them together.
     */
    private RecyclerAdapter<MineItem> adapter;
    private MineUserInfoHeader userInfoHeader;
    private VersionFoot versionFoot;

    /**
     * Every call builds a new MinePresenter through createPresenter, which subclasses can
     * override.
     */
    @Override
    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return cool.dingstock.mine.R.layout.mine_fragment_layout;
    }

    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    @Override
    protected void initView(View view, ViewGroup container, Bundle savedInstanceState) {

        adapter = new RecyclerAdapter<>();
        // Clearing these makes refreshUserHeader and setMenuItems add a new header and footer to
        // the fresh adapter, rather than updating ones attached to the adapter of an earlier view.
        userInfoHeader = null;
        versionFoot = null;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered again while still registered.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * BACKGROUND delivery runs off the main thread, so this only starts a fetch and leaves view
     * work to runOnUiThread. With no logged-in user nothing happens, and the fetch result and
     * error are ignored, so the header is refreshed either way.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void EventActivated(EventActivated eventActivated) {
        Logger.log("eventActivated =====");
        // Reload the user, then refresh the header on the UI thread
        if (UserManager.getInstance().getCurrentUser() != null) {
            UserManager.getInstance().getCurrentUser().fetchInBackground((parseObject, e) -> runOnUiThread(() -> {
                refreshUserHeader();
            }));
        }

    }

    /**
     * Same refetch-and-refresh path as EventActivated, taken for an EventIntegralChange.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onIntegralChange(EventIntegralChange eventIntegralChange) {

        Logger.log("onIntegralChange =====");

        if (UserManager.getInstance().getCurrentUser() != null) {
            UserManager.getInstance().getCurrentUser().fetchInBackground((parseObject, e) -> runOnUiThread(() -> {
                refreshUserHeader();
            }));
        }


    }

    @Override
    protected void initListeners() {

        // Builds the share from string resources and the launcher icon, then hands it to
        // ShareHelper with the current context.
        shareIcon.setOnClickListener(v -> {
            ShareHelper.getInstance().setTitle(getString(cool.dingstock.mine.R.string.common_share_title))
                    .setContent(getString(cool.dingstock.mine.R.string.common_share_content))
                    .setUrl(getString(cool.dingstock.mine.R.string.dc_weibo_url))
                    .setImage(BitmapFactory.decodeResource(getResources(), cool.dingstock.mine.R.mipmap.ic_launcher))
                    .share(getContext());
        });
        settingIcon.setOnClickListener(v -> {
            route("https://app.mobile.example/setting/index").start();
        });
        // Every row's data must be a MineIndexBean, or reading it throws. Unknown types match no
        // case but are still tracked below.
        adapter.setOnItemClickListener((item, position, viewType) -> {

                switch (item.getData().getType()) {
                    case "focusAreas": {
                        route("https://app.mobile.example/region/manage").start();
                        break;
                    }
                    case "publishCircle": {

                        // A null login user ends the listener here, so the click is not tracked
                        // either.
                        if (requireLoginUser() == null)
                            return;

                        route("https://app.mobile.example/circle/mine").start();
                        break;
                    }

                    case "priceRemind": {

                        if (requireLoginUser() == null)
                            return;

                        route("https://app.mobile.example/price/remindIndex").start();
                        break;
                    }

                    case "mall": {

                        if (requireLoginUser() == null)
                            return;

                        route("https://app.mobile.example/mine/mall").start();

                        break;
                    }

                    case "questions": {

                        // The loading dialog stays up until something hides it, and openWebPage is
                        // one place that does.
                        showLoadingDialog();

                        ((MinePresenter) getCurrentPresenter()).loadWebUrl("questions");
                        break;
                    }

                    case "onlineService": {

                        showLoadingDialog();

                        ((MinePresenter) getCurrentPresenter()).startOnlineService();
                    }

                }


                // Reached for every type that does not return early, including types that match no
                // case.
                Tracker.trackMineItemClick(item.getData().getName());
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the header and menu are rebuilt from the current user and
        // config each time the fragment returns.
        refreshUserHeader();
        setMenuItems(ConfigManager.getInstance().getMineMenuList());

    }

    /**
     * Hides the loading dialog shown before the presenter calls, then opens the given address
     * through route.
     */
    public void openWebPage(String url) {

        hideLoadingDialog();

        route(url).start();

    }

    /**
     * The first call after initView creates the header, wires its clicks and adds it. Later calls
     * only ask the adapter to update the header that is already there.
     */
    public void refreshUserHeader() {

        if (userInfoHeader != null) {
            adapter.updateHeader(userInfoHeader);
            return;
        }

        userInfoHeader = new MineUserInfoHeader("");
        userInfoHeader.setListener(new MineUserInfoHeader.UserInfoListener() {
            @Override
            public void onLoginClick() {
                route("https://app.mobile.example/account/index").start();
            }

            @Override
            public void onVipActionClick() {

                showLoadingDialog();

                ((MinePresenter) getCurrentPresenter()).loadWebUrl("vipCharge");

                DCUser user = UserManager.getInstance().getCurrentUser();
                // Logged-out users and users with no vip validity are both tracked as normal.
                Tracker.trackVipClick((user != null && user.getVipValidity() != null) ? "vip" : "normal");

            }

        });
        adapter.addHeader(userInfoHeader);
    }

    public void setMenuItems(List<MineIndexBean> list) {

        // A null or empty list leaves the current rows as they are.
        if (ListUtils.isEmpty(list))
            return;

        List<MineItem> itemCollection = new ArrayList<>();
        for (MineIndexBean menu : list) {
            itemCollection.add(new MineItem(menu));
        }

        // Replaces all rows. The footer is added once per adapter because versionFoot is cleared
        // only in initView.
        adapter.setItems(itemCollection);

        if (versionFoot == null) {
            versionFoot = new VersionFoot("Version 1.4.2");
            adapter.addFooter(versionFoot);
        }

    }


}
