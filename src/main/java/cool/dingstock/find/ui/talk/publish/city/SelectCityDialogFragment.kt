/*
 * Shows a full-height bottom sheet where the user picks a city, either from an alphabetical
 * grouped list or from a header row filled by device location. On view creation it asks for
 * location permission and loads the city groups from SelectCityViewModel at the same time. A
 * location fix is sent to the view model, whose selectedCity flow updates the header, while
 * cityGroups fills the list and cityListState or cityRequestState drive the empty, error and retry
 * states. An A–Z IndexSideBar and the list's scroll position are kept in step both ways. Every
 * pick goes through selectCity, which reports the CityBean and dismisses the sheet.
 */
package cool.dingstock.find.ui.talk.publish.city

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.BaseBottomSheetDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cool.dingstock.appbase.adapter.CommonDecoration
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GroupCityBean
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.appbase.widget.index.IndexSideBar
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.find.R
import cool.dingstock.find.databinding.SelectCityDialogBinding
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.lib_base.util.ToastHelper
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener
import cool.dingstock.uicommon.databinding.ItemLocationBinding
import cool.dingstock.uicommon.city.CityGroupItemBinder as FindComponentFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.dialog.title.CommonTitleDialog
import app.permission.PermissionRequester
import cool.dingstock.appbase.widget.stateview.StatusView

class SelectCityDialogFragment :
    BaseBottomSheetDialogFragment<SelectCityDialogBinding>() {
    /**
     * Receives the chosen city just before the sheet is dismissed; when it is null, a pick only
     * closes the sheet.
     */
    var onSelectCity: ((CityBean) -> Unit)? = null

    lateinit var mStatusView: StatusView

    private val viewModel by viewModels<SelectCityViewModel>()

    /**
     * The item passed to the FindComponentFactory callback carries name, latitude and longitude,
     * and these are copied into a new CityBean before it goes through selectCity.
     */
    private val cityBinder by lazy {
        FindComponentFactory {
            selectCity(CityBean(it.name, it.latitude, it.longitude))
        }
    }

    /**
     * The header row for the located city. Tapping it picks whatever selectedCity currently holds
     * and does nothing while that is null. The relocate text starts the permission and location
     * flow again.
     */
    private val locationVB by lazy {
        ItemLocationBinding.inflate(layoutInflater).apply {
            notDisplayText.visibility = View.GONE
            locationButton.setOnClickListener {
                viewModel.selectedCity.value?.let { city -> selectCity(city) }
            }
            relocationText.setOnClickListener {
                requestLocation()
            }
        }
    }

    /**
     * Adapter data holds only list items and the location row is a header, so adapter data index i
     * is drawn at layout position i + 1. Both the scroll listener and the index bar depend on this
     * offset.
     */
    private val cityAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(
                GroupCityBean::class.java, cityBinder
            )
            addHeaderView(locationVB.root)
        }
    }

    /**
     * On return from the app settings screen, permission is requested again, whatever the result.
     * If it is still denied, the explanatory dialog shows once more.
     */
    private val settingRoute = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        requestLocation()
    }

    /**
     * Entries shown on the side index bar. A letter only scrolls the list if some GroupCityBean
     * has a matching title.
     */
    private val letters = arrayOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    /**
     * Asks for both coarse and fine location. If granted, it starts locating; if denied, it offers
     * to open the app settings.
     */
    private fun requestLocation() {
        PermissionRequester.from(this).permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).request { granted, _, _ ->
            if (granted) {
                //申请成功开启定位
                startLocation()
            } else {
                showLocationPermissionDialog()
            }
        }
    }

    /**
     * Opens this app's details page in system settings through settingRoute, using a package: URI
     * built from the host activity's package name. Any exception while building or launching the
     * intent is caught and ignored.
     */
    private fun routeToSetting() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.parse("package:" + activity?.packageName)
            intent.data = uri
            settingRoute.launch(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters here: the callback runs first and the sheet is dismissed after it.
     */
    fun selectCity(cityBean: CityBean) {
        onSelectCity?.invoke(cityBean)
        dismiss()
    }

    private fun showLocationPermissionDialog() {
        if (context == null) {
            return
        }
        CommonTitleDialog.CommonTitleDialogBuilder(requireContext()).withTitle("提示")
            .withContent("当前功能需要开启定位权限,是否立即前往开启？")
            .withConfirmTxt("前往")
            .withConfirmClickListener {
                routeToSetting()
            }.build().show()
    }

    /**
     * Each call creates a new LocationHelper bound to this fragment's lifecycle. A failure writes
     * the failure text into the header and shows the relocate option.
     */
    private fun startLocation() {
        if (context == null) {
            return
        }
        val locationHelper = LocationHelper()
        locationHelper.requestLocation(
            requireContext(),
            lifecycle,
            object : OnLocationResultListener {
                override fun onLocationError(reason: LocationErr) {
                    ToastHelper.getInstance().showToast(context, "定位失败")
                    locationVB.locationText.text = "定位失败"
                    locationVB.relocationText.visibility = View.VISIBLE
                }

                override fun onLocationRefresh(location: Location?, address: Address?) {

                }

                // A null location is ignored. Otherwise the coordinates go to fetchCity with
                // longitude first, and the result arrives later through selectedCity or
                // cityRequestState.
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
     * Falls back to the default dialog when there is no context yet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        dialog.window?.apply {
            StatusBarUtils.setStatusBarTransparent(this)
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(dialog.context, R.color.white))
        }
        //用户不可以滑动隐藏
        dialog.behavior.isHideable = false
        // With the peek height at full screen height, an expanded start state and isHideable
        // false, the sheet opens at full height and cannot be swiped away. It closes only through
        // the cancel icon or a pick.
        dialog.behavior.peekHeight = ScreenUtil.getScreenHeight(dialog.context)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On retry, the loading state is shown and the city groups are fetched again. The view is
        // stored in mStatusView, which the list-state observer also uses.
        val statusView = StatusView.newBuilder().setContext(requireContext()).setContainer(binding.statusFl).build()
        statusView.setOnRetryClickListener {
            lifecycleScope.launch {
                mStatusView.showLoading()
                viewModel.fetchCityGroups()
            }
        }
        mStatusView = statusView

        binding.cancelIv.setOnClickListener { dismiss() }
        binding.cityRv.adapter = cityAdapter
        binding.cityRv.layoutManager = LinearLayoutManager(context)
        binding.cityRv.addItemDecoration(
            CommonDecoration()
        )
        // Highlights the letter of the group at the top of the list. For example, a first visible
        // position of 5 reads adapter data[4].
        binding.cityRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (cityAdapter.data.isEmpty()) {
                    return
                }
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Position 0 is the location header, so there is no group to highlight while
                    // it is the first visible row.
                    if (firstVisibleItemPosition < 1) {
                        return
                    }
                    val any = cityAdapter.data[firstVisibleItemPosition - 1]
                    if (any is GroupCityBean) {
                        // While the finger is on the index bar, scrolling must not overwrite the
                        // letter the user is touching.
                        if (!isTouchIndexSideBar) {
                            binding.indexBar.setSelectedLetter(any.title)
                        }
                    }
                }
            }
        })
        binding.indexBar.setIndexItems(letters)
        binding.indexBar.setOnSelectIndexItemListener(object :
            IndexSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(item: String?) {
                item ?: return
                // Scans for the first group whose title equals the letter and stops there. If no
                // title matches, the list does not move.
                for ((index, any) in cityAdapter.data.withIndex()) {
                    if (any is GroupCityBean && any.title == item) {
                        // position 0 is taken by the location header
                        binding.cityRv.layoutManager?.let {
                            (it as LinearLayoutManager).scrollToPositionWithOffset(
                                index + 1,
                                0
                            )
                        }
                        break
                    }
                }
            }

            override fun onTouchChanged(isSelected: Boolean) {
                // Set while the side bar is being touched and cleared on release, so that scroll
                // updates are held back for that time.
                isTouchIndexSideBar = isSelected
            }
        })

        // A failed city lookup shows the same failure text and relocate option as a location
        // error.
        viewModel.cityRequestState.observe(viewLifecycleOwner) {
            if (it is RequestState.Error) {
                locationVB.locationText.text = "定位失败"
                locationVB.relocationText.visibility = View.VISIBLE
            }
        }

        // Null values are skipped, so the header keeps its previous text until a city is known.
        lifecycleScope.launchWhenResumed {
            viewModel.selectedCity.collectLatest {
                it ?: return@collectLatest
                locationVB.locationText.text = it.city
                locationVB.relocationText.visibility = View.GONE
            }
        }


        lifecycleScope.launchWhenResumed {
            // Every emission replaces the whole list.
            viewModel.cityGroups.collectLatest {
                mStatusView.hideLoading()
                cityAdapter.setList(it)
            }
        }

        // An empty result shows an empty view inside the adapter. An error shows the status view's
        // error with its message, and retry can be used from there.
        viewModel.cityListRequestState.observe(viewLifecycleOwner) {
            mStatusView.hideLoading()
            if (it is RequestState.Empty) {
                context?.apply {
                    cityAdapter.setEmptyView(CommonEmptyView(this))
                }
            } else if (it is RequestState.Error) {
                mStatusView.showError(it.errorMsg)
            }
        }
        // Location and the city-group fetch start together, so the header and the list fill in
        // independently.
        requestLocation()
        lifecycleScope.launch {
            viewModel.fetchCityGroups()
        }
    }


    /**
     * Written only by the index bar's touch callback and read by the scroll listener.
     */
    private var isTouchIndexSideBar: Boolean = false
    override var canNotScroll: Boolean = false
}
