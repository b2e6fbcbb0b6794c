/*
 * Startup task calling BpLocalHelperHolder.scheduleInit; it never reads the context, so it runs
 * even without one.
 */
package startuptasks

import cool.dingstock.appbase.helper.bp.BpLocalHelperHolder
import cool.dalrora.launch.DcITask

class HelperInitTask: DcITask() {
    override fun run() {
        BpLocalHelperHolder.scheduleInit()
    }
}
