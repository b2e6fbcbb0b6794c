/*
 * A singleton router service that hands out trade fragments: a top-goods fragment by default, or a
 * home index fragment built for a given trade type.
 */
package com.dalrora.raffle.serverloader

import com.dalrora.raffle.ui.goods.TopGoodsFragment
import com.dalrora.raffle.ui.trade.index.TradeHomeIndexFragment
import com.sankuai.waimai.router.annotation.RouterService

import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import cool.dalrora.appbase.serviceloader.TradeType

/**
 * Registered under two keys for one interface; with singleton = true the router reuses a single
 * instance.
 */
@RouterService(
    interfaces = [
        ITradeFragmentServer::class
    ],
    key = [
        "TideFragment",
        "TopGoodsFragment"
    ],
    singleton = true
)
class TradeFragmentServer : ITradeFragmentServer {
    override fun getTradeFragment(): BaseFragment {
        return TopGoodsFragment.create()
    }

    override fun getTradeFragmentByType(type: TradeType): BaseFragment =
        TradeHomeIndexFragment.newInstance(type )
}
