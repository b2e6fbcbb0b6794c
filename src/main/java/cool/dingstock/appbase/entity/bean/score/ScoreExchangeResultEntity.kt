/*
 * The answer to buying a goods with points.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreExchangeResultEntity(
    var success: Boolean = false,
)
