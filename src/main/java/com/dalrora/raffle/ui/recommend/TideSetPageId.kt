/*
 * Page ids of the raffle tide settings page (the "page_id" parameter of
 * RouterMapping.ACTION_OPEN_RAFFLE_TIDE_SET).
 */
package com.dalrora.raffle.ui.recommend

object TideSetPageId {
    /** The settings page's first (home) page. */
    const val TIDE_SET_HOME = "home"
}
