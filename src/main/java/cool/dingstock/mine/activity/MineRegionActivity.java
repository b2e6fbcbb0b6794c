/*
 * A screen for choosing which regions to follow. A one-column list of area tabs sits beside a
 * three-column staggered grid of region sections. requestPermission checks the location
 * permissions, and isStatusViewMissing then gets a position, either the last known fix or the next
 * update from the network or GPS provider. fetchRegions sends that longitude and latitude to
 * MineRegionPresenter. The presenter supplies area names to setAreaItem and the sections for each
 * area. Tapping a region flips its selected state and reports it to the presenter. The title bar's
 * save button calls saveRegions, and saveSuccess closes the screen with RESULT_OK when it was
 * opened with the "finish" extra.
 */
package cool.dingstock.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.account.UserManager;
import cool.dalrora.lib_base.entity.bean.mine.RegionSectionBean;
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;
import cool.dingstock.mine.adapter.head.MineRegionHead;
import cool.dingstock.mine.adapter.item.MineRegionAreaItem;
import cool.dingstock.mine.adapter.item.MineRegionImageItem;
import cool.dingstock.mine.adapter.item.MineRegionTextItem;
import cool.dingstock.mine.presenter.MineRegionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注的区域列表页
 */

public class MineRegionActivity extends DCActivity {

    //区域tab列表
    @BindView(R2.id.mine_region_area_rv)
    RecyclerView areaRv;
    //区域列表
    @BindView(R2.id.mine_region_rv)
    RecyclerView regionRv;
    /**
     * The right-hand text of the title bar is the save button. It stays disabled until a region is
     * toggled.
     */
    @BindView(R2.id.mine_region_titleBar)
    TitleBar titleBar;

    private RecyclerAdapter<MineRegionAreaItem> areaAdapter;
    private RecyclerAdapter<RecyclerItem> regionAdapter;

    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Maps each section index to the head set for it, so removeRegionItem can check whether that
     * section still has a head.
     */
    private Map<Integer, HeaderItem> headerMap = new HashMap<>();
    /**
     * The code is incremented before every permission request, so the first request uses 101.
     * onRequestPermissionsResult only handles the result whose code matches the latest value.
     */
    private int locationRequestCode = 100;
    /**
     * Read from the "finish" intent extra, which is false when absent. It decides whether
     * saveSuccess closes the screen.
     */
    private boolean finishAfterSave;
    /**
     * The name of the area tab for followed regions. It is compared with the presenter's current
     * area name to switch to the behaviour for followed regions.
     */
    public static final String REGION_SUBSCRIBED_ID = "已关注";
    /**
     * Latitude and longitude stay 0.0 until a location arrives, so loads without a fix send 0.0,
     * 0.0.
     */
    private double latitude;
    private double longitude;

    /**
     * Set by fetchRegions and checked there, so repeated location callbacks start only one load
     * while it is true.
     */
    private boolean requestingRegions;

    /**
     * Kept in a field so onDestroy can unregister the same listener.
     */
    private LocationListener locationListener;

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_region;
    }

    protected MineRegionPresenter startUpdater() {
        return new MineRegionPresenter(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        //save
        titleBar.setRightText(R.string.common_save);
        titleBar.setRightEnable(false);
        initAdapters();
        finishAfterSave = getIntent().getBooleanExtra("finish", false);
    }

    public void requestPermission() {
        // 1.检查权限
        int checkFINE = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int checkCOARSE = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both permissions must already be granted to locate at once. If either is missing, the
        // system asks for both.
        if (checkFINE == PackageManager.PERMISSION_GRANTED && checkCOARSE == PackageManager.PERMISSION_GRANTED) {
            // 权限足够，直接定位
            isStatusViewMissing();
        } else {
            // 权限不足，弹出权限申请框
            ActivityCompat.requestPermissions(this, locationPermissions, ++locationRequestCode);
        }
    }

    @SuppressLint("MissingPermission")
    private void isStatusViewMissing() {
        // If there is no location service, or no network or GPS provider is enabled, the user sees
        // a toast and the regions load without coordinates.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            showToastLong("开启GPS获取更精准的推荐!");
            fetchRegions();
            return;
        }
        List<String> providers = lm.getProviders(true);
        String provider;

        // The network provider is chosen before GPS when both are enabled.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            showToastLong("开启GPS获取更精准的推荐!");
            fetchRegions();
            return;
        }

        // A cached fix is used at once. Without one, a listener waits for the next update.
        Location location = lm.getLastKnownLocation(provider);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            fetchRegions();
        } else {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    fetchRegions();
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };

            // A minimum time of 0 ms and distance of 0 m deliver updates as often as the provider
            // sends them. Each update calls fetchRegions, which the requestingRegions flag turns
            // into a single load.
            lm.requestLocationUpdates(provider, 0L, 0.0F, locationListener);
        }
    }

    private void fetchRegions() {
        // Makes sure one load is not started twice from location callbacks.
        if (requestingRegions)
            return;
        requestingRegions = true;
        showLoadingView();
        ((MineRegionPresenter) getPresenter()).loadRegions(longitude, latitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result for the most recent request code is handled.
        if (requestCode == locationRequestCode) {
            // The result counts as granted only if it has at least one entry and every entry is
            // granted. For example, {GRANTED, DENIED} gives false, and an empty array (a cancelled
            // dialog) also gives false.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                Logger.log("申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                isStatusViewMissing();
            } else {
                // When permission is denied, regions still load, using whatever coordinates are
                // stored.
                fetchRegions();
            }
        }
    }

    private void initAdapters() {
        areaAdapter = new RecyclerAdapter<>();
        areaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        areaRv.setAdapter(areaAdapter);


        regionAdapter = new RecyclerAdapter<>();
        // The region grid has three columns, and each section head appears above its items.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        regionRv.setLayoutManager(staggeredGridLayoutManager);
        regionRv.setAdapter(regionAdapter);
    }

    @Override
    protected void initData() {
        titleBar.setRightOnClickListener(v -> {
            showLoadingDialog();
            ((MineRegionPresenter) getPresenter()).saveRegions();
        });

        // A retry calls the presenter directly and does not go through the requestingRegions check
        // in fetchRegions.
        setOnErrorViewClick(v -> {
            showLoadingView();
            ((MineRegionPresenter) getPresenter()).loadRegions(longitude, latitude);
        });

        // Tapping an area tab selects it by adapter position and rebuilds the region grid for it.
        areaAdapter.setOnItemClickListener((item, section, position) -> {
            selectedArea(position);
        });

        regionAdapter.setOnItemClickListener((item, section, position) -> {
            RecyclerItem container = regionAdapter.getSectionItem(section, position);
            if (container == null) {
                return;
            }
            // Taps are ignored when there is no current user.
            if (getCurrentUser() == null) {
                return; //只有认证用户可以关注城市
            }
            RegionsBean bean = null;
            // Both item types wrap a RegionsBean. Any other item type leaves bean null and the tap
            // is ignored.
            if (container instanceof MineRegionTextItem) {
                bean = ((MineRegionTextItem) container).getData();
            }
            if (container instanceof MineRegionImageItem) {
                bean = ((MineRegionImageItem) container).getData();
            }
            if (bean == null)
                return;

            // Any toggle by a logged-in user enables saving.
            titleBar.setRightEnable(UserManager.getInstance().getUser() != null);

            // The bean is flipped in place and the presenter gets the new value under the bean's
            // object id.
            boolean selected = bean.isSelected();
            bean.setSelected(!selected);
            ((MineRegionPresenter) getPresenter()).setRegionSubscribed(bean.getObjectId(), !selected);

            // 状态改变后处理item
            String regionId = ((MineRegionPresenter) getPresenter()).getCurrentAreaName();
            if (TextUtils.isEmpty(regionId)) {
                return; // 未选中区域，不做处理
            }
            // On the followed tab, a tap on an item removes it from the grid. On any other tab,
            // the item is redrawn so it shows its new state.
            if (regionId.equals(REGION_SUBSCRIBED_ID)) {
                // 删除取消关注的城市
                removeRegionItem(section, position);
                return;
            }
            // 添加新关注的城市
            addRegionItem(section, position);
        });
    }

    // 展示区域列表
    public void setRegionItemList(List<RegionSectionBean> regionSectionBeanList) {
        // A null or empty list shows the empty view and leaves the current grid untouched.
        if (ListUtils.isEmpty(regionSectionBeanList)) {
            updateEmptyView();
            return;
        }
        regionAdapter.clear(); //清空列表数据

        String regionId = ((MineRegionPresenter) getPresenter()).getCurrentAreaName(); //当前选中区域名称
        // 添加区域
        for (RegionSectionBean regionBean : regionSectionBeanList) {
            // The section index comes from indexOf, which returns the first equal element. Two
            // equal section beans therefore share one index.
            int section = regionSectionBeanList.indexOf(regionBean); //区域
            MineRegionHead head = new MineRegionHead(regionBean.getSectionName());
            regionAdapter.setSectionHead(section, head);
            headerMap.put(section, head);
            List<RecyclerItem> items = new ArrayList<>();
            for (RegionsBean bean : regionBean.getRegions()) { //item列表
                String regionType = bean.getType();
                if (TextUtils.isEmpty(regionType)) continue;  //略过错误数据类型
                // A region whose type is "website" becomes an image item, and any other non-empty
                // type becomes a text item.
                if (regionType.equals("website")) {
                    MineRegionImageItem regionImageItem = new MineRegionImageItem(bean);
                    // Every item is drawn as followed only on the followed tab. On other tabs each
                    // item starts unselected here.
                    regionImageItem.setSelected(REGION_SUBSCRIBED_ID.equals(regionId)); //关注文字设置
                    items.add(regionImageItem);
                } else {
                    MineRegionTextItem regionTextItem = new MineRegionTextItem(bean);
                    regionTextItem.setSelected(REGION_SUBSCRIBED_ID.equals(regionId)); //关注文字设置（选中状态）
                    items.add(regionTextItem);
                }
            }
            regionAdapter.addSectionItems(section, items);
        }
    }

    // 展示area tab
    public void setAreaItem(List<String> regionNameList) {
        if (ListUtils.isEmpty(regionNameList)) {
            return;
        }

        List<MineRegionAreaItem> items = new ArrayList<>();
        for (String regionName : regionNameList) {
            items.add(new MineRegionAreaItem(regionName));
        }

        areaAdapter.setItems(items);
        // The initial selection is the second tab, index 1.
        selectedArea(1);
    }

    // 当前选中的area
    public void selectedArea(int position) {
        if (areaAdapter == null) {
            return;
        }
        List<MineRegionAreaItem> items = areaAdapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            MineRegionAreaItem item = items.get(i);
            // Only the tab at position is marked selected, and every other tab is cleared.
            item.setSelected(i == position);
        }
        MineRegionAreaItem item = items.get(position);
        if (item == null) {
            return;
        }
        if (item.getData() != null) {
            // The presenter looks up the sections by the tab's name, and the grid is rebuilt from
            // them.
            List<RegionSectionBean> regionSectionBeanList = ((MineRegionPresenter) getPresenter()).getRegionSections(item.getData());
            setRegionItemList(regionSectionBeanList);
        }
    }

    // 取消关注，移除此item，分区为空时移除头部
    private void removeRegionItem(int section, int position) {
        // 删除item
        regionAdapter.removeSectionItem(section, position);
        // When a section's last item is removed, its head is removed too, but only if headerMap
        // has one stored for that index.
        if (regionAdapter.getSectionItems(section).size() == 0) {
            HeaderItem headerItem = headerMap.get(section);
            if (headerItem != null) {
                regionAdapter.setSectionHead(section, null);
            }
        }

        // When no items are left in any section, the empty view for the current tab is shown.
        if (regionAdapter.getAllItems().size() == 0) {
            updateEmptyView();
        }
    }

    // 添加关注item
    private void addRegionItem(int section, int position) {
        RecyclerItem item = regionAdapter.getSectionItem(section, position);
        if (item != null) {
            // The item stays where it is and is only redrawn, so its new selected state shows.
            regionAdapter.refreshSectionItem(section, item);
        }
    }

    private void updateEmptyView() {
        String regionId = ((MineRegionPresenter) getPresenter()).getCurrentAreaName();
        // The followed tab shows the mine_focus_empty text. Other tabs show the adapter's default
        // empty view.
        if (REGION_SUBSCRIBED_ID.equals(regionId)) {
            regionAdapter.showEmptyText(getString(R.string.mine_focus_empty));
        } else {
            regionAdapter.showEmptyView();
        }
    }

    public void saveSuccess() {
        // Without the "finish" extra, a successful save leaves the screen open.
        if (finishAfterSave) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The location listener is removed before the activity is destroyed, so no location
        // callback reaches it afterwards.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && locationListener != null) {
            lm.removeUpdates(locationListener);
            locationListener = null;
        }
        super.onDestroy();
    }

    @Override
    public String moduleTag() {
        return "MINE";
    }
}
