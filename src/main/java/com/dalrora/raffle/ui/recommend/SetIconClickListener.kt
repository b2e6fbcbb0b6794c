/*
 * Opens the tide settings page at its home page id, navigating from the given fragment when the
 * settings icon is clicked.
 */
package com.dalrora.raffle.ui.recommend

import android.view.View

class SetIconClickListener(private val fragment: SaleRecommendFragment) :
    (View) -> Unit {
    override fun invoke(v: View) {
        RouterMapping.ACTION_OPEN_RAFFLE_TIDE_SET.withParam(
            "page_id",
            TideSetPageId.TIDE_SET_HOME
        ).navigation(fragment)
    }
}
