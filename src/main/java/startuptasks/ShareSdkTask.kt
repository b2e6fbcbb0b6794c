/*
 * Startup task that logs a debug line and then initializes FinClipManager with the context as an
 * Application.
 */
package startuptasks

import android.app.Application
import app.applet.FinClipManager
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.LogUtil

class ShareSdkTask : DcITask() {
    override fun run() {
        context?.run {
            LogUtil.debug("SDK_TASK:", "SHARE")

            // The cast throws if the context is not an Application.
            FinClipManager.initialize(this as Application)
        }
    }
}
