/*
 * The medals of a user: the ids of the ones they own (list), every medal with whether they own and
 * wear it (medals), and the user.
 */
package cool.dingstock.appbase.entity.bean.mine

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean

data class MedalListBean(
    var list: ArrayList<String>? = null,
    var medals: ArrayList<MedalEntity>? = null,
    var user: CircleDynamicDetailUserBean? = null,
)
