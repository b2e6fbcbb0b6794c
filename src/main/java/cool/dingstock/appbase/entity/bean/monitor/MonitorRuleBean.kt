/*
 * The keyword rule of a monitor channel.
 */
package cool.dingstock.appbase.entity.bean.monitor

import cool.dingstock.appbase.entity.bean.sku.Size

data class MonitorRuleBean(
    var channelId: String? = null,
    var keywords: ArrayList<String>? = null,
    var sizes: ArrayList<Size>? = null,
    var sizeSupport: Boolean = false,
)
