/*
 * Records a URL with the start and end positions it occupies.
 */
package text.range

data class UrlLocation(var url: String, var start: Int, var end: Int)
