/*
 * Dagger component, singleton-scoped and built from NetworkModule, that injects dependencies into
 * four view models.
 */
package com.dalrora.raffle.di

import api.NetworkModule
import com.dalrora.raffle.ui.goods.TopGoodsFragmentVM
import com.dalrora.raffle.ui.index.HomeIndexFragmentVm
import com.dalrora.raffle.ui.recommend.SaleRecommendVM
import com.dalrora.raffle.ui.trade.index.TradeHomeIndexVM
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class])
interface RaffleComponent {

    /**
     * Each method fills the injected members of an instance that already exists. RaffleApiHelper
     * keeps one shared component for these calls.
     */
    fun injectHomeIndexFragmentVm(homeIndexFragmentVm: HomeIndexFragmentVm)

    fun injectTopGoodsFragmentVM(topGoodsFragmentVM: TopGoodsFragmentVM)

    fun injectTradeHomeIndexVM(tradeHomeIndexVM: TradeHomeIndexVM)

    fun injectSaleRecommendVM(saleRecommendVM: SaleRecommendVM)

}
