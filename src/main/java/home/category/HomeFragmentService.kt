/*
 * Router service that builds home tab fragments from category data: a missing category gives a
 * plain HomeH5Fragment, and otherwise the factory methods build configured fragments.
 */
package home.category

import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer
import cool.dingstock.home.fragment.HomeFashionFragment
import cool.dingstock.home.fragment.HomeH5Fragment

@RouterService(key = ["home_category"], interfaces = [IHomeFragmentServer::class])
class HomeFragmentService : IHomeFragmentServer{
    override fun getHomeFragment(data: HomeCategoryBean?): BaseFragment {
        // The !! throws NullPointerException if newInstance returns null; it does not fall back to
        // the default fragment.
        return if (data == null) HomeH5Fragment() else HomeH5Fragment.newInstance(data)!!
    }

    override fun getHomeFragmentByCategory(homeCategoryBean: HomeCategoryBean): BaseFragment {
        return HomeFashionFragment.newInstance(homeCategoryBean)!!
    }
}
