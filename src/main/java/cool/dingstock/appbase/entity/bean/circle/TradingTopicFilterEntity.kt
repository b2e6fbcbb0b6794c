/*
 * The filter of the trading topic: goods type, quality, sizes, sender address and product, sent
 * to the server as the list of non-empty filterFields.
 */
package cool.dingstock.appbase.entity.bean.circle

class TradingTopicFilterEntity {
    val goodsType = FilterField("goodsType")
    val goodsQuality = FilterField("goodsQuality")
    val sizeList = FilterField("sizeList")
    val goodsAddress = FilterField("goodsAddress")
    val productId = FilterField("productId")

    /** One filter of the request: the field name and its chosen values. */
    data class FilterField(val field: String, val list: ArrayList<String> = arrayListOf())

    val filterFields: List<FilterField>
        get() = listOf(goodsType, goodsQuality, sizeList, goodsAddress, productId).filter { it.list.isNotEmpty() }

    fun hasFilter(): Boolean =
        goodsType.list.isNotEmpty() || goodsQuality.list.isNotEmpty() || sizeList.list.isNotEmpty() || goodsAddress.list.isNotEmpty()

    fun reset() {
        goodsType.list.clear()
        goodsQuality.list.clear()
        sizeList.list.clear()
        goodsAddress.list.clear()
        productId.list.clear()
    }

    fun putGoodsType(value: String) = goodsType.list.add(value)

    fun putGoodsQuality(value: String) = goodsQuality.list.add(value)

    fun putSizeList(value: String) = sizeList.list.add(value)

    fun putGoodsAddress(value: String) = goodsAddress.list.add(value)

    fun putProductId(value: String) = productId.list.add(value)
}
