/*
 * Pairs a required item id with an optional platform, url and localize flag.
 */
package cool.dingstock.appbase.helper.bp.bean

data class PlatBean(
    val plat: String?,
    val itemId: String,
    val url: String?,
    val localize: Boolean?
)
