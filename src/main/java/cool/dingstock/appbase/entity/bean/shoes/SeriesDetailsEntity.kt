/*
 * The detail of a sneaker series: products, info, score, rank, deals, comments and posts.
 */
package cool.dingstock.appbase.entity.bean.shoes

import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean

/**
 * Every field is nullable and defaults to null, so each part of the page may be missing and must
 * be checked; the haveMore flags are Boolean?, so unset means null, not false.
 */
data class SeriesDetailsEntity(
    var seriesInfo: Series? = null,
    var productInfo: SeriesProductInfo? = null,
    var products: ArrayList<SeriesProductEntity>? = null,
    var scoreInfo: ScoreInfo? = null,
    var rankInfo: ArrayList<SeriesRankUserEntity>? = null,
    var moreSeries: ArrayList<ShoesSeriesEntity>? = null,
    var haveMoreSeries: Boolean? = null,
    var deals: ArrayList<DealSelectedEntity>? = null,
    var haveMoreDeal: Boolean? = null,
    var comments: ArrayList<CircleDynamicDetailCommentsBean>? = null,
    var haveMoreComment: Boolean? = null,
    var commentCount: Int? = null,
    var posts: BasePageEntity<CircleDynamicBean>? = null,
) {
    /**
     * avgScore and myScore default to 0f, so an unset score reads as zero rather than absent;
     * scores stays null until filled.
     */
    data class ScoreInfo(var avgScore: Float = 0f, var myScore: Float = 0f, var scores: ArrayList<Float>? = null)
}
