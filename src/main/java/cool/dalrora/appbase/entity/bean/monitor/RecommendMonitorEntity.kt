/*
 * Holds one recommended monitor item (channel, price, detail lines, category, subscription state)
 * so it can be passed as a Parcelable; every field has a default. Only `reminded` is a var, so it
 * alone can change after construction.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so nested types must be
 * ones it can write.
 */
@Parcelize
data class RecommendMonitorEntity(
    //监控id
    val id: String? = "",
    val createdAt: Long? = null,
    //频道id
    val channelId: String? = "",
    //公示详情List
    val detail: ArrayList<String> = ArrayList(),
    //卡片类型
    val cardType: String? = "",
    //价格
    val publishedPrice: String? = "",
    val publishedAt: Long? = null,
    //公示标题
    val title: String? = "",
    val link: String? = "",
    // tag
    val tag: String? = "",
    //公示图片
    val imageUrl: String? = "",
    //公示的商品id
    val bizId: String? = "",
    //是否被屏蔽
    val blocked: Boolean? = false,
    val channelMap: MonitorChannelBean? = null,
    val isSubscribed: Boolean? = false,
    val category: MonitorCategoryEntity? = null,
    var reminded: Boolean? = false
) : Parcelable
