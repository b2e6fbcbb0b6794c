/*
 * The medals of a user.
 */
package cool.dingstock.appbase.entity.bean.mine

data class MedalListBean(
    var list: ArrayList<String>? = null,
)
