/*
 * A real picture of a sneaker with its author.
 */
package cool.dingstock.appbase.entity.bean.shoes

import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity

data class RealPicEntity(
    var url: String? = null,
    var index: Int = 0,
    var user: AccountBriefEntity? = null,
)
