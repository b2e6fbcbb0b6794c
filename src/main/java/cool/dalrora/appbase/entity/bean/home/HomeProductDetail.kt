/*
 * Pairs one region with its raffle list.
 */
package cool.dalrora.appbase.entity.bean.home

import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import cool.dingstock.lib_base.entity.bean.home.HomeRegion

data class HomeProductDetail(
    var region: HomeRegion?, var raffles: List<HomeRaffle>?
) {
    /**
     * 将已结束的抽奖设置为已结束状态
     */
    fun setupFinishState() {
        // Only an exact region-name match marks every raffle finished; a null region or null list
        // changes nothing.
        if (region?.name == "已结束") {
            raffles?.forEach {
                it.hasFinished = true
            }
        }
    }
}
