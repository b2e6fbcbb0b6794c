/*
 * Holds one raffle product's data. Every field is nullable, and only brand and reminded have
 * defaults, so all other fields must be passed.
 */
package cool.dalrora.appbase.entity.bean.raffle

import java.util.ArrayList

/**
 * The var counts and flags can be changed in place after creation without copying the object.
 */
data class RaffleProductEntity(
    val id: String?,
    val productId: String?,
    val type: String?,
    var raffleCount: Int?,
    val releaseDateString: String?,
    val showingImageUrl: String?,
    var joinedCount: Int?,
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
