/*
 * The sale home's recommend page (SaleRecommendFragment; SaleRecommendFragment.kt beside it holds
 * its row binders). It loads the recommend sections through SaleRecommendVM when first shown and
 * on pull-to-refresh, shows the first section's header (title and icon) above the on-sale list,
 * and puts the first banner's image behind the page. The host tab strip may hand in a callback
 * for its title colours.
 */
package com.dalrora.raffle.ui.recommend

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dalrora.raffle.databinding.FragmentSaleRecommendBinding
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment

class SaleRecommendFragment : VmBindingLazyFragment<SaleRecommendVM, FragmentSaleRecommendBinding>() {

    private var refreshTitleColor: ((Int, Int) -> Unit)? = null

    fun setRefreshTitleColor(callback: (normalColor: Int, selectColor: Int) -> Unit) {
        refreshTitleColor = callback
    }

    fun switchBg(url: String?) {
        viewBinding.ivBg.load(url)
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        viewModel.headerCategory.observe(viewLifecycleOwner) {
            viewBinding.tvOnSaleTitle.text = it?.header?.title
            viewBinding.ivOnSaleIcon.load(it?.header?.iconUrl)
        }
        viewModel.recommendResult.observe(viewLifecycleOwner) {
            hideLoadingView()
            viewBinding.smRefresh.finishRefresh()
            it.banners?.firstOrNull()?.imageUrl?.let { url -> switchBg(url) }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            hideLoadingView()
            viewBinding.smRefresh.finishRefresh()
        }
        viewBinding.smRefresh.setOnRefreshListener { viewModel.fetchData() }
    }

    override fun initListeners() {}

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showLoadingView()
        viewModel.fetchData()
    }
}
