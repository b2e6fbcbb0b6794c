/*
 * Holds a span object with the start and end indices it covers.
 */
package text.range

class SpannableRange(var spannable: Any, var startIndex: Int, var endIndex: Int)
