/*
 * Hosts the product-monitor screen: when the base activity calls initVariables without saved state, addIndexFragment
 * adds a fresh MonitorIndexFragment into root_view of the activity_monitor_index layout and
 * commits the transaction.
 */
package cool.dingstock.monitor

import android.os.Bundle

import cool.dingstock.appbase.base.BaseDcActivity
import cool.dingstock.monitor.center.MonitorIndexFragment

/**
 * 商品监控的宿主
 *
 */
class MonitorIndexActivity : BaseDcActivity() {

    fun addIndexFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val indexFragment = MonitorIndexFragment()
        // The container id must exist in the layout returned by getLayoutId.
        transaction.add(R.id.root_view, indexFragment)
        transaction.commit()
    }

    override fun getLayoutId() = R.layout.activity_monitor_index

    override fun moduleTag(): String {
        return "test"
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            addIndexFragment()
        }
    }

    override fun initListeners() {
    }

}
