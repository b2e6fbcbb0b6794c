/*
 * One page of the user's box bag, with the exchange-code panel settings.
 */
package cool.dingstock.appbase.entity.bean.box

data class BagPageEntity(
    var list: ArrayList<BagGoodEntity>? = null,
    var nextKey: Long? = null,
    var coin: Int = 0,
    var showExchangeCode: Boolean = false,
    var showCode: Boolean = false,
    var textContent: String? = null,
    var codeText: String? = null,
    var codeUrl: String? = null,
) {
    /** Whether the bag page holds no item. */
    fun isEmpty(): Boolean = list.isNullOrEmpty()
}
