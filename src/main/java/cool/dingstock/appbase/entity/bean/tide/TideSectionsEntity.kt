/*
 * A dated section of trade entries.
 */
package cool.dingstock.appbase.entity.bean.tide

data class TideSectionsEntity(
    var header: Long = 0L,
    var tides: ArrayList<TideItemEntity>? = null,
)
