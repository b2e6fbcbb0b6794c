/*
 * Holds a timestamp reply: api, v, ret strings (empty by default) and Time data.
 */
package cool.dalrora.appbase.entity.bean

data class TaobaoTimeStamp(
    val api: String?,
    val v: String?,
    val ret: List<String> = arrayListOf(),
    val data: Time
)
