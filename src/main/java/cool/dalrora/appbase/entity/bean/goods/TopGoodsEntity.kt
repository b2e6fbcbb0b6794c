/*
 * Holds one product's data: its sale window, links, counts and the current user's like, dislike
 * and subscribe state. That user state and the counts are mutable, so they can be changed in place
 * on the same object. sketch() reduces the product to a HomeProductSketch.
 */
package cool.dalrora.appbase.entity.bean.goods

import cool.dalrora.appbase.entity.bean.home.HomeProductSketch

/**
 * 最先潮品
 */
data class TopGoodsEntity(
    val id: String?,
    val createdAt: Long?,//展示的日期
    val title: String?,
    val ip: String?,
    val company: String?,//品牌
    val type: String?,//分类
    val category: String?,//合作方
    val companyLogo: String?,
    val saleDate: Long?,
    val saleEndDate: Long?,
    val price: String = "",
    val extDesc: String?,
    val linkUrl: String?,
    val seckillUrl: String?,
    val imageUrl: String?,
    val desc: String?,
    val link: String?,
    val saleDateStr: String?,
    var isSubscribe: Boolean,
    var likeCount: Int,//点赞数
    var dislikeCount: Int,//点踩数
    val joinedCount: Int,//参与抽签数
    val commentCount: Int,//评论数
    var liked: Boolean,//我已点赞
    var disliked: Boolean,//我已点踩
    val blocked: Boolean, //是否被屏蔽
    var raffleCount: Int=0

) {
    /**
     * Copies only title, imageUrl, price and raffleCount; price is non-null and defaults to "", so
     * the sketch never gets a null price.
     */
    fun sketch(): HomeProductSketch {
        return HomeProductSketch(title, imageUrl, price, raffleCount)
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; it starts at
     * 0.
     */
    var stickySection: Long = 0
}
