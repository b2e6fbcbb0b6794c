/*
 * How a page is shared on one platform.
 */
package cool.dingstock.appbase.entity.bean.config

data class ShareConfig(
    var plat: String? = null,
    var shareType: String? = null,
)
