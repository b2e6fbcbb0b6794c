/*
 * Handles a platform tab being picked. It stores the label under the category's startAt in the
 * activity's selectedMap, then asks the view model to load that category's goods for that
 * platform. A null tab counts as position 0.
 */
package cool.dingstock.bp.ui.index

import com.google.android.material.tabs.TabLayout
import cool.dingstock.appbase.entity.bean.home.bp.BpCategoryEntity

class PlatTypeTabListener(
    val list: ArrayList<String>,
    val activity: LabIndexActivity,
    val entity: BpCategoryEntity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val selectType = list[tab?.position ?: 0]
        activity.selectedMap[entity.startAt] = selectType
        activity.viewModel.loadGoods(entity, selectType, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
