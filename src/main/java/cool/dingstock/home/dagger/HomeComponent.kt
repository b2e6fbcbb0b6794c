/*
 * Dagger component, singleton-scoped and built with NetworkModule, that exposes member-injection
 * methods for the home view models.
 */
package cool.dingstock.home.dagger

import api.NetworkModule
import cool.dingstock.home.base.HomeViewModel
import cool.dingstock.home.ui.dingchao.HomeDingChaoFragmentVm
import cool.dingstock.home.ui.fashion.brand.FashionBrandViewModel
import cool.dingstock.home.ui.fashion.index.FashionViewModel
import cool.dingstock.home.ui.recommend.RecommendFollowViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class])
interface HomeComponent {
    fun injectRecommendFollowViewModel(recommendFollowViewModel: RecommendFollowViewModel)

    fun injectFashionViewModel(fashionViewModel: FashionViewModel)

    /**
     * Injecting through the abstract HomeViewModel type fills only fields declared on
     * HomeViewModel or its supertypes, not fields declared in subclasses.
     */
    fun injectHomeViewModel(homeViewModel: HomeViewModel)

    fun injectFashionBrandViewModel(viewModel: FashionBrandViewModel)

    fun injectHomeDingChaoFragmentVm(viewModel: HomeDingChaoFragmentVm)
}
