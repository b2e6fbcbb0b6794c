/*
 * Defines one top-level string constant whose value repeats its own name exactly, and holds one
 * monitored product for a monitor list, combining server fields, detail fields and view state in
 * one object. It can travel through Android Parcels and feed a multi-type list adapter, which reads
 * itemType to choose the row layout.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

const val HAVE_SHOW_ORDER_CATEGORY_DIALOG = "HAVE_SHOW_ORDER_CATEGORY_DIALOG"

/**
 * Parcelize writes every constructor property, including view-state flags such as isExpand and
 * hasSelected. tag and reminded have no defaults, so every construction must pass them. itemType
 * defaults to this class's hashCode, which is the same value for all instances within one process.
 */
@Parcelize
data class MonitorProductBean(
    //基础数据
    val id: String? = null,
    val cardType: String? = null,
    val createdAt: Long? = null,
    val publishedPrice: String? = null,
    val publishedAt: Long? = null,
    val channelId: String? = null, //所属渠道id
    val detail: ArrayList<String> = arrayListOf(), //详情
    val tag: String?, //关键词
    val title: String? = null, //商品名
    val link: String? = null, //商品详情链接
    val imageUrl: String? = null, //商品图片
    val bizId: String? = null,
    var stock: String? = "",  //商品状态
    var tradingDigitalUrl: String? = "",
    var blocked: Boolean = false,
    val channel: MonitorChannelBean? = null,
    val channelMap: MonitorChannelBean? = null,
    val category: MonitorCategoryEntity? = null,
    var isSubscribed: Boolean = false, //是否订阅
    //--------详情干货字段---------
    val couponPrice: String? = null, //干货
    val type: String? = null, //商品类型
    val couponConditions: String? = null, //干货
    var iconUrl: String? = "", //干货
    val raw: String? = null,
    val pushed: Boolean = false, //是否推送过
    val objectId: String? = null,
    val updatedAt: String? = null,
    //--------详情干货字段 end --------
    var productId: String? = null, //商品ID
    var subscribed: Boolean? = false,
    var reminded: Boolean?,
    //---- 以下为处理逻辑中使用字段
    var isExpand: Boolean = false,
    override val itemType: Int = MonitorProductBean::class.java.hashCode(),
    var hasSelected: Boolean = false, //标记是否点击过

) : MultiItemEntity, Parcelable
