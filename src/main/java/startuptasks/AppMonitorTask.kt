/*
 * Startup task that initializes the MonitorManager singleton with the context cast to Application.
 */
package startuptasks

import android.app.Application
import cool.dalrora.launch.DcITask
import monitor.MonitorManager

class AppMonitorTask : DcITask() {
    override fun run() {
        context?.let {
            // The cast throws if the context is not an Application.
            MonitorManager.getInstance().initialize(it as Application)
        }
    }

}
