/*
 * A topic tab of the community home.
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeTopicEntity(
    var id: String? = null,
    var name: String? = null,
)
