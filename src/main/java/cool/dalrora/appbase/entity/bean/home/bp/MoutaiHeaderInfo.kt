/*
 * Holds optional header banners and an optional monitor menu id.
 */
package cool.dalrora.appbase.entity.bean.home.bp

data class MoutaiHeaderInfo(
    val banners: List<Banners>?,
    val monitorMenuId: String?
)
