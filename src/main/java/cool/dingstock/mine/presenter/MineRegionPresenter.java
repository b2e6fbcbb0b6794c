/*
 * Loads the regions the server groups by area, keeps them per area name, and lists the tab names
 * for MineRegionActivity, with the followed tab always first. getRegionSections then builds the
 * rows for one tab from that cached map, so it returns nothing until a load has succeeded.
 * setRegionSubscribed only records pending follow states, and saveRegions sends them one request
 * per region. Both maps are shared by these steps and are reset on every successful load.
 */
package cool.dingstock.mine.presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity;
import cool.dalrora.lib_base.entity.bean.mine.RegionSectionBean;
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.api.calendar.CalendarHelper;
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean;
import cool.dingstock.mine.activity.MineRegionActivity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Presenter of the followed-regions page. The regions come from the server grouped by area; the
 * area tabs are "已关注" (the followed regions) and then each area. Taps change the follow state
 * locally; saveRegions sends every change to the server.
 */
public class MineRegionPresenter extends BasePresenter<MineRegionActivity> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CalendarApi calendarApi = CalendarHelper.INSTANCE.getApiHolder().api;

    /** Area name -> its regions, in the server's order. */
    private final Map<String, List<RegionsBean>> areas = new LinkedHashMap<>();
    /** Region id -> the follow state set on this page and not saved yet. */
    private final Map<String, Boolean> changes = new LinkedHashMap<>();
    private String currentAreaName;

    public MineRegionPresenter(MineRegionActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        getView().requestPermission();
    }

    public void loadRegions(double longitude, double latitude) {
        // A zero coordinate is sent as null, so (0.0, 31.2) sends no longitude and a latitude of
        // 31.2.
        Double lon = longitude == 0.0 ? null : longitude;
        Double lat = latitude == 0.0 ? null : latitude;
        disposables.add(calendarApi.getZoneList(lon, lat, null).subscribe(res -> {
            // A reply that arrives after the view is gone must not touch it.
            if (!isViewActive()) return;
            getView().hideLoadingView();
            if (res.getErr() || res.getRes() == null) {
                getView().showErrorView(res.getMsg());
                return;
            }
            areas.clear();
            // A reload drops unsaved changes, so saveRegions only sends changes made since the
            // latest load.
            changes.clear();
            for (MonitorOfflineEntity group : res.getRes()) {
                List<RegionsBean> regions = new ArrayList<>();
                for (RegionChannelBean channel : group.getData()) {
                    RegionsBean bean = new RegionsBean();
                    bean.setObjectId(channel.getObjectId());
                    bean.setName(channel.getName());
                    // A group with a null or empty type gives its regions the type "region".
                    bean.setType(group.getType() == null || group.getType().isEmpty() ? "region" : group.getType());
                    bean.setSelected(channel.getSubscribed());
                    regions.add(bean);
                }
                // With a duplicate title the later group's regions replace the earlier ones, and
                // the area keeps the tab position of its first occurrence.
                areas.put(group.getTitle(), regions);
            }
            List<String> names = new ArrayList<>();
            names.add(MineRegionActivity.REGION_SUBSCRIBED_ID);
            names.addAll(areas.keySet());
            getView().setAreaItem(names);
        }, e -> {
            if (!isViewActive()) return;
            getView().hideLoadingView();
            getView().showErrorView(e.getMessage());
        }));
    }

    public String getCurrentAreaName() {
        return currentAreaName;
    }

    /**
     * The sections of an area tab (and it becomes the current one): the followed regions for
     * "已关注", else the area's regions.
     */
    public List<RegionSectionBean> getRegionSections(String areaName) {
        // This is set even for a name that matches no tab, which then gets an empty list.
        currentAreaName = areaName;
        List<RegionSectionBean> sections = new ArrayList<>();
        if (MineRegionActivity.REGION_SUBSCRIBED_ID.equals(areaName)) {
            List<RegionsBean> followed = new ArrayList<>();
            for (List<RegionsBean> regions : areas.values()) {
                for (RegionsBean bean : regions) {
                    if (bean.isSelected()) followed.add(bean);
                }
            }
            // A followed tab with nothing followed gets no section rather than an empty one.
            if (!followed.isEmpty()) sections.add(section(0, areaName, followed));
        } else if (areas.containsKey(areaName)) {
            // The section shares the cached list itself, not a copy.
            sections.add(section(0, areaName, areas.get(areaName)));
        }
        return sections;
    }

    private static RegionSectionBean section(int index, String name, List<RegionsBean> regions) {
        RegionSectionBean section = new RegionSectionBean();
        section.setIndex(index);
        section.setSectionName(name);
        section.setRegions(regions);
        return section;
    }

    public void setRegionSubscribed(String objectId, boolean subscribed) {
        // A later tap on the same region overwrites the value but keeps the position of its first
        // tap. Tapping twice still leaves an entry that will be sent.
        changes.put(objectId, subscribed);
    }

    /** Sends the follow changes made on this page; with none the page counts as saved. */
    public void saveRegions() {
        // With no changes no request is made and the page closes as saved.
        if (changes.isEmpty()) {
            getView().hideLoadingDialog();
            getView().saveSuccess();
            return;
        }
        List<Flowable<cool.dingstock.appbase.entity.bean.base.BaseResult<String>>> calls = new ArrayList<>();
        for (Map.Entry<String, Boolean> change : changes.entrySet()) {
            calls.add(calendarApi.submitFlag(change.getKey(), change.getValue()));
        }
        // concat sends the requests one at a time in tap order, and toList waits for every reply.
        // A thrown error stops the rest and goes to the error handler.
        disposables.add(Flowable.concat(calls).toList().subscribe(results -> {
            if (!isViewActive()) return;
            getView().hideLoadingDialog();
            for (cool.dingstock.appbase.entity.bean.base.BaseResult<String> result : results) {
                if (result.getErr()) {
                    getView().showToastShort(result.getMsg());
                    // The first reply with an error stops here and the changes are kept, so a
                    // retry sends all of them again, including those the server already accepted.
                    return;
                }
            }
            // Changes are cleared only when every reply succeeded.
            changes.clear();
            getView().showToastShort("保存成功");
            getView().saveSuccess();
        }, e -> {
            if (!isViewActive()) return;
            getView().hideLoadingDialog();
            getView().showToastShort(e.getMessage());
        }));
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed so no callback reaches a destroyed view.
        disposables.clear();
        super.onDestroy();
    }
}
