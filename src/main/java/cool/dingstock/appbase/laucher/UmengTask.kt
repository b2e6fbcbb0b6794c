/*
 * Launch task that initialises Umeng analytics for phone devices, using the channel from AppUtils
 * and with SDK logging turned on.
 */
package cool.dingstock.appbase.laucher

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.AppUtils

class UmengTask : DcITask() {

    override fun run() {
        context?.apply {
            UMConfigure.setLogEnabled(true)
            UMConfigure.init(
                this, "YOUR_UMENG_APP_KEY", AppUtils.getUmengChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            // In legacy manual mode, page views are recorded only where the app reports them
            // itself, not collected automatically.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
    }
}
