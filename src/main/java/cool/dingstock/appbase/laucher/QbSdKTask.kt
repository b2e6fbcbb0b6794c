/*
 * Launch task that starts the Tencent X5 browser environment only after the user has agreed to the
 * privacy policy. While a context is set, it logs the TBS version in every case.
 */
package cool.dingstock.appbase.laucher

import com.tencent.smtt.sdk.QbSdk
import cool.dingstock.appbase.helper.config.ConfigHelper
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.Logger

class QbSdKTask: DcITask() {
    override fun run() {
        context?.let { c ->
            if (ConfigHelper.isAgreedPolicy()) {
                // Initialisation reports back through callbacks that only log. The flag passed to
                // onViewInitFinished is logged as isX5.
                QbSdk.initX5Environment(c, object : QbSdk.PreInitCallback {
                    override fun onViewInitFinished(b: Boolean) {
                        Logger.log(" onViewInitFinished isX5=$b")
                    }

                    override fun onCoreInitFinished() {
                        Logger.log(" onCoreInitFinished ---")
                    }
                })

                QbSdk.getTbsVersion(c)
            }
            Logger.log("QbSdkVersion:", QbSdk.getTbsVersion(c).toString())
        }
    }

}
