/*
 * Shows a pickable city list grouped under letter headings, with a location header row on top and
 * an A–Z side bar, and returns the chosen city. The location row is filled from the view model's
 * selected city, which is fetched from device coordinates after location permission is granted.
 * The grouped list arrives separately from a fetch started when the screen opens and is handled by
 * its own flow and state observers. Picking a group item, the current location or the "not shown"
 * option all end in finishWithCity, which sends the city out and closes the screen.
 */
package cool.dingstock.find.ui.talk.publish.city

import android.Manifest
import android.location.Address
import android.location.Location
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.uicommon.city.CityGroupItemBinder as FindComponentFactory
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.CommonDecoration
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GroupCityBean
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.appbase.widget.index.IndexSideBar
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.find.databinding.ActivitySelectCityBinding
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener
import cool.dingstock.uicommon.databinding.ItemLocationBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.permission.PermissionRequester

@RouterUri(
    scheme = "https",
    host = "app.circleapp.example",
    path = ["/circle/select/city"]
)
/**
 * The side bar and list keep each other in sync. Tapping a letter scrolls the list, and scrolling
 * highlights the letter unless the user is touching the bar.
 */
class SelectCityActivity : VMBindingActivity<SelectCityViewModel, ActivitySelectCityBinding>() {

    /**
     * Each tapped item is rebuilt as a CityBean from its name and coordinates, then returned.
     */
    private val cityBinder by lazy {
        FindComponentFactory {
            finishWithCity(CityBean(it.name, it.latitude, it.longitude))
        }
    }

    /**
     * Inflated once and reused as the adapter header. Every later text or visibility change goes
     * to this same view.
     */
    private val locationBinding:ItemLocationBinding by lazy {
        ItemLocationBinding.inflate(layoutInflater).apply {
            notDisplayText.setOnClickListener {
                finishWithCity(CityBean("不显示"))
            }
            locationButton.setOnClickListener {
                // Does nothing while no city has been resolved, so the tap cannot send a null
                // city.
                viewModel.selectedCity.value?.let {
                    finishWithCity(it)
                }
            }
            relocationText.setOnClickListener {
                // Retries the full permission-then-location path, not just the location lookup.
                requestLocationPermission()
            }
        }
    }


    /**
     * Because of the header view, adapter position = data index + 1. The scroll code relies on
     * this.
     */
    private val cityAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(GroupCityBean::class.java, cityBinder)
            addHeaderView(locationBinding.root)
        }
    }

    private val indexLetters = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
        "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    )

    override fun moduleTag(): String {
        return "CIRCLE"
    }

    override fun initListeners() {
        viewBinding.indexBar.setOnSelectIndexItemListener(object :IndexSideBar.OnSelectIndexItemListener{
            // Finds the first GroupCityBean whose title equals the tapped letter. For example, if
            // "C" is at data index 2, the list scrolls to position 3 at offset 0. The return stops
            // after the first match. A letter with no group leaves the list where it is.
            override fun onSelectIndexItem(index: String?) {
                index?.apply {
                    // Inside this lambda, this is the tapped letter and index is the data item.
                    cityAdapter.data.forEachIndexed { position, index ->
                        if (index is GroupCityBean && index.title == this) {
                            var recyclerView = viewBinding.cityList
                            val scrollTo = recyclerView.layoutManager
                            scrollTo?.apply {
                                // +1 skips the location header view
                                (this as LinearLayoutManager).scrollToPositionWithOffset(position + 1, 0)
                            }
                            return
                        }
                    }
                }
            }

            override fun onTouchChanged(touching: Boolean) {
                // Read by the scroll listener so that the bar's own selection is not overwritten
                // while the finger is on it.
                indexTouching = touching
            }
        })
        viewBinding.cityList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (cityAdapter.data.isNullOrEmpty()) {
                    return
                }
                val layoutManager = recyclerView.layoutManager ?: return
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Position 0 is the location header, so there is no data item to map while it
                    // is the first one visible.
                    if (firstVisibleItemPosition < 1) {
                        return
                    }
                    // The header offset is subtracted here. For example, first visible position 4
                    // reads data index 3. Only group items update the letter.
                    val data = cityAdapter.data[firstVisibleItemPosition - 1]
                    if (data is GroupCityBean) {
                        if (!indexTouching) {
                            viewBinding.indexBar.setSelectedLetter(data.title)
                        }
                    }
                }
            }
        })
    }

    private var indexTouching = false


    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Stays visible until either the group flow emits or the list state observer fires.
        showLoadingView()

        viewBinding.apply {
            cityList.adapter = cityAdapter
            cityList.layoutManager = LinearLayoutManager(this@SelectCityActivity)
            cityList.addItemDecoration(CommonDecoration())
            indexBar.setIndexItems(indexLetters)
        }

        // Only the error case is handled here. Success reaches the header through selectedCity.
        viewModel.cityRequestState.observe(this) {
            if (it is RequestState.Error) {
                locationBinding.locationText.text = "定位失败"
                locationBinding.relocationText.isVisible = true
            }
        }
        // launchWhenResumed runs this collection only while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.selectedCity.collectLatest { city ->
                if (city != null) {
                    locationBinding.locationText.text = city.city
                    locationBinding.relocationText.isGone = true
                } else {
                    locationBinding.locationText.text = "定位失败"
                    locationBinding.relocationText.isVisible = true
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.cityGroups.collectLatest {
                hideLoadingView()
                cityAdapter.setList(it)
            }
        }

        // Empty installs an empty view in the adapter, and Error replaces the screen with the
        // error view. The loading view is hidden for every state.
        viewModel.cityListRequestState.observe(this){
            hideLoadingView()
            when(it){
                is RequestState.Empty->{
                    cityAdapter.setEmptyView(CommonEmptyView(this))
                }
                is RequestState.Error->{
                    showErrorView(it.errorMsg)
                }
                else -> {}
            }
        }

        // Location and the group list load independently, so either can finish first.
        requestLocationPermission()
        lifecycleScope.launch {
            viewModel.fetchCityGroups()
        }
    }

    private fun requestLocationPermission() {
        PermissionRequester.with(this).permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).request { isAllGranted, _, _ ->
            if (isAllGranted) {
                startLocation()
            }
        }
    }

    private fun finishWithCity(city: CityBean) {
        // The city is handed to EventBus.f().q before the activity closes.
        EventBus.getDefault().post(city)
        finish()
    }


    private fun startLocation() {
        // A new helper is made on every call and bound to this lifecycle.
        val helper = LocationHelper()
        helper.requestLocation(this, lifecycle, object : OnLocationResultListener {

            override fun onLocationError(reason: LocationErr) {
                locationBinding.locationText.text = "定位失败"
                locationBinding.relocationText.isVisible = true
            }

            override fun onLocationRefresh(location: Location?, address: Address?) {

            }

            // A null location is ignored, so the header is left unchanged. Note that longitude is
            // passed before latitude.
            override fun onLocationResult(location: Location?, address: Address?) {
                if (location == null) {
                    return
                }
                lifecycleScope.launch {
                    viewModel.fetchCity(location.longitude, location.latitude)
                }
            }

        })
    }

    /**
     * This is the retry from the error view. It shows loading again and refetches only the groups,
     * not the location.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        showLoadingView()
        lifecycleScope.launch {
            viewModel.fetchCityGroups()
        }
    }

}
