/*
 * Holds only a timestamp, so data-class equality compares timestamps.
 */
package com.dalrora.raffle.ui.goods.cell

data class GoodsEmptyEntity(val timestamp: Long)
