/*
 * Hands out the series-list screen as a BaseFragment, keeping its concrete class hidden.
 */
package cool.dalrora.appbase.serviceloader

import cool.dingstock.appbase.mvp.BaseFragment

interface ISeriesListFragmentServer {
    fun getSeriesListFragment(): BaseFragment
}
