/*
 * Groups a protocol and url with optional parameter and header maps.
 */
package cool.dingstock.appbase.helper.bp.bean

data class V2Bean(
    val protocol: String,
    val url: String,
    val params: Map<String, String>?,
    val headers: Map<String, String>?
)
