/*
 * A monitor channel of a region: id, name, icon and whether the user picked it.
 */
package cool.dalrora.appbase.entity.bean.config

data class ChannelBean(
    var id: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
    var isSelected: Boolean = false,
    var isRestricted: Boolean = false,
)
