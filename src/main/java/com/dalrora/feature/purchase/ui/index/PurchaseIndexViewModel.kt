/*
 * Backs the purchase index screen with a paged list of market releases, loaded through the base
 * list view model. Each refresh also sends a separate home request that fills the banner and
 * raffle LiveData. The repository is injected in init, before any of these calls run.
 */
package com.dalrora.feature.purchase.ui.index

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.feature.purchase.di.PurchaseApiModule
import cool.dingstock.appbase.entity.bean.base.BasePageResp
import cool.dalrora.appbase.entity.bean.purchase.MarketBannerEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketReleaseEntity
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository
import cool.dingstock.core.activity.AbsDcListViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

class PurchaseIndexViewModel :
    AbsDcListViewModel<MarketReleaseEntity>() {

    init {
        PurchaseApiModule.purchaseComponent.injectIndex(this)
    }


    @Inject
    lateinit var repository: PurchaseRepository

    val banners = MutableLiveData<List<MarketBannerEntity>>()
    val raffles = MutableLiveData<List<String>>()


    override fun resetPageState() {
        // Paging starts at index 0, so the first fetchPage after a reset asks for page 0.
        pageNum = 0
    }

    override fun refresh() {
        super.refresh()
        viewModelScope.launch {
            repository.marketHome()
                .catch {
                    // Errors are only logged, so banners and raffles keep their previous values
                    // after a failed refresh.
                    Log.e("PurchaseIndexViewModel", it.localizedMessage ?: it.toString())
                }
                .collect {
                    // A null response posts an empty banner list, while raffles can receive null.
                    banners.postValue(it?.banners ?: arrayListOf())
                    raffles.postValue(it?.raffles)
                }
        }
    }

    override fun fetchPage(): Flow<BasePageResp<MarketReleaseEntity>> {
        // A null pageNum falls back to page 0, and each page asks for 10 items.
        return repository.marketList(pageNum ?: 0, 10)
    }

    override fun executeLoadMore() {
        super.executeLoadMore()
    }

}
