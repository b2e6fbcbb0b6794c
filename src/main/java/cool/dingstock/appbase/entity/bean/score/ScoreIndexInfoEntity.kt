/*
 * The points home: the user's points, the products points buy and the tasks that earn points.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreIndexInfoEntity(
    var userInfo: ScoreIndexUserInfoEntity? = null,
    var products: ArrayList<ScoreExchangeItemEntity>? = null,
    var tasks: ArrayList<ScoreTaskEntity>? = null,
)
