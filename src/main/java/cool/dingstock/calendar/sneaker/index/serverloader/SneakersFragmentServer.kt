/*
 * Registers a singleton ISneakersFragmentServer under the key SneakersFragmentServer. Callers that
 * resolve this interface through the router get a RaffleSneakerFragment built from a
 * HomeCategoryBean, with needMargeTop applied.
 */
package cool.dingstock.calendar.sneaker.index.serverloader

import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.ISneakersFragmentServer
import cool.dingstock.calendar.sneaker.index.RaffleSneakerFragment

@RouterService(
    interfaces = [ISneakersFragmentServer::class],
    key = ["SneakersFragmentServer"],
    singleton = true
)
class SneakersFragmentServer : ISneakersFragmentServer {
    override fun getSneakersFragment(homeCategoryBean: HomeCategoryBean, needMargeTop: Boolean): BaseFragment {
        return RaffleSneakerFragment.create(homeCategoryBean)!!.setNeedMargeTop(needMargeTop)
    }
}
