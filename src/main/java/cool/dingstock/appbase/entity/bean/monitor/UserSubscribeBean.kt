/*
 * The channels the user subscribed.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class UserSubscribeBean(
    var list: ArrayList<String>? = null,
)
