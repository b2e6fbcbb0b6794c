/*
 * Registered with the router as a singleton under seriesListFragment; the service is shared, but
 * each getSeriesListFragment call builds a new SeriesListFragment.
 */
package services

import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dalrora.appbase.serviceloader.ISeriesListFragmentServer
import cool.dingstock.shoes.ui.series.list.SeriesListFragment

@RouterService(key = ["seriesListFragment"], interfaces = [ISeriesListFragmentServer::class], singleton = true)
class SeriesListService : ISeriesListFragmentServer{
    override fun getSeriesListFragment(): BaseFragment {
        return SeriesListFragment()
    }

}
