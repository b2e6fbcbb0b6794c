/*
 * Lists the pages an alarm toggle can come from.
 */
package cool.dalrora.appbase.entity.bean.home

enum class AlarmFromWhere {
    PRODUCT_DETAIL, // 详情页
    HEAVY_DETAIL,   // 重磅预告详情
    CARE_ADDRESS,   // 我关注的
    SETTING_PAGE,   // 设置页
    MONITOR_RECOMMEND   // 监控器 推荐款
}
