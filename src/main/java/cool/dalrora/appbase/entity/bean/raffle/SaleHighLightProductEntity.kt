/*
 * Holds one highlighted sale product; every field is nullable, and the counts and the feature,
 * favored and reminded flags are vars that can change in place.
 */
package cool.dalrora.appbase.entity.bean.raffle

import java.util.ArrayList

/**
 * Only brand and reminded have defaults, so callers may omit them.
 */
data class SaleHighLightProductEntity constructor(

    val id: String?,
    val productId: String?,
    val type: String?,
    var raffleCount: Int?,
    var joinedCount: Int?,
    val releaseDateString: String?,
    val showingImageUrl: String?,
    val brand: RaffleBrandEntity? = null,
    val publishedDate: Long?,
    val notifyDates: ArrayList<Long>?,
    val notifyDate: Long?,
    val name: String?,
    val imageUrl: String?,
    val price: String?,
    var isFeature: Boolean?,
    val targetUrl: String?,
    var favored: Boolean?,
    val featureImageUrl: String?,
    var likeCount: Int?,
    var reminded: Boolean? = false

)
