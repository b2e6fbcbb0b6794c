/*
 * Startup task initializing the TrackerHolder singleton with the task's context, skipped when the
 * context is null.
 */
package startuptasks

import app.userkeys.TrackerHolder
import cool.dalrora.launch.DcITask

class TrackerInitTask : DcITask() {
    override fun run() {
        context?.let {
            TrackerHolder.getInstance().initialize(it)
        }
    }

}
