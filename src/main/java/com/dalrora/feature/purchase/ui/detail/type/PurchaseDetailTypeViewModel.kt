/*
 * Drives a paged list of market detail items for one product and type, and loads the product's
 * detail header. The setters fill one shared FetchWrapData (spu id, type, sku id, price filters),
 * which every repository call reads, so they must run before refresh. refresh emits a loading
 * state, fetches the detail, picks the selected size and writes its id into the request, posts the
 * detail, then calls loadMore so the list uses that size. fetchPage sends the same request with
 * the current page number.
 */
package com.dalrora.feature.purchase.ui.detail.type

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.feature.purchase.di.PurchaseApiModule
import com.dalrora.feature.purchase.ui.view.PublishPriceView
import cool.dingstock.appbase.entity.bean.base.BasePageResp
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dalrora.appbase.entity.bean.purchase.FetchWrapData
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketSkuInfo
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository
import cool.dingstock.core.activity.AbsDcListViewModel
import cool.dingstock.core.state.EViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PurchaseDetailTypeViewModel : AbsDcListViewModel<MarketDetailItemEntity>() {

    @Inject
    lateinit var repository: PurchaseRepository
    /**
     * Shared request state read on every fetch, so setter changes apply from the next refresh or
     * page load on.
     */
    val fetchWrapData: FetchWrapData = FetchWrapData()
    private var type: String = ""
    var detailLiveData: MutableLiveData<MarketDetailEntity> = MutableLiveData()

    init {
        PurchaseApiModule.purchaseComponent.injectDetailType(this)
    }

    fun setSpuId(id: String) {
        fetchWrapData.spuId = id
    }

    fun setType(type: String) {
        this.type = type
        fetchWrapData.type = type
    }

    override fun fetchPage(): Flow<BasePageResp<MarketDetailItemEntity>> {
        // A null pageNum, as left by resetPageState, requests page 0.
        return repository.detailList(fetchWrapData, pageNum ?: 0).map { it }
    }

    override fun resetPageState() {
        // Clearing both the page number and the cursor makes the next fetchPage start again from
        // the first page.
        this.pageNum = null
        this.nextStr = null
    }

    fun isEntityOpenCollected(
        entity: MarketDetailItemEntity,
        position: Int
    ): Flow<Boolean> {
        return repository.deleteItem(entity.id)
    }

    var pageCursor: String? = null

    override fun refresh() {
        tryEmit(EViewState.LoadingState())
        viewModelScope.launch {
            repository.marketDetail(
                fetchWrapData.type, fetchWrapData.spuId, pageCursor
            ).catch {
                resetPageState()
                executeLoadMore()
            }.collectLatest {
                val skuList = it.skuCount
                if (!skuList.isNullOrEmpty()) {
                    // Looks for the previously selected size in the new list; if it is absent, the
                    // selection falls back to index 0. For example, with 3 sizes and skuIndex 5, a
                    // size that is still present still resets to index 0.
                    val index = skuList.indexOfFirst { t ->
                        t.id == selectedSku?.id
                    }
                    if (index != -1) {
                        if (skuIndex >= it.skuCount?.size!!) {
                            skuIndex = 0
                        }
                    } else {
                        skuIndex = 0
                    }
                    // Marks the chosen size and stores its id in the request, so the loadMore
                    // below lists items for that size.
                    skuList[skuIndex].isSelected = true
                    selectedSku = skuList[skuIndex]
                    fetchWrapData.skuId = selectedSku?.id ?: ""
                }
                detailLiveData.postValue(it)
                // The list load runs only after the size is chosen, so it uses the updated skuId,
                // and lists that size's offers from the first page.
                resetPageState()
                executeLoadMore()
            }
        }
    }

    fun applyPriceFilter(
        priceType: PublishPriceView.PriceType?,
        city: CityBean?,
        mixValue: Float?,
        maxValue: Float?
    ) {
        // Null arguments clear a bound, and numbers are sent as their string form, so 120f becomes
        // "120.0".
        fetchWrapData.minPrice = mixValue?.toString()
        fetchWrapData.maxPrice = maxValue?.toString()
        fetchWrapData.priceType = priceType?.tag
        fetchWrapData.city = city
        resetPageState()
    }

    fun setSkuId(skuId: String) {
        fetchWrapData.skuId = skuId
        resetPageState()
    }

    private var selectedSku: MarketSkuInfo? = null
    var skuIndex = 0

    fun getType(): String {
        return type
    }

    fun updatePageCursor(newCursor: String?) {
        // The stored cursor is passed to marketDetail on the next refresh.
        pageCursor = newCursor
    }

}
