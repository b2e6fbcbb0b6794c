/*
 * Registers with the router under home_category as the source of home tab fragments.
 * getHomeFragment gives a null bean an empty HomeH5Fragment and builds one from any other bean.
 * getHomeFragmentByCategory always builds a HomeFashionFragment.
 */
package cool.dingstock.home.serverloader

import com.sankuai.waimai.router.annotation.RouterService

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer
import cool.dingstock.home.fragment.HomeFashionFragment
import cool.dingstock.home.fragment.HomeH5Fragment

@RouterService(interfaces = [IHomeFragmentServer::class], key = ["home_category"])
class FragmentServer: IHomeFragmentServer {
    override fun getHomeFragment(homeCategoryBean: HomeCategoryBean?): BaseFragment {
        homeCategoryBean?.let {
            // The !! throws if newInstance returns null for this bean.
            return HomeH5Fragment.newInstance(homeCategoryBean)!!
        }?:run {
            return HomeH5Fragment()
        }
    }

    override fun getHomeFragmentByCategory(homeCategoryBean: HomeCategoryBean): BaseFragment {
        return HomeFashionFragment.newInstance(homeCategoryBean)!!
    }
}
