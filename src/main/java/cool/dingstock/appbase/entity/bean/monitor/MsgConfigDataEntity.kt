/*
 * The push message settings of the monitor: whether its pushes are on (enable).
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MsgConfigDataEntity(
    var enable: Boolean? = null,
    var list: ArrayList<String>? = null,
)
