/*
 * One reward record of a shopping-assistant order.
 */
package cool.dingstock.appbase.entity.bean.home.bp

/**
 * One order's reward: platform, goods, creation time as a number, commission, SKU count, total and
 * a nullable settlement status.
 */
data class RewardRecordEntity(
    var id: String? = null,
    var plat: String? = null,
    var title: String? = null,
    var goodsImg: String? = null,
    var createdAt: Long = 0L,
    var commission: Double = 0.0,
    var skuNum: Int = 0,
    var total: Double = 0.0,
    var rewordStatus: RewordStatus? = null,
) {
    /**
     * Each status carries its Chinese display label in str, so a screen can show status.str
     * directly.
     */
    enum class RewordStatus(val str: String) { waiting("待结算"), processing("结算中"), processed("已结算") }
}
