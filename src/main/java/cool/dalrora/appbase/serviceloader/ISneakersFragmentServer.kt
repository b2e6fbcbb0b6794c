/*
 * Builds the sneakers screen for a home category, with a flag for refreshing its list.
 */
package cool.dalrora.appbase.serviceloader

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.mvp.BaseFragment

interface ISneakersFragmentServer {
    fun getSneakersFragment(homeCategoryBean: HomeCategoryBean, needRefreshList: Boolean): BaseFragment
}
