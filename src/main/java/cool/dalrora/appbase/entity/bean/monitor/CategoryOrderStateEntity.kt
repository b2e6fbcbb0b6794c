/*
 * Category record whose nullable fields default to empty strings or false; only select is
 * non-nullable.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class CategoryOrderStateEntity(
    val id: String? = "",
    val name: String? = "",
    val desc: String? = "",
    val iconUrl: String? = "",
    var subscribed: Boolean? = false,
    var isTrial: Boolean? = false,
    var blocked: Boolean? = false,
    var select: Boolean = false
)
