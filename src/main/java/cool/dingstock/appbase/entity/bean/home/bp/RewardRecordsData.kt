/*
 * One page of reward records.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class RewardRecordsData(
    var list: ArrayList<RewardRecordEntity> = arrayListOf(),
    var nextKey: Long? = null,
)
