/*
 * A data record whose fields are all nullable and default to null, except detail, which starts as
 * an empty list, and blocked, which starts as false; blocked and isSubscribed are var, so they can
 * change after construction.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonitorRecommendCategory(

    val id: String? = null,
    val channelId: String? = null,
    val detail: ArrayList<String> = arrayListOf(),
    val publishedPrice: String? = null,
    val publishedAt: Long? = null,
    val title: String? = null,
    val link: String? = null,
    val imageUrl: String? = null,
    val bizId: String? = null,
    var blocked: Boolean = false,
    val channelMap: MonitorChannelBean? = null,
    val cardType: String? = null,
    val category : MonitorCategoryEntity? = null,
    var isSubscribed: Boolean? = null
) : Parcelable
