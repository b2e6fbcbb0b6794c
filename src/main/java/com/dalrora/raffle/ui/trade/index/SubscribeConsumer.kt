/*
 * Applies a subscription toggle result: on success the entity's flag is flipped in place, a toast
 * confirms the new state, and the row position is posted so the list can redraw that row.
 */
package com.dalrora.raffle.ui.trade.index

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import io.reactivex.rxjava3.functions.Consumer

class SubscribeConsumer(
    private val entity: TideItemEntity, private val vm: TradeHomeIndexVM, private val position: Int
) : Consumer<BaseResult<String>> {
    override fun accept(t: BaseResult<String>) {
        if (!t.err) {
            entity.isSubscribe = !entity.isSubscribe
            vm.showToast(if (entity.isSubscribe) "订阅成功" else "取消订阅")
            vm.subscribeChangedPosition.postValue(position)
        } else {
            vm.showToast(t.msg)
        }
    }
}
