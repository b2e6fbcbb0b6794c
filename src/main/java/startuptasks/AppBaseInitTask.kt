/*
 * Startup task that hands the context, as an Application, to AppBaseInitializer.
 */
package startuptasks

import android.app.Application
import cool.dingstock.appbase.AppBaseInitializer
import cool.dalrora.launch.DcITask

class AppBaseInitTask : DcITask() {
    override fun run() {
        context?.let {
            // The cast throws ClassCastException if the task's context is not an Application.
            AppBaseInitializer.initialize(it as Application)
        }
    }

}
