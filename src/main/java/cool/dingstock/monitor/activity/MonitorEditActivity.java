/*
 * Screen that only hosts MonitorEditFragment inside the monitor_activity_edit_layer frame. It has
 * no presenter, loads no data of its own and reports MONITOR as its module tag. containerLayer is
 * bound by MonitorEditActivity_ViewBinding, but the fragment is placed by its container id.
 */
package cool.dingstock.monitor.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;
import cool.dingstock.monitor.fragment.MonitorEditFragment;

public class MonitorEditActivity extends DCActivity<BasePresenter> {

    @BindView(R2.id.monitor_activity_edit_layer)
    FrameLayout containerLayer;

    @Override
    protected int getLayoutId() {
        return R.layout.monitor_activity_edit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A new MonitorEditFragment is built only on first creation; after recreation the
        // fragment manager restores the earlier one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.monitor_activity_edit_layer, new MonitorEditFragment());
            transaction.commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so no presenter exists for this activity.
        return null;
    }


    @Override
    public String moduleTag() {
        return "MONITOR";
    }
}
