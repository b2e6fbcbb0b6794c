/*
 * The medals of a user.
 */
package cool.dingstock.appbase.entity.bean.circle

data class MedalListEntity(
    var list: ArrayList<String>? = null,
)
