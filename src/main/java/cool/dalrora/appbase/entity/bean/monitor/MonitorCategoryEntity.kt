/*
 * Holds one monitor category as a Parcelable value; nullable fields default to empty strings,
 * false or an empty channel list, and subscribed and newFeedCount stay mutable for in-place
 * updates.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 监控分类
 */
@Parcelize
data class MonitorCategoryEntity(
    val id: String? = "",//唯一标识
    val name: String? = "",//名称
    val desc: String? = "",//描述
    val iconUrl: String? = "",//图标
    val imageUrl: String? = "",//关键字配图
    var subscribed: Boolean? = false,//当前用户是否订阅
    var newFeedCount: Int = 0,//新增feed
    val blocked: Boolean? = false,//当前用户是否屏蔽
    val buttonContent: String? = "",//按钮文案
    val buttonColor: String? = "",//按钮颜色
    val bgColor: String? = "",//背景色
    val channels: ArrayList<RecommendCategoryChannelEntity>? = ArrayList(),//推荐频道
): Parcelable {
    /**
     * Returns true for every instance, whatever subscribed holds.
     */
    fun getCurrentSubscribed(): Boolean {
        return true
    }

}
