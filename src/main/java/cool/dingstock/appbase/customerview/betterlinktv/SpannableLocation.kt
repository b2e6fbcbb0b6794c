/*
 * Records a span object with the start and end text indices it covers.
 */
package cool.dingstock.appbase.customerview.betterlinktv

class SpannableLocation internal constructor(
    var spannable: Any,
    val startIndex: Int,
    val endIndex: Int
)
