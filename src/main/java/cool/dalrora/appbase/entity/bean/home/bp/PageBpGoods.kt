/*
 * Gson-mapped page of goods with optional header info and a non-null nextKey.
 */
package cool.dalrora.appbase.entity.bean.home.bp

import com.google.gson.annotations.SerializedName
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dingstock.appbase.entity.bean.home.bp.HeaderInfo

data class PageBpGoods(
    val headerInfo: HeaderInfo?,
    @SerializedName(value = "products", alternate = ["list"])
    val products: List<GoodsItemEntity> = ArrayList(),
    val nextKey: Long
)
