/*
 * The scrolling messages (danmu) of a box detail page.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxDanMuResult(
    var list: ArrayList<String> = arrayListOf(),
    var minDeltaTime: Long = 0L,
    var maxDeltaTime: Long = 0L,
)
