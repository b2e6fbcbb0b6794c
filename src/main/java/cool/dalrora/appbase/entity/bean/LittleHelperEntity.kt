/*
 * Holds the id, nickname and avatar URL that a PageEntity may carry.
 */
package cool.dalrora.appbase.entity.bean

data class LittleHelperEntity(
    val id: String,
    val nickName: String,
    val avatarUrl: String
)
