/*
 * Listens for tab selection in a sale recommend tab row: for the online and nft rows it logs the
 * tab title as an analytics event, then asks the fragment's SaleRecommendVM to fetch products for
 * the chosen tab. Tabs are looked up by tab position, so the list order must match the TabLayout
 * order.
 */
package com.dalrora.raffle.ui.recommend

import analytics.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import cool.dalrora.appbase.entity.bean.raffle.RaffleTabEntity

class SaleTabSelectedListener(
    private val type: String,
    private val tabs: ArrayList<RaffleTabEntity>,
    private val fragment: SaleRecommendFragment,
    private val category: String,
    private val pageType: Int,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tide and offline rows, and any other type, log nothing but still fetch.
        when (type) {
            "online" -> {
                // A null tab falls back to index 0.
                AnalyticsTracker.trackEvent("SaleP_click_Recommend_OLSaleTab", "Name", tabs[tab?.position ?: 0].title)
            }
            "nft" -> {
                AnalyticsTracker.trackEvent("SaleP_click_Recommend_NFTSaleTab", "Name", tabs[tab?.position ?: 0].title)
            }
            "tide" -> {

            }
            "offline" -> {

            }
        }
        fragment.viewModel.fetchProductByTab(
            category,
            tabs[tab?.position ?: 0].title ?: "",
            pageType,
            tab?.position ?: 0
        )
    }

    /**
     * Reselecting a tab does not fetch again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
