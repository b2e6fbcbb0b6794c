/*
 * One message of the user's notices.
 */
package cool.dingstock.appbase.entity.bean.home

data class NoticeItemEntity(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var createdAt: Long = 0L,
)
