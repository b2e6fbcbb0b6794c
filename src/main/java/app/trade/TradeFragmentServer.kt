/*
 * A router-registered singleton service that returns trade fragments. getTradeFragmentByType
 * builds a TradeHomeIndexFragment for the given TradeType, and getTradeFragment builds a
 * TopGoodsFragment. Both create a fresh fragment on every call, even though the service itself is
 * a singleton.
 */
package app.trade

import com.dalrora.raffle.ui.goods.TopGoodsFragment
import com.dalrora.raffle.ui.trade.index.TradeHomeIndexFragment
import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import cool.dalrora.appbase.serviceloader.TradeType

/**
 * Registers this class under both keys as an ITradeFragmentServer implementation.
 */
@RouterService(interfaces = [ITradeFragmentServer::class],
    key = ["TideFragment", "TopGoodsFragment"], singleton = true)
class TradeFragmentServer: ITradeFragmentServer {

    override fun getTradeFragmentByType(type: TradeType): BaseFragment {
        return TradeHomeIndexFragment.newInstance(type)

    }

    override fun getTradeFragment(): BaseFragment {
        return TopGoodsFragment.create()
    }
}
