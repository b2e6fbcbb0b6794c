/*
 * One page of followed or fans users.
 */
package cool.dingstock.appbase.entity.bean.mine

data class MineFollowEntity(
    var users: ArrayList<AccountInfoBriefEntity>? = null,
    var nextKey: Long? = null,
)
