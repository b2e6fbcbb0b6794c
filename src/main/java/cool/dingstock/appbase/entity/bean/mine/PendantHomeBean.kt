/*
 * The avatar pendants of the user.
 */
package cool.dingstock.appbase.entity.bean.mine

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean

data class PendantHomeBean(
    var user: CircleDynamicDetailUserBean? = null,
    var list: ArrayList<PendantDetail>? = null,
)
