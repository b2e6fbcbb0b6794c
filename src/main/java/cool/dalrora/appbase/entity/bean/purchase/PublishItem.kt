/*
 * Four plain constants with no data; their ordinals follow declaration order, so Type is 0.
 */
package cool.dalrora.appbase.entity.bean.purchase

enum class PublishItem {
    Type,
    Size,
    Price,
    Location
}
