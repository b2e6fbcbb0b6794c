/*
 * Holds one deal post: its author, product, price, text and images.
 */
package cool.dalrora.appbase.entity.bean.calendar

import cool.dingstock.appbase.entity.bean.circle.CircleImageBean
import cool.dalrora.appbase.entity.bean.circle.UserMap

/**
 * Every field has a default; images starts as an empty list and is the only field that can be
 * reassigned.
 */
data class DealPostItemEntity(
    val id: String? = null,
    val createdAt: Long? = null,
    val productId: String? = null,
    val senderAddress: String? = null,
    val price: String? = null,
    val content: String? = null,
    var images: List<CircleImageBean>? = arrayListOf(),
    val userMap: UserMap? = null,
)
