/*
 * Carries one immutable integer count; nothing here restricts its range, so negatives pass.
 */
package cool.dalrora.appbase.entity.event.shop

data class EventShopCarCountChange(
        //购物车数量
        val count: Int
)
