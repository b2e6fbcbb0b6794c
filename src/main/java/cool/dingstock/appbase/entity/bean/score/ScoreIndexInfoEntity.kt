/*
 * The points home: the user and the goods.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreIndexInfoEntity(
    var userInfo: ScoreIndexUserInfoEntity? = null,
    var products: ArrayList<ScoreExchangeItemEntity>? = null,
)
