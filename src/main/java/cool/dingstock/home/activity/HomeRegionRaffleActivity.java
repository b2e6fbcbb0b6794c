/*
 * Shows raffles grouped by region, with one tab and one page per region, plus a button that opens
 * region management and reloads the list on return. A RegionRafflePresenter built through
 * createPresenter loads the regions. setTabData rebuilds the pager and tab strip from a region
 * list, and both the error view and a successful return from region management ask the presenter
 * to reload. The activity also handles calendar permissions for callers: requestCalendarPermission
 * stores one PermissionCallback and either answers it at once or starts a system request, and
 * onRequestPermissionsResult answers it when the matching result arrives.
 */
package cool.dingstock.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.adapter.MyFragmentPageAdapter;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.home.presenter.RegionRafflePresenter;
import cool.dingstock.home.fragment.HomeRegionRaffleFragment;
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeRegionRaffleActivity extends DCActivity {
    @BindView(R2.id.home_activity_region_raffle_titlebar)
    TitleBar titleBar;
    @BindView(R2.id.home_activity_region_raffle_tab)
    MagicIndicator tabLayout;
    @BindView(R2.id.home_activity_region_raffle_page)
    ViewPager viewPager;
    @BindView(R2.id.home_activity_region_raffle_tab_setting)
    TextView settingTxt;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to startUpdater; the casts to RegionRafflePresenter elsewhere in this class
        // depend on the presenter being built here.
        return startUpdater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_region_raffle;
    }

    protected RegionRafflePresenter startUpdater() {
        RegionRafflePresenter presenter = new RegionRafflePresenter(this);
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        getLoginUser();
        // The loading dialog is shown here at start-up, and again before each reload triggered by
        // the error view or by onActivityResult.
        showLoadingDialog();
    }


    @Override
    protected void initData() {
        settingTxt.setOnClickListener(v -> {
            // Opens region management with request code 2000 and a finish flag set to true;
            // onActivityResult reloads only for that same code.
            Router("https://app.example/region/manage").putExtra("finish", true).requestCode(2000).start();
        });

        setOnErrorViewClick(v -> {
            showLoadingDialog();
            ((RegionRafflePresenter) getPresenter()).loadRegions();
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the result for the latest request code counts; results for earlier, superseded
        // requests are ignored.
        if (requestCode == calendarRequestCode) {
            // An empty result array counts as denied; otherwise any single permission not granted
            // denies the whole request.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                if (permissionCallback != null) {
                    // The callback is cleared after use so it is never called twice for one
                    // request.
                    permissionCallback.onGranted();
                    permissionCallback = null;
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onDenied();
                    permissionCallback = null;
                }
                // The toast appears on denial even when no callback is pending.
                showToastLong(R.string.home_setup_failed);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the regions after returning from the region manager
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ((RegionRafflePresenter) getPresenter()).loadRegions();
        }
    }

    public void setTabData(List<RegionsBean> beans) {

        // titles and fragments are filled in the same order, so tab i opens page i; when
        // ListUtils.isNotEmpty is false both stay empty.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        if (ListUtils.isNotEmpty(beans)) {
            for (RegionsBean bean : beans) {
                titles.add(bean.getName());
                fragments.add(HomeRegionRaffleFragment.newInstance(bean.getObjectId()));
            }
        }

        // A new adapter replaces any previous one, so each call rebuilds every page from the given
        // list.
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        TabTitleAdapter mAdapter = new TabTitleAdapter(titles);
        mAdapter.setTextSize(14f, 16f);
        mAdapter.applyStyle();
        mAdapter.setOnTabClickListener(i -> viewPager.setCurrentItem(i));
        commonNavigator.setAdapter(mAdapter);
        tabLayout.setNavigator(commonNavigator);

        // Links the indicator to the pager so swiping pages moves the tab highlight, while the
        // click listener above handles the opposite direction.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * Single slot for the pending callback; a new request replaces any callback still waiting.
     */
    private PermissionCallback permissionCallback;

    public void requestCalendarPermission(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        if (ActivityCompat.checkSelfPermission(
            getContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                getContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
                this.permissionCallback = null;
            }
        } else {
            // Each request uses a new request code, checked again in onRequestPermissionsResult
            ActivityCompat.requestPermissions(HomeRegionRaffleActivity.this,
                    calendarPermissions, ++calendarRequestCode);
        }
    }

    /**
     * Raised before each system request, so the first request uses 102.
     */
    private int calendarRequestCode = 101;
    /**
     * Read and write access are requested together, matching the check that needs both granted
     * before answering at once.
     */
    private static String calendarPermissions[] = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};


    /**
     * Receives the outcome of requestCalendarPermission; at most one of the two methods runs for a
     * stored callback, which is then dropped.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    @Override
    public String moduleTag() {
        return "HOME";
    }
}
