package cool.dalrora.appbase.entity.bean.monitor

/**
 * 监控banner
 *
 */
data class MonitorBannerEntity(
    val content: String = "",//banner
    val targetUrl: String = ""//跳转链接
)
