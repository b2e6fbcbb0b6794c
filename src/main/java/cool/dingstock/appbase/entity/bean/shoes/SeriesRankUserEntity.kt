/*
 * A user of a series' collector rank.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class SeriesRankUserEntity(
    var id: String? = null,
    var avatarUrl: String? = null,
    var collectCount: Int? = null,
)
