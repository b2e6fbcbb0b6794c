/*
 * Click callback, written as a function type, that logs an analytics event and opens the region
 * raffle page from the recommend screen.
 */
package com.dalrora.raffle.ui.recommend

import android.view.View
import analytics.AnalyticsTracker
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.util.DcAccountManager
import router.NavigationRouter

class PageAllClickListener(
    private val  outer: PageConvertHelper,
    private val fragment: SaleRecommendFragment
): (View) -> Unit {


    override fun invoke(view: View) {
        // Users who are not logged in stop here, before the event is tracked or navigation starts.
        if (!DcAccountManager.requireLogin(outer.context)) {
            return
        }
        AnalyticsTracker.track("SaleP_click_Recommend_All")
        NavigationRouter.navigate(fragment, HomeConstant.Uri.REGION_RAFFLE).start()
    }


}
