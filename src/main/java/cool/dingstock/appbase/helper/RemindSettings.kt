/*
 * Process-wide reminder state: an on/off flag, off by default, plus a reminder time.
 */
package cool.dingstock.appbase.helper

import cool.dingstock.appbase.entity.bean.config.RemindTimeEntity

object RemindSettings {

    var enabled = false

    var remindTime = RemindTimeEntity()
}
