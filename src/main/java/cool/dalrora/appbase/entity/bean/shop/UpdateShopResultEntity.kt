/*
 * Holds one non-null Int, shopcartCount, with no default value.
 */
package cool.dalrora.appbase.entity.bean.shop

data class UpdateShopResultEntity(
    val shopcartCount: Int
)
