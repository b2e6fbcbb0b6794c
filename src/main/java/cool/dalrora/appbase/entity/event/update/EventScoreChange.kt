package cool.dalrora.appbase.entity.event.update

/**
 * 积分变化
 */
data class EventScoreChange(
    /**
     * 积分是否有变化
     */
    val change: Boolean
)
