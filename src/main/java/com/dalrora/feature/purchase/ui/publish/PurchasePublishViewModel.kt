/*
 * Backs a purchase publish screen: it loads the chosen item's market detail and the user's city,
 * then turns the current type, size, price and location choices into one batch of publish
 * requests. selectItem runs fetchDetailData, whose result goes through applyDetail into
 * marketDetail and the size list. A location fix goes through onLocationReceived and loadCity into
 * cityLiveData. publish reads marketDetail, cityLiveData.value, customPrice and remark at call
 * time, so they must be set first; publishState turns true when the batch succeeds and false when
 * it fails.
 */
package com.dalrora.feature.purchase.ui.publish

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.feature.purchase.di.PurchaseApiModule
import com.dalrora.feature.purchase.ui.view.PublishPriceView.PriceType
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketType
import cool.dalrora.appbase.entity.bean.purchase.PublishItem
import cool.dalrora.appbase.entity.bean.purchase.ReqLocationBean
import cool.dalrora.appbase.entity.bean.purchase.ReqPublishEntity
import cool.dalrora.appbase.entity.bean.purchase.SelectedInfo
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.core.activity.AbsDcViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PurchasePublishViewModel : AbsDcViewModel() {
    @Inject
    lateinit var repository: PurchaseRepository

    @Inject
    lateinit var findApi: FindApi

    private var itemId: String? = null
    private var extraId: String? = null
    private var remark: String? = null

    private var customPrice: Float? = null

    private var marketDetail: MarketDetailEntity? = null

    init {
        // Injection runs in init, so the lateinit repository and findApi are ready before any
        // method can use them.
        PurchaseApiModule.purchaseComponent.injectPublish(this)
    }

    var detailLiveData = MutableLiveData<MarketDetailEntity>()
    val sizesLiveData = MutableLiveData<List<String?>>()
    var cityLiveData = MutableLiveData<CityBean?>()

    fun updateCity(res: CityBean) {
        cityLiveData.postValue(res)
    }

    /**
     * 明细信息 更新此处
     */
    fun applyDetail(result: MarketDetailEntity) {
        marketDetail = result
        val list = mutableListOf<String?>()
        // Sizes are added in skus order, so a size position maps straight back to a skus index in
        // publish; null skus posts an empty list.
        result.spu.skus?.forEach {
            list.add(it.size)
        }
        sizesLiveData.postValue(list)
    }

    fun onLocationReceived(location: Location?) {
        // A null location, or a longitude of exactly 0.0, skips the lookup and leaves cityLiveData
        // unchanged.
        if (location != null && location.longitude != 0.0) {
            loadCity(location)
        }
    }

    fun selectItem(result: String, s: String?) {
        itemId = result
        extraId = s
        fetchDetailData()
    }

    val publishState = MutableLiveData<Boolean>()

    val marketTypes = arrayListOf(MarketType.Demand, MarketType.Supply)


    val priceTypes = ArrayList<PriceType>(
        listOf(
            PriceType.ThreeHalf,
            PriceType.Five,
            PriceType.Custom,
            PriceType.NoPrice
        )
    )

    /**
     * pos indexes marketTypes, so 0 means Demand and 1 means Supply; sizeSelection instead uses
     * indexSet, which allows several sizes at once.
     */
    var typeSelection = SelectedInfo(PublishItem.Type, 0)

    var sizeSelection = SelectedInfo(PublishItem.Size, 0)

    var priceSelection = SelectedInfo(PublishItem.Price, 0)


    fun setRemark(it: String) {
        remark = it
    }

    fun publish() {
        // pos indexes priceTypes, so pos 0 gives ThreeHalf and pos 3 gives NoPrice.
        val priceType = priceTypes[priceSelection.pos]
        val city = cityLiveData.value

        // Builds one request per selected size index, so three selected sizes send three entities
        // in a single publishBatch call.
        val paramList = sizeSelection.indexSet.map {
            val marketType = marketTypes[typeSelection.pos].type
            val spuId = marketDetail?.spuId
            // A sku that is null or has no skuId is sent as an empty string.
            val skuId = marketDetail?.spu?.skus?.get(it)?.skuId ?: ""
            val tag = priceType.tag
            // The ThreeHalf, Five and Custom types all send customPrice, so each of them depends
            // on setCustomPrice having been called; NoPrice sends null with only its tag.
            val price = when (priceType) {
                PriceType.ThreeHalf,
                PriceType.Five,
                PriceType.Custom -> {
                    customPrice
                }
                PriceType.NoPrice -> null
            }
            // If no city has loaded yet, the name, latitude and longitude are all null.
            val locationBean = ReqLocationBean(city?.city, city?.latitude, city?.longitude)
            ReqPublishEntity(
                DcAccountManager.getCurrentUser()?.id ?: "",
                marketType,
                spuId,
                skuId,
                tag,
                price,
                locationBean,
                remark
            )
        }

        viewModelScope.launch {
            repository.publishBatch(paramList)
                .catch {
                    publishState.postValue(false)
                }.collectLatest {
                    publishState.postValue(true)
                }
        }


    }

    fun setDetail(x: MarketDetailEntity?) {
        marketDetail = x
    }

    fun getDetail(): MarketDetailEntity? {
        return marketDetail
    }

    fun setCustomPrice(f: Float?) {
        customPrice = f
    }

    fun getCustomPrice(): Float? {
        return customPrice
    }

    fun fetchDetailData() {
        viewModelScope.launch {
            // The detail is always requested with "supply", whatever typeSelection holds; a null
            // itemId is sent as an empty string.
            repository.marketDetail(
                "supply",
                spuId = itemId ?: "",
                sku = extraId
            ).catch {
            }.collectLatest {
                // applyDetail runs before the post, so marketDetail and the size list are already
                // set when detail observers react.
                applyDetail(it)
                detailLiveData.postValue(it)
            }
        }
    }

    fun loadCity(location: Location) {
        viewModelScope.launch {
            findApi.getCity(location.longitude, location.latitude)
                .catch {
                    // ignore error
                }
                .collectLatest { result ->
                    if (!result.err) {
                        // Only a result with no error flag and a non-null res updates the city.
                        result.res?.let {
                            cityLiveData.postValue(it)
                        }
                    }
                }
        }
    }
}
