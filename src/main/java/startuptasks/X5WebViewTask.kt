/*
 * Startup task that sets up the X5 web environment only after the privacy policy is accepted, and
 * logs the TBS version either way.
 */
package startuptasks

import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.QbSdk.PreInitCallback
import cool.dalrora.appbase.helper.config.PrivacyManager
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.LogUtil

// X5内核webview初始化
class X5WebViewTask : DcITask() {
    override fun run() {
        context?.run {
            val cb: PreInitCallback = X5InitCallback()
            // Until the policy is accepted, initX5Environment is not called and the callback is
            // never registered.
            if (PrivacyManager.isPolicyAgreed()) {
                QbSdk.initX5Environment(this, cb)
                QbSdk.getTbsVersion(this)
            }

            // This log runs whenever a context exists, so the version is queried even before
            // privacy agreement.
            LogUtil.info("QbSdkVersion:",QbSdk.getTbsVersion(this).toString())
        }
    }

    class X5InitCallback: PreInitCallback {
        override fun onCoreInitFinished() {
            LogUtil.info(" onCoreInitFinished ---")
        }

        /**
         * The callback only logs these milestones and the isX5 flag, with no other effect on
         * startup.
         */
        override fun onViewInitFinished(isX5: Boolean) {
            LogUtil.info(" onViewInitFinished isX5=$isX5")
        }
    }
}
