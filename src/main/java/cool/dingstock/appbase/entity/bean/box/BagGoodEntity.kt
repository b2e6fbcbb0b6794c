/*
 * One item in the user's box bag (goods, coins, coupons), as the bag and open-result lists show it.
 */
package cool.dingstock.appbase.entity.bean.box

data class BagGoodEntity(
    var id: String = "",
    var itemId: String = "",
    var name: String = "",
    var icon: String = "",
    var bigImage: String? = null,
    var level: String = "",
    var price: String = "",
    var property: String = "",
    var count: Int = 0,
    var type: String = "",
    var label: String? = null,
    var labelColor: String? = null,
    var expireInfo: String? = null,
    var expireDetail: String? = null,
    var limitInfo: String? = null,
    var discountInfo: String? = null,
    var discountInfoPrefix: String? = null,
    var available: Boolean? = null,
    var isMain: Boolean = false,
    var isNew: Boolean = false,
    var showBorder: Boolean? = null,
) {
    /** Whether the cell is drawn with the selection border. */
    val isShowBorder: Boolean? get() = showBorder
}
