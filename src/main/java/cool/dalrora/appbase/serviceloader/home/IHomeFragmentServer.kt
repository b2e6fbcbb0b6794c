/*
 * Provides the home screen. getHomeFragment accepts a null category, while
 * getHomeFragmentByCategory requires one.
 */
package cool.dalrora.appbase.serviceloader.home

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.mvp.BaseFragment

interface IHomeFragmentServer {

    fun getHomeFragment(categoryBean: HomeCategoryBean?): BaseFragment

    fun getHomeFragmentByCategory(category: HomeCategoryBean): BaseFragment
}
