/*
 * Launch task that hands off to BpInitHelper.scheduleInit and needs no context.
 */
package cool.dingstock.appbase.laucher

import cool.dingstock.appbase.helper.bp.BpInitHelper
import cool.dalrora.launch.DcITask

class BpTask : DcITask() {
    override fun run() {
        BpInitHelper.scheduleInit()
    }
}
