/*
 * Drives category switching. On selection it styles the tab as selected, takes the platform
 * remembered for that category in selectedMap (else its first platform), loads goods and rebuilds
 * the platform tabs through bindPlatTabs. On unselection it restores normal styling. A null tab
 * counts as position 0.
 */
package cool.dingstock.bp.ui.index

import com.google.android.material.tabs.TabLayout
import cool.dingstock.appbase.entity.bean.home.bp.BpLabIndexEntity

class CategoryTabListener(val entity: BpLabIndexEntity, val activity: LabIndexActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tabView = tab.view
            if (tabView != null) {
                LabIndexActivity.CategoryTabHolder(tabView).setSelectedState(true)
            }
        }
        val item = entity.categories[tab?.position ?: 0]
        val platType = activity.selectedMap.get(item.startAt) ?: item.platTypes[0]
        activity.viewModel.loadGoods(item, platType, true)
        activity.bindPlatTabs(item)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tabView = tab.view
            if (tabView != null) {
                LabIndexActivity.CategoryTabHolder(tabView).setSelectedState(false)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
