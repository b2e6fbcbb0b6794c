/*
 * Holds a raffle brand's id, name, image URL and nullable blocked flag.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class RaffleBrandEntity(
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val blocked: Boolean?,
)
