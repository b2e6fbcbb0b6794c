/*
 * Receives the category TabLayout each time today's header is bound.
 */
package com.dalrora.raffle.ui.goods.cell

import com.google.android.material.tabs.TabLayout

interface OnTabEvent {
    fun onTabLayoutReady(tabLayout: TabLayout)
}
