/*
 * Loads pages of search results for a keyword. setKeyword stores the keyword and calls loadMore,
 * and the base list view model's paging then calls fetchPage, which asks the repository for the
 * current keyword and page number.
 */
package com.dalrora.feature.purchase.ui.search.result

import com.dalrora.feature.purchase.di.PurchaseApiModule
import cool.dingstock.appbase.entity.bean.base.BasePageResp
import cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository
import cool.dingstock.core.activity.AbsDcListViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PurchaseSearchResultViewModel : AbsDcListViewModel<MarketSpuEntity>() {

    @Inject
    lateinit var repository: PurchaseRepository

    private var keyword: String = ""

    init {
        PurchaseApiModule.purchaseComponent.injectSearchResult(this)
    }

    fun setKeyword(keyword: String?) {
        // A null keyword becomes an empty string.
        this.keyword = keyword ?: ""
        // A new keyword is a new list, from its first page.
        resetPageState()
        this.executeLoadMore()
    }

    override fun fetchPage(): Flow<BasePageResp<MarketSpuEntity>> {
        // A null page number is sent as 0.
        return repository.search(this.keyword, pageNum ?: 0L)
    }

}
