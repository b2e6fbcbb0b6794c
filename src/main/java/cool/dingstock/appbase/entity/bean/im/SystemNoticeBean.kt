/*
 * One system notice.
 */
package cool.dingstock.appbase.entity.bean.im

/**
 * A notice's title, body, time text, link and message id, all nullable.
 */
data class SystemNoticeBean(
    var title: String? = null,
    var body: String? = null,
    var time: String? = null,
    var link: String? = null,
    var messageId: String? = null,
)
