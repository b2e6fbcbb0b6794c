/*
 * A goods that can be bought with points.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreExchangeItemEntity(
    var id: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var soldOut: Boolean? = null,
)
