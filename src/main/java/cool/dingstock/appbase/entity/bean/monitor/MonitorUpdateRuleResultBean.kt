/*
 * The answer to a rule update.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorUpdateRuleResultBean(
    var success: Boolean = false,
)
