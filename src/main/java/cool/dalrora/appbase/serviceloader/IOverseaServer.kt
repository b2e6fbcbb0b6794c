/*
 * Hands out the oversea screen as a BaseFragment, keeping its concrete class hidden.
 */
package cool.dalrora.appbase.serviceloader

import cool.dingstock.appbase.mvp.BaseFragment

interface IOverseaServer {
    fun getOverseaFragment(): BaseFragment
}
