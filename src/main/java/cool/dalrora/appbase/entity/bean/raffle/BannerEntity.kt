/*
 * Holds one banner's id, two image URLs and a target URL, all nullable.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class BannerEntity(
    val id: String?,
    val imageUrl: String?,
    val showingImageUrl: String?,
    val targetUrl: String?,
    val targetId: String? = null
)
