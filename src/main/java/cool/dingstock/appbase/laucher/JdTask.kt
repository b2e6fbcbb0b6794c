/*
 * Launch task that logs a marker and registers the JD SDK through EShopHelper. It does nothing
 * without a context, which must be the Application.
 */
package cool.dingstock.appbase.laucher

import android.app.Application
import cool.dalrora.appbase.eshop.EShopHelper
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.Logger

/*
    京东SDK
 */
class JdTask: DcITask() {

    override fun run() {
        context?.let {
            Logger.info("SDK_TASK:", "JD")
            EShopHelper.setJD(it as Application)
        }
    }

}
