/*
 * A chat contact.
 */
package cool.dingstock.appbase.entity.bean.im

/**
 * A chat contact; sourceUserId defaults to an empty string and every other field to null.
 */
data class ContactBean(
    var id: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var operation: String? = null,
    var sourceUserId: String = "",
)
