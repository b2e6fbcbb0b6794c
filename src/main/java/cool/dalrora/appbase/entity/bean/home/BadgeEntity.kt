/*
 * Badge image URL, with its width and height kept as strings.
 */
package cool.dalrora.appbase.entity.bean.home

data class BadgeEntity(
    val width: String,
    val height: String,
    val imageUrl: String
)
