/*
 * One box item: an id, an image and a target URL.
 */
package cool.dalrora.appbase.entity.bean.home

data class BoxItemEntity(
    val id: String,
    val imageUrl: String,
    val targetUrl: String,
)
