/*
 * Posted after a post was liked or unliked.
 */
package cool.dingstock.lib_base.entity.event.circle

class EventFavored(val dynamicId: String?, val isFavored: Boolean)
