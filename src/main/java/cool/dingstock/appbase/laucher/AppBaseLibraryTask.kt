/*
 * Launch task that initialises AppBaseLibrary with the Application context, and skips this when
 * the context is null.
 */
package cool.dingstock.appbase.laucher

import android.app.Application
import cool.dingstock.appbase.AppBaseLibrary
import cool.dalrora.launch.DcITask

class AppBaseLibraryTask : DcITask() {
    override fun run() {
        context?.let { AppBaseLibrary.init(it as Application) }
    }
}
