package cool.dalrora.appbase.entity.event.update

/**
 * 用户属性通知
 */
data class EventUserDataChange(
        /**
         * 属性是否有改变
         */
        val isChange: Boolean
)
