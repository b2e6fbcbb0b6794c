/*
 * A topic tab of the community home. isSelect marks the tab shown first (set by the server, then
 * by the screen).
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeTopicEntity(
    var id: String = "",
    var name: String? = null,
    var imageUrl: String? = null,
    var isSelect: Boolean = false,
)
