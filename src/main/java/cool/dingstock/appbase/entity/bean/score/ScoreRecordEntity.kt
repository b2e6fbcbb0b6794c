/*
 * One line of the user's point records.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreRecordEntity(
    var eventName: String? = null,
    var amount: Int = 0,
    var createdAt: Long = 0L,
)
