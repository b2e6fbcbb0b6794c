/*
 * Gson-mapped pair of goods lists, remindList and expireList, plus a nullable nextKey.
 */
package cool.dalrora.appbase.entity.bean.home.bp

import com.google.gson.annotations.SerializedName
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity

data class PageRemindGoods(
    @SerializedName("remindList")
    val remindList: List<GoodsItemEntity> = ArrayList(),
    @SerializedName("expireList")
    val expireList: List<GoodsItemEntity> = ArrayList(),
    val nextKey: Long?
)
