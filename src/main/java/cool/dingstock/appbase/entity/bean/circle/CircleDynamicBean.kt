/*
 * One community post: author, content, images, video, topic, counts and flags.
 */
package cool.dingstock.appbase.entity.bean.circle

import cool.dalrora.appbase.entity.bean.circle.CircleOverlayBean
import cool.dingstock.appbase.entity.bean.sku.Price
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean
import cool.dingstock.lib_base.entity.bean.circle.CircleUserBean
import cool.dingstock.lib_base.entity.bean.circle.CircleVideoBean
import cool.dingstock.lib_base.entity.bean.circle.CirclebBadge
import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class CircleDynamicBean(
    var id: String? = null,
    var objectId: String? = null,
    var content: String? = null,
    var contentLink: ArrayList<CircleLinkBean>? = null,
    var createdAt: Long = 0L,
    var user: CircleUserBean? = null,
    var images: List<CircleImageBean>? = null,
    var video: CircleVideoBean? = null,
    var overlay: CircleOverlayBean? = null,
    var badge: CirclebBadge? = null,
    var topic: CircleTopicBean? = null,
    var webpageLink: CircleLinkBean? = null,
    var product: HomeProduct? = null,
    var hotComment: HotComment? = null,
    var favorCount: Int = 0,
    var commentCount: Int = 0,
    var isFavored: Boolean = false,
    var isInMineItem: Boolean = false,
    // Read by the post feeds and the post detail (part post-circle).
    var collected: Boolean = false,
    var votes: ArrayList<VoteOptionEntity>? = null,
    var type: String? = null,
    var talkId: String? = null,
    var activityId: String? = null,
    var discussId: String? = null,
    var seriesId: String? = null,
    var location: LocationEntity? = null,
    var price: String? = null,
    var goodsQuality: String? = null,
    var goodsSize: String? = null,
    var goodsSizeList: List<Price>? = null,
    var goodsType: String? = null,
    var goodsAddress: String? = null,
    var readCount: Int = 0,
    /** Set on the posts of the recommend feed. */
    var recommendItem: Boolean = false,
    /** Set on the posts a sneaker series page shows. */
    var showInShoes: Boolean = false,
    /** A sneaker photo post's rating of the sneaker (its series page). */
    var score: Float? = null,
    /** The sneaker series a sneaker photo post belongs to. */
    var seriesMap: cool.dingstock.appbase.entity.bean.shoes.Series? = null,
)
