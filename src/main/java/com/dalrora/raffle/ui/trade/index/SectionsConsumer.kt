/*
 * Routes a tide-list response for TradeHomeIndexVM: showLoading decides whether sections replace
 * sectionsData with page-state updates or feed moreSectionsData as a further page.
 */
package com.dalrora.raffle.ui.trade.index

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.tide.HomeTideResultEntity
import io.reactivex.rxjava3.functions.Consumer

class SectionsConsumer(
    private val showLoading: Boolean, private val vm: TradeHomeIndexVM
) : Consumer<BaseResult<HomeTideResultEntity>> {
    override fun accept(t: BaseResult<HomeTideResultEntity>) {
        if (!t.err && t.res != null) {
            if (showLoading) {
                vm.postStateSuccess()
                vm.sectionsData.postValue(t.res?.sections ?: arrayListOf())
            } else {
                vm.moreSectionsData.postValue(t.res?.sections ?: arrayListOf())
            }
        } else {
            // Paging failures are dropped without any state change or message, so the sections
            // already shown stay.
            if (showLoading) {
                vm.postStateError(t.msg)
            }
        }
    }
}
