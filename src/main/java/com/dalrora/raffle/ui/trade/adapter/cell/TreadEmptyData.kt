/*
 * Item model for an empty cell, where text is a var and so can be replaced in place.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

data class TreadEmptyData(val timestamp: Long, var text: String)
