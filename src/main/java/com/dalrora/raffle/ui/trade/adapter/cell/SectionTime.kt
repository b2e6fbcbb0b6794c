/*
 * Item model for a date header row, where formatToEmpty defaults to false.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

data class SectionTime(val date: Long, val formatToEmpty: Boolean = false)
