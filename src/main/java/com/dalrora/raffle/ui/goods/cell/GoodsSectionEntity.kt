/*
 * Keys a section header by day, and formatForEmpty defaults to false.
 */
package com.dalrora.raffle.ui.goods.cell

data class GoodsSectionEntity(val timestamp: Long, val formatForEmpty: Boolean = false)
