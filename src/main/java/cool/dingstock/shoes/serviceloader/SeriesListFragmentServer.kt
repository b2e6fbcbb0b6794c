/*
 * Router service under the "seriesListFragment" key that gives callers the series list page typed
 * only as BaseFragment.
 */
package cool.dingstock.shoes.serviceloader

import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.ISeriesListFragmentServer
import cool.dingstock.shoes.ui.series.list.SeriesListFragment

@RouterService(interfaces = [ISeriesListFragmentServer::class], key = ["seriesListFragment"], singleton = true)
class SeriesListFragmentServer : ISeriesListFragmentServer {

    override fun getSeriesListFragment(): BaseFragment {
        // The service is a singleton, but each call still returns a new fragment.
        return SeriesListFragment()
    }
}
