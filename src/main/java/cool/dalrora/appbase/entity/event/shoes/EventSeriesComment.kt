/*
 * Data class pairing a series id with a comment bean; its equality also depends on that bean's own
 * equals.
 */
package cool.dalrora.appbase.entity.event.shoes

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean

data class EventSeriesComment(val seriesId: String, val bean: CircleDynamicDetailCommentsBean)
