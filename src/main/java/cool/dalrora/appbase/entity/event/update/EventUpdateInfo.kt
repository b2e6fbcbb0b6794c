package cool.dalrora.appbase.entity.event.update

/**
 * 发布apk新版本信息
 */
data class EventUpdateInfo(
        /**
         * 新版本号
         */
        var androidVersion: String?,
        /**
         * 是否强制更新
         */
        var androidForceUpdate: Boolean = false,
        /**
         * 更新链接
         */
        var link: String?,
        /**
         * 版本更新提示
         */
        var androidUpdateTip: String?
)
