/*
 * Startup task whose run has no effect, with or without a context.
 */
package startuptasks

import cool.dalrora.launch.DcITask

class NoopTask : DcITask() {
    override fun run() {
        context ?: return
    }

}
