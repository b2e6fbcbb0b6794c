/*
 * Number texts of prices, money and counts: trailing zeros of the decimals are dropped
 * (12.50 -> "12.5", 3.00 -> "3"), counts from 10000 up read like "1.2W".
 */
package cool.dingstock.appbase.ext

import java.math.BigDecimal
import java.math.RoundingMode

private fun plain(value: BigDecimal, scale: Int): String {
    val v = value.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros()
    return if (v.signum() == 0) "0" else v.toPlainString()
}

private fun Number.toBigDecimalSafe(): BigDecimal = BigDecimal(this.toString())

/** The price with at most two decimals and no trailing zeros; "" when there is none. */
fun String?.clearNums(): String {
    if (this.isNullOrBlank()) return ""
    val value = this.trim().toBigDecimalOrNull() ?: return this
    return plain(value, 2)
}

fun Number?.clearNums(): String = this?.let { plain(it.toBigDecimalSafe(), 2) } ?: ""

fun Number?.formatPrice(): String = clearNums()

fun String?.formatPrice(): String = clearNums()

fun Number?.toPriceString(): String = clearNums()

fun String?.toPriceString(): String = clearNums()

fun Number?.formatMoney(): String = clearNums()

fun Number?.formatNumber(): String = clearNums()

@JvmName("formatNumberOf")
fun formatNumber(value: Number?): String = value.clearNums()

/** Count as shown on cards: below 10000 as is, else in tens of thousands with one decimal ("1.2W"). */
fun Number?.formatCompactCount(): String {
    val count = this?.toLong() ?: 0L
    if (count < 10000) return count.toString()
    return plain(BigDecimal(count).divide(BigDecimal(10000), 1, RoundingMode.DOWN), 1) + "W"
}

@JvmName("formatCompactCountOf")
fun formatCompactCount(count: Number?): String = count.formatCompactCount()
