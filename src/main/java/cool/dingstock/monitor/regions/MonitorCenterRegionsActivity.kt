/*
 * The regions of the monitor center: a title bar over the region channel list
 * (RaffleFragmentZoneList, the domestic regions), shown in frame_fragment.
 */
package cool.dingstock.monitor.regions

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.monitor.databinding.ActivityMonitorCenterRegionsBinding
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.calendar.ui.zone.list.RaffleFragmentZoneList
import cool.dingstock.calendar.ui.zone.list.ZoneType

@RouterUri(scheme = "https", host = "app.example", path = ["/region/list"])
class MonitorCenterRegionsActivity : VMBindingActivity<BaseViewModel, ActivityMonitorCenterRegionsBinding>() {

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("地区")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        // A recreated screen keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(viewBinding.frameFragment.id, RaffleFragmentZoneList.newInstance(ZoneType.Inside))
                .commit()
        }
    }

    override fun initListeners() {
    }

    override fun moduleTag(): String = "MONITOR"
}
