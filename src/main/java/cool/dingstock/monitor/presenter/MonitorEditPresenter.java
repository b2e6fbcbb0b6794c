/*
 * Fetches the monitor configuration, keeps its areas and a record of each channel's subscription
 * as the server returned it, and hands the fragment the lists to show. getMonitorsByArea serves
 * one area, or builds the subscribed view from the same channel objects, and remembers the id it
 * was given. save compares every channel's current selection with that record and sends only the
 * differences, one request at a time, updating the record for each success. Loading and saving
 * share one request slot, so starting either cancels whatever is still running.
 */
package cool.dingstock.monitor.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cool.dalrora.appbase.entity.bean.config.ChannelBean;
import cool.dalrora.appbase.entity.bean.config.MonitorBean;
import cool.dalrora.appbase.entity.bean.config.MonitorConfig;
import cool.dingstock.appbase.constant.MonitorConstant;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.fragment.MonitorEditFragment;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the monitor areas with their channels (each channel marked when the user subscribes to
 * it) into MonitorEditFragment and saves the channels the user toggled. A signed-in user also gets
 * the "subscribed" area first: every area's subscribed channels, one section per area.
 */
public class MonitorEditPresenter extends BasePresenter2<MonitorEditFragment> {

    /**
     * getMonitorsByArea checks for this id first; when it is passed, areas are not matched by id
     * but filtered for their selected channels.
     */
    private static final String AREA_SUBSCRIBED = "subscribed";

    private final MonitorApi monitorApi = new MonitorApi(RxRetrofitServiceManager.INSTANCE.getRetrofit());
    /** The server's areas, as last loaded. */
    private final List<MonitorBean> areas = new ArrayList<>();
    /** Channel id -> subscribed, as the server holds it. */
    private final Map<String, Boolean> saved = new HashMap<>();
    private String selectedArea;
    /**
     * The one running load or save; dispose cancels it before a new one starts and when the
     * presenter is destroyed.
     */
    private Disposable request;

    public MonitorEditPresenter(MonitorEditFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAreas();
    }

    public void loadAreas() {
        // A load or save still in flight is cancelled here, so an older reply cannot overwrite the
        // lists and a cancelled save never updates saved.
        dispose();
        request = monitorApi.getMonitorConfig().subscribe(result -> {
            // The reply can arrive after the fragment is gone; the view is not touched then.
            if (!isViewActive()) return;
            if (result.getErr() || result.getRes() == null) {
                getView().showErrorView(result.getMsg());
                return;
            }
            getView().hideLoadingView();
            // Resets areas and the saved record before the lists are built, so a later save
            // compares against this reply.
            setAreas(result.getRes());
            List<MonitorBean> shown = new ArrayList<>();
            // The subscribed pseudo-area is offered only to a signed-in user and goes first; it
            // carries no channels of its own, since getMonitorsByArea builds its contents.
            if (UserManager.getInstance().getUser() != null) {
                shown.add(new MonitorBean(AREA_SUBSCRIBED, getView().getString(R.string.monitor_area_subscribed), null, null, null, null));
            }
            shown.addAll(areas);
            getView().showAreas(shown);
        }, throwable -> {
            if (!isViewActive()) return;
            getView().showErrorView(throwable.getMessage());
        });
    }

    private void setAreas(MonitorConfig config) {
        areas.clear();
        saved.clear();
        // With no groups, areas and saved stay empty, so save finds nothing to send.
        if (config.getGroups() == null) return;
        for (MonitorBean area : config.getGroups()) {
            areas.add(area);
            for (ChannelBean channel : channelsOf(area)) {
                // If one channel id appears in two areas, the later area's value wins.
                saved.put(channel.getId(), channel.isSelected());
            }
        }
    }

    private static List<ChannelBean> channelsOf(MonitorBean area) {
        // A missing channel list counts as empty, so callers can loop without a null check.
        return area.getChannels() == null ? new ArrayList<>() : area.getChannels();
    }

    public String getSelectedArea() {
        return selectedArea;
    }

    /**
     * The area that now shows (it becomes the selected one): for "subscribed", each area holding
     * subscribed channels with just those; else the one area of that id.
     */
    public List<MonitorBean> getMonitorsByArea(String areaId) {
        // Stored even when no area matches, in which case the returned list is empty.
        selectedArea = areaId;
        List<MonitorBean> list = new ArrayList<>();
        for (MonitorBean area : areas) {
            if (AREA_SUBSCRIBED.equals(areaId)) {
                ArrayList<ChannelBean> subscribed = new ArrayList<>();
                for (ChannelBean channel : channelsOf(area)) {
                    if (channel.isSelected()) subscribed.add(channel);
                }
                if (!subscribed.isEmpty()) {
                    // The section is a new bean, but it holds the same channel objects as the
                    // area, so a selection changed through it is what save later compares.
                    list.add(new MonitorBean(area.getId(), area.getName(), area.getEn(), area.getIconUrl(), subscribed, area.getFixed()));
                }
            } else if (areaId != null && areaId.equals(area.getId())) {
                list.add(area);
            }
        }
        return list;
    }

    /** A restricted channel the user, not a VIP, is about to subscribe to. */
    public boolean isRestricted(ChannelBean channel) {
        DCUser user = UserManager.getInstance().getCurrentUser();
        // An already selected channel returns false, so unsubscribing is never blocked; e.g. a
        // restricted, unselected channel with no signed-in user returns true.
        return channel.isRestricted() && !channel.isSelected() && (user == null || !user.isVip());
    }

    /** The user chose to become a VIP for a restricted channel: the VIP offer opens. */
    public void confirmRestrict() {
        if (!isViewActive()) return;
        getView().router(MonitorConstant.Uri.MONITOR_DIALOG_VIP).start();
    }

    /** Sends the subscription of every channel toggled since the last load or save. */
    public void save() {
        final List<ChannelBean> changed = new ArrayList<>();
        for (MonitorBean area : areas) {
            for (ChannelBean channel : channelsOf(area)) {
                // Boolean.valueOf lets a channel missing from saved, whose lookup gives null,
                // count as changed; e.g. selected true against a saved false is sent.
                if (!Boolean.valueOf(channel.isSelected()).equals(saved.get(channel.getId()))) changed.add(channel);
            }
        }
        // Nothing toggled: success is shown without any request.
        if (changed.isEmpty()) {
            if (isViewActive()) getView().showToastShort(R.string.common_save_success);
            return;
        }
        dispose();
        // concatMap sends the requests one after another in the order of changed, and toList keeps
        // that order, so results[i] belongs to changed[i].
        request = Flowable.fromIterable(changed)
                .concatMap(channel -> monitorApi.subscribeMonitor(channel.getId(), channel.isSelected()))
                .toList()
                .subscribe(results -> {
                    String failure = null;
                    for (int i = 0; i < results.size(); i++) {
                        BaseResult<String> result = results.get(i);
                        if (result.getErr()) {
                            // Only the last failing message is kept for the toast; a failed
                            // channel keeps its old record, so the next save sends it again.
                            failure = result.getMsg();
                        } else {
                            // The record is updated before the view check, so it stays right even
                            // when the fragment is gone.
                            saved.put(changed.get(i).getId(), changed.get(i).isSelected());
                        }
                    }
                    if (!isViewActive()) return;
                    if (failure != null) {
                        getView().showToastShort(failure);
                    } else {
                        getView().showToastShort(R.string.common_save_success);
                    }
                }, throwable -> {
                    if (!isViewActive()) return;
                    // A thrown error ends the whole batch before any record is updated, so every
                    // changed channel, including ones the server already took, is sent again on
                    // the next save.
                    getView().showToastShort(throwable.getMessage());
                });
    }

    private void dispose() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here means no reply arrives after the presenter is gone.
        dispose();
        super.onDestroy();
    }
}
