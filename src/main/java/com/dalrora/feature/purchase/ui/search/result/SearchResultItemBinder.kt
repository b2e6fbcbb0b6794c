/*
 * Binds MarketSpuEntity rows for the search result list: onCreateViewBinding inflates one item
 * layout per view holder, and convert fills the title, article number and rounded cover image each
 * time a row is shown or reused.
 */
package com.dalrora.feature.purchase.ui.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dalrora.feature.purchase.databinding.PurchaseLayoutItemSearchResultBinding
import cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity
import cool.dingstock.appbase.ext.loadShapeCorners

class SearchResultItemBinder:QuickViewBindingItemBinder<MarketSpuEntity, PurchaseLayoutItemSearchResultBinding>() {
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<PurchaseLayoutItemSearchResultBinding>, data: MarketSpuEntity) {
        holder.viewBinding.tvTitle.text = data.title
        holder.viewBinding.sivCover.loadShapeCorners(data.spuLogo)
        holder.viewBinding.tvArticleNumber.text = data.articleNumber
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): PurchaseLayoutItemSearchResultBinding {
        // attachToParent is false because the list attaches the row view itself.
        return PurchaseLayoutItemSearchResultBinding.inflate(layoutInflater,parent,false)
    }
}
