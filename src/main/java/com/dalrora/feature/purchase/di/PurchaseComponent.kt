/*
 * Dagger graph for the purchase feature, with bindings supplied by NetworkModule. Each inject
 * method fills the injected members of one view model class, so every new view model that needs
 * injection must get its own method here. Singleton-scoped bindings are shared for as long as the
 * one component instance that PurchaseApiModule creates lives.
 */
package com.dalrora.feature.purchase.di

import api.NetworkModule
import com.dalrora.feature.purchase.ui.detail.PurchaseDetailViewModel
import com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailTypeViewModel
import com.dalrora.feature.purchase.ui.index.PurchaseIndexViewModel
import com.dalrora.feature.purchase.ui.publish.PurchasePublishViewModel
import com.dalrora.feature.purchase.ui.search.PurchaseSearchViewModel
import com.dalrora.feature.purchase.ui.search.result.PurchaseSearchResultViewModel
import dagger.Component
import javax.inject.Singleton

@Component(modules = [NetworkModule::class])
@Singleton
interface PurchaseComponent {

    fun injectIndex(viewModel: PurchaseIndexViewModel)

    fun injectSearch(viewModel: PurchaseSearchViewModel)

    fun injectDetail(viewModel: PurchaseDetailViewModel)

    fun injectDetailType(viewModel: PurchaseDetailTypeViewModel)

    fun injectSearchResult(viewModel: PurchaseSearchResultViewModel)

    fun injectPublish(viewModel: PurchasePublishViewModel)

}
