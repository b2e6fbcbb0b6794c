/*
 * One withdrawal of shopping-assistant rewards.
 */
package cool.dingstock.appbase.entity.bean.home.bp

/**
 * One withdrawal's amount, its time as a number, and a status that starts as processing.
 */
data class WithdrawalRecordEntity(
    var amount: Double = 0.0,
    var time: Long = 0L,
    var status: WithdrawalStatus = WithdrawalStatus.processing,
) {
    /**
     * str holds each status's Chinese label for display.
     */
    enum class WithdrawalStatus(val str: String) { processing("处理中"), processed("已处理"), finish("已到账") }
}
