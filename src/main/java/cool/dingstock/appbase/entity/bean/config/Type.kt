/*
 * A goods type of a trade post with its sizes and qualities.
 */
package cool.dingstock.appbase.entity.bean.config

data class Type(
    var name: String = "",
    var sizeName: String? = null,
    var sizeList: ArrayList<String> = arrayListOf(),
    var qualityName: String? = null,
    var qualityList: ArrayList<String> = arrayListOf(),
    var hideSizeSegment: Boolean? = null,
    var selected: Boolean = false,
)
