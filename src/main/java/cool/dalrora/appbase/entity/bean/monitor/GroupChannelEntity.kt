/*
 * Holds a group channel's fields and user flags; only subscribed is var, so it alone can change
 * after construction.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class GroupChannelEntity(
    val id: String = "",
    val createdAt: Long = 0,
    val groupId: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val restricted: Boolean = false,
    val feedCount: Int = 0,
    // 是否已经订阅
    var subscribed: Boolean = false,
    //静音
    val isSilent: Boolean = false,
    //是否屏蔽
    val blocked: Boolean = false,
)
