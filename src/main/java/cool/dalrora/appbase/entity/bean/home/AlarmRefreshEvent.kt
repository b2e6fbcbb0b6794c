/*
 * One alarm on or off change at list position pos; productId is nullable but defaults to empty.
 */
package cool.dalrora.appbase.entity.bean.home

data class AlarmRefreshEvent(
    val pos: Int,
    val isLightUpAlarm: Boolean, // 是亮灯还是灭灯 true 亮灯  false 灭灯
    val fromWhere: AlarmFromWhere, // 从哪里来的
    val productId: String? = ""

)
