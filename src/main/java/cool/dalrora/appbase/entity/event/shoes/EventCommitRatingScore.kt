package cool.dalrora.appbase.entity.event.shoes

/**
 * Desc：评分提交
 */
data class EventCommitRatingScore(val seriesId: String, val rating: Int)
