/*
 * The cities a channel's offline monitor watches: provinces on the left, the chosen province's
 * cities on the right. The channel comes from the link's "channelId" parameter. Tapping a city
 * asks the server to watch it or stop watching it; once the server keeps the change the row flips.
 * The title counts the watched cities, or every city while none is chosen.
 */
package cool.dingstock.monitor.ui.monitorCity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.monitor.databinding.ActivityMonitorCityBinding
import cool.dalrora.monitor.ui.monitorCity.MonitorCityViewModel
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.monitor.MonitorCitiesEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorCityEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.monitor.ui.manager.itemView.MonitorCityItemBinder
import cool.dingstock.monitor.ui.manager.itemView.MonitorProvinceItemBinder

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/monitor_city"])
class MonitorCityActivity : VMBindingActivity<MonitorCityViewModel, ActivityMonitorCityBinding>() {

    /**
     * Province rows are MonitorCitiesEntity items, and selectProvince keeps exactly one of them
     * flagged as selected.
     */
    private val provinceAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    /**
     * Holds the chosen province's cities, which are the same entity objects as in
     * viewModel.cities, so flipping isSelect there shows here after a redraw.
     */
    private val cityAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun initBundleData() {
        // Without a channelId parameter the channel is the empty string, and that value is sent as
        // it is to fetchQueryCities.
        viewModel.channelId = intent.data?.getQueryParameter("channelId") ?: ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("监控城市")
        provinceAdapter.addItemBinder(MonitorCitiesEntity::class.java, MonitorProvinceItemBinder())
        provinceAdapter.setOnItemClickListener { _, _, position ->
            selectProvince(position)
        }
        cityAdapter.addItemBinder(MonitorCityEntity::class.java, MonitorCityItemBinder())
        // A tap only asks for the opposite of the row's current state. The row itself flips when
        // updateSuccess reports the city's name, and a city without a name is ignored.
        cityAdapter.setOnItemClickListener { _, _, position ->
            val city = cityAdapter.data[position] as MonitorCityEntity
            val name = city.name ?: return@setOnItemClickListener
            viewModel.upDateMonitorCity(name, !city.isSelect)
        }
        viewBinding.rvLeft.apply {
            layoutManager = LinearLayoutManager(this@MonitorCityActivity)
            adapter = provinceAdapter
        }
        viewBinding.rvRight.apply {
            layoutManager = LinearLayoutManager(this@MonitorCityActivity)
            adapter = cityAdapter
        }
        showLoadingView()
        viewModel.fetchQueryCities(viewModel.channelId)
    }

    /**
     * Flags only the row at position, so with three provinces and position 2 the flags become
     * false, false, true. An empty list or a missing position leaves the city list empty.
     */
    private fun selectProvince(position: Int) {
        provinceAdapter.data.forEachIndexed { index, any ->
            (any as MonitorCitiesEntity).isSelected = index == position
        }
        provinceAdapter.notifyDataSetChanged()
        val province = provinceAdapter.data.getOrNull(position) as? MonitorCitiesEntity
        cityAdapter.setList(province?.cities ?: arrayListOf())
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.cities.observe(this) {
            hideLoadingView()
            provinceAdapter.setList(it)
            // Every new list from the server resets the view to the first province.
            selectProvince(0)
        }
        // The city is found by name across all provinces, so with a duplicate name only the first
        // match flips. The row is redrawn only when it is in the province now shown.
        viewModel.updateSuccess.observe(this) { name ->
            viewModel.cities.value?.flatMap { it.cities ?: arrayListOf() }?.find { it.name == name }?.let { city ->
                city.isSelect = !city.isSelect
                val index = cityAdapter.data.indexOf(city)
                if (index >= 0) cityAdapter.notifyItemChanged(index)
            }
        }
        // Rewrites the title with each count the view model posts.
        viewModel.cityCount.observe(this) {
            viewBinding.titleBar.setTitle("监控城市($it)")
        }
    }

    override fun moduleTag(): String = "MONITOR"
}
