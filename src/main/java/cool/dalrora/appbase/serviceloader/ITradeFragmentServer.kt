/*
 * Provides the trade screen, either the default one or the screen for a given TradeType.
 */
package cool.dalrora.appbase.serviceloader

import cool.dingstock.appbase.mvp.BaseFragment

interface ITradeFragmentServer {

    fun getTradeFragment(): BaseFragment

    fun getTradeFragmentByType(type: TradeType): BaseFragment
}
