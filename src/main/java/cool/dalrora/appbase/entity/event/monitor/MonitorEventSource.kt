/*
 * Enum of four fixed source values, so a when over it can cover every case without an else branch.
 */
package cool.dalrora.appbase.entity.event.monitor

enum class MonitorEventSource {
    RECOMMEND,
    SUBJECT, //主题
    DETAIL, //详情
    MANAGER, //管理
}
