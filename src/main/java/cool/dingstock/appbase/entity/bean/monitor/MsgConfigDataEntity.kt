/*
 * The push message settings of the monitor.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MsgConfigDataEntity(
    var list: ArrayList<String>? = null,
)
