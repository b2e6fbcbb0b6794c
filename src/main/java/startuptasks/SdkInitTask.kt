/*
 * Startup task passing the context to InitHelper.initialize, skipped when the context is null.
 */
package startuptasks

import cool.dalrora.launch.DcITask
import sdkinit.InitHelper

class SdkInitTask : DcITask() {
    override fun run() {
        context?.run {
            InitHelper.initialize(this)
        }
    }

}
