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
    /** Whether the user's whole bag holds nothing, as the server says (one type's page may be empty while the bag is not). */
    var bagEmpty: Boolean = false,
) {
    /** Whether the whole bag is empty: the bag's empty state (去开盒) rather than an empty tab's. */
    fun isEmpty(): Boolean = bagEmpty
}
