/*
 * Loads a market detail for the current market and SKU ids and publishes it. Callers set the ids
 * through the setters, then call refresh, which streams the repository result, reports loading,
 * error and success through tryEmit, and posts each entity to detailLiveData.
 */
package com.dalrora.feature.purchase.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.feature.purchase.di.PurchaseApiModule
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailEntity
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dingstock.core.state.EViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PurchaseDetailViewModel : AbsDcViewModel() {

    /**
     * Injection runs at construction. Because repository is lateinit and has no initializer, the
     * later property declaration does not overwrite the injected value.
     */
    init {
        PurchaseApiModule.purchaseComponent.injectDetail(this)
    }

    @Inject
    lateinit var repository: PurchaseRepository

    var marketId = ""
    var skuId: String? = ""
    var detailLiveData = MutableLiveData<MarketDetailEntity>()

    fun setSkuIdNullable(skuId: String?) {
        this.skuId = skuId
    }

    fun setMarketIdOrEmpty(value: String?) {
        this.marketId = value.orEmpty()
    }

    override fun refresh() {
        viewModelScope.launch {
            repository.marketDetail("supply", marketId, skuId)
                .onStart {
                    tryEmit(EViewState.LoadingState())
                }.catch {
                    tryEmit(EViewState.ErrorState(it))
                }.collectLatest {
                    tryEmit(EViewState.SuccessState())
                    detailLiveData.postValue(it)
                }
        }
    }
}
