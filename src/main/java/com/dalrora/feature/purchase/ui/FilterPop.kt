/*
 * A bottom popup that collects purchase-list filters: price type, optional custom min/max price
 * and a shipping city. It then hands them to the onFilter callback when confirm is tapped. State
 * lives in four private fields; the click handlers set them and the shared view binding mirrors
 * them. onCreate must bind the view before setupViewAndEvent and the city logic run. The city
 * comes from fetchWrapData, from a device location lookup, or from updateCity as an EventBus
 * subscriber.
 */
package com.dalrora.feature.purchase.ui

import analytics.AnalyticsTracker
import android.content.Context
import android.location.Address
import android.location.Location
import androidx.core.view.children
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchasePopLayoutFilterBinding
import com.dalrora.feature.purchase.ui.view.PopInputValue
import com.dalrora.feature.purchase.ui.view.PublishPriceView.PriceType
import com.lxj.xpopup.core.BottomPopupView
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dalrora.appbase.entity.bean.purchase.FetchWrapData
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.lib_base.util.ToastHelper
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup as PopupFactory
import router.RouteBuilder

class FilterPop(context: Context, val fetchWrapData: FetchWrapData) :
    BottomPopupView(context) {

    private lateinit var viewBinding: PurchasePopLayoutFilterBinding
    /**
     * A null priceType means no price filter; resetFilter returns it to null.
     */
    private var priceType: PriceType? = null
    private var city: CityBean? = null
    private var minPrice: Float? = null
    private var maxPrice: Float? = null

    /**
     * Receives price type, city, min and max. Min and max are non-null only when the type is
     * Custom.
     */
    var onFilter: ((PriceType?, CityBean?, Float?, Float?) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.purchase_pop_layout_filter
    }

    /**
     * Clears the flex-layout selections and price inputs but leaves city untouched.
     * selectPriceType(NoPrice) deselects the three price views and sets priceType to NoPrice, so
     * priceType must be nulled after it.
     */
    private fun resetFilter() {
        viewBinding.flexLayoutZone.children.forEach { it.isSelected = false }
        viewBinding.flexLayoutPrice.children.forEach { it.isSelected = false }
        selectPriceType(PriceType.NoPrice)
        priceType = null
        minPrice = null
        maxPrice = null
        viewBinding.tvMaxPrice.text = ""
        viewBinding.tvMinPrice.text = ""
    }

    private fun setupViewAndEvent() {
        viewBinding.tvConfirm.setOnShakeProofClickListener {
            // Min and max typed earlier are dropped unless Custom is still selected; for example,
            // switching from Custom to Five sends nulls.
            if (priceType == PriceType.Custom) {
                onFilter?.invoke(priceType, city, minPrice, maxPrice)
            } else {
                onFilter?.invoke(priceType, city, null, null)
            }
            dismiss()
        }
        viewBinding.tvReset.setOnShakeProofClickListener {
            resetFilter()
        }
        viewBinding.tvNearby.isSelected = true
        viewBinding.tvMinPrice.setOnShakeProofClickListener {
            // Price inputs are only editable under the Custom type; otherwise a toast is shown.
            if (priceType != PriceType.Custom) {
                ToastHelper.getInstance().showToast(context, "请选择自定义价格类型后输入")
            } else {
                PopupFactory.Builder(context)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .asCustom(PopInputValue(context!!, PopInputValue.PurchaseInputType.Price, hint = "输入最低价") {
                        viewBinding.tvMinPrice.text = it.toString()
                        // The raw text is displayed even if it does not parse. toFloatOrNull then
                        // leaves minPrice null, so confirm sends null for it.
                        minPrice = it.toFloatOrNull()
                    }).show()
            }
        }
        viewBinding.tvMaxPrice.setOnShakeProofClickListener {
            if (priceType != PriceType.Custom) {
                ToastHelper.getInstance().showToast(context, "请选择自定义价格类型后输入")
            } else {
                PopupFactory.Builder(context)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .asCustom(PopInputValue(context!!, PopInputValue.PurchaseInputType.Price, hint = "输入最高价") {
                        viewBinding.tvMaxPrice.text = it.toString()
                        // Same as the minimum: unparseable input shows as text but stores a null
                        // maxPrice.
                        maxPrice = it.toFloatOrNull()
                    }).show()
            }
        }
        viewBinding.ivClose.setOnShakeProofClickListener {
            dismiss()
        }
        viewBinding.tvPriceHalfThree.setOnShakeProofClickListener {
            selectPriceType(PriceType.ThreeHalf)
        }
        viewBinding.tvPriceFive.setOnShakeProofClickListener {
            selectPriceType(PriceType.Five)
        }
        viewBinding.tvPriceCustom.setOnShakeProofClickListener {
            selectPriceType(PriceType.Custom)
        }
        // Clears city before opening city selection with request code 257, so confirming before a
        // city arrives sends a null city.
        viewBinding.tvNearby.setOnShakeProofClickListener {
            viewBinding.tvNearby.isSelected = true
            viewBinding.tvIgnoreDistance.isSelected = false
            city = null
            AnalyticsTracker.onEvent(
                "Editor_transactionP", "type", "发货地"
            )
            RouteBuilder(context, CircleConstant.Uri.SELECT_CITY)
                .requestCode(257)
                .start()
        }
        // Ignoring distance also clears city, so onFilter receives a null city.
        viewBinding.tvIgnoreDistance.setOnShakeProofClickListener {
            viewBinding.tvNearby.isSelected = false
            viewBinding.tvIgnoreDistance.isSelected = true
            city = null
        }
        // Both the displayed text and minPrice and maxPrice are restored here from the saved
        // filter.
        fetchWrapData.minPrice?.let { viewBinding.tvMinPrice.text = it; minPrice = it.toFloatOrNull() }
        fetchWrapData.maxPrice?.let { viewBinding.tvMaxPrice.text = it; maxPrice = it.toFloatOrNull() }
        // Maps the stored tag back to a type. Any other tag, including null, leaves priceType null
        // and no price view selected.
        when (fetchWrapData.priceType) {
            PriceType.Custom.tag -> selectPriceType(PriceType.Custom)
            PriceType.ThreeHalf.tag -> selectPriceType(PriceType.ThreeHalf)
            PriceType.Five.tag -> selectPriceType(PriceType.Five)
        }
    }

    /**
     * Keeps at most one price view selected; NoPrice selects none.
     */
    private fun selectPriceType(type: PriceType) {
        priceType = type
        viewBinding.tvPriceHalfThree.isSelected = type == PriceType.ThreeHalf
        viewBinding.tvPriceFive.isSelected = type == PriceType.Five
        viewBinding.tvPriceCustom.isSelected = type == PriceType.Custom
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // viewBinding is lateinit, so it must be bound before setupViewAndEvent or updateCity
        // touch it. Otherwise an UninitializedPropertyAccessException is thrown.
        viewBinding = PurchasePopLayoutFilterBinding.bind(this.popupContentView)
        setupViewAndEvent()
        // A city carried in fetchWrapData wins; a location lookup runs only without one.
        if (fetchWrapData.city == null) {
            requestLocation()
        } else {
            updateCity(fetchWrapData.city!!)
        }
    }

    override fun onDismiss() {
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    /**
     * Runs on the main thread because it writes to views. It makes the city's name the Nearby
     * label and selects Nearby over ignore-distance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCity(city: CityBean) {
        this.city = city
        viewBinding.tvNearby.text = city.city
        viewBinding.tvNearby.isSelected = true
        viewBinding.tvIgnoreDistance.isSelected = false
    }

    /**
     * 请求地理位置
     */
    private fun requestLocation() {
        // A null address sets a manual-select label and a null city. Otherwise the locality
        // becomes the label, and a CityBean is built with coordinates that are null when location
        // is null. Errors and refreshes are ignored, so the label keeps its layout text then.
        val locationHelper = LocationHelper()
        locationHelper.requestLocation(
            context,
            lifecycle,
            object : OnLocationResultListener {
                override fun onLocationResult(
                    location: Location?,
                    addresses: Address?
                ) {
                    if (addresses == null) {
                        city = null
                        viewBinding.tvNearby.text = "手动选择"
                    } else {
                        viewBinding.tvNearby.text = addresses.locality
                        city =
                            CityBean(addresses.locality, location?.latitude, location?.longitude)
                    }
                    // Either outcome leaves Nearby selected, matching its default selection in
                    // setupViewAndEvent.
                    viewBinding.tvNearby.isSelected = true
                    viewBinding.tvIgnoreDistance.isSelected = false
                }

                override fun onLocationError(error: LocationErr) {
                }

                override fun onLocationRefresh(location: Location?, address: Address?) {
                }
            })
    }
}
