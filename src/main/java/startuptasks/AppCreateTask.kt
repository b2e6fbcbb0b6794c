/*
 * Startup task run from SdkInitializer.onCreate; it has nothing to set up of its own, with or
 * without a context.
 */
package startuptasks

import cool.dalrora.launch.DcITask

class AppCreateTask : DcITask() {
    override fun run() {
        context ?: return
    }

}
